package com.cynolia.dkrotracking.view.fragment;

import androidx.fragment.app.Fragment;

import com.cynolia.dkrotracking.view.activity.BaseActivity;

/**
 * Base of the app's fragments; the loading overlay is the hosting BaseActivity's, so the fragment
 * must be attached to one.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Throws if the host is not a BaseActivity, or if the fragment is detached and getActivity
     * returns null.
     */
    public void showLoadingOverlay() {
        ((BaseActivity) getActivity()).showLoadingOverlay();
    }

    public void hideLoadingOverlay() {
        ((BaseActivity) getActivity()).hideLoadingOverlay();
    }
}
