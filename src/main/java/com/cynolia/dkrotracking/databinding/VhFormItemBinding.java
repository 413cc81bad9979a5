/*
 * Holds typed references to the card root of the vh_form_item layout and its status and title text
 * views. Both inflate overloads end in bind, which looks up each child by id under the root. It
 * returns a binding only when every child is found, and otherwise throws naming the first id it
 * could not find.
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
 * {@link ViewBinding} class for the {@code R.layout.vh_form_item} view.
 */
public final class VhFormItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after every view has already been checked
     * non-null.
     */
    private VhFormItemBinding(@NonNull CardView rootView, @NonNull TextView status,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VhFormItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhFormItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view; the add happens below only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.vh_form_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhFormItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root type fails here
            // with a ClassCastException.
            return new VhFormItemBinding((CardView) rootView, status, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
