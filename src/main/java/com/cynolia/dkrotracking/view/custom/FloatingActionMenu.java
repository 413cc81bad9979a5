/*
 * Expandable menu in which a PillButton built in code opens and closes the other children, which
 * come from layout XML. The constructors read the closed-state icon, and init then adds the toggle
 * as the first child. onFinishInflate reverses the child order so the toggle becomes the last
 * child, which close and open both depend on. isOpen is the shared state the toggle's click
 * listener reads to choose between close and open.
 */
package com.cynolia.dkrotracking.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.MeasureHelper;

public class FloatingActionMenu extends LinearLayout {

    private PillButton closeButton;
    /**
     * Decides what the next toggle click does and which label and icon the toggle shows.
     */
    boolean isOpen = false;
    /**
     * Icon resource id for the closed toggle: -1 when the attribute is absent, and 0 when the
     * one-argument constructor skips loadAttributes.
     */
    private int closedButtonIcon;

    public FloatingActionMenu(Context context) {
        super(context);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
        init();
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(context, attrs);
        init();
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu, 0, 0);

        final int icon = attributes.getResourceId(0, -1);

        this.closedButtonIcon = icon;
    }

    private void init() {
        closeButton = new PillButton(getContext());
        // At this point the menu has no children, so close only sets the toggle's look and hides
        // nothing.
        close();

        addView(closeButton);

        closeButton.setOnClickListener((view) -> {
            if (isOpen) {
                close();
            } else {
                open();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Reverse the children so the toggle button ends up last
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Each pass moves the child at i to the end, so the order ends up reversed: [T, A, B]
            // gives [T, A, B], then [T, B, A], then [B, A, T]. Every child, the toggle included,
            // also gets a 14dp bottom margin.
            final View childAt = getChildAt(i);
            ((LayoutParams) childAt.getLayoutParams()).bottomMargin = (int) MeasureHelper.getPxFromDp(getContext(), 14);

            removeViewAt(i);
            addView(childAt);
        }

        // Runs again now that the toggle is last, so the XML items start out hidden.
        close();
    }

    private void close() {
        isOpen = false;
        closeButton.setText(null);
        closeButton.setTextVisibility(GONE);
        closeButton.setIcon(closedButtonIcon);

        // The loop stops one short of the end so the toggle, the last child, stays visible.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    private void open() {
        isOpen = true;
        closeButton.setText("Fechar");
        closeButton.setTextVisibility(VISIBLE);
        closeButton.setIcon(R.drawable.ic_close);
        // This loop also covers the toggle, which is already visible and so does not change.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    /**
     * Public way for callers to close the menu from outside.
     */
    public void collapse() {
        close();
    }
}
