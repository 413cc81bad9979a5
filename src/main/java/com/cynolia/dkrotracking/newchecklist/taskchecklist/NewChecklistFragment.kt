/*
 * Shows a task's checklist in a RecyclerView and opens a camera screen from a floating button. The
 * ScheduleTask comes in as a Parcelable argument set by newInstance. Each onStart passes it to the
 * presenter, which calls updateRecyclerView with the task and local lists.
 * NewChecklistViewHolderFactory turns those lists into adapter rows, and check changes from the
 * rows come back through onCheckChange to the presenter.
 */
package com.cynolia.dkrotracking.newchecklist.taskchecklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.camera.ChecklistCameraActivity
import com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler.ChecklistListener
import com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler.NewChecklistAdapter
import com.cynolia.dkrotracking.newchecklist.taskchecklist.recycler.NewChecklistViewHolderFactory
import com.cynolia.dkrotracking.utilities.setupEmptyView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.jvm.JvmStatic

class NewChecklistFragment : Fragment(), NewChecklistContract.View, ChecklistListener {

    private val adapter = NewChecklistAdapter()
    /**
     * The presenter gets this fragment as its view before any layout exists; its callback only
     * touches the adapter, which also exists from construction.
     */
    private val presenter: NewChecklistContract.Presenter = NewChecklistPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_new_checklist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupButtonClick()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from the camera screen asks the presenter to
        // load the presences again.
        startWithArguments()
    }

    private fun setupRecyclerView() {
        requireView()
            .findViewById<RecyclerView>(R.id.checklistRecyclerView).apply {
                layoutManager = LinearLayoutManager(this@NewChecklistFragment.context)
                adapter = this@NewChecklistFragment.adapter
                setupEmptyView(requireView().findViewById<TextView>(R.id.emptyText))
            }
        // The adapter is filled with empty lists until the presenter answers.
        updateRecyclerView(listOf(), listOf())
    }

    private fun setupButtonClick() {
        requireView().findViewById<FloatingActionButton>(R.id.fabOpenCode).setOnClickListener {
            requireActivity().run {
                // The !! throws if the fragment has no task argument; newInstance always sets one.
                startActivity(ChecklistCameraActivity.createIntent(this, getTaskFromArguments()!!))
            }
        }
    }

    private fun startWithArguments() {
        // Without a task argument nothing is loaded and the list stays empty.
        getTaskFromArguments()?.let {
            presenter.start(it)
        }
    }

    private fun getTaskFromArguments() : ScheduleTask? {
        // This is null when arguments are missing or hold no value under this key.
        return arguments?.getParcelable(ARG_SCHEDULETASK)
    }

    override fun updateRecyclerView(
        presencesFromTask: List<ChecklistDetails>,
        presencesFromLocal: List<ChecklistDetails>
    ) {
        // The factory combines both lists, with this fragment as the row listener, and the adapter
        // gets the result.
        val checklist = NewChecklistViewHolderFactory.create(presencesFromTask, presencesFromLocal, this)
        adapter.updateList(checklist)
    }

    override fun onCheckChange(status: Boolean, details: ChecklistDetails) {
        presenter.checkPresenceFor(status, details)
    }

    companion object {

        private const val ARG_SCHEDULETASK = "scheduletask"

        @JvmStatic
        fun newInstance(task: ScheduleTask): Fragment {
            return NewChecklistFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SCHEDULETASK, task)
                }
            }
        }
    }

}
