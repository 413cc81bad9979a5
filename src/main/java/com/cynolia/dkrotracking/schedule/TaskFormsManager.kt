/*
 * Loads a task by id from the local schedule store and turns its grid forms and flow forms into
 * TaskFormUI rows. Before conversion, each form's isWip flag is set to true where a local draft
 * exists, by changing the loaded TaskForm and TaskGridForm objects in place. Forms whose
 * definition is not in the local form stores are dropped. Grid forms come before flow forms in the
 * result.
 */
package com.cynolia.dkrotracking.schedule

import com.cynolia.dkrotracking.datasource.database.LocalScheduleDS
import com.cynolia.dkrotracking.datasource.database.LocalTaskFormDraftDS
import com.cynolia.dkrotracking.datasource.database.LocalTaskGridFormDraftDS
import com.cynolia.dkrotracking.formsync.database.FormLocalDataSource
import com.cynolia.dkrotracking.formsync.database.GridFormLocalDataSource
import com.cynolia.dkrotracking.model.TaskForm
import com.cynolia.dkrotracking.model.TaskGridForm
import io.reactivex.Single

class TaskFormsManager(
    private val localScheduleDS: LocalScheduleDS = LocalScheduleDS(),
    private val formLocalDataSource: FormLocalDataSource = FormLocalDataSource(),
    private val gridFormLocalDataSource: GridFormLocalDataSource = GridFormLocalDataSource(),
    private val localTaskFormDraftDS: LocalTaskFormDraftDS = LocalTaskFormDraftDS(),
    private val localTaskGridFormDraftDS: LocalTaskGridFormDraftDS = LocalTaskGridFormDraftDS()
) {

    fun getFormsForSchedule(id: Long): Single<List<TaskFormUI>> {
        return localScheduleDS.getTaskById(id)
            .map {
                // The draft checks must run before the next map, because TaskFormUI copies isWip
                // when it is built. Checking afterwards would leave drafts unmarked in the emitted
                // rows.
                checkFormsWip(taskId = it.id, forms = it.taskForms)
                checkGridFormsWip(taskId = it.id, gridForms = it.taskGridForms)
                it
            }
            .map {
                // A grid form whose definition is not stored locally is skipped. Each remaining
                // one is looked up a second time to read its validator.
                val taskGridForms = it.taskGridForms
                    .filter { tgf -> gridFormLocalDataSource.getGridFormById(tgf.gridFormId) != null }
                    .map { tgf ->
                        val gridForm = gridFormLocalDataSource.getGridFormById(tgf.gridFormId)
                        TaskFormUI(
                            taskId = it.id,
                            type = Type.Grid,
                            taskFormId = tgf.taskGridFormId,
                            formId = tgf.gridFormId,
                            name = tgf.name,
                            required = tgf.required,
                            completed = tgf.completed,
                            formName = tgf.name ?: "",
                            isWip = tgf.isWip,
                            validator = gridForm?.validator
                        )
                    }

                // Flow forms follow the same filter-then-map steps against the flow form store,
                // and their validator comes from getValidator.
                val taskForms = it.taskForms
                    .filter { tf -> formLocalDataSource.getFormById(tf.formId) != null }
                    .map { tf ->
                        val form = formLocalDataSource.getFormById(tf.formId)
                        TaskFormUI(
                            taskId = it.id,
                            type = Type.Flow,
                            taskFormId = tf.taskFormId,
                            formId = tf.formId,
                            name = tf.name,
                            required = tf.required,
                            completed = tf.completed,
                            formName = tf.name ?: "",
                            isWip = tf.isWip,
                            validator = form?.getValidator()
                        )
                    }
                // For example, two grid forms and three flow forms give five rows, with the grid
                // ones at indices 0 and 1.
                taskGridForms + taskForms
            }
    }

    /**
     * Only ever sets isWip to true. A form already flagged stays flagged even without a draft,
     * because a false result is ignored.
     */
    fun checkFormsWip(taskId: Long, forms: List<TaskForm>) {
        forms.forEach {
            val formHasDraft = localTaskFormDraftDS.formHasDraft(
                formId = it.formId,
                taskFormId = it.taskFormId,
                taskId = taskId
            )
            if (formHasDraft) {
                it.isWip = true
            }
        }
    }

    /**
     * Does the same as checkFormsWip but queries the grid draft store, passing taskGridFormId as
     * the taskFormId argument.
     */
    fun checkGridFormsWip(taskId: Long, gridForms: List<TaskGridForm>) {
        gridForms.forEach {
            val formHasDraft = localTaskGridFormDraftDS.formHasDraft(
                formId = it.gridFormId,
                taskFormId = it.taskGridFormId,
                taskId = taskId
            )
            if (formHasDraft) {
                it.isWip = true
            }
        }
    }
}
