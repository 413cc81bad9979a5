/*
 * Packs battery readings into one int and unpacks it into a bracketed Portuguese description. Low
 * bits are flags: 1 means data present, 2 and 4 mean charge and power-save data are known, and 16
 * and 32 mean charging and power save are on. The percent sits from bit 8 up.
 */
package com.cynolia.dkrotracking.model.converter.batterystate;

public class BatteryStateConverter {

    public static int getBatteryState(int batteryPercent, Boolean acCharge, Boolean usbCharge, Boolean isPowerSaveMode)
    {

        int batteryState = 0;

        // -1 marks no reading and yields 0, which the decoder reports as no information.
        if (batteryPercent == -1)
        {
            return batteryState;
        }
        batteryState += 1;


        if (acCharge != null || usbCharge != null)
        {
            batteryState += 2;
        }

        if ((acCharge != null && acCharge) || (usbCharge != null && usbCharge))
        {
            batteryState += 16;
        }

        if (isPowerSaveMode != null)
        {
            batteryState += 4;
        }

        if (isPowerSaveMode != null && isPowerSaveMode)
        {
            batteryState += 32;
        }


        // Example: 80%, AC true, USB null and power save false give 1+2+16+4 plus 80<<8 = 20503,
        // which decodes as 80%, connected, saving off.
        batteryState += batteryPercent << 8;

        return batteryState;
    }

    public static String decodeBatteryState(int batteryState){
        if(batteryState == 0){
            return "[Sem informações]";
        }

        int batteryPercent = batteryState >> 8;
        boolean hasChargeData = (batteryState & 2) == 2;
        boolean isCharging = (batteryState & 16) == 16;
        boolean hasPowerSaveData = (batteryState & 4) == 4;
        boolean isPowerSaveMode = (batteryState & 32) == 32;

        String description = "[" + Integer.toString(batteryPercent) + "%] ";
        if(hasChargeData){
            description += isCharging ? "[Conectado] " : "[Desconectado] ";
        }

        if(hasPowerSaveData){
            description += isPowerSaveMode ? "[Economia ativada]" : "[Economia desativada]";
        }

        return description;

    }
}
