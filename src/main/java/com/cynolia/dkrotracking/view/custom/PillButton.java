/*
 * Compound view that inflates pill_button into itself and uses ButterKnife to bind its label and
 * icon. The setters pass values straight to those two views.
 */
package com.cynolia.dkrotracking.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolia.dkrotracking.R;

public class PillButton extends FrameLayout {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icon)
    ImageView icon;

    public PillButton(Context context) {
        super(context);
        init();
    }

    public PillButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 1 holds the label and index 0 the icon. A missing icon yields -1, which is still
        // passed to setImageResource.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PillButton, 0, 0);

        final String text = attributes.getString(1);
        final int icon = attributes.getResourceId(0, -1);

        // Must run before the two setters below, because text and icon stay null until
        // ButterKnife.bind assigns them.
        init();

        this.text.setText(text);
        this.icon.setImageResource(icon);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, the layout's views become children of this FrameLayout, where
        // the binding looks up R.id.text and R.id.icon.
        inflater.inflate(R.layout.pill_button, this, true);

        ButterKnife.bind(this);
    }

    public String getText() {
        return this.text.getText().toString();
    }

    public void setText(String value) {
        this.text.setText(value);
    }

    public void setIcon(int icon) {
        this.icon.setImageResource(icon);
    }

    public void setTextVisibility(int visibility) {
        this.text.setVisibility(visibility);
    }

    public void setIconTint(int tintColor) {
        this.icon.setColorFilter(tintColor);
    }
}
