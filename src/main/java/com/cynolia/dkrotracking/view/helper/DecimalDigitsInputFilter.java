/*
 * Limits numeric input by testing the field's text before each edit against a pattern built from
 * the allowed digit counts. An edit is blocked when that text no longer matches.
 */
package com.cynolia.dkrotracking.view.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern mPattern;
    private int digitsAfterZero = 0;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        this.digitsAfterZero = digitsAfterZero;

        if (digitsAfterZero == 0) {
            // With 3 and 0 the pattern allows up to two digits, so "12" accepts one more digit to
            // give "123", and "123" then blocks further input.
            mPattern = Pattern.compile("-?[0-9]{0," + (digitsBeforeZero - 1) + "}");
        } else {
            mPattern = Pattern.compile("-?[0-9]{0," + (digitsBeforeZero - 1) + "}+(((,|\\.)[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.|,)?");
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        if (digitsAfterZero == 0 && (source == "," || source == ".")) {
            return null;
        }

        Matcher matcher = mPattern.matcher(dest);
        if (matcher.matches() == false) {
            return "";
        }

        return null;
    }
}
