/*
 * Holds typed references to the linear-layout root of view_checkbox_input, its check box and its
 * edit text. Either inflate overload creates the hierarchy and hands the root to bind. bind finds
 * both children by id, checking the check box first. It then builds the binding or throws with the
 * name of the first absent id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

/**
 * {@link ViewBinding} class for the {@code R.layout.view_checkbox_input} view.
 */
public final class ViewCheckboxInputBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxInputCheck;

    @NonNull
    public final EditText checkboxInputText;

    /**
     * Private; bind is the only path to an instance, and it passes only views it has found
     * non-null.
     */
    private ViewCheckboxInputBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkboxInputCheck, @NonNull EditText checkboxInputText) {
        this.rootView = rootView;
        this.checkboxInputCheck = checkboxInputCheck;
        this.checkboxInputText = checkboxInputText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckboxInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckboxInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; when attachToParent is true
        // the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_checkbox_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckboxInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If both children are missing, the message names checkbox_input_check only, because the
        // block is left before the edit text is looked up.
        missingId: {
            id = R.id.checkbox_input_check;
            CheckBox checkboxInputCheck = rootView.findViewById(id);
            if (checkboxInputCheck == null) {
                break missingId;
            }

            id = R.id.checkbox_input_text;
            // A view with this id that is not an EditText makes this assignment throw
            // ClassCastException instead of reaching the null check.
            EditText checkboxInputText = rootView.findViewById(id);
            if (checkboxInputText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ViewCheckboxInputBinding((LinearLayout) rootView, checkboxInputCheck,
                    checkboxInputText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
