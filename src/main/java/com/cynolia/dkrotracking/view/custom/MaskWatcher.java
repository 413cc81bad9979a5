/*
 * TextWatcher that fills in the literal characters of a mask as the user types, where '#' marks a
 * slot for a typed character. Deletions are left alone. isRunning blocks re-entry, because append
 * and insert fire afterTextChanged again.
 */
package com.cynolia.dkrotracking.view.custom;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskWatcher implements TextWatcher {

    private final String mask;
    private boolean isRunning = false;
    private boolean isDeleting = false;

    public MaskWatcher(final String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (isRunning || isDeleting) {
            return;
        }

        isRunning = true;

        int length = s.length();

        // With mask "##/##", text "12" appends '/' to give "12/". Text "123" arriving without the
        // separator takes the insert branch and becomes "12/3".
        if (length < mask.length()) {
            if (mask.charAt(length) != '#') {
                s.append(mask.charAt(length));
            } else if (length > 0) {
                if (mask.charAt(length - 1) != '#') {
                    s.insert(length - 1, mask, length - 1, length);
                }
            }
        }

        isRunning = false;
    }


}
