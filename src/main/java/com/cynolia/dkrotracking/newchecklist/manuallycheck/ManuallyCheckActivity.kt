/*
 * An Android screen that marks presence on a schedule task, either by picking an employee from
 * search results or by typing a new value. The activity is the View for ManuallyCheckPresenter: it
 * passes search text, list taps and the create button to the presenter, and the presenter calls
 * back to refresh the list, show toasts and confirmation dialogs, or close the screen. The task
 * travels in the launching intent built by createIntent, and onCreate sets up every widget before
 * handing the task id to the presenter.
 */
package com.cynolia.dkrotracking.newchecklist.manuallycheck

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynolia.dkrotracking.R
import com.cynolia.dkrotracking.model.ScheduleTask
import com.cynolia.dkrotracking.newchecklist.Employee
import com.cynolia.dkrotracking.newchecklist.asCheckListValue
import com.cynolia.dkrotracking.newchecklist.manuallycheck.recycler.ManuallyCheckAdapter
import com.cynolia.dkrotracking.utilities.setupEmptyView
import com.cynolia.dkrotracking.view.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_task_checklist_manually.*

private const val MIN_SIZE_SEARCH = 3

class ManuallyCheckActivity : BaseActivity(),
    ManuallyCheckContract.View {
    private val presenter: ManuallyCheckContract.Presenter = ManuallyCheckPresenter(this)
    private var adapter: ManuallyCheckAdapter? = null

    /**
     * Read from the intent again on each access; the non-null assertion throws if the activity was
     * started without TASK_EXTRA, so launch it through createIntent.
     */
    private val task: ScheduleTask
        get() = intent.getParcelableExtra(TASK_EXTRA)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_checklist_manually)
        setSupportActionBar(toolbar)
        setupBackToolbarBackButton()
        setupSearchBarOnSearchListeners()
        setupRecyclerView()
        setupCreateNewButtonClick()
        // Only the id is passed; the presenter loads the full task from the local database itself.
        presenter.start(task.id)
    }

    private fun setupSearchBarOnSearchListeners() {
        searchBarInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // we do not want to do anything here
                // since searches will be happening as
                // the text changes
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null or short query clears the list instead of searching: "ab" shows an empty
                // list, "abc" calls presenter.search("abc").
                if (newText != null && newText.length >= MIN_SIZE_SEARCH) {
                    presenter.search(newText)
                } else {
                    updateRecyclerView(emptyList())
                }
                return false
            }
        })
    }

    private fun setupRecyclerView() {
        // A tapped row goes to presenter.checkItem, which asks for confirmation before marking
        // presence for that employee.
        adapter =
            ManuallyCheckAdapter { item ->
                presenter.checkItem(
                    item
                )
            }
        checklistRecyclerView.layoutManager = LinearLayoutManager(this)
        checklistRecyclerView.adapter = adapter
        checklistRecyclerView.setupEmptyView(emptyText)
        // The list starts empty, so nothing shows until a query reaches MIN_SIZE_SEARCH
        // characters.
        updateRecyclerView(emptyList())
    }

    private fun setupCreateNewButtonClick() {
        buttonCreateNew.setOnClickListener {
            // The current query is sent whatever its length; the presenter rejects only an empty
            // string, so even a one-character value can be created.
            val value = searchBarInput.query.toString()
            presenter.createNew(value)
        }
    }

    override fun updateRecyclerView(checklist: List<Employee>) {
        // adapter is null only until setupRecyclerView runs; before that, list updates are
        // ignored.
        adapter?.updateList(checklist)
    }

    override fun showEmptyFieldError() {
        Toast.makeText(this, R.string.checklist_manually_error_message, Toast.LENGTH_LONG).show()
    }

    override fun showPresenceMarkedWithSuccessFor(value: String) {
        val message =
            getString(R.string.checklist_manually_success_message, value)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showPresenceAlreadyExistsErrorFor(value: String) {
        val message =
            getString(
                R.string.checklist_manually_already_exists_error_message,
                value
            )
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showCreationConfirmationDialog(value: String, confirm: () -> Unit) {
        val message =
            getString(
                R.string.checklist_manually_creation_confirmation_message,
                value
            )
        showConfirmationDialog(message, confirm)
    }

    override fun showUpdateConfirmationDialog(details: Employee, confirm: () -> Unit) {
        val message =
            getString(
                R.string.checklist_manually_update_confirmation_message,
                details.asCheckListValue()
            )
        showConfirmationDialog(message, confirm)
    }

    /**
     * Both confirmation methods use this dialog: OK runs confirm, which starts the presence
     * marking, while Cancel only dismisses it and marks nothing.
     */
    private fun showConfirmationDialog(message: String, confirm: () -> Unit) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { _, _ -> confirm.invoke() }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        dialog.show()
    }

    companion object {
        fun createIntent(context: Context, task: ScheduleTask): Intent {
            val intent = Intent(context, ManuallyCheckActivity::class.java)
            intent.putExtra(TASK_EXTRA, task)
            return intent
        }

        /**
         * The same key is used to write the task in createIntent and to read it in the task
         * getter.
         */
        private const val TASK_EXTRA = "scheduletask"
    }
}
