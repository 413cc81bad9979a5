/*
 * Holds typed references to the constraint-layout root of vh_sent_forms_header and its card, arrow
 * image, recycler list and title text. Inflation builds the hierarchy and passes its root to bind,
 * which resolves each required child by id in a fixed order. It either builds the binding or
 * throws with the name of the first child it could not find. Callers reach the views through
 * public final fields that are set once in the constructor and never reassigned.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

/**
 * {@link ViewBinding} class for the {@code R.layout.vh_sent_forms_header} view.
 */
public final class VhSentFormsHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivArrowIcon;

    @NonNull
    public final RecyclerView rvSentForms;

    @NonNull
    public final TextView tvTitle;

    private VhSentFormsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView ivArrowIcon,
            @NonNull RecyclerView rvSentForms, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivArrowIcon = ivArrowIcon;
        this.rvSentForms = rvSentForms;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSentFormsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSentFormsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; attaching is done
        // separately below, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.vh_sent_forms_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSentFormsHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are tried as cardView, ivArrowIcon, rvSentForms, then tvTitle; if ivArrowIcon is
        // absent, id still holds R.id.ivArrowIcon when the block is left, so the message names it
        // and rvSentForms is never looked up.
        missingId: {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivArrowIcon;
            ImageView ivArrowIcon = rootView.findViewById(id);
            if (ivArrowIcon == null) {
                break missingId;
            }

            id = R.id.rvSentForms;
            RecyclerView rvSentForms = rootView.findViewById(id);
            if (rvSentForms == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Succeeds only if the layout's root is a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new VhSentFormsHeaderBinding((ConstraintLayout) rootView, cardView, ivArrowIcon,
                    rvSentForms, tvTitle);
        }
        // getResourceName turns the numeric id back into its resource name so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
