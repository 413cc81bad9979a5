package com.cynolia.dkrotracking.helper

import java.text.NumberFormat
import java.util.Locale

object NumberHelper {

    /**
     * Uses the device locale, so the decimal separator changes by region: 1234.567 becomes
     * "1234.57" or "1234,57". Grouping is off, so no thousands separators appear.
     */
    @JvmStatic
    fun formatDouble(value: Double): String =
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.isGroupingUsed = false
            maximumFractionDigits = 2
        }.format(value)

    /**
     * Pads and rounds to exactly decimalPlaces digits. For example, 2.0 with 3 places becomes
     * "2.000".
     */
    @JvmStatic
    fun formatDouble(value: Double, decimalPlaces: Int): String =
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            this.isGroupingUsed = false
            minimumFractionDigits = decimalPlaces
            maximumFractionDigits = decimalPlaces
        }.format(value)

    /**
     * Converte uma [String] para [Double], independentemente se o separador decimal for '.' ou ',',
     * e formata o resultado com [decimalPlaces] casas decimais.
     *
     * @param value string que deve ser convertida para [Double]
     * @return [String] com o valor formatado
     */
    @JvmStatic
    fun stringToDouble(value: String, decimalPlaces: Int): String =
        formatDouble(stringToDouble(value), decimalPlaces)

    /**
     * Accepts either ',' or '.' as the decimal separator and drops spaces, so "1 000,5" becomes
     * 1000.5. Empty or unparseable input yields 0.0, as does "1.000,5", which turns into
     * "1.000.5".
     */
    @JvmStatic
    fun stringToDouble(value: String): Double {
        if (value.isEmpty())
            return .0
        return value.replace(",", ".")
            .replace(" ", "")
            .toDoubleOrNull() ?: .0
    }
}
