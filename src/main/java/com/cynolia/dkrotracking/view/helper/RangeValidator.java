package com.cynolia.dkrotracking.view.helper;

/**
 * Text colour for a numeric answer: red when the value lies outside the question's range, black
 * otherwise. A missing bound does not limit that side; an empty or non-numeric value is not
 * flagged.
 */
public class RangeValidator {

    private static final int COLOR_IN_RANGE = 0xFF000000;
    private static final int COLOR_OUT_OF_RANGE = 0xFFD32F2F;

    public static int getColorForRange(Float min, Float max, String value) {
        // Blank input counts as in range, so an unanswered field is not flagged.
        if (value == null || value.trim().isEmpty()) {
            return COLOR_IN_RANGE;
        }

        double number;
        try {
            // Both ',' and '.' are accepted as the decimal separator.
            number = Double.parseDouble(value.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            return COLOR_IN_RANGE;
        }

        // Both bounds are inclusive: with min 0 and max 10, 0 and 10 stay black while 10.5 turns
        // red.
        if ((min != null && number < min) || (max != null && number > max)) {
            return COLOR_OUT_OF_RANGE;
        }
        return COLOR_IN_RANGE;
    }
}
