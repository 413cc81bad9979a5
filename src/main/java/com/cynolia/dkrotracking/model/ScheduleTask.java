/*
 * Holds one scheduled task as a record that Realm persists, Gson maps and Android can parcel, with
 * its dates, forms, grid forms, POIs, checklist, attendances, files and a linked completion
 * status. The display helpers derive state from these fields. getTaskStatus combines status, the
 * start and due dates, completedAt and draft forms into a private state, which getTaskStatusIcon
 * and getPrimaryColor map to drawable and color resources. getSecondaryColor compares the
 * completion status's start time or ETA with a window around the due time. writeToParcel and the
 * Parcel constructor must keep the same field order, because the parcel carries no field names.
 */
package com.cynolia.dkrotracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.helper.DateHelper;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleTask extends RealmObject implements Parcelable {
    public static final String BUNDLE_TAG = "scheduletask";
    @PrimaryKey private long id;
    private String name;
    private String description;
    private Date startDate;
    private Date dueDate;
    /**
     * Progress code: getTaskStatus treats 0 as not started, 100 as finished and any other value as
     * in progress.
     */
    private int status;
    private TaskLocation location;
    private RealmList<TaskForm> taskForms;
    private RealmList<TaskGridForm> taskGridForms;
    private long userId;
    @Ignore private boolean isOwner;
    private RealmList<POI> pois;
    /**
     * Gson reads this list from the JSON key "checklist".
     */
    @SerializedName("checklist")
    private RealmList<CheckListItem> checkListItems;
    private boolean createdOnDevice;
    /**
     * Gson fills this from "lastStatusUpdate", and for finished tasks getTaskStatus compares it
     * with the due date to tell DONE from LATE.
     */
    @SerializedName("lastStatusUpdate")
    private Date completedAt;
    /**
     * Linked record whose eta and taskStartedAt getSecondaryColor reads as epoch milliseconds;
     * when it is null, that method returns white.
     */
    private ScheduleTaskCompletionStatus completionStatus;
    private RealmList<File> files;

    @SerializedName("attendances")
    private RealmList<CheckListAttendanceItem> attendances;
    private boolean hasAttendance;

    private boolean isIn;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TaskLocation getLocation() {
        return location;
    }

    public void setLocation(TaskLocation location) {
        this.location = location;
    }

    public RealmList<TaskForm> getTaskForms() {
        return taskForms;
    }

    public RealmList<TaskGridForm> getTaskGridForms() {
        return taskGridForms;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public RealmList<POI> getPois() {
        return pois;
    }

    public void setPois(RealmList<POI> pois) {
        this.pois = pois;
    }

    public RealmList<CheckListItem> getCheckListItems() {
        return checkListItems;
    }

    public void setCheckListItems(RealmList<CheckListItem> checkListItems) {
        this.checkListItems = checkListItems;
    }

    public boolean isCreatedOnDevice() {
        return createdOnDevice;
    }

    public void setCreatedOnDevice(boolean createdOnDevice) {
        this.createdOnDevice = createdOnDevice;
    }

    public ScheduleTaskCompletionStatus getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(ScheduleTaskCompletionStatus completionStatus) {
        this.completionStatus = completionStatus;
    }

    public RealmList<File> getFiles() {
        return files;
    }

    public void setFiles(RealmList<File> files) {
        this.files = files;
    }

    public boolean isIn() {
        return isIn;
    }

    public void setIn(boolean in) {
        isIn = in;
    }

    public String getDueDateFormatted() {
        // Builds a new formatter on each call. The quoted s and the non-ASCII à are literals, so
        // with a Latin-digit default locale a due time of 5 March 2024 14:30 prints as "05/03/24
        // às 14:30". A null dueDate makes format throw.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy à's' HH:mm", Locale.getDefault());
        return sdf.format(dueDate);
    }

    public String getStartDateFormatted() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy à's' HH:mm", Locale.getDefault());
        return sdf.format(startDate);
    }

    /**
     * Checks grid forms first, then plain forms, and returns false at the first form that is
     * required but not completed; with no required forms, empty lists included, it returns true.
     */
    public boolean areAllRequiredFormsAnswered() {
        for (TaskGridForm tgf : taskGridForms) {
            if (tgf.getRequired() && !tgf.getCompleted()) return false;
        }
        for (TaskForm tf : taskForms) {
            if (tf.getRequired() && !tf.getCompleted()) return false;
        }
        return true;

    }

    public Date getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    /**
     * Derives the display state from status and the wall clock; DateHelper shifts each date by the
     * given minutes, which gives a 10-minute grace after the start and a 10-minute window either
     * side of the due time.
     */
    private TaskCompletionStatus getTaskStatus() {
        Date currentTime = new Date();
        Date taskStartTimeWithTolerance = DateHelper.getDateWithAddedTime(startDate
                , 10, Calendar.MINUTE);
        Date taskDueTimeMinusTolerance = DateHelper.getDateWithAddedTime(dueDate
                , -10, Calendar.MINUTE);
        Date taskDueTimeWithTolerance = DateHelper.getDateWithAddedTime(dueDate
                , 10, Calendar.MINUTE);
        if(status == 0){
            // Task is not started
            if(currentTime.after(taskStartTimeWithTolerance)){
                // Task has gone late
                return TaskCompletionStatus.LATE;
            } else {
                // Task hasn't gone late
                if(hasDraftForms())
                    return TaskCompletionStatus.ONGOING;
                else
                    return TaskCompletionStatus.PENDING;
            }
        } else if(status == 100){
            // A finished task with no completion time counts as done without any due-date
            // comparison. With a due time of 12:00, completion at 12:05 is before 12:10 and gives
            // DONE, while 12:15 gives LATE.
            if(completedAt == null)
                return TaskCompletionStatus.DONE;

            // Done if completed before the due date plus the 10-minute tolerance, late if
            // after it. Only an exact millisecond match reaches the ONGOING branch.
            if(completedAt.before(taskDueTimeWithTolerance)){
                // Task is held done before it was due
                return TaskCompletionStatus.DONE;
            } else if(completedAt.after(taskDueTimeWithTolerance)){
                // Task is held done after it was due
                return TaskCompletionStatus.LATE;
            } else {
                // Task is held done exactly when it should
                return TaskCompletionStatus.ONGOING;
            }
        } else {
            // Any other status: ongoing before the due date minus a 10 min tolerance, late otherwise
            if(currentTime.before(taskDueTimeMinusTolerance)
                || currentTime.equals(taskDueTimeWithTolerance)){
                    // For a due time of 12:00 this is returned until 11:50; after that the branch
                    // below gives LATE unless the clock lands exactly on 12:10.
                    return TaskCompletionStatus.ONGOING;
            } else {
                return TaskCompletionStatus.LATE;
            }
        }
    }

    /**
     * Private states that only getTaskStatus produces and that the icon and color getters consume.
     */
    private enum TaskCompletionStatus{
        PENDING, // Task hasn't started and hasn't gone late
        LATE,   // Task is overdue or was finished late
        /**
         * Finished on time, or finished with no recorded completion time.
         */
        DONE,
        ONGOING // Task has started
    }

    /**
     * Only LATE and DONE have their own drawables; PENDING and ONGOING both fall to the pending
     * icon.
     */
    public int getTaskStatusIcon(){
        int icon;
        switch (getTaskStatus()){
            case LATE:
                icon = R.drawable.ic_task_status_late;
                break;
            case DONE:
                icon = R.drawable.ic_task_status_done;
                break;
            default:
                icon = R.drawable.ic_task_status_pending;
        }
        return icon;
    }

    /**
     * Unlike the icon, this separates ONGOING (yellow) from PENDING, which falls to gray.
     */
    public int getPrimaryColor() {
        switch (getTaskStatus()){
            case LATE:
                return R.color.foreground_red;
            case DONE:
                return R.color.green_tag;
            case ONGOING:
                return R.color.foreground_yellow;
            default:
                return R.color.foreground_gray;
        }
    }

    public int getSecondaryColor() {
        // Returns white when there is no location, its latitude is exactly 0 or no completion
        // status is linked; only the latitude is checked here, while hasLocation checks both
        // coordinates.
        if(location == null || location.getLat() == 0 || completionStatus == null) return R.color.mdtp_white;
        long eta = completionStatus.getEta();
        // The limits lie 10% of the task's span, from its start to its due time, either side of
        // the due time.
        long tolerance = (dueDate.getTime() - startDate.getTime()) / 10;
        // For a start of 10:00 and a due time of 11:40 the span is 100 minutes, so tolerance is 10
        // minutes, downLimit 11:30 and upLimit 11:50.
        long upLimit = dueDate.getTime() + tolerance;
        long downLimit = dueDate.getTime() - tolerance;
        long startedAt = completionStatus.getTaskStartedAt();
        // A positive taskStartedAt means the task was started. A start before downLimit is green,
        // one inside the window (both ends included) is yellow, and one after upLimit is red; with
        // the limits above, 11:35 gives yellow.
        if (startedAt > 0) {
            if(startedAt < downLimit) return R.color.task_secondary_green;
            else if(startedAt >= downLimit && startedAt <= upLimit) return R.color.task_secondary_yellow;
            else return R.color.task_secondary_red;
        } else {
            // Task not started yet: no color until the clock passes downLimit, and after that the
            // ETA is judged against the window, with an ETA of 0 or less counted as red.
            Date currentDate = new Date();
            Date downDate = new Date(downLimit);
            if(currentDate.after(downDate)){
                // With the limits above, an ETA of 11:45 gives yellow, 11:20 gives green and 12:00
                // gives red.
                if(eta <= 0 || eta > upLimit) return R.color.task_secondary_red;
                else if(eta > downLimit && eta <= upLimit) return R.color.task_secondary_yellow;
                else return R.color.task_secondary_green;
            }
        }
        // Reached when the task has not started and the clock is still at or before downLimit.
        return R.color.mdtp_white;
    }

    /**
     * True when a location exists and either coordinate is non-zero, so a point at exactly 0,0
     * counts as no location.
     */
    public boolean hasLocation() {
        if (location == null) return false;
        return getLocation().getLat() != 0 || getLocation().getLon() != 0;
    }

    /**
     * Two tasks are equal when both id and userId match; every other field, dates and status
     * included, is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScheduleTask)) return false;

        ScheduleTask other = (ScheduleTask) o;
        if (id != other.id) return false;
        if (userId != other.userId) return false;
        return true;
    }

    /**
     * Handles a null in either list; returns true if either list holds at least one form.
     */
    public boolean hasForms(){
        return (taskGridForms != null && taskGridForms.size() > 0)
                || (taskForms != null && taskForms.size() > 0);
    }

    /**
     * Linear scan that returns the first form matching both the form id and the task-form id, or
     * null when none does.
     */
    public TaskForm findTaskForm(String formId, long taskFormId) {
        for (TaskForm tf : taskForms) {
            if(tf.getFormId().equals(formId) && tf.getTaskFormId() == taskFormId) return tf;
        }
        return null;
    }

    /**
     * Returns the first attendance with the given id, or null.
     */
    public CheckListAttendanceItem findChecklistAttendanceItem(long id){
        for (CheckListAttendanceItem item : attendances) {
            if (item.getId() == id) return item;
        }
        return null;
    }

    /**
     * Same matching rule as findTaskForm, applied to grid forms by grid form id and task-grid-form
     * id.
     */
    public TaskGridForm findTaskGridForm(String gridFormId, long taskGridFormId) {
        for (TaskGridForm tf : taskGridForms) {
            if(tf.getGridFormId().equals(gridFormId) && tf.getTaskGridFormId() == taskGridFormId) return tf;
        }
        return null;
    }

    /**
     * Returns false at once when both form lists are absent or empty. Otherwise it returns true as
     * soon as any plain or grid form is a work in progress, which lets getTaskStatus tell ONGOING
     * from PENDING for unstarted tasks.
     */
    public boolean hasDraftForms() {
        if(!hasForms()) return false;
        for (TaskForm tf : taskForms) {
            if(tf.isWip()) return true;
        }
        for (TaskGridForm tgf : taskGridForms) {
            if(tgf.isWip()) return true;
        }
        return false;
    }

    public boolean hasCheckList() {
        return checkListItems != null && checkListItems.size() > 0;
    }

    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    public boolean isHasAttendance() {
        return hasAttendance;
    }

    public void setHasAttendance(boolean hasAttendance) {
        this.hasAttendance = hasAttendance;
    }

    /**
     * Checks the stored list itself, apart from the hasAttendance flag, which is set separately.
     */
    public boolean hasCheckListAttendances() {
        return attendances != null && !attendances.isEmpty();
    }

    public RealmList<CheckListAttendanceItem> getAttendances() {
        return attendances;
    }

    public void setAttendances(RealmList<CheckListAttendanceItem> attendances) {
        this.attendances = attendances;
    }

    /**
     * An empty checklist counts as done, since the loop only returns false on an item that is not
     * done.
     */
    public boolean isCheckListDone() {
        for (CheckListItem item : checkListItems) {
            if(!item.isDone()) return false;
        }
        return true;
    }

    /**
     * This order is the wire format: the Parcel constructor reads fields back in exactly this
     * sequence, so adding or moving a field needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // A null date is written as -1, which the constructor reads back as null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.dueDate != null ? this.dueDate.getTime() : -1);
        dest.writeInt(this.status);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.taskForms);
        dest.writeTypedList(this.taskGridForms);
        dest.writeLong(this.userId);
        dest.writeTypedList(this.pois);
        dest.writeLong(this.completedAt != null ? this.completedAt.getTime() : -1);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.checkListItems);
        dest.writeTypedList(this.attendances);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.hasAttendance ? 1 : 0));
        dest.writeByte((byte) (this.createdOnDevice ? 1 : 0));
        // The completion status writes its own fields through its own Parcelable code; a null is
        // read back as null.
        dest.writeParcelable(this.completionStatus, flags);
        dest.writeByte((byte) (isIn ? 1 : 0));
        dest.writeByte((byte) (this.isOwner ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Realm requires a public no-argument constructor.
     */
    public ScheduleTask() {
    }

    /**
     * Rebuilds a task in writeToParcel's order. Each list starts as a new empty RealmList and is
     * filled only when the parcel held a list, so a list written as null comes back empty rather
     * than null.
     */
    protected ScheduleTask(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpDueDate = in.readLong();
        this.dueDate = tmpDueDate == -1 ? null : new Date(tmpDueDate);
        this.status = in.readInt();
        this.location = in.readParcelable(TaskLocation.class.getClassLoader());
        this.taskForms = new RealmList<>();
        addAllIfPresent(this.taskForms, in.createTypedArrayList(TaskForm.CREATOR));
        this.taskGridForms = new RealmList<>();
        addAllIfPresent(this.taskGridForms, in.createTypedArrayList(TaskGridForm.CREATOR));
        this.userId = in.readLong();
        this.pois = new RealmList<>();
        addAllIfPresent(this.pois, in.createTypedArrayList(POI.CREATOR));
        long tmpCompletedAt = in.readLong();
        this.completedAt = tmpCompletedAt == -1 ? null : new Date(tmpCompletedAt);
        this.files = new RealmList<>();
        addAllIfPresent(this.files, in.createTypedArrayList(File.CREATOR));
        this.checkListItems = new RealmList<>();
        addAllIfPresent(this.checkListItems, in.createTypedArrayList(CheckListItem.CREATOR));
        this.attendances = new RealmList<>();
        addAllIfPresent(this.attendances, in.createTypedArrayList(CheckListAttendanceItem.CREATOR));
        this.hasAttendance = in.readByte() != 0;
        this.createdOnDevice = in.readByte() != 0;
        this.completionStatus = in.readParcelable(ScheduleTaskCompletionStatus.class.getClassLoader());
        this.isIn = in.readByte() != 0;
        this.isOwner = in.readByte() != 0;
    }

    /**
     * Copies all items into target and does nothing when the source is null.
     */
    private static <T> void addAllIfPresent(List<T> target, List<T> items) {
        if (items != null) target.addAll(items);
    }

    /**
     * Lets Android rebuild tasks from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ScheduleTask> CREATOR = new Parcelable.Creator<ScheduleTask>() {
        @Override
        public ScheduleTask createFromParcel(Parcel source) {
            return new ScheduleTask(source);
        }

        @Override
        public ScheduleTask[] newArray(int size) {
            return new ScheduleTask[size];
        }
    };
}
