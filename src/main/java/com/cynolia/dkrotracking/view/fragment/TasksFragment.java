package com.cynolia.dkrotracking.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynolia.dkrotracking.R;

/**
 * Fragment holding a tasks list; its view is bound through the existing TasksFragment_ViewBinding.
 */
public class TasksFragment extends Fragment {

    /**
     * Null until TasksFragment_ViewBinding binds the view.
     */
    @BindView(R.id.tasksList)
    RecyclerView tasksList;
}
