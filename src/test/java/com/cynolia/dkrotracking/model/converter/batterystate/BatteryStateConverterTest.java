/*
 * Checks that BatteryStateConverter packs a charge percentage and three optional flags into one
 * int, and decodes that int into bracketed Portuguese text.
 */
package com.cynolia.dkrotracking.model.converter.batterystate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The battery state packed into every uploaded track point. */
public class BatteryStateConverterTest {

    @Test
    public void packsAndDecodesTheBatteryState() {
        int state = BatteryStateConverter.getBatteryState(80, true, null, false);
        // 80 << 8 is 20480, so with the flag bits the expected value is 20503; the percentage sits
        // above the low byte.
        assertEquals(1 + 2 + 16 + 4 + (80 << 8), state);
        assertEquals("[80%] [Conectado] [Economia desativada]", BatteryStateConverter.decodeBatteryState(state));

        assertEquals("[15%] ", BatteryStateConverter.decodeBatteryState(
                BatteryStateConverter.getBatteryState(15, null, null, null)));
        // A negative percentage yields 0 even with every flag set, and 0 decodes to the
        // no-information text.
        assertEquals(0, BatteryStateConverter.getBatteryState(-1, true, true, true));
        assertEquals("[Sem informações]", BatteryStateConverter.decodeBatteryState(0));
    }
}
