/*
 * Holds typed references to the card root of vh_standalone_form_item and its single title text
 * view. Inflation passes the new root to bind, which checks that title exists under it. It then
 * builds the binding, or throws naming the missing id.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

/**
 * {@link ViewBinding} class for the {@code R.layout.vh_standalone_form_item} view.
 */
public final class VhStandaloneFormItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView title;

    private VhStandaloneFormItemBinding(@NonNull CardView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VhStandaloneFormItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhStandaloneFormItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params only; adding to parent is a separate step,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_standalone_form_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhStandaloneFormItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, R.id.title is the only id that can reach the message below.
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Requires the layout's root to be a CardView; a different root type makes this cast
            // throw.
            return new VhStandaloneFormItemBinding((CardView) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
