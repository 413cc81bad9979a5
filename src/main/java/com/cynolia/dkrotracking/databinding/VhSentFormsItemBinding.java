/*
 * Holds typed references to the constraint-layout root of vh_sent_forms_item and six children: two
 * image views, two text views and two plain views. Inflation builds the hierarchy and passes its
 * root to bind, which resolves each child by id in order. It returns a binding only when all six
 * are present. The first missing child stops the lookup and raises a NullPointerException carrying
 * that child's resource name.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

/**
 * {@link ViewBinding} class for the {@code R.layout.vh_sent_forms_item} view.
 */
public final class VhSentFormsItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIconDownload;

    @NonNull
    public final ImageView ivIconShare;

    @NonNull
    public final TextView tvItemDate;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * viewDivider1 and viewDivider2 are typed as plain View, so any view class in the layout with
     * these ids satisfies the lookup and callers get only base View methods.
     */
    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    /**
     * Private; the only caller is bind, which passes references it has already checked for null.
     */
    private VhSentFormsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIconDownload, @NonNull ImageView ivIconShare,
            @NonNull TextView tvItemDate, @NonNull TextView tvItemTitle,
            @NonNull View viewDivider1, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.ivIconDownload = ivIconDownload;
        this.ivIconShare = ivIconShare;
        this.tvItemDate = tvItemDate;
        this.tvItemTitle = tvItemTitle;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSentFormsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are generated for the root, and attaching is
        // impossible, so false is passed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSentFormsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so the returned root is the
        // inflated view itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vh_sent_forms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSentFormsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups run from ivIconDownload to viewDivider2; if only viewDivider2 is missing,
        // five lookups succeed and the sixth leaves id at R.id.viewDivider2, which the message
        // then names.
        missingId: {
            id = R.id.ivIconDownload;
            // A view with this id but of a class other than ImageView fails the assignment with
            // ClassCastException before the null check is reached.
            ImageView ivIconDownload = rootView.findViewById(id);
            if (ivIconDownload == null) {
                break missingId;
            }

            id = R.id.ivIconShare;
            ImageView ivIconShare = rootView.findViewById(id);
            if (ivIconShare == null) {
                break missingId;
            }

            id = R.id.tvItemDate;
            TextView tvItemDate = rootView.findViewById(id);
            if (tvItemDate == null) {
                break missingId;
            }

            id = R.id.tvItemTitle;
            TextView tvItemTitle = rootView.findViewById(id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider1;
            View viewDivider1 = rootView.findViewById(id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.viewDivider2;
            View viewDivider2 = rootView.findViewById(id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be of that
            // type.
            return new VhSentFormsItemBinding((ConstraintLayout) rootView, ivIconDownload,
                    ivIconShare, tvItemDate, tvItemTitle, viewDivider1, viewDivider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
