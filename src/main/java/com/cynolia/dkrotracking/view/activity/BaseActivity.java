package com.cynolia.dkrotracking.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cynolia.dkrotracking.databinding.ProgressViewBinding;

/**
 * Base of the app's activities: a loading overlay over the content, plain error messages, the
 * toolbar back button and a back-press listener that a hosted fragment can set.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressViewBinding progressViewBinding;
    private OnBackPressedListener onBackPressedListener;

    /**
     * The overlay is added over the content view on first use, so the content view must already
     * be set.
     */
    public void showLoadingOverlay() {
        if (progressViewBinding == null) {
            ViewGroup content = findViewById(android.R.id.content);
            // Inflated against the content frame without being attached, then added with
            // match-parent params so the overlay covers the whole content.
            progressViewBinding = ProgressViewBinding.inflate(getLayoutInflater(), content, false);
            content.addView(progressViewBinding.getRoot(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Views added to the content after the overlay would draw over it, so it is raised again
        // on every show.
        progressViewBinding.getRoot().bringToFront();
        progressViewBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public void hideLoadingOverlay() {
        // Hiding before the first show does nothing, since only showLoadingOverlay creates the
        // overlay.
        if (progressViewBinding != null) {
            progressViewBinding.getRoot().setVisibility(View.GONE);
        }
    }

    protected void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the up arrow on the support action bar, so it must run after setSupportActionBar. The
     * arrow finishes the activity through onSupportNavigateUp.
     */
    protected void setupBackToolbarBackButton() {
        // getSupportActionBar returns null when no support action bar has been set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as a plain finish, so the previous screen in the task shows again.
        finish();
        return true;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * The listener is asked first; the default back handling runs only when it returns false.
     */
    @Override
    public void onBackPressed() {
        // With no listener set, the default back handling always runs.
        if (onBackPressedListener != null && onBackPressedListener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public interface OnBackPressedListener {
        /**
         * @return true if the back press was handled and the activity should not go back.
         */
        boolean onBackPressed();
    }
}
