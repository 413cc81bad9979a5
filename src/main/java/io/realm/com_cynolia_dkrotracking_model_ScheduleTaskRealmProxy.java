/*
 * Maps the ScheduleTask model onto a Realm table: each instance wraps one row and reads or writes
 * its columns through keys held in ScheduleTaskColumnInfo, with link and list columns pointing at
 * rows of eight related model types. An instance is bound only while a thread-local
 * BaseRealm.RealmObjectContext holds realm, row and column info, which realm$injectObjectContext
 * copies into proxyState, and setters behave differently until construction is finished. Static
 * methods import data from JSON, from unmanaged objects or straight into native tables, recursing
 * through the related proxies with a shared identity cache, and createDetachedCopy builds
 * depth-limited unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cynolia.dkrotracking.model.CheckListAttendanceItem;
import com.cynolia.dkrotracking.model.CheckListItem;
import com.cynolia.dkrotracking.model.File;
import com.cynolia.dkrotracking.model.POI;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus;
import com.cynolia.dkrotracking.model.TaskForm;
import com.cynolia.dkrotracking.model.TaskGridForm;
import com.cynolia.dkrotracking.model.TaskLocation;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a managed task can be passed wherever a ScheduleTask is expected; every
 * realmGet$ and realmSet$ override sends field access to the bound row instead of Java fields, so
 * plain fields of the superclass stay unused on a proxy.
 */
public class com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy extends ScheduleTask
        implements RealmObjectProxy, com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface {

    /**
     * Caches the native column key of each of the 19 persisted properties, resolved from the
     * schema once; every accessor indexes the row with these keys, so a key that no longer matched
     * the table would read or write the wrong column.
     */
    static final class ScheduleTaskColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; besides the id accessors, the JSON and insert paths use
         * it to search for an existing row with the same id.
         */
        long idColKey;
        long nameColKey;
        long descriptionColKey;
        long startDateColKey;
        long dueDateColKey;
        long statusColKey;
        long locationColKey;
        long taskFormsColKey;
        long taskGridFormsColKey;
        long userIdColKey;
        long poisColKey;
        long completedAtColKey;
        long filesColKey;
        long checkListItemsColKey;
        long attendancesColKey;
        long hasAttendanceColKey;
        long createdOnDeviceColKey;
        long completionStatusColKey;
        long isInColKey;

        /**
         * Resolves each key by looking up the property by its name in the ScheduleTask object
         * schema; the count passed to super must equal the number of addColumnDetails calls that
         * follow, which is 19.
         */
        ScheduleTaskColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // Every key below depends on this schema entry; a schema without a ScheduleTask class
            // cannot yield usable keys.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScheduleTask");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.startDateColKey = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.dueDateColKey = addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.taskFormsColKey = addColumnDetails("taskForms", "taskForms", objectSchemaInfo);
            this.taskGridFormsColKey = addColumnDetails("taskGridForms", "taskGridForms", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.poisColKey = addColumnDetails("pois", "pois", objectSchemaInfo);
            this.completedAtColKey = addColumnDetails("completedAt", "completedAt", objectSchemaInfo);
            this.filesColKey = addColumnDetails("files", "files", objectSchemaInfo);
            this.checkListItemsColKey = addColumnDetails("checkListItems", "checkListItems", objectSchemaInfo);
            this.attendancesColKey = addColumnDetails("attendances", "attendances", objectSchemaInfo);
            this.hasAttendanceColKey = addColumnDetails("hasAttendance", "hasAttendance", objectSchemaInfo);
            this.createdOnDeviceColKey = addColumnDetails("createdOnDevice", "createdOnDevice", objectSchemaInfo);
            this.completionStatusColKey = addColumnDetails("completionStatus", "completionStatus", objectSchemaInfo);
            this.isInColKey = addColumnDetails("isIn", "isIn", objectSchemaInfo);
        }

        /**
         * Makes a copy of another column info; super records the mutable flag and copy(src, this)
         * then transfers every key.
         */
        ScheduleTaskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ScheduleTaskColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScheduleTaskColumnInfo src = (ScheduleTaskColumnInfo) rawSrc;
            final ScheduleTaskColumnInfo dst = (ScheduleTaskColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.dueDateColKey = src.dueDateColKey;
            dst.statusColKey = src.statusColKey;
            dst.locationColKey = src.locationColKey;
            dst.taskFormsColKey = src.taskFormsColKey;
            dst.taskGridFormsColKey = src.taskGridFormsColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.poisColKey = src.poisColKey;
            dst.completedAtColKey = src.completedAtColKey;
            dst.filesColKey = src.filesColKey;
            dst.checkListItemsColKey = src.checkListItemsColKey;
            dst.attendancesColKey = src.attendancesColKey;
            dst.hasAttendanceColKey = src.hasAttendanceColKey;
            dst.createdOnDeviceColKey = src.createdOnDeviceColKey;
            dst.completionStatusColKey = src.completionStatusColKey;
            dst.isInColKey = src.isInColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; all getters and setters use its keys, so it must be
     * set before any accessor runs.
     */
    private ScheduleTaskColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, row, construction flag,
     * accept-default flag and excluded field names that the accessors consult on each call.
     */
    private ProxyState<ScheduleTask> proxyState;
    /**
     * Lazily built wrapper around the row's taskForms list column, cached by realmGet$taskForms so
     * repeated calls return one RealmList; the five list fields below work the same way for their
     * columns.
     */
    private RealmList<TaskForm> taskFormsRealmList;
    private RealmList<TaskGridForm> taskGridFormsRealmList;
    private RealmList<POI> poisRealmList;
    private RealmList<File> filesRealmList;
    private RealmList<CheckListItem> checkListItemsRealmList;
    private RealmList<CheckListAttendanceItem> attendancesRealmList;

    /**
     * The body dereferences proxyState, so it must already be non-null when this runs; its
     * contents come from the thread-local context that every creator in this class sets just
     * before calling new and clears afterwards.
     */
    com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy() {
        // Ends the construction phase: from now on every setter skips its initialisation branch
        // and takes the validity-checked path that writes straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance; a second call returns at once, so an already-bound proxy
        // never switches to another row.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it only holds the intended realm and row on the thread
        // that set it right before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with ScheduleTask column info, which holds for
        // newProxyInstance, copyOrUpdate and the JSON import in this class.
        this.columnInfo = (ScheduleTaskColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ScheduleTask>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field names only matter during construction,
        // where the setters use them to drop default values or skip fields the caller fills in
        // later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        // checkIfValid throws when the realm is closed or accessed from the wrong thread; every
        // accessor in this class calls it before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        // During construction the row was created with its id already set, so any id the model
        // constructor assigns is dropped; after construction every call throws, even one that
        // passes the current id.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast only narrows the declared type; a null cell comes back as null because the name
        // column is declared optional.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Under construction the value is written through the table with true as the last
        // argument, the table's is-default flag; if accept-default is off, the assignment from the
        // model's initialiser is ignored entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null name clears the cell; the schema declares name optional, so the null is stored
        // rather than rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the optional description column; null cells come back as null just like name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    @Override
    public void realmSet$description(String value) {
        // Same construction rule as name: dropped unless defaults are accepted, otherwise written
        // with the is-default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null description is stored as a null cell, matching its optional schema entry.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is optional, so a null cell is checked first and reported as null
        // instead of being read as a timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.startDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateColKey);
    }

    @Override
    public void realmSet$startDate(Date value) {
        // Dates follow the same construction rule as strings: skipped without accept-default,
        // written as defaults otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Passing null clears the start date; any other Date is stored as a timestamp.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startDateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dueDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Optional like startDate, so null cells are checked before reading.
        if (proxyState.getRow$realm().isNull(columnInfo.dueDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dueDateColKey);
    }

    @Override
    public void realmSet$dueDate(Date value) {
        // Construction branch mirrors startDate: ignore when defaults are not accepted, else write
        // with the is-default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dueDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dueDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the due date cell.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dueDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dueDateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits, so only
        // values that fit an int, as written by the int setter, come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(int value) {
        // status is a required primitive, so there is no null branch; under construction the value
        // is written as a default unless defaults are refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the int is widened to long and stored directly.
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public TaskLocation realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link means no TaskLocation; otherwise the linked row key is resolved through the
        // realm on every call, unlike the list getters, which cache their wrapper.
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationColKey)) {
            return null;
        }
        return (TaskLocation) proxyState.getRealm$realm().get(TaskLocation.class, proxyState.getRow$realm().getLink(columnInfo.locationColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$location(TaskLocation value) {
        // Cast up front because copyToRealm below needs a Realm; the construction branch relies on
        // it being a Realm, not another BaseRealm type.
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are filled by the caller after creation, so the model's default is
            // skipped; createOrUpdateUsingJsonObject adds location here whenever the JSON contains
            // that key.
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            // An unmanaged default location is first copied into this realm so the link can point
            // at a real row key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationColKey);
            } else {
                // The target is validated before its proxy state is read for the row key that the
                // link stores.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.locationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // After construction a null value removes the link and a managed location is linked by its
        // row key; an unmanaged location must already have been copied in by the caller.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.locationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TaskForm> realmGet$taskForms() {
        // Checks validity on every call, even when the cached wrapper is returned, so a closed
        // realm still fails here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (taskFormsRealmList != null) {
            return taskFormsRealmList;
        } else {
            // Wraps the row's native list once; the RealmList is a live view of the column, so
            // caching it stays correct after later writes.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taskFormsColKey);
            taskFormsRealmList = new RealmList<TaskForm>(TaskForm.class, osList, proxyState.getRealm$realm());
            return taskFormsRealmList;
        }
    }

    @Override
    public void realmSet$taskForms(RealmList<TaskForm> value) {
        // Under construction an unmanaged list is rebuilt: managed or null elements are kept,
        // unmanaged ones are copied into the realm. This branch does not return, so the write
        // below then fills the native list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller will fill taskForms itself, as the JSON import does for
            // lists present in its input.
            if (proxyState.getExcludeFields$realm().contains("taskForms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TaskForm> original = value;
                value = new RealmList<TaskForm>();
                for (TaskForm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.taskFormsColKey);
        // Equal sizes overwrite links in place by position; e.g. a stored list of 3 replaced by 3
        // items does 3 setRow calls and no removals.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Every element must be a valid managed object of this realm, since its row key is
                // read straight from its proxy state.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Any other size empties the native list and appends; a null value stops after
            // emptying, so null and an empty list end in the same stored state.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<TaskGridForm> realmGet$taskGridForms() {
        // Same lazy, cached wrapper as taskForms, over the taskGridForms column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (taskGridFormsRealmList != null) {
            return taskGridFormsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taskGridFormsColKey);
            taskGridFormsRealmList = new RealmList<TaskGridForm>(TaskGridForm.class, osList, proxyState.getRealm$realm());
            return taskGridFormsRealmList;
        }
    }

    @Override
    public void realmSet$taskGridForms(RealmList<TaskGridForm> value) {
        // Same construction handling as the taskForms setter: honour accept-default and exclusion,
        // copy unmanaged elements into the realm, then fall through to the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("taskGridForms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TaskGridForm> original = value;
                value = new RealmList<TaskGridForm>();
                for (TaskGridForm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.taskGridFormsColKey);
        // Reuses the stored slots when the lengths agree; otherwise the list is cleared and
        // rebuilt in source order.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so passing null leaves taskGridForms empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // userId is stored and returned as a full 64-bit value, so unlike status nothing is
        // truncated.
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(long value) {
        // Required primitive: no null case; under construction it is written as a default when
        // allowed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<POI> realmGet$pois() {
        // Cached live wrapper for the pois column, built on first access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (poisRealmList != null) {
            return poisRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.poisColKey);
            poisRealmList = new RealmList<POI>(POI.class, osList, proxyState.getRealm$realm());
            return poisRealmList;
        }
    }

    @Override
    public void realmSet$pois(RealmList<POI> value) {
        // pois follows the same construction handling as the other list setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pois")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<POI> original = value;
                value = new RealmList<POI>();
                for (POI item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.poisColKey);
        // In-place overwrite when the stored and new lists have the same length; e.g. 2 stored
        // pois and 2 new ones give 2 setRow calls.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths, or null, empty the stored list first; null then returns with it
            // empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$completedAt() {
        proxyState.getRealm$realm().checkIfValid();
        // completedAt is optional, so an empty cell is reported as null.
        if (proxyState.getRow$realm().isNull(columnInfo.completedAtColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.completedAtColKey);
    }

    @Override
    public void realmSet$completedAt(Date value) {
        // Construction rule as for the other dates: drop unless defaults are accepted, else write
        // as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedAtColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.completedAtColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears completedAt; callers can use this to store an unset completion time.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedAtColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.completedAtColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<File> realmGet$files() {
        // Cached live wrapper for the files column, created on first call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
            filesRealmList = new RealmList<File>(File.class, osList, proxyState.getRealm$realm());
            return filesRealmList;
        }
    }

    @Override
    public void realmSet$files(RealmList<File> value) {
        // The files setter handles construction like the other list setters, copying unmanaged
        // File elements into the realm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<File> original = value;
                value = new RealmList<File>();
                for (File item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.filesColKey);
        // Same size check as the other lists: overwrite by position when lengths agree.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise remove all and append every element in order, or stay empty for null.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CheckListItem> realmGet$checkListItems() {
        // Cached live wrapper for the checkListItems column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (checkListItemsRealmList != null) {
            return checkListItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.checkListItemsColKey);
            checkListItemsRealmList = new RealmList<CheckListItem>(CheckListItem.class, osList, proxyState.getRealm$realm());
            return checkListItemsRealmList;
        }
    }

    @Override
    public void realmSet$checkListItems(RealmList<CheckListItem> value) {
        // Construction handling matches the other list setters, with checkListItems as the
        // excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("checkListItems")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CheckListItem> original = value;
                value = new RealmList<CheckListItem>();
                for (CheckListItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.checkListItemsColKey);
        // Positional overwrite when the lengths match.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Rebuild from empty when the lengths differ; null leaves the list empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CheckListAttendanceItem> realmGet$attendances() {
        // Cached live wrapper for the attendances column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attendancesRealmList != null) {
            return attendancesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attendancesColKey);
            attendancesRealmList = new RealmList<CheckListAttendanceItem>(CheckListAttendanceItem.class, osList, proxyState.getRealm$realm());
            return attendancesRealmList;
        }
    }

    @Override
    public void realmSet$attendances(RealmList<CheckListAttendanceItem> value) {
        // Construction handling matches the other list setters, with attendances as the
        // excluded-field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attendances")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CheckListAttendanceItem> original = value;
                value = new RealmList<CheckListAttendanceItem>();
                for (CheckListAttendanceItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.attendancesColKey);
        // Positional overwrite when lengths match, as for every list column here.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise clear and append; a null argument leaves attendances empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasAttendance() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column, read without a null check.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasAttendanceColKey);
    }

    @Override
    public void realmSet$hasAttendance(boolean value) {
        // Under construction the flag is stored as a default value unless defaults are refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasAttendanceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasAttendanceColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$createdOnDevice() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean, read directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.createdOnDeviceColKey);
    }

    @Override
    public void realmSet$createdOnDevice(boolean value) {
        // Same default-value handling as hasAttendance.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.createdOnDeviceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.createdOnDeviceColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public ScheduleTaskCompletionStatus realmGet$completionStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // A missing link yields null; otherwise the ScheduleTaskCompletionStatus row is resolved
        // through the realm on each call.
        if (proxyState.getRow$realm().isNullLink(columnInfo.completionStatusColKey)) {
            return null;
        }
        return (ScheduleTaskCompletionStatus) proxyState.getRealm$realm().get(ScheduleTaskCompletionStatus.class, proxyState.getRow$realm().getLink(columnInfo.completionStatusColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$completionStatus(ScheduleTaskCompletionStatus value) {
        // Cast needed for copyToRealm in the construction branch, as in the location setter.
        Realm realm = (Realm) proxyState.getRealm$realm();

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when completionStatus is in the excluded list, as the JSON import arranges
            // when its input has that key.
            if (proxyState.getExcludeFields$realm().contains("completionStatus")) {
                return;
            }
            // An unmanaged default status object is copied into the realm first so its row key can
            // be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.completionStatusColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.completionStatusColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction null removes the link; a non-null value must be a valid managed
        // object whose row key is stored.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.completionStatusColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.completionStatusColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isIn() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean, read directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInColKey);
    }

    @Override
    public void realmSet$isIn(boolean value) {
        // Same default-value handling as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the expected table: class name, not embedded, 19 persisted and 0 computed
        // properties; the count must match the property calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScheduleTask", false, 19, 0);
        // The three flags are primary key, indexed and required: id is the required primary key,
        // while name, description and the three dates are optional and the ints and booleans are
        // required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("dueDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        // A link takes its target class name; an OBJECT link holds one nullable row reference, a
        // LIST holds an ordered list of row references.
        builder.addPersistedLinkProperty("location", RealmFieldType.OBJECT, "TaskLocation");
        builder.addPersistedLinkProperty("taskForms", RealmFieldType.LIST, "TaskForm");
        builder.addPersistedLinkProperty("taskGridForms", RealmFieldType.LIST, "TaskGridForm");
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("pois", RealmFieldType.LIST, "POI");
        builder.addPersistedProperty("completedAt", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("files", RealmFieldType.LIST, "File");
        builder.addPersistedLinkProperty("checkListItems", RealmFieldType.LIST, "CheckListItem");
        builder.addPersistedLinkProperty("attendances", RealmFieldType.LIST, "CheckListAttendanceItem");
        builder.addPersistedProperty("hasAttendance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("createdOnDevice", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("completionStatus", RealmFieldType.OBJECT, "ScheduleTaskCompletionStatus");
        builder.addPersistedProperty("isIn", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers get the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a live schema; the result is what accessors and import methods
     * cast back to ScheduleTaskColumnInfo.
     */
    public static ScheduleTaskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScheduleTaskColumnInfo(schemaInfo);
    }

    /**
     * The model's name inside the schema, used in place of the Java class name.
     */
    public static String getSimpleClassName() {
        return "ScheduleTask";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table class name, the same value getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "ScheduleTask";
    }

    /**
     * Builds or updates a managed task from a JSONObject: with update true an existing row with
     * the same id is reused, otherwise a new row is created. Only keys present in the JSON are
     * written, and related objects are imported recursively through their own proxies with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static ScheduleTask createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects link and list keys present in the JSON, so a newly created object skips their
        // defaults instead of writing them and then overwriting.
        final List<String> excludeFields = new ArrayList<String>(8);
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ScheduleTask.class);
            ScheduleTaskColumnInfo columnInfo = (ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(ScheduleTask.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null id leaves rowKey at NO_MATCH, so a new object is created below.
            if (!json.isNull("id")) {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The found row is bound by setting the thread-local context around the
                // constructor; clear in finally keeps an exception from leaving the context set
                // for the next construction on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(ScheduleTask.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has this id; an existing row found above skips
        // creation entirely.
        if (obj == null) {
            if (json.has("location")) {
                excludeFields.add("location");
            }
            if (json.has("taskForms")) {
                excludeFields.add("taskForms");
            }
            if (json.has("taskGridForms")) {
                excludeFields.add("taskGridForms");
            }
            if (json.has("pois")) {
                excludeFields.add("pois");
            }
            if (json.has("files")) {
                excludeFields.add("files");
            }
            if (json.has("checkListItems")) {
                excludeFields.add("checkListItems");
            }
            if (json.has("attendances")) {
                excludeFields.add("attendances");
            }
            if (json.has("completionStatus")) {
                excludeFields.add("completionStatus");
            }
            // A present but null id is passed on as null; a missing id key throws, so id is the
            // only key the JSON must contain.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy) realm.createObjectInternal(ScheduleTask.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy) realm.createObjectInternal(ScheduleTask.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on every setter runs on a finished managed proxy, so each call writes straight
        // to the row.
        final com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) obj;
        if (json.has("name")) {
            // Explicit JSON null clears optional strings; an absent key leaves the column as it
            // was, which matters when updating.
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                // Dates accept a string parsed by JsonUtils.stringToDate or a number taken as
                // milliseconds since the epoch; e.g. 86400000 is one day after it.
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("dueDate")) {
            if (json.isNull("dueDate")) {
                objProxy.realmSet$dueDate(null);
            } else {
                // Same dual string-or-number handling as startDate.
                Object timestamp = json.get("dueDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dueDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dueDate(new Date(json.getLong("dueDate")));
                }
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                // Required columns reject an explicit JSON null with an exception instead of
                // storing a default.
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                // The nested object is imported first and then linked, so its own id is matched or
                // created with the parent's update flag.
                TaskLocation locationObj = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                objProxy.realmSet$location(locationObj);
            }
        }
        if (json.has("taskForms")) {
            if (json.isNull("taskForms")) {
                objProxy.realmSet$taskForms(null);
            } else {
                // The stored list is cleared and refilled in array order, so JSON replaces list
                // contents rather than merging; each element goes through TaskForm's own JSON
                // import.
                objProxy.realmGet$taskForms().clear();
                JSONArray array = json.getJSONArray("taskForms");
                for (int i = 0; i < array.length(); i++) {
                    TaskForm item = com_cynolia_dkrotracking_model_TaskFormRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$taskForms().add(item);
                }
            }
        }
        if (json.has("taskGridForms")) {
            // A JSON null goes through the setter, which empties the stored list.
            if (json.isNull("taskGridForms")) {
                objProxy.realmSet$taskGridForms(null);
            } else {
                // Replaces taskGridForms with the array's elements in order.
                objProxy.realmGet$taskGridForms().clear();
                JSONArray array = json.getJSONArray("taskGridForms");
                for (int i = 0; i < array.length(); i++) {
                    TaskGridForm item = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$taskGridForms().add(item);
                }
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                // userId is required, so JSON null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("pois")) {
            if (json.isNull("pois")) {
                objProxy.realmSet$pois(null);
            } else {
                // Replaces pois with the array's elements, each imported through the POI proxy.
                objProxy.realmGet$pois().clear();
                JSONArray array = json.getJSONArray("pois");
                for (int i = 0; i < array.length(); i++) {
                    POI item = com_cynolia_dkrotracking_model_POIRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pois().add(item);
                }
            }
        }
        if (json.has("completedAt")) {
            if (json.isNull("completedAt")) {
                objProxy.realmSet$completedAt(null);
            } else {
                // completedAt accepts the same string or millisecond forms as the other dates.
                Object timestamp = json.get("completedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$completedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$completedAt(new Date(json.getLong("completedAt")));
                }
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                objProxy.realmSet$files(null);
            } else {
                // Replaces files with the array's elements in order.
                objProxy.realmGet$files().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    File item = com_cynolia_dkrotracking_model_FileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$files().add(item);
                }
            }
        }
        if (json.has("checkListItems")) {
            if (json.isNull("checkListItems")) {
                objProxy.realmSet$checkListItems(null);
            } else {
                // Replaces checkListItems with the array's elements in order.
                objProxy.realmGet$checkListItems().clear();
                JSONArray array = json.getJSONArray("checkListItems");
                for (int i = 0; i < array.length(); i++) {
                    CheckListItem item = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$checkListItems().add(item);
                }
            }
        }
        if (json.has("attendances")) {
            if (json.isNull("attendances")) {
                objProxy.realmSet$attendances(null);
            } else {
                // Replaces attendances with the array's elements in order.
                objProxy.realmGet$attendances().clear();
                JSONArray array = json.getJSONArray("attendances");
                for (int i = 0; i < array.length(); i++) {
                    CheckListAttendanceItem item = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attendances().add(item);
                }
            }
        }
        if (json.has("hasAttendance")) {
            if (json.isNull("hasAttendance")) {
                // Required boolean: null throws instead of defaulting to false.
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasAttendance' to null.");
            } else {
                objProxy.realmSet$hasAttendance((boolean) json.getBoolean("hasAttendance"));
            }
        }
        if (json.has("createdOnDevice")) {
            if (json.isNull("createdOnDevice")) {
                // Required boolean, same null rule as hasAttendance.
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdOnDevice' to null.");
            } else {
                objProxy.realmSet$createdOnDevice((boolean) json.getBoolean("createdOnDevice"));
            }
        }
        if (json.has("completionStatus")) {
            if (json.isNull("completionStatus")) {
                objProxy.realmSet$completionStatus(null);
            } else {
                // Imported and linked like location, with the same update flag.
                ScheduleTaskCompletionStatus completionStatusObj = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("completionStatus"), update);
                objProxy.realmSet$completionStatus(completionStatusObj);
            }
        }
        if (json.has("isIn")) {
            if (json.isNull("isIn")) {
                // Required boolean, same null rule as the others.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isIn' to null.");
            } else {
                objProxy.realmSet$isIn((boolean) json.getBoolean("isIn"));
            }
        }
        // Returns the managed proxy that was found or created, after all present keys were
        // applied.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ScheduleTask and copies it into the realm only after
     * the whole object is read, so a missing or null id fails before anything of this task is
     * written. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static ScheduleTask createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: the realmSet$ calls below use the model's own implementation,
        // not this proxy's row-backed overrides.
        ScheduleTask obj = new ScheduleTask();
        final com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIdField = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null before the exception, so the reader stands after the
                // value that failed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Recorded so a missing id is detected after the loop, once the object end is
                // reached.
                hasIdField = true;
            } else if (name.equals("name")) {
                // Optional string: JSON null is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dueDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dueDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dueDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dueDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("status")) {
                // Required int: null throws after being consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    // The nested object is read from the current reader position by TaskLocation's
                    // stream reader, which leaves the reader after that object.
                    TaskLocation locationObj = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$location(locationObj);
                }
            } else if (name.equals("taskForms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taskForms(null);
                } else {
                    // A fresh unmanaged list is set first so realmGet$taskForms returns it for the
                    // adds; each element is read from the stream by TaskForm's reader until the
                    // array ends.
                    objProxy.realmSet$taskForms(new RealmList<TaskForm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaskForm item = com_cynolia_dkrotracking_model_TaskFormRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$taskForms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("taskGridForms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taskGridForms(null);
                } else {
                    // Same array handling as taskForms, with TaskGridForm's stream reader.
                    objProxy.realmSet$taskGridForms(new RealmList<TaskGridForm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaskGridForm item = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$taskGridForms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required userId: null throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("pois")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pois(null);
                } else {
                    // Same array handling, with POI's stream reader.
                    objProxy.realmSet$pois(new RealmList<POI>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        POI item = com_cynolia_dkrotracking_model_POIRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pois().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("completedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numeric values are consumed but not stored, as for the other dates.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$completedAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$completedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$files(null);
                } else {
                    // Same array handling, with File's stream reader.
                    objProxy.realmSet$files(new RealmList<File>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        File item = com_cynolia_dkrotracking_model_FileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$files().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("checkListItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$checkListItems(null);
                } else {
                    // Same array handling, with CheckListItem's stream reader.
                    objProxy.realmSet$checkListItems(new RealmList<CheckListItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CheckListItem item = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$checkListItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("attendances")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attendances(null);
                } else {
                    // Same array handling, with CheckListAttendanceItem's stream reader.
                    objProxy.realmSet$attendances(new RealmList<CheckListAttendanceItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CheckListAttendanceItem item = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attendances().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hasAttendance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required boolean: null throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasAttendance' to null.");
                } else {
                    objProxy.realmSet$hasAttendance((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createdOnDevice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdOnDevice' to null.");
                } else {
                    objProxy.realmSet$createdOnDevice((boolean) reader.nextBoolean());
                }
            } else if (name.equals("completionStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completionStatus(null);
                } else {
                    // Read from the stream and set like location.
                    ScheduleTaskCompletionStatus completionStatusObj = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$completionStatus(completionStatusObj);
                }
            } else if (name.equals("isIn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required boolean: null throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isIn' to null.");
                } else {
                    objProxy.realmSet$isIn((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys are consumed whole, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader has consumed the full object even when the id was
        // missing.
        if (!hasIdField) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the task and its reachable related objects; the managed copy it
        // returns, not obj, is what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row of otherRealm using that realm's ScheduleTask column
     * info, with defaults not accepted and no fields excluded.
     */
    static com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The proxy picks up realm, row and column info from the thread-local context while it is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(ScheduleTask.class), false, Collections.<String>emptyList());
        io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy obj = new io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy();
        // Clearing right after construction keeps the context from leaking into a later, unrelated
        // proxy on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed task for object: the same instance if already managed by a realm at this
     * path, the cached result if this import already handled it, the existing row updated when
     * update is true and its id exists, or a new copy otherwise.
     */
    public static ScheduleTask copyOrUpdate(Realm realm, ScheduleTaskColumnInfo columnInfo, ScheduleTask object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live managed object from a realm on another thread is rejected; frozen objects
            // skip this whole check and are treated like unmanaged ones.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this realm, so it is returned
            // without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole import, so an
        // object reached twice, or through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduleTask) cachedRealmObject;
        }

        ScheduleTask realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ScheduleTask.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up by primary key; with no match the update request falls back to a plain
            // copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy();
                    // Cached before update recurses into links so references back to this task
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the found row; copy creates a new one and still passes the original
        // update flag down to related objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in two phases: scalar columns are written in one
     * createNewObject call, then links and lists go through the new proxy's setters, recursing
     * into related objects.
     */
    public static ScheduleTask copy(Realm realm, ScheduleTaskColumnInfo columnInfo, ScheduleTask newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleTask) cachedRealmObject;
        }

        Table table = realm.getTable(ScheduleTask.class);
        // The flags from the caller are handed to the builder, which applies them when the row is
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.descriptionColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$description());
        builder.addDate(columnInfo.startDateColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$startDate());
        builder.addDate(columnInfo.dueDateColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$dueDate());
        builder.addInteger(columnInfo.statusColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$status());
        builder.addInteger(columnInfo.userIdColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$userId());
        builder.addDate(columnInfo.completedAtColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$completedAt());
        builder.addBoolean(columnInfo.hasAttendanceColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$hasAttendance());
        builder.addBoolean(columnInfo.createdOnDeviceColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$createdOnDevice());
        builder.addBoolean(columnInfo.isInColKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$isIn());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // newProxyInstance yields a finished proxy, so the setters below take the
        // post-construction path and write links directly.
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before any link is resolved so a related object pointing back at this task reuses
        // this row instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        TaskLocation locationObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$location();
        if (locationObj == null) {
            realmObjectCopy.realmSet$location(null);
        } else {
            // An already imported location is linked as is; otherwise it goes through
            // TaskLocation's copyOrUpdate with the same cache and flags.
            TaskLocation cachelocation = (TaskLocation) cache.get(locationObj);
            if (cachelocation != null) {
                realmObjectCopy.realmSet$location(cachelocation);
            } else {
                realmObjectCopy.realmSet$location(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskLocationRealmProxy.TaskLocationColumnInfo) realm.getSchema().getColumnInfo(TaskLocation.class), locationObj, update, cache, flags));
            }
        }

        RealmList<TaskForm> taskFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$taskForms();
        // A null source list leaves the new row's list empty; otherwise the target is cleared and
        // filled in source order, each item resolved through the cache or its own copyOrUpdate.
        if (taskFormsList != null) {
            RealmList<TaskForm> taskFormsRealmList = realmObjectCopy.realmGet$taskForms();
            taskFormsRealmList.clear();
            for (int i = 0; i < taskFormsList.size(); i++) {
                TaskForm taskFormsItem = taskFormsList.get(i);
                TaskForm cachetaskForms = (TaskForm) cache.get(taskFormsItem);
                if (cachetaskForms != null) {
                    taskFormsRealmList.add(cachetaskForms);
                } else {
                    taskFormsRealmList.add(com_cynolia_dkrotracking_model_TaskFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskFormRealmProxy.TaskFormColumnInfo) realm.getSchema().getColumnInfo(TaskForm.class), taskFormsItem, update, cache, flags));
                }
            }
        }

        RealmList<TaskGridForm> taskGridFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$taskGridForms();
        // taskGridForms are resolved item by item exactly like taskForms.
        if (taskGridFormsList != null) {
            RealmList<TaskGridForm> taskGridFormsRealmList = realmObjectCopy.realmGet$taskGridForms();
            taskGridFormsRealmList.clear();
            for (int i = 0; i < taskGridFormsList.size(); i++) {
                TaskGridForm taskGridFormsItem = taskGridFormsList.get(i);
                TaskGridForm cachetaskGridForms = (TaskGridForm) cache.get(taskGridFormsItem);
                if (cachetaskGridForms != null) {
                    taskGridFormsRealmList.add(cachetaskGridForms);
                } else {
                    taskGridFormsRealmList.add(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.TaskGridFormColumnInfo) realm.getSchema().getColumnInfo(TaskGridForm.class), taskGridFormsItem, update, cache, flags));
                }
            }
        }

        RealmList<POI> poisList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$pois();
        // pois are resolved through the cache or the POI proxy, keeping source order.
        if (poisList != null) {
            RealmList<POI> poisRealmList = realmObjectCopy.realmGet$pois();
            poisRealmList.clear();
            for (int i = 0; i < poisList.size(); i++) {
                POI poisItem = poisList.get(i);
                POI cachepois = (POI) cache.get(poisItem);
                if (cachepois != null) {
                    poisRealmList.add(cachepois);
                } else {
                    poisRealmList.add(com_cynolia_dkrotracking_model_POIRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_POIRealmProxy.POIColumnInfo) realm.getSchema().getColumnInfo(POI.class), poisItem, update, cache, flags));
                }
            }
        }

        RealmList<File> filesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$files();
        // files are resolved through the cache or the File proxy, keeping source order.
        if (filesList != null) {
            RealmList<File> filesRealmList = realmObjectCopy.realmGet$files();
            filesRealmList.clear();
            for (int i = 0; i < filesList.size(); i++) {
                File filesItem = filesList.get(i);
                File cachefiles = (File) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(com_cynolia_dkrotracking_model_FileRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(File.class), filesItem, update, cache, flags));
                }
            }
        }

        RealmList<CheckListItem> checkListItemsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$checkListItems();
        // checkListItems are resolved through the cache or their proxy, keeping source order.
        if (checkListItemsList != null) {
            RealmList<CheckListItem> checkListItemsRealmList = realmObjectCopy.realmGet$checkListItems();
            checkListItemsRealmList.clear();
            for (int i = 0; i < checkListItemsList.size(); i++) {
                CheckListItem checkListItemsItem = checkListItemsList.get(i);
                CheckListItem cachecheckListItems = (CheckListItem) cache.get(checkListItemsItem);
                if (cachecheckListItems != null) {
                    checkListItemsRealmList.add(cachecheckListItems);
                } else {
                    checkListItemsRealmList.add(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListItemRealmProxy.CheckListItemColumnInfo) realm.getSchema().getColumnInfo(CheckListItem.class), checkListItemsItem, update, cache, flags));
                }
            }
        }

        RealmList<CheckListAttendanceItem> attendancesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$attendances();
        // attendances are resolved through the cache or their proxy, keeping source order.
        if (attendancesList != null) {
            RealmList<CheckListAttendanceItem> attendancesRealmList = realmObjectCopy.realmGet$attendances();
            attendancesRealmList.clear();
            for (int i = 0; i < attendancesList.size(); i++) {
                CheckListAttendanceItem attendancesItem = attendancesList.get(i);
                CheckListAttendanceItem cacheattendances = (CheckListAttendanceItem) cache.get(attendancesItem);
                if (cacheattendances != null) {
                    attendancesRealmList.add(cacheattendances);
                } else {
                    attendancesRealmList.add(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.CheckListAttendanceItemColumnInfo) realm.getSchema().getColumnInfo(CheckListAttendanceItem.class), attendancesItem, update, cache, flags));
                }
            }
        }

        ScheduleTaskCompletionStatus completionStatusObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject).realmGet$completionStatus();
        // The status link is resolved last, like location: null clears it, a cached object is
        // reused, anything else is copied or updated.
        if (completionStatusObj == null) {
            realmObjectCopy.realmSet$completionStatus(null);
        } else {
            ScheduleTaskCompletionStatus cachecompletionStatus = (ScheduleTaskCompletionStatus) cache.get(completionStatusObj);
            if (cachecompletionStatus != null) {
                realmObjectCopy.realmSet$completionStatus(cachecompletionStatus);
            } else {
                realmObjectCopy.realmSet$completionStatus(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.ScheduleTaskCompletionStatusColumnInfo) realm.getSchema().getColumnInfo(ScheduleTaskCompletionStatus.class), completionStatusObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight to the native table without building a proxy and returns its row key.
     * An object already managed by a realm at this path returns its own key; an existing row with
     * the same id raises a duplicate primary key error, so insert never overwrites.
     */
    public static long insert(Realm realm, ScheduleTask object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ScheduleTask.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleTaskColumnInfo columnInfo = (ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(ScheduleTask.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set, so the other columns are written into
            // it one at a time.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after creation, before related objects, so cyclic references resolve to
        // this row key.
        cache.put(object, rowIndex);

        String realmGet$name = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped, leaving the fresh row's null cell untouched.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        String realmGet$description = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }

        java.util.Date realmGet$startDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            // Dates are stored from getTime(), milliseconds since the epoch; null dates are
            // skipped.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        }

        java.util.Date realmGet$dueDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$dueDate();
        if (realmGet$dueDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColKey, rowIndex, realmGet$dueDate.getTime(), false);
        }

        // status is written unconditionally because it is a required primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$status(), false);

        TaskLocation locationObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$location();
        if (locationObj != null) {
            // Related objects already written in this call chain are linked by their cached key;
            // unseen ones are inserted first, recursively, and their key linked.
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                cachelocation = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insert(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        }

        RealmList<TaskForm> taskFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskForms();
        if (taskFormsList != null) {
            // The row is new, so its list column starts empty and items are simply appended in
            // source order.
            OsList taskFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskFormsColKey);
            for (TaskForm taskFormsItem : taskFormsList) {
                Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                if (cacheItemIndextaskForms == null) {
                    cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insert(realm, taskFormsItem, cache);
                }
                taskFormsOsList.addRow(cacheItemIndextaskForms);
            }
        }

        RealmList<TaskGridForm> taskGridFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskGridForms();
        if (taskGridFormsList != null) {
            // Same append loop for taskGridForms, inserting unseen items through their proxy.
            OsList taskGridFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskGridFormsColKey);
            for (TaskGridForm taskGridFormsItem : taskGridFormsList) {
                Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                if (cacheItemIndextaskGridForms == null) {
                    cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insert(realm, taskGridFormsItem, cache);
                }
                taskGridFormsOsList.addRow(cacheItemIndextaskGridForms);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$userId(), false);

        RealmList<POI> poisList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$pois();
        if (poisList != null) {
            // Same append loop for pois.
            OsList poisOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poisColKey);
            for (POI poisItem : poisList) {
                Long cacheItemIndexpois = cache.get(poisItem);
                if (cacheItemIndexpois == null) {
                    cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insert(realm, poisItem, cache);
                }
                poisOsList.addRow(cacheItemIndexpois);
            }
        }

        java.util.Date realmGet$completedAt = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completedAt();
        if (realmGet$completedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.completedAtColKey, rowIndex, realmGet$completedAt.getTime(), false);
        }

        RealmList<File> filesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$files();
        if (filesList != null) {
            // Same append loop for files.
            OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
            for (File filesItem : filesList) {
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insert(realm, filesItem, cache);
                }
                filesOsList.addRow(cacheItemIndexfiles);
            }
        }

        RealmList<CheckListItem> checkListItemsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$checkListItems();
        if (checkListItemsList != null) {
            // Same append loop for checkListItems.
            OsList checkListItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.checkListItemsColKey);
            for (CheckListItem checkListItemsItem : checkListItemsList) {
                Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                if (cacheItemIndexcheckListItems == null) {
                    cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insert(realm, checkListItemsItem, cache);
                }
                checkListItemsOsList.addRow(cacheItemIndexcheckListItems);
            }
        }

        RealmList<CheckListAttendanceItem> attendancesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$attendances();
        if (attendancesList != null) {
            // Same append loop for attendances.
            OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
            for (CheckListAttendanceItem attendancesItem : attendancesList) {
                Long cacheItemIndexattendances = cache.get(attendancesItem);
                if (cacheItemIndexattendances == null) {
                    cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insert(realm, attendancesItem, cache);
                }
                attendancesOsList.addRow(cacheItemIndexattendances);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$hasAttendance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.createdOnDeviceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$createdOnDevice(), false);

        ScheduleTaskCompletionStatus completionStatusObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completionStatus();
        // The status link is written only when present; a null leaves the new row's link empty.
        if (completionStatusObj != null) {
            Long cachecompletionStatus = cache.get(completionStatusObj);
            if (cachecompletionStatus == null) {
                cachecompletionStatus = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insert(realm, completionStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.completionStatusColKey, rowIndex, cachecompletionStatus, false);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$isIn(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the same per-object steps, but table, native pointer and column info
     * are looked up once, and objects already in the cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScheduleTask.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleTaskColumnInfo columnInfo = (ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(ScheduleTask.class);
        long pkColumnKey = columnInfo.idColKey;
        ScheduleTask object = null;
        while (objects.hasNext()) {
            object = (ScheduleTask) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from a realm at this path are recorded under their own key and
                // not rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
                } else {
                    // A second object with an id already in the table raises the duplicate primary
                    // key error, even if the earlier one came from this same batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$description = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                java.util.Date realmGet$startDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                }
                java.util.Date realmGet$dueDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$dueDate();
                if (realmGet$dueDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColKey, rowIndex, realmGet$dueDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$status(), false);
                TaskLocation locationObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$location();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insert(realm, locationObj, cache);
                    }
                    // The link is set through the Table instance; the effect is the same link
                    // column write as in single-object insert.
                    table.setLink(columnInfo.locationColKey, rowIndex, cachelocation, false);
                }
                RealmList<TaskForm> taskFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskForms();
                if (taskFormsList != null) {
                    // Lists of each new row are appended in source order, related items resolved
                    // through the shared cache.
                    OsList taskFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskFormsColKey);
                    for (TaskForm taskFormsItem : taskFormsList) {
                        Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                        if (cacheItemIndextaskForms == null) {
                            cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insert(realm, taskFormsItem, cache);
                        }
                        taskFormsOsList.addRow(cacheItemIndextaskForms);
                    }
                }

                RealmList<TaskGridForm> taskGridFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskGridForms();
                if (taskGridFormsList != null) {
                    OsList taskGridFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskGridFormsColKey);
                    for (TaskGridForm taskGridFormsItem : taskGridFormsList) {
                        Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                        if (cacheItemIndextaskGridForms == null) {
                            cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insert(realm, taskGridFormsItem, cache);
                        }
                        taskGridFormsOsList.addRow(cacheItemIndextaskGridForms);
                    }
                }

                // userId is always written, being a required primitive.
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$userId(), false);

                RealmList<POI> poisList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$pois();
                if (poisList != null) {
                    // Same append pattern for pois.
                    OsList poisOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poisColKey);
                    for (POI poisItem : poisList) {
                        Long cacheItemIndexpois = cache.get(poisItem);
                        if (cacheItemIndexpois == null) {
                            cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insert(realm, poisItem, cache);
                        }
                        poisOsList.addRow(cacheItemIndexpois);
                    }
                }

                java.util.Date realmGet$completedAt = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completedAt();
                if (realmGet$completedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.completedAtColKey, rowIndex, realmGet$completedAt.getTime(), false);
                }

                RealmList<File> filesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$files();
                if (filesList != null) {
                    // Same append pattern for files.
                    OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                    for (File filesItem : filesList) {
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insert(realm, filesItem, cache);
                        }
                        filesOsList.addRow(cacheItemIndexfiles);
                    }
                }

                RealmList<CheckListItem> checkListItemsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$checkListItems();
                if (checkListItemsList != null) {
                    // Same append pattern for checkListItems.
                    OsList checkListItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.checkListItemsColKey);
                    for (CheckListItem checkListItemsItem : checkListItemsList) {
                        Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                        if (cacheItemIndexcheckListItems == null) {
                            cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insert(realm, checkListItemsItem, cache);
                        }
                        checkListItemsOsList.addRow(cacheItemIndexcheckListItems);
                    }
                }

                RealmList<CheckListAttendanceItem> attendancesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$attendances();
                if (attendancesList != null) {
                    // Same append pattern for attendances.
                    OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
                    for (CheckListAttendanceItem attendancesItem : attendancesList) {
                        Long cacheItemIndexattendances = cache.get(attendancesItem);
                        if (cacheItemIndexattendances == null) {
                            cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insert(realm, attendancesItem, cache);
                        }
                        attendancesOsList.addRow(cacheItemIndexattendances);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$hasAttendance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.createdOnDeviceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$createdOnDevice(), false);

                ScheduleTaskCompletionStatus completionStatusObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completionStatus();
                if (completionStatusObj != null) {
                    Long cachecompletionStatus = cache.get(completionStatusObj);
                    if (cachecompletionStatus == null) {
                        cachecompletionStatus = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insert(realm, completionStatusObj, cache);
                    }
                    // The status link is set only when present, through the Table instance like
                    // location.
                    table.setLink(columnInfo.completionStatusColKey, rowIndex, cachecompletionStatus, false);
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$isIn(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising an error, and every
     * column is written, including nulls and empty lists, so the row ends up matching object field
     * by field.
     */
    public static long insertOrUpdate(Realm realm, ScheduleTask object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ScheduleTask.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleTaskColumnInfo columnInfo = (ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(ScheduleTask.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing id creates a row; a found row is overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$name = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null clears the cell, because a reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        String realmGet$description = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        java.util.Date realmGet$startDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            // Null dates are cleared for the same reason.
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
        }

        java.util.Date realmGet$dueDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$dueDate();
        if (realmGet$dueDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColKey, rowIndex, realmGet$dueDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColKey, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$status(), false);

        TaskLocation locationObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$location();
        if (locationObj != null) {
            Long cachelocation = cache.get(locationObj);
            if (cachelocation == null) {
                // Related objects also go through insertOrUpdate, so their existing rows are
                // updated rather than duplicated.
                cachelocation = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
        } else {
            // A null link is cleared so an updated row does not keep pointing at its old
            // TaskLocation.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
        }

        // The stored list's size decides the strategy: equal sizes overwrite by position, any
        // other size empties it and appends; e.g. stored [A,B] and source [C] remove both and add
        // C, while a null source leaves it empty.
        OsList taskFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskFormsColKey);
        RealmList<TaskForm> taskFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskForms();
        if (taskFormsList != null && taskFormsList.size() == taskFormsOsList.size()) {
            int objects = taskFormsList.size();
            for (int i = 0; i < objects; i++) {
                TaskForm taskFormsItem = taskFormsList.get(i);
                Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                if (cacheItemIndextaskForms == null) {
                    cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, taskFormsItem, cache);
                }
                taskFormsOsList.setRow(i, cacheItemIndextaskForms);
            }
        } else {
            taskFormsOsList.removeAll();
            if (taskFormsList != null) {
                for (TaskForm taskFormsItem : taskFormsList) {
                    Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                    if (cacheItemIndextaskForms == null) {
                        cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, taskFormsItem, cache);
                    }
                    taskFormsOsList.addRow(cacheItemIndextaskForms);
                }
            }
        }

        // taskGridForms use the same size-based overwrite or rebuild.
        OsList taskGridFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskGridFormsColKey);
        RealmList<TaskGridForm> taskGridFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskGridForms();
        if (taskGridFormsList != null && taskGridFormsList.size() == taskGridFormsOsList.size()) {
            int objects = taskGridFormsList.size();
            for (int i = 0; i < objects; i++) {
                TaskGridForm taskGridFormsItem = taskGridFormsList.get(i);
                Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                if (cacheItemIndextaskGridForms == null) {
                    cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, taskGridFormsItem, cache);
                }
                taskGridFormsOsList.setRow(i, cacheItemIndextaskGridForms);
            }
        } else {
            taskGridFormsOsList.removeAll();
            if (taskGridFormsList != null) {
                for (TaskGridForm taskGridFormsItem : taskGridFormsList) {
                    Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                    if (cacheItemIndextaskGridForms == null) {
                        cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, taskGridFormsItem, cache);
                    }
                    taskGridFormsOsList.addRow(cacheItemIndextaskGridForms);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$userId(), false);

        // pois use the same size-based overwrite or rebuild.
        OsList poisOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poisColKey);
        RealmList<POI> poisList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$pois();
        if (poisList != null && poisList.size() == poisOsList.size()) {
            int objects = poisList.size();
            for (int i = 0; i < objects; i++) {
                POI poisItem = poisList.get(i);
                Long cacheItemIndexpois = cache.get(poisItem);
                if (cacheItemIndexpois == null) {
                    cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, poisItem, cache);
                }
                poisOsList.setRow(i, cacheItemIndexpois);
            }
        } else {
            poisOsList.removeAll();
            if (poisList != null) {
                for (POI poisItem : poisList) {
                    Long cacheItemIndexpois = cache.get(poisItem);
                    if (cacheItemIndexpois == null) {
                        cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, poisItem, cache);
                    }
                    poisOsList.addRow(cacheItemIndexpois);
                }
            }
        }

        java.util.Date realmGet$completedAt = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completedAt();
        if (realmGet$completedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.completedAtColKey, rowIndex, realmGet$completedAt.getTime(), false);
        } else {
            // A null completion time clears the stored one.
            Table.nativeSetNull(tableNativePtr, columnInfo.completedAtColKey, rowIndex, false);
        }

        // files use the same size-based overwrite or rebuild.
        OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
        RealmList<File> filesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$files();
        if (filesList != null && filesList.size() == filesOsList.size()) {
            int objects = filesList.size();
            for (int i = 0; i < objects; i++) {
                File filesItem = filesList.get(i);
                Long cacheItemIndexfiles = cache.get(filesItem);
                if (cacheItemIndexfiles == null) {
                    cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                }
                filesOsList.setRow(i, cacheItemIndexfiles);
            }
        } else {
            filesOsList.removeAll();
            if (filesList != null) {
                for (File filesItem : filesList) {
                    Long cacheItemIndexfiles = cache.get(filesItem);
                    if (cacheItemIndexfiles == null) {
                        cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                    }
                    filesOsList.addRow(cacheItemIndexfiles);
                }
            }
        }

        // checkListItems use the same size-based overwrite or rebuild.
        OsList checkListItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.checkListItemsColKey);
        RealmList<CheckListItem> checkListItemsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$checkListItems();
        if (checkListItemsList != null && checkListItemsList.size() == checkListItemsOsList.size()) {
            int objects = checkListItemsList.size();
            for (int i = 0; i < objects; i++) {
                CheckListItem checkListItemsItem = checkListItemsList.get(i);
                Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                if (cacheItemIndexcheckListItems == null) {
                    cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, checkListItemsItem, cache);
                }
                checkListItemsOsList.setRow(i, cacheItemIndexcheckListItems);
            }
        } else {
            checkListItemsOsList.removeAll();
            if (checkListItemsList != null) {
                for (CheckListItem checkListItemsItem : checkListItemsList) {
                    Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                    if (cacheItemIndexcheckListItems == null) {
                        cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, checkListItemsItem, cache);
                    }
                    checkListItemsOsList.addRow(cacheItemIndexcheckListItems);
                }
            }
        }

        // attendances use the same size-based overwrite or rebuild.
        OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
        RealmList<CheckListAttendanceItem> attendancesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$attendances();
        if (attendancesList != null && attendancesList.size() == attendancesOsList.size()) {
            int objects = attendancesList.size();
            for (int i = 0; i < objects; i++) {
                CheckListAttendanceItem attendancesItem = attendancesList.get(i);
                Long cacheItemIndexattendances = cache.get(attendancesItem);
                if (cacheItemIndexattendances == null) {
                    cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                }
                attendancesOsList.setRow(i, cacheItemIndexattendances);
            }
        } else {
            attendancesOsList.removeAll();
            if (attendancesList != null) {
                for (CheckListAttendanceItem attendancesItem : attendancesList) {
                    Long cacheItemIndexattendances = cache.get(attendancesItem);
                    if (cacheItemIndexattendances == null) {
                        cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                    }
                    attendancesOsList.addRow(cacheItemIndexattendances);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$hasAttendance(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.createdOnDeviceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$createdOnDevice(), false);

        ScheduleTaskCompletionStatus completionStatusObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completionStatus();
        if (completionStatusObj != null) {
            Long cachecompletionStatus = cache.get(completionStatusObj);
            if (cachecompletionStatus == null) {
                cachecompletionStatus = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insertOrUpdate(realm, completionStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.completionStatusColKey, rowIndex, cachecompletionStatus, false);
        } else {
            // A null status clears the existing link rather than keeping it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.completionStatusColKey, rowIndex);
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$isIn(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: per-object steps as above, with table lookups done once and
     * objects already in the cache skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScheduleTask.class);
        long tableNativePtr = table.getNativePtr();
        ScheduleTaskColumnInfo columnInfo = (ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(ScheduleTask.class);
        long pkColumnKey = columnInfo.idColKey;
        ScheduleTask object = null;
        while (objects.hasNext()) {
            object = (ScheduleTask) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed here are cached under their own row key and left
                // unchanged.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
                }
                // Rows are created only for new ids; existing rows are rewritten column by column.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    // Null values clear cells, as in the single-object upsert.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$description = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                java.util.Date realmGet$startDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$dueDate = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$dueDate();
                if (realmGet$dueDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColKey, rowIndex, realmGet$dueDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$status(), false);
                TaskLocation locationObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$location();
                if (locationObj != null) {
                    Long cachelocation = cache.get(locationObj);
                    if (cachelocation == null) {
                        cachelocation = com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insertOrUpdate(realm, locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationColKey, rowIndex, cachelocation, false);
                } else {
                    // A null location clears the link of a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationColKey, rowIndex);
                }
                // Each list keeps its row when sizes match and is rebuilt otherwise, exactly as in
                // the single-object upsert.
                OsList taskFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskFormsColKey);
                RealmList<TaskForm> taskFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskForms();
                if (taskFormsList != null && taskFormsList.size() == taskFormsOsList.size()) {
                    int objectsCount = taskFormsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TaskForm taskFormsItem = taskFormsList.get(i);
                        Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                        if (cacheItemIndextaskForms == null) {
                            cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, taskFormsItem, cache);
                        }
                        taskFormsOsList.setRow(i, cacheItemIndextaskForms);
                    }
                } else {
                    taskFormsOsList.removeAll();
                    if (taskFormsList != null) {
                        for (TaskForm taskFormsItem : taskFormsList) {
                            Long cacheItemIndextaskForms = cache.get(taskFormsItem);
                            if (cacheItemIndextaskForms == null) {
                                cacheItemIndextaskForms = com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, taskFormsItem, cache);
                            }
                            taskFormsOsList.addRow(cacheItemIndextaskForms);
                        }
                    }
                }
                OsList taskGridFormsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taskGridFormsColKey);
                RealmList<TaskGridForm> taskGridFormsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$taskGridForms();
                if (taskGridFormsList != null && taskGridFormsList.size() == taskGridFormsOsList.size()) {
                    int objectsCount = taskGridFormsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TaskGridForm taskGridFormsItem = taskGridFormsList.get(i);
                        Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                        if (cacheItemIndextaskGridForms == null) {
                            cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, taskGridFormsItem, cache);
                        }
                        taskGridFormsOsList.setRow(i, cacheItemIndextaskGridForms);
                    }
                } else {
                    taskGridFormsOsList.removeAll();
                    if (taskGridFormsList != null) {
                        for (TaskGridForm taskGridFormsItem : taskGridFormsList) {
                            Long cacheItemIndextaskGridForms = cache.get(taskGridFormsItem);
                            if (cacheItemIndextaskGridForms == null) {
                                cacheItemIndextaskGridForms = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, taskGridFormsItem, cache);
                            }
                            taskGridFormsOsList.addRow(cacheItemIndextaskGridForms);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$userId(), false);
                // pois: same overwrite-or-rebuild rule.
                OsList poisOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.poisColKey);
                RealmList<POI> poisList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$pois();
                if (poisList != null && poisList.size() == poisOsList.size()) {
                    int objectsCount = poisList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        POI poisItem = poisList.get(i);
                        Long cacheItemIndexpois = cache.get(poisItem);
                        if (cacheItemIndexpois == null) {
                            cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, poisItem, cache);
                        }
                        poisOsList.setRow(i, cacheItemIndexpois);
                    }
                } else {
                    poisOsList.removeAll();
                    if (poisList != null) {
                        for (POI poisItem : poisList) {
                            Long cacheItemIndexpois = cache.get(poisItem);
                            if (cacheItemIndexpois == null) {
                                cacheItemIndexpois = com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, poisItem, cache);
                            }
                            poisOsList.addRow(cacheItemIndexpois);
                        }
                    }
                }
                java.util.Date realmGet$completedAt = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completedAt();
                if (realmGet$completedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.completedAtColKey, rowIndex, realmGet$completedAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.completedAtColKey, rowIndex, false);
                }
                // files: same overwrite-or-rebuild rule.
                OsList filesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filesColKey);
                RealmList<File> filesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$files();
                if (filesList != null && filesList.size() == filesOsList.size()) {
                    int objectsCount = filesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        File filesItem = filesList.get(i);
                        Long cacheItemIndexfiles = cache.get(filesItem);
                        if (cacheItemIndexfiles == null) {
                            cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                        }
                        filesOsList.setRow(i, cacheItemIndexfiles);
                    }
                } else {
                    filesOsList.removeAll();
                    if (filesList != null) {
                        for (File filesItem : filesList) {
                            Long cacheItemIndexfiles = cache.get(filesItem);
                            if (cacheItemIndexfiles == null) {
                                cacheItemIndexfiles = com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, filesItem, cache);
                            }
                            filesOsList.addRow(cacheItemIndexfiles);
                        }
                    }
                }
                // checkListItems: same overwrite-or-rebuild rule.
                OsList checkListItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.checkListItemsColKey);
                RealmList<CheckListItem> checkListItemsList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$checkListItems();
                if (checkListItemsList != null && checkListItemsList.size() == checkListItemsOsList.size()) {
                    int objectsCount = checkListItemsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CheckListItem checkListItemsItem = checkListItemsList.get(i);
                        Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                        if (cacheItemIndexcheckListItems == null) {
                            cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, checkListItemsItem, cache);
                        }
                        checkListItemsOsList.setRow(i, cacheItemIndexcheckListItems);
                    }
                } else {
                    checkListItemsOsList.removeAll();
                    if (checkListItemsList != null) {
                        for (CheckListItem checkListItemsItem : checkListItemsList) {
                            Long cacheItemIndexcheckListItems = cache.get(checkListItemsItem);
                            if (cacheItemIndexcheckListItems == null) {
                                cacheItemIndexcheckListItems = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, checkListItemsItem, cache);
                            }
                            checkListItemsOsList.addRow(cacheItemIndexcheckListItems);
                        }
                    }
                }
                // attendances: same overwrite-or-rebuild rule.
                OsList attendancesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attendancesColKey);
                RealmList<CheckListAttendanceItem> attendancesList = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$attendances();
                if (attendancesList != null && attendancesList.size() == attendancesOsList.size()) {
                    int objectsCount = attendancesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CheckListAttendanceItem attendancesItem = attendancesList.get(i);
                        Long cacheItemIndexattendances = cache.get(attendancesItem);
                        if (cacheItemIndexattendances == null) {
                            cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                        }
                        attendancesOsList.setRow(i, cacheItemIndexattendances);
                    }
                } else {
                    attendancesOsList.removeAll();
                    if (attendancesList != null) {
                        for (CheckListAttendanceItem attendancesItem : attendancesList) {
                            Long cacheItemIndexattendances = cache.get(attendancesItem);
                            if (cacheItemIndexattendances == null) {
                                cacheItemIndexattendances = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, attendancesItem, cache);
                            }
                            attendancesOsList.addRow(cacheItemIndexattendances);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAttendanceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$hasAttendance(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.createdOnDeviceColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$createdOnDevice(), false);
                ScheduleTaskCompletionStatus completionStatusObj = ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$completionStatus();
                if (completionStatusObj != null) {
                    Long cachecompletionStatus = cache.get(completionStatusObj);
                    if (cachecompletionStatus == null) {
                        cachecompletionStatus = com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insertOrUpdate(realm, completionStatusObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.completionStatusColKey, rowIndex, cachecompletionStatus, false);
                } else {
                    // A null status clears the stored link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.completionStatusColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInColKey, rowIndex, ((com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) object).realmGet$isIn(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed task, following links and lists down to maxDepth; the
     * cache keyed by managed object keeps each copy with the smallest depth it was reached at.
     * Returns null for a null input or once currentDepth exceeds maxDepth.
     */
    public static ScheduleTask createDetachedCopy(ScheduleTask realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScheduleTask unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScheduleTask();
            // Cached before its fields are copied so a cycle back to this task returns the same
            // unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // E.g. an object first copied at depth 2 and met again at depth 1 is refilled from
                // depth 1, so its children get one more level; met again at depth 3 it is returned
                // as is.
                return (ScheduleTask) cachedObject.object;
            }
            unmanagedObject = (ScheduleTask) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface unmanagedCopy = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) unmanagedObject;
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface realmSource = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) realmObject;
        // On a plain model instance these setters write its own fields, so copying the id here is
        // allowed.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());
        unmanagedCopy.realmSet$dueDate(realmSource.realmGet$dueDate());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        // The single link is copied one level deeper; at currentDepth equal to maxDepth the nested
        // call gets maxDepth + 1 and returns null.
        unmanagedCopy.realmSet$location(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createDetachedCopy(realmSource.realmGet$location(), currentDepth + 1, maxDepth, cache));

        // Deep copy of taskForms
        if (currentDepth == maxDepth) {
            // At the depth limit lists are set to null rather than to an empty list.
            unmanagedCopy.realmSet$taskForms(null);
        } else {
            RealmList<TaskForm> managedtaskFormsList = realmSource.realmGet$taskForms();
            RealmList<TaskForm> unmanagedtaskFormsList = new RealmList<TaskForm>();
            // The new list is attached before it is filled; nextDepth never exceeds maxDepth here
            // because this branch runs only when currentDepth is below it.
            unmanagedCopy.realmSet$taskForms(unmanagedtaskFormsList);
            int nextDepth = currentDepth + 1;
            int size = managedtaskFormsList.size();
            for (int i = 0; i < size; i++) {
                TaskForm item = com_cynolia_dkrotracking_model_TaskFormRealmProxy.createDetachedCopy(managedtaskFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtaskFormsList.add(item);
            }
        }

        // Deep copy of taskGridForms
        if (currentDepth == maxDepth) {
            // taskGridForms are cut off or deep-copied by the same depth rule.
            unmanagedCopy.realmSet$taskGridForms(null);
        } else {
            RealmList<TaskGridForm> managedtaskGridFormsList = realmSource.realmGet$taskGridForms();
            RealmList<TaskGridForm> unmanagedtaskGridFormsList = new RealmList<TaskGridForm>();
            unmanagedCopy.realmSet$taskGridForms(unmanagedtaskGridFormsList);
            int nextDepth = currentDepth + 1;
            int size = managedtaskGridFormsList.size();
            for (int i = 0; i < size; i++) {
                TaskGridForm item = com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createDetachedCopy(managedtaskGridFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtaskGridFormsList.add(item);
            }
        }
        // Scalars are copied at every depth; only links and lists are limited.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of pois
        if (currentDepth == maxDepth) {
            // pois follow the same depth rule.
            unmanagedCopy.realmSet$pois(null);
        } else {
            RealmList<POI> managedpoisList = realmSource.realmGet$pois();
            RealmList<POI> unmanagedpoisList = new RealmList<POI>();
            unmanagedCopy.realmSet$pois(unmanagedpoisList);
            int nextDepth = currentDepth + 1;
            int size = managedpoisList.size();
            for (int i = 0; i < size; i++) {
                POI item = com_cynolia_dkrotracking_model_POIRealmProxy.createDetachedCopy(managedpoisList.get(i), nextDepth, maxDepth, cache);
                unmanagedpoisList.add(item);
            }
        }
        unmanagedCopy.realmSet$completedAt(realmSource.realmGet$completedAt());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // files follow the same depth rule.
            unmanagedCopy.realmSet$files(null);
        } else {
            RealmList<File> managedfilesList = realmSource.realmGet$files();
            RealmList<File> unmanagedfilesList = new RealmList<File>();
            unmanagedCopy.realmSet$files(unmanagedfilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                File item = com_cynolia_dkrotracking_model_FileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        // Deep copy of checkListItems
        if (currentDepth == maxDepth) {
            // checkListItems follow the same depth rule.
            unmanagedCopy.realmSet$checkListItems(null);
        } else {
            RealmList<CheckListItem> managedcheckListItemsList = realmSource.realmGet$checkListItems();
            RealmList<CheckListItem> unmanagedcheckListItemsList = new RealmList<CheckListItem>();
            unmanagedCopy.realmSet$checkListItems(unmanagedcheckListItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedcheckListItemsList.size();
            for (int i = 0; i < size; i++) {
                CheckListItem item = com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createDetachedCopy(managedcheckListItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcheckListItemsList.add(item);
            }
        }

        // Deep copy of attendances
        if (currentDepth == maxDepth) {
            // attendances follow the same depth rule.
            unmanagedCopy.realmSet$attendances(null);
        } else {
            RealmList<CheckListAttendanceItem> managedattendancesList = realmSource.realmGet$attendances();
            RealmList<CheckListAttendanceItem> unmanagedattendancesList = new RealmList<CheckListAttendanceItem>();
            unmanagedCopy.realmSet$attendances(unmanagedattendancesList);
            int nextDepth = currentDepth + 1;
            int size = managedattendancesList.size();
            for (int i = 0; i < size; i++) {
                CheckListAttendanceItem item = com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createDetachedCopy(managedattendancesList.get(i), nextDepth, maxDepth, cache);
                unmanagedattendancesList.add(item);
            }
        }
        unmanagedCopy.realmSet$hasAttendance(realmSource.realmGet$hasAttendance());
        unmanagedCopy.realmSet$createdOnDevice(realmSource.realmGet$createdOnDevice());
        // The status link is copied one level deeper, like location, and is null beyond maxDepth.
        unmanagedCopy.realmSet$completionStatus(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createDetachedCopy(realmSource.realmGet$completionStatus(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isIn(realmSource.realmGet$isIn());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject in one builder pass: scalars, links
     * and lists are staged in OsObjectBuilder and applied together. Related objects are resolved
     * through the cache or copyOrUpdate with update forced to true, so their existing rows are
     * updated too.
     */
    static ScheduleTask update(Realm realm, ScheduleTaskColumnInfo columnInfo, ScheduleTask realmObject, ScheduleTask newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface realmObjectTarget = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) realmObject;
        com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface realmObjectSource = (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxyInterface) newObject;
        Table table = realm.getTable(ScheduleTask.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addDate(columnInfo.startDateColKey, realmObjectSource.realmGet$startDate());
        builder.addDate(columnInfo.dueDateColKey, realmObjectSource.realmGet$dueDate());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());

        TaskLocation locationObj = realmObjectSource.realmGet$location();
        if (locationObj == null) {
            // A null link is staged as null, clearing any previous location.
            builder.addNull(columnInfo.locationColKey);
        } else {
            TaskLocation cachelocation = (TaskLocation) cache.get(locationObj);
            if (cachelocation != null) {
                builder.addObject(columnInfo.locationColKey, cachelocation);
            } else {
                // Nested objects are resolved with update true regardless of the caller's choice,
                // since this path only runs for updates.
                builder.addObject(columnInfo.locationColKey, com_cynolia_dkrotracking_model_TaskLocationRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskLocationRealmProxy.TaskLocationColumnInfo) realm.getSchema().getColumnInfo(TaskLocation.class), locationObj, true, cache, flags));
            }
        }

        RealmList<TaskForm> taskFormsList = realmObjectSource.realmGet$taskForms();
        if (taskFormsList != null) {
            // A fresh list of managed items replaces the stored list as a whole; a null source
            // list is written as an empty list.
            RealmList<TaskForm> taskFormsManagedCopy = new RealmList<TaskForm>();
            for (int i = 0; i < taskFormsList.size(); i++) {
                TaskForm taskFormsItem = taskFormsList.get(i);
                TaskForm cachetaskForms = (TaskForm) cache.get(taskFormsItem);
                if (cachetaskForms != null) {
                    taskFormsManagedCopy.add(cachetaskForms);
                } else {
                    taskFormsManagedCopy.add(com_cynolia_dkrotracking_model_TaskFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskFormRealmProxy.TaskFormColumnInfo) realm.getSchema().getColumnInfo(TaskForm.class), taskFormsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.taskFormsColKey, taskFormsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.taskFormsColKey, new RealmList<TaskForm>());
        }

        RealmList<TaskGridForm> taskGridFormsList = realmObjectSource.realmGet$taskGridForms();
        if (taskGridFormsList != null) {
            // taskGridForms are staged as a complete replacement list in the same way.
            RealmList<TaskGridForm> taskGridFormsManagedCopy = new RealmList<TaskGridForm>();
            for (int i = 0; i < taskGridFormsList.size(); i++) {
                TaskGridForm taskGridFormsItem = taskGridFormsList.get(i);
                TaskGridForm cachetaskGridForms = (TaskGridForm) cache.get(taskGridFormsItem);
                if (cachetaskGridForms != null) {
                    taskGridFormsManagedCopy.add(cachetaskGridForms);
                } else {
                    taskGridFormsManagedCopy.add(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.TaskGridFormColumnInfo) realm.getSchema().getColumnInfo(TaskGridForm.class), taskGridFormsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.taskGridFormsColKey, taskGridFormsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.taskGridFormsColKey, new RealmList<TaskGridForm>());
        }

        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());

        RealmList<POI> poisList = realmObjectSource.realmGet$pois();
        if (poisList != null) {
            // pois are staged as a complete replacement list.
            RealmList<POI> poisManagedCopy = new RealmList<POI>();
            for (int i = 0; i < poisList.size(); i++) {
                POI poisItem = poisList.get(i);
                POI cachepois = (POI) cache.get(poisItem);
                if (cachepois != null) {
                    poisManagedCopy.add(cachepois);
                } else {
                    poisManagedCopy.add(com_cynolia_dkrotracking_model_POIRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_POIRealmProxy.POIColumnInfo) realm.getSchema().getColumnInfo(POI.class), poisItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.poisColKey, poisManagedCopy);
        } else {
            builder.addObjectList(columnInfo.poisColKey, new RealmList<POI>());
        }
        builder.addDate(columnInfo.completedAtColKey, realmObjectSource.realmGet$completedAt());

        RealmList<File> filesList = realmObjectSource.realmGet$files();
        if (filesList != null) {
            // files are staged as a complete replacement list.
            RealmList<File> filesManagedCopy = new RealmList<File>();
            for (int i = 0; i < filesList.size(); i++) {
                File filesItem = filesList.get(i);
                File cachefiles = (File) cache.get(filesItem);
                if (cachefiles != null) {
                    filesManagedCopy.add(cachefiles);
                } else {
                    filesManagedCopy.add(com_cynolia_dkrotracking_model_FileRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(File.class), filesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.filesColKey, filesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.filesColKey, new RealmList<File>());
        }

        RealmList<CheckListItem> checkListItemsList = realmObjectSource.realmGet$checkListItems();
        if (checkListItemsList != null) {
            // checkListItems are staged as a complete replacement list.
            RealmList<CheckListItem> checkListItemsManagedCopy = new RealmList<CheckListItem>();
            for (int i = 0; i < checkListItemsList.size(); i++) {
                CheckListItem checkListItemsItem = checkListItemsList.get(i);
                CheckListItem cachecheckListItems = (CheckListItem) cache.get(checkListItemsItem);
                if (cachecheckListItems != null) {
                    checkListItemsManagedCopy.add(cachecheckListItems);
                } else {
                    checkListItemsManagedCopy.add(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListItemRealmProxy.CheckListItemColumnInfo) realm.getSchema().getColumnInfo(CheckListItem.class), checkListItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.checkListItemsColKey, checkListItemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.checkListItemsColKey, new RealmList<CheckListItem>());
        }

        RealmList<CheckListAttendanceItem> attendancesList = realmObjectSource.realmGet$attendances();
        if (attendancesList != null) {
            // attendances are staged as a complete replacement list.
            RealmList<CheckListAttendanceItem> attendancesManagedCopy = new RealmList<CheckListAttendanceItem>();
            for (int i = 0; i < attendancesList.size(); i++) {
                CheckListAttendanceItem attendancesItem = attendancesList.get(i);
                CheckListAttendanceItem cacheattendances = (CheckListAttendanceItem) cache.get(attendancesItem);
                if (cacheattendances != null) {
                    attendancesManagedCopy.add(cacheattendances);
                } else {
                    attendancesManagedCopy.add(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.CheckListAttendanceItemColumnInfo) realm.getSchema().getColumnInfo(CheckListAttendanceItem.class), attendancesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attendancesColKey, attendancesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.attendancesColKey, new RealmList<CheckListAttendanceItem>());
        }
        builder.addBoolean(columnInfo.hasAttendanceColKey, realmObjectSource.realmGet$hasAttendance());
        builder.addBoolean(columnInfo.createdOnDeviceColKey, realmObjectSource.realmGet$createdOnDevice());

        ScheduleTaskCompletionStatus completionStatusObj = realmObjectSource.realmGet$completionStatus();
        if (completionStatusObj == null) {
            // A null status is staged as null, clearing the old link.
            builder.addNull(columnInfo.completionStatusColKey);
        } else {
            ScheduleTaskCompletionStatus cachecompletionStatus = (ScheduleTaskCompletionStatus) cache.get(completionStatusObj);
            if (cachecompletionStatus != null) {
                builder.addObject(columnInfo.completionStatusColKey, cachecompletionStatus);
            } else {
                builder.addObject(columnInfo.completionStatusColKey, com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.ScheduleTaskCompletionStatusColumnInfo) realm.getSchema().getColumnInfo(ScheduleTaskCompletionStatus.class), completionStatusObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.isInColKey, realmObjectSource.realmGet$isIn());

        // Applies every staged column to the existing row; realmObject is already bound to that
        // row and is returned.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted one, gets a fixed label instead of a row read
        // that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints scalar values, the class name or null for links, and only the size of each list,
        // e.g. {pois:RealmList<POI>[3]}.
        StringBuilder stringBuilder = new StringBuilder("ScheduleTask = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dueDate:");
        stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Links are not expanded, which keeps the output finite even if linked objects point back
        // to this task.
        stringBuilder.append(realmGet$location() != null ? "TaskLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskForms:");
        stringBuilder.append("RealmList<TaskForm>[").append(realmGet$taskForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskGridForms:");
        stringBuilder.append("RealmList<TaskGridForm>[").append(realmGet$taskGridForms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pois:");
        stringBuilder.append("RealmList<POI>[").append(realmGet$pois().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completedAt:");
        stringBuilder.append(realmGet$completedAt() != null ? realmGet$completedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<File>[").append(realmGet$files().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkListItems:");
        stringBuilder.append("RealmList<CheckListItem>[").append(realmGet$checkListItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendances:");
        stringBuilder.append("RealmList<CheckListAttendanceItem>[").append(realmGet$attendances().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAttendance:");
        stringBuilder.append(realmGet$hasAttendance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOnDevice:");
        stringBuilder.append(realmGet$createdOnDevice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completionStatus:");
        stringBuilder.append(realmGet$completionStatus() != null ? "ScheduleTaskCompletionStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isIn:");
        stringBuilder.append(realmGet$isIn());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row binding to other proxies and library code, for example to read
        // this object's row key when it is linked.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row key, so two proxies for the same row in the same
        // realm file hash equally whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its two halves; e.g. key 5 contributes 5, since its
        // upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
