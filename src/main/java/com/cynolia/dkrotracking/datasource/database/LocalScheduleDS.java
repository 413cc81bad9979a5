/*
 * Reads and writes the schedule tasks kept in the default Realm, each call opening its own Realm
 * instance in try-with-resources and using one transaction per write. Every method wraps its work
 * in an RxJava Completable, Single or Observable, so nothing touches the database until a
 * subscriber subscribes, and success or completion is signalled only after the Realm is closed.
 * Server lists come in through saveTasks, which merges them with local progress, and through
 * deleteNotIn, which drops one user's server-created tasks for a day that the server no longer
 * sends. Reads return unmanaged copies made with copyFromRealm, so callers can use them after the
 * Realm closes.
 */
package com.cynolia.dkrotracking.datasource.database;

import android.util.Log;

import com.cynolia.dkrotracking.helper.DateHelper;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.model.CheckListAttendanceItem;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.TaskForm;
import com.cynolia.dkrotracking.model.TaskGridForm;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalScheduleDS {
    /**
     * locally saves a task, utilizes the following locking method [fetch from server] -> [create local] -> [save if not found locally]
     */
    public Single<ScheduleTask> saveLocalTask(final ScheduleTask newTask) {
        // A task already stored under the same id is left untouched, so local changes are not
        // overwritten. The task passed in is emitted in both cases, not the stored one.
        return Single.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask localTask = localRealm.where(ScheduleTask.class).equalTo("id", newTask.getId()).findFirst();
                    if (localTask == null) {
                        realm.copyToRealmOrUpdate(newTask);
                    }
                });
            }
            emitter.onSuccess(newTask);
        });
    }

    /**
     * Save the tasks locally, keeping the local completion state and checklist progress of tasks already stored
     */
    public Completable saveTasks(final List<ScheduleTask> tasks) {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm localRealm) {
                        //Save all the tasks
                        try {
                            for(ScheduleTask item : tasks) {
                                // Each incoming task is tagged with the current session user
                                // before it is stored, and the userId filters in the read and
                                // delete queries below depend on that tag.
                                item.setUserId(SessionHelper.getUserId());
                                ScheduleTask localTask = localRealm.where(ScheduleTask.class).equalTo("id", item.getId()).findFirst();
                                if (localTask == null) {
                                    localRealm.copyToRealm(item);
                                } else {
                                    //If the task is not done on the server but is done in local db, sync the two
                                    if ((item.getCompletedAt() == null && localTask.getCompletedAt() != null) ||
                                            (localTask.getCompletedAt() != null && localTask.getCompletedAt().after(item.getCompletedAt()))) {
                                        // The local completion wins when the server has none, or
                                        // when the local one is later. For example, a server value
                                        // of null with a local value set takes the local time and
                                        // status. Because the first test short-circuits, after()
                                        // is only reached when both dates are set.
                                        item.setCompletedAt(localTask.getCompletedAt());
                                        item.setStatus(localTask.getStatus());
                                    }

                                    if (item.getCheckListItems() != null) {
                                        List<CheckListItem> remote = item.getCheckListItems();
                                        List<CheckListItem> local = localTask.getCheckListItems();
                                        // Checklist progress is matched by id. Every server item
                                        // whose id equals a stored item's id takes the stored done
                                        // flag, and server items with no stored match keep their
                                        // own value.
                                        for (CheckListItem remoteItem : remote) {
                                            for (CheckListItem localItem : local) {
                                                if (remoteItem.getId() == localItem.getId())
                                                    remoteItem.setDone(localItem.isDone());
                                            }
                                        }
                                    }
                                    // The merged server object then replaces the stored task by
                                    // primary key.
                                    localRealm.copyToRealmOrUpdate(item);
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown inside the loop ends it and is logged, the
                            // transaction body then returns normally, and completion is still
                            // signalled at the end.
                            Log.d("LocalScheduleDS", e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                Log.d("LocalScheduleDS", e.getMessage());
            }
            emitter.onComplete();
        });

    }

    /**
     * Get all tasks of a certain date
     */
    public Single<List<ScheduleTask>> getTasks(long userId, Date date) {
        // Both bounds span the whole calendar day of date, from midnight to the last time of the
        // day as DateHelper defines them. They are computed when the method is called, not on
        // subscription.
        Date startAt = DateHelper.getDateAtMidnight(date);
        Date endAt = DateHelper.getDateAsLastTimeOfDay(date);

        return Single.create(emitter -> {
            List<ScheduleTask> tasks;
            try(Realm realm = Realm.getDefaultInstance()) {
                // Selects tasks that overlap the day rather than lie inside it. A task running
                // from 22:00 one day to 02:00 the next starts before the second day ends and is
                // due after it begins, so it is listed on both days.
                RealmResults<ScheduleTask> realmTaks = realm.where(ScheduleTask.class)
                        .lessThanOrEqualTo("startDate", endAt)
                        .greaterThanOrEqualTo("dueDate", startAt)
                        .equalTo("userId", userId)
                        .sort("startDate", Sort.ASCENDING)
                        .findAll();

                tasks = realm.copyFromRealm(realmTaks);
                // File contents are left out of the returned copies
                for(ScheduleTask task : tasks) {
                    for (File file : task.getFiles()) {
                        // Blanking the base64 content keeps file data out of the returned list.
                        // The copies are unmanaged, so the stored files keep their content.
                        file.setFileBase64("");
                    }
                }
            }
            emitter.onSuccess(tasks);
        });
    }

    /**
     * Get the user's tasks of a certain date that have a location
     */
    public Observable<List<ScheduleTask>> getTasksWithLocation(long userId, Date date) {
        Date startAt = DateHelper.getDateAtMidnight(date);
        Date endAt = DateHelper.getDateAsLastTimeOfDay(date);

        return Observable.create(emitter -> {
            List<ScheduleTask> tasks;
            try(Realm realm = Realm.getDefaultInstance()) {
                // Unlike getTasks, these bounds keep only tasks lying wholly within the day:
                // startDate at or after midnight and dueDate at or before the day's last time. The
                // 22:00 to 02:00 task above is therefore left out. Tasks without a location are
                // excluded, and the list is emitted once before completing.
                RealmResults<ScheduleTask> realmTaks = realm.where(ScheduleTask.class)
                        .greaterThanOrEqualTo("startDate", startAt)
                        .lessThanOrEqualTo("dueDate", endAt)
                        .isNotNull("location")
                        .equalTo("userId", userId)
                        .findAll()
                        .sort("startDate", Sort.ASCENDING);

                tasks = realm.copyFromRealm(realmTaks);
            }
            emitter.onNext(tasks);
            emitter.onComplete();
        });
    }


    /**
     * Removes all tasks with the given ids
     */
    public Completable deleteIds(final List<Long> ids) {
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    // Every stored task whose id is in the list is deleted in a single
                    // transaction, and ids with no stored task are ignored.
                    RealmResults<ScheduleTask> realmResults = localRealm.where(ScheduleTask.class)
                            .in("id", ids.toArray(new Long[ids.size()]))
                            .findAll();

                    realmResults.deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }

    /**
     * Removes all tasks where they are not in the list of id's AND have not been created on device
     * @param date the date to search tasks in
     * @param items the tasks TO KEEP
     */
    public Completable deleteNotIn(long userId, Date date, List<ScheduleTask> items) {
        Date startAt = DateHelper.getDateAtMidnight(date);
        Date endAt = DateHelper.getDateAsLastTimeOfDay(date);
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    // The bounds here select tasks that overlap the day, starting no later than
                    // 23:59 and due no earlier than midnight, and only server-created tasks of this user.
                    RealmResults<ScheduleTask> localItems = localRealm.where(ScheduleTask.class)
                            .lessThanOrEqualTo("startDate", endAt)
                            .greaterThanOrEqualTo("dueDate", startAt)
                            .equalTo("createdOnDevice", false)
                            .equalTo("userId", userId)
                            .findAll();

                    List<Long> idsToRemove = new ArrayList<>();
                    // A stored task is kept when items contains an equal task, so the outcome
                    // depends on how ScheduleTask defines equality against the stored objects.
                    for (ScheduleTask item : localItems) {
                        if (items.indexOf(item) < 0) {
                            idsToRemove.add(item.getId());
                        }
                    }

                    // The delete query runs only when something is to be removed. It is narrowed
                    // from localItems, so it can only hit tasks that already passed the day, user
                    // and server-created filters.
                    if (idsToRemove.size() > 0)
                        localItems.where().in(
                                "id", idsToRemove.toArray(new Long[idsToRemove.size()])
                        ).findAll().deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }

    public Completable updateTask(final ScheduleTask item) {
        return Completable.create(emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                // Copies the editable fields onto the stored task inside one transaction. An id
                // with no stored task changes nothing, but the call still completes.
                realm.executeTransaction((localRealm) -> {
                    ScheduleTask localTask = localRealm.where(ScheduleTask.class)
                            .equalTo("id", item.getId())
                            .findFirst();

                    if (localTask != null) {
                        localTask.setDescription(item.getDescription());
                        localTask.setDueDate(item.getDueDate());
                        localTask.setStartDate(item.getStartDate());
                        localTask.setName(item.getName());
                        localTask.setStatus(item.getStatus());
                        localTask.setCompletedAt(item.getCompletedAt());
                        localTask.setIn(item.isIn());
                        // The location's in flag is copied only when both the stored and the
                        // incoming task have a location, and a location is never added or removed
                        // here.
                        if (localTask.getLocation() != null && item.getLocation() != null) localTask.getLocation().setIn(item.getLocation().isIn());
                        // Only files carrying data replace or extend the stored ones
                        for (File file : item.getFiles()) {
                            if (!file.hasData()) continue;
                            // indexOf matches the incoming file against the stored ones using File
                            // equality. A match gets its content, mime type and name overwritten,
                            // and any other file is appended to the stored list.
                            int i = localTask.getFiles().indexOf(file);
                            if (i >= 0) {
                                File originalFile = localTask.getFiles().get(i);
                                originalFile.setFileBase64(file.getFileBase64());
                                originalFile.setMimeType(file.getMimeType());
                                originalFile.setName(file.getName());
                            } else {
                                localTask.getFiles().add(file);
                            }
                        }
                    }
                });
            } catch (Exception e) { Log.d("Save Task", e.getMessage()); }
            // Errors during the update are logged, and completion is signalled either way.
            emitter.onComplete();
        });
    }

    public Completable updateTaskId(final long oldId, final long newId) {
        return Completable.create( emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask oldTask = localRealm.where(ScheduleTask.class)
                            .equalTo("id", oldId)
                            .findFirst();

                    if (oldTask != null) {
                        // A stored object's primary key can't be changed in place, so the task is
                        // copied out and given the new id. The old record is then deleted before
                        // the copy is stored.
                        ScheduleTask newTask = localRealm.copyFromRealm(oldTask);
                        newTask.setId(newId);

                        // Deleting a Realm object does not delete the objects it links to, so the
                        // stored location is removed explicitly. The unmanaged copy still holds
                        // its location, and copyToRealm stores it again with the new task.
                        if (oldTask.getLocation() != null)
                            oldTask.getLocation().deleteFromRealm();
                        oldTask.deleteFromRealm();
                        localRealm.copyToRealm(newTask);
                    }
                });
            }
            emitter.onComplete();
        });
    }

    public Single<ScheduleTask> getTaskById(long id) {
        return Single.create(emitter -> {
            ScheduleTask task = null;
            try(Realm localRealm = Realm.getDefaultInstance()) {
                // Only a task belonging to the current session user matches, and a copy is taken
                // so it can be used after the Realm closes.
                ScheduleTask localTask = localRealm.where(ScheduleTask.class)
                        .equalTo("userId", SessionHelper.getUserId())
                        .equalTo("id", id)
                        .findFirst();
                if (localTask != null) {
                    task = localRealm.copyFromRealm(localTask);
                }
            }
            emitter.onSuccess(task);
        });
    }

    public Completable clearTable() {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    RealmResults<ScheduleTask> realmResults = localRealm.where(ScheduleTask.class)
                            .findAll();
                    realmResults.deleteAllFromRealm();
                });
                realm.executeTransaction(localRealm -> {
                    // Checklist items are linked objects that deleting the tasks leaves behind, so
                    // they are cleared in a second transaction. If the first transaction throws,
                    // the call ends before the second runs.
                    RealmResults<CheckListItem> realmResults = localRealm.where(CheckListItem.class)
                            .findAll();
                    realmResults.deleteAllFromRealm();
                });
            }
            emitter.onComplete();
        });
    }

    public Completable setFormDone(long taskId, long formId, String type) {
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask localTask = localRealm.where(ScheduleTask.class)
                            .equalTo("id", taskId)
                            .findFirst();
                    if (localTask != null) {
                        // The form is looked up on the task by type and id. A missing task or form
                        // leaves the database unchanged, and the call still completes.
                        TaskForm form = localTask.findTaskForm(type, formId);
                        if (form != null) form.setCompleted(true);
                    }
                });
            }
            emitter.onComplete();
        });
    }

    /**
     * set the status for the presence checklist
     * @param status true if executed, else false
     */
    public Completable setStatusForPresence(long taskId, boolean status, long itemId) {
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask localTask = localRealm.where(ScheduleTask.class)
                            .equalTo("id", taskId)
                            .findFirst();
                    if (localTask != null) {
                        // Sets one attendance item of the task's presence checklist to the status
                        // as given. A missing task or item is a no-op.
                        CheckListAttendanceItem attendanceItem  = localTask.findChecklistAttendanceItem(itemId);
                        if (attendanceItem != null){
                            attendanceItem.setDone(status);
                        }
                    }
                });
            }
            emitter.onComplete();
        });
    }

    public Completable setFormDoneGridForm(long taskId, long formId, String type) {
        return Completable.create( emitter -> {
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(localRealm -> {
                    ScheduleTask localTask = localRealm.where(ScheduleTask.class)
                            .equalTo("id", taskId)
                            .findFirst();
                    if (localTask != null) {
                        // Works like setFormDone, but the lookup goes through the task's grid
                        // forms.
                        TaskGridForm form = localTask.findTaskGridForm(type, formId);
                        if (form != null) form.setCompleted(true);
                    }
                });
            }
            emitter.onComplete();
        });
    }
}
