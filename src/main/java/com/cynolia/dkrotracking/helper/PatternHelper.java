/*
 * Checks a whole string, not a substring, against Android's email pattern.
 */
package com.cynolia.dkrotracking.helper;

import android.util.Patterns;

public class PatternHelper {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
