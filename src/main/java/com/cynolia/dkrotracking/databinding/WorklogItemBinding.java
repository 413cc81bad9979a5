/*
 * Holds typed references to the card root of worklog_item and ten descendants: five layout
 * containers, three text views, an image view and a plain view. Inflation builds the hierarchy and
 * passes its root to bind, which finds each descendant by id in a fixed order from content to
 * typeImage. The binding is returned only when all ten are found; otherwise a NullPointerException
 * names the first id that failed. Apart from handing out these references through public final
 * fields and getRoot, the binding does no work.
 */
package com.cynolia.dkrotracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynolia.dkrotracking.R;

/**
 * {@link ViewBinding} class for the {@code R.layout.worklog_item} view.
 */
public final class WorklogItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final LinearLayout endTimeLayout;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final LinearLayout sumHoursLayout;

    /**
     * Typed as plain View, so any view class with this id passes the lookup and callers get only
     * base View methods through it.
     */
    @NonNull
    public final View tag;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final ImageView typeImage;

    /**
     * Private and reached only from bind, which has already checked all ten child references and
     * the root for null.
     */
    private WorklogItemBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
            @NonNull TextView endTime, @NonNull LinearLayout endTimeLayout,
            @NonNull FrameLayout imageLayout, @NonNull RelativeLayout mainLayout,
            @NonNull TextView startTime, @NonNull LinearLayout sumHoursLayout, @NonNull View tag,
            @NonNull TextView totalTime, @NonNull ImageView typeImage) {
        this.rootView = rootView;
        this.content = content;
        this.endTime = endTime;
        this.endTimeLayout = endTimeLayout;
        this.imageLayout = imageLayout;
        this.mainLayout = mainLayout;
        this.startTime = startTime;
        this.sumHoursLayout = sumHoursLayout;
        this.tag = tag;
        this.totalTime = totalTime;
        this.typeImage = typeImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WorklogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorklogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than parent; that
        // root is then attached only if asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.worklog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorklogItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The ten lookups stop at the first miss; if sumHoursLayout is absent, six lookups
        // succeed, id is left at R.id.sumHoursLayout, and tag, totalTime and typeImage are never
        // searched.
        missingId: {
            id = R.id.content;
            // findViewById searches the root and all its descendants, so each of these children
            // may sit at any depth beneath the root.
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.endTimeLayout;
            LinearLayout endTimeLayout = rootView.findViewById(id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            // A view with this id but of a class other than FrameLayout makes this assignment
            // throw ClassCastException before the null check runs.
            FrameLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            RelativeLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.startTime;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.sumHoursLayout;
            LinearLayout sumHoursLayout = rootView.findViewById(id);
            if (sumHoursLayout == null) {
                break missingId;
            }

            id = R.id.tag;
            View tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.totalTime;
            TextView totalTime = rootView.findViewById(id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.typeImage;
            ImageView typeImage = rootView.findViewById(id);
            if (typeImage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root type throws
            // ClassCastException here.
            return new WorklogItemBinding((CardView) rootView, content, endTime, endTimeLayout,
                    imageLayout, mainLayout, startTime, sumHoursLayout, tag, totalTime, typeImage);
        }
        // getResourceName turns the numeric id left by the failed lookup back into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
