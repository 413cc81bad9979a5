/*
 * Compound view that inflates stats_profile_view and keeps references to its circular profile
 * image and SixPathsCircle. Colour setters and the click listener are passed on to those two
 * children.
 */
package com.cynolia.dkrotracking.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cynolia.dkrotracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatsProfileView extends RelativeLayout {

    private CircleImageView profileImageView;
    private SixPathsCircle sixPathsCircle;

    public StatsProfileView(Context context) {
        super(context);

        init();
    }

    public StatsProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StatsProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Using this as the root attaches the inflated views, so findViewById below can find them.
        layoutInflater.inflate(R.layout.stats_profile_view, this);

        profileImageView = findViewById(R.id.profileImage);
        sixPathsCircle = findViewById(R.id.sixPathsCircle);
    }

    public CircleImageView getProfileImageView() {
        return profileImageView;
    }

    public void setMainColor(int mainColor) {
        // The main colour only sets the profile image's border.
        profileImageView.setBorderColor(mainColor);
    }

    public void setSixPathColor(int c1, int c2, int c3, int c4, int c5, int c6) {
        // c1 colours the arc that starts at 60°, and each later colour goes one 60° step further
        // clockwise.
        sixPathsCircle.setColors(c1, c2, c3, c4, c5, c6);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // The listener goes on the image alone, so taps elsewhere in this view do not trigger it.
        profileImageView.setOnClickListener(listener);
    }
}
