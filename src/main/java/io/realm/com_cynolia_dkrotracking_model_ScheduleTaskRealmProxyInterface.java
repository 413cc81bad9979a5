/*
 * Lets Realm read and write a ScheduleTask's persisted fields, with one realmGet$/realmSet$ pair
 * for each. Realm's proxy subclass overrides these accessors, so reads and writes on a managed
 * task go to the database rather than to plain Java fields. The fields fall into four kinds:
 * scalar values, Date references, single links to other model objects, and RealmList to-many
 * links.
 */
package io.realm;

import com.cynolia.dkrotracking.model.CheckListAttendanceItem;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.POI;
import com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus;
import com.cynolia.dkrotracking.model.TaskForm;
import com.cynolia.dkrotracking.model.TaskGridForm;
import com.cynolia.dkrotracking.model.TaskLocation;

import java.util.Date;

public interface com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$createdOnDevice();
    public void realmSet$createdOnDevice(boolean value);
    /**
     * A single link to one ScheduleTaskCompletionStatus object, which holds the task's taskId, eta
     * and taskStartedAt values.
     */
    public ScheduleTaskCompletionStatus realmGet$completionStatus();
    public void realmSet$completionStatus(ScheduleTaskCompletionStatus value);
    /**
     * dueDate, startDate and completedAt are Date references rather than long timestamps.
     */
    public Date realmGet$dueDate();
    public void realmSet$dueDate(Date value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$completedAt();
    public void realmSet$completedAt(Date value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$isIn();
    public void realmSet$isIn(boolean value);
    public boolean realmGet$hasAttendance();
    public void realmSet$hasAttendance(boolean value);
    /**
     * pois, taskGridForms, files, checkListItems, attendances and taskForms are RealmList links,
     * each holding many objects of one model type.
     */
    public RealmList<POI> realmGet$pois();
    public void realmSet$pois(RealmList<POI> value);
    public RealmList<TaskGridForm> realmGet$taskGridForms();
    public void realmSet$taskGridForms(RealmList<TaskGridForm> value);
    public RealmList<File> realmGet$files();
    public void realmSet$files(RealmList<File> value);
    public RealmList<CheckListItem> realmGet$checkListItems();
    public void realmSet$checkListItems(RealmList<CheckListItem> value);
    public RealmList<CheckListAttendanceItem> realmGet$attendances();
    public void realmSet$attendances(RealmList<CheckListAttendanceItem> value);
    /**
     * Like completionStatus, a single link to one TaskLocation object, not a list.
     */
    public TaskLocation realmGet$location();
    public void realmSet$location(TaskLocation value);
    public RealmList<TaskForm> realmGet$taskForms();
    public void realmSet$taskForms(RealmList<TaskForm> value);
}
