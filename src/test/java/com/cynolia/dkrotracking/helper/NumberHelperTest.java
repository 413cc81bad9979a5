/*
 * Checks that typed numbers parse with a comma or a dot as the decimal mark and a space as digit
 * grouping. Blank or non-numeric text reads as 0, and formatting uses the default locale's decimal
 * mark.
 */
package com.cynolia.dkrotracking.helper;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** How typed numbers are read and shown in number and formula answers. */
public class NumberHelperTest {

    @Test
    public void readsEitherDecimalSeparator() {
        // The space is dropped and the comma is read as the decimal point; a delta of 0 demands an
        // exact result.
        assertEquals(1000.5, NumberHelper.stringToDouble("1 000,5"), 0);
        assertEquals(12.25, NumberHelper.stringToDouble("12.25"), 0);
        assertEquals(0.0, NumberHelper.stringToDouble(""), 0);
        assertEquals(0.0, NumberHelper.stringToDouble("abc"), 0);
    }

    @Test
    public void formatsWithTheGivenPlacesInTheDeviceLocale() {
        // Restoring the default locale in finally keeps other tests from inheriting pt-BR.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("pt", "BR"));
            assertEquals("3,14", NumberHelper.stringToDouble("3.14159", 2));
            assertEquals("2,000", NumberHelper.formatDouble(2.0, 3));
            // With no places given, the result has two decimals and no grouping: 1234.567 rounds
            // up to "1234,57".
            assertEquals("1234,57", NumberHelper.formatDouble(1234.567));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
