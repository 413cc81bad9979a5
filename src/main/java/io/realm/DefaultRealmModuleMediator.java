/*
 * Routes Realm persistence requests for the app's 42 model classes to the matching per-class proxy
 * class. Most methods take a model class, or recover it from an object, and find it by a chain of
 * Class.equals tests. They then forward their arguments unchanged to the static method of that
 * class's proxy, or throw the base mediator's missing-proxy exception when nothing matches. The
 * only shared state is the unmodifiable class set built once in the static block. newInstance also
 * fills the BaseRealm object context before a proxy is constructed and clears it afterwards,
 * whatever the outcome.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Realm module annotation sits on this mediator, which extends RealmProxyMediator and
 * overrides its operations with one shared dispatch pattern. A model class must appear in the
 * class set, in the schema map and in every dispatch chain below. A chain that lacks it falls
 * through to its throw line for that class, while the other methods still accept it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the fixed set of model classes this mediator handles. It is filled once in the static
     * initializer when the class loads and is never changed afterwards. It lists the same 42
     * classes that each dispatch chain below tests, and getModelClasses hands out this very
     * instance rather than a copy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet is backed by a HashMap. The requested capacity of 42 rounds up to a 64-bucket
        // table with a resize threshold of 64 × 0.75 = 48, so the 42 add calls below never trigger
        // a rehash. The value matches the number of add lines exactly.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(42);
        // The order of these add lines carries no meaning once they are in the set. HashSet
        // iteration follows hash codes, so code that iterates getModelClasses must not expect this
        // listed order. Adding a class twice would be a silent no-op and leave the set smaller
        // than the number of add lines.
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class);
        modelClasses.add(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class);
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class);
        modelClasses.add(com.cynolia.dkrotracking.model.Location.class);
        modelClasses.add(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class);
        modelClasses.add(com.cynolia.dkrotracking.model.Alert.class);
        modelClasses.add(com.cynolia.dkrotracking.model.BaseNotification.class);
        modelClasses.add(com.cynolia.dkrotracking.model.chat.ChatRoom.class);
        modelClasses.add(com.cynolia.dkrotracking.model.chat.LocalMessage.class);
        modelClasses.add(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class);
        modelClasses.add(com.cynolia.dkrotracking.model.CheckListItem.class);
        modelClasses.add(com.cynolia.dkrotracking.model.DayConfig.class);
        // This File is the app's model class, not java.io.File. The fully qualified name used
        // everywhere in this file keeps the two apart, even though an IOException import from
        // java.io sits at the top.
        modelClasses.add(com.cynolia.dkrotracking.model.File.class);
        modelClasses.add(com.cynolia.dkrotracking.model.Form.class);
        modelClasses.add(com.cynolia.dkrotracking.model.Option.class);
        modelClasses.add(com.cynolia.dkrotracking.model.POI.class);
        modelClasses.add(com.cynolia.dkrotracking.model.Question.class);
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class);
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class);
        // This Row is a model class in the grade-forms package. It differs from
        // io.realm.internal.Row, the storage row type that newInstance receives. newInstance
        // spells that parameter type out in full, so the two cannot be confused in this file.
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.Row.class);
        modelClasses.add(com.cynolia.dkrotracking.model.response.gradeforms.Section.class);
        modelClasses.add(com.cynolia.dkrotracking.model.ScheduleSyncTime.class);
        modelClasses.add(com.cynolia.dkrotracking.model.ScheduleTask.class);
        modelClasses.add(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class);
        modelClasses.add(com.cynolia.dkrotracking.model.SentForm.class);
        modelClasses.add(com.cynolia.dkrotracking.model.SyncData.class);
        modelClasses.add(com.cynolia.dkrotracking.model.TaskLocation.class);
        modelClasses.add(com.cynolia.dkrotracking.model.TaskQueueData.class);
        modelClasses.add(com.cynolia.dkrotracking.model.TimeTrack.class);
        modelClasses.add(com.cynolia.dkrotracking.model.User.class);
        modelClasses.add(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class);
        modelClasses.add(com.cynolia.dkrotracking.model.UserStatistics.class);
        modelClasses.add(com.cynolia.dkrotracking.model.WorkShift.class);
        modelClasses.add(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class);
        modelClasses.add(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class);
        modelClasses.add(com.cynolia.dkrotracking.formsync.models.FormLocal.class);
        modelClasses.add(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class);
        modelClasses.add(com.cynolia.dkrotracking.model.TaskForm.class);
        modelClasses.add(com.cynolia.dkrotracking.model.TaskGridForm.class);
        modelClasses.add(com.cynolia.dkrotracking.newchecklist.Employee.class);
        modelClasses.add(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class);
        // FormLog is the last entry here and the last test in every dispatch chain below. A
        // request for it therefore runs through 41 failed equals comparisons before it matches.
        modelClasses.add(com.cynolia.dkrotracking.model.FormLog.class);
        // Collections.unmodifiableSet makes add or remove calls through MODEL_CLASSES throw
        // UnsupportedOperationException. The modifiable set is only held by the local variable,
        // which goes out of scope when this block ends. After class loading, no code can change
        // the contents, so one instance can be handed to every caller.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the map from each model class to the OsObjectSchemaInfo that its proxy reports
     * through getExpectedObjectSchemaInfo. A new HashMap is created on every call, so each caller
     * gets its own map and may change it without affecting later calls. The schema info values are
     * stored exactly as each proxy returns them.
     */
    @SuppressWarnings("cast")
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // This map is sized like the class set: the requested capacity of 42 becomes a 64-bucket
        // table with threshold 48, enough for the 42 puts below without resizing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(42);
        // Each put keys a model class to the schema info of the proxy whose name is that class's
        // package path with dots turned into underscores, followed by the simple name and
        // RealmProxy. A put that paired a class with the wrong proxy would register one class's
        // schema under another class's key.
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class, com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class, com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class, com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.Location.class, com_cynolia_dkrotracking_model_LocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class, com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.Alert.class, com_cynolia_dkrotracking_model_AlertRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.BaseNotification.class, com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.chat.ChatRoom.class, com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.chat.LocalMessage.class, com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class, com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.CheckListItem.class, com_cynolia_dkrotracking_model_CheckListItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.DayConfig.class, com_cynolia_dkrotracking_model_DayConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.File.class, com_cynolia_dkrotracking_model_FileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.Form.class, com_cynolia_dkrotracking_model_FormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.Option.class, com_cynolia_dkrotracking_model_OptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.POI.class, com_cynolia_dkrotracking_model_POIRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.Question.class, com_cynolia_dkrotracking_model_QuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class, com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class, com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.Row.class, com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.response.gradeforms.Section.class, com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.ScheduleSyncTime.class, com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.ScheduleTask.class, com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class, com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.SentForm.class, com_cynolia_dkrotracking_model_SentFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.SyncData.class, com_cynolia_dkrotracking_model_SyncDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.TaskLocation.class, com_cynolia_dkrotracking_model_TaskLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.TaskQueueData.class, com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.TimeTrack.class, com_cynolia_dkrotracking_model_TimeTrackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.User.class, com_cynolia_dkrotracking_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class, com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.UserStatistics.class, com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.WorkShift.class, com_cynolia_dkrotracking_model_WorkShiftRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class, com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class, com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.formsync.models.FormLocal.class, com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class, com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.TaskForm.class, com_cynolia_dkrotracking_model_TaskFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.TaskGridForm.class, com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.newchecklist.Employee.class, com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class, com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.cynolia.dkrotracking.model.FormLog.class, com_cynolia_dkrotracking_model_FormLogRealmProxy.getExpectedObjectSchemaInfo());
        // Only the 42 listed classes are keys here, so a lookup for any other class in the
        // returned map yields null rather than an exception.
        return infoMap;
    }

    /**
     * Produces the ColumnInfo for one model class. It passes schemaInfo unchanged to that class's
     * proxy createColumnInfo and returns whatever the proxy builds. The first equals match returns
     * at once, and a class that matches none of the 42 tests reaches the throw at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any equals test. Its validation of clazz
        // therefore applies to every request here, including one that would later end at the
        // missing-proxy exception.
        checkClass(clazz);

        // Dispatch is a linear chain of Class.equals tests in the same order as the add lines
        // above, so cost grows with position. GridQuestion matches on the first test, while
        // FormLog needs 42. Exact equality is used, not isAssignableFrom, so a subclass of a
        // listed model class never matches its parent's branch.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            return com_cynolia_dkrotracking_model_LocationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return com_cynolia_dkrotracking_model_AlertRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return com_cynolia_dkrotracking_model_DayConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return com_cynolia_dkrotracking_model_FileRealmProxy.createColumnInfo(schemaInfo);
        }
        // Form is the 14th test. Because the match is exact equality on Class objects, the classes
        // whose names merely start or end with Form (FormLocal, FormLog, TaskForm, GridForm)
        // cannot be caught by this branch.
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return com_cynolia_dkrotracking_model_FormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return com_cynolia_dkrotracking_model_OptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return com_cynolia_dkrotracking_model_POIRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return com_cynolia_dkrotracking_model_QuestionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        // The grade-forms Row is the 20th test. Its proxy receives the same schemaInfo as every
        // other branch; nothing here filters or adapts it per class.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return com_cynolia_dkrotracking_model_SentFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return com_cynolia_dkrotracking_model_SyncDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return com_cynolia_dkrotracking_model_TimeTrackRealmProxy.createColumnInfo(schemaInfo);
        }
        // User is the 30th test, so a User request runs 29 failed comparisons first. Each
        // comparison is cheap reference equality on Class objects.
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            return com_cynolia_dkrotracking_model_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return com_cynolia_dkrotracking_model_WorkShiftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return com_cynolia_dkrotracking_model_TaskFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.createColumnInfo(schemaInfo);
        }
        // FormLog is the last branch; a request for it runs every earlier comparison first.
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return com_cynolia_dkrotracking_model_FormLogRealmProxy.createColumnInfo(schemaInfo);
        }
        // This line is reached only when clazz equals none of the 42 classes. The base mediator's
        // getMissingProxyClassException builds the exception and it is thrown here, so this method
        // never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to its simple name as a fixed string literal, without reflection. Each
     * literal equals the part of the fully qualified class name after the last dot: the
     * grade-forms Row gives "Row" and the model File gives "File". Renaming a model class leaves
     * its literal here unchanged until the literal is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, checkClass runs before any comparison.
        checkClass(clazz);

        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            // The 42 classes sit in six packages, yet all 42 literals returned by this method
            // differ from one another. Each simple name therefore leads back to exactly one class
            // in this mediator.
            return "GridQuestion";
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return "StandaloneFormAnswerSerialized";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return "RequiredConditions";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            return "Location";
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return "GridFormAnswersSerialized";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return "Alert";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return "BaseNotification";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return "ChatRoom";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return "LocalMessage";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return "CheckListAttendanceItem";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return "CheckListItem";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return "DayConfig";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            // The literal "File" also matches java.io.File's simple name, but only the model class
            // can reach this branch, because the test compares Class objects rather than names.
            return "File";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return "Form";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return "Option";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return "POI";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return "Question";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return "GridForm";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return "GridOption";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            // "Row" is the model class's simple name. It is unrelated to the io.realm.internal.Row
            // type that newInstance receives, despite the identical string.
            return "Row";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return "Section";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return "ScheduleSyncTime";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return "ScheduleTask";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return "ScheduleTaskCompletionStatus";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return "SentForm";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return "SyncData";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return "TaskLocation";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return "TaskQueueData";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return "TimeTrack";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            return "User";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return "UserIndicatorStatistics";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return "UserStatistics";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return "WorkShift";
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return "TaskFormAnswersSerialized";
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return "TaskGridFormAnswersSerialized";
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return "FormLocal";
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return "GridFormLocal";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return "TaskForm";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return "TaskGridForm";
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return "Employee";
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return "EmployeePresence";
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return "FormLog";
        }
        // An unlisted class gets the missing-proxy exception here instead of a guessed name, so
        // this method never returns null or an empty string.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates a proxy instance for clazz. Every proxy constructor called here takes no arguments,
     * so the realm, storage row, column info, default-value flag and excluded field names are
     * placed in the BaseRealm object context just before construction. The method-level cast
     * suppression covers the (E) casts on each return line.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try block so the finally clause can refer to it. Every
        // path that enters the try, whether it returns or throws, ends with this context cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs and before any proxy exists. baseRealm
            // is typed Object in the signature and is cast to BaseRealm here, so an argument of
            // another type fails with ClassCastException inside the try, and the finally clause
            // still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass comes after the set call, so a rejected class still passes through the
            // finally block. No realm or row from a failed call stays in the context.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // model class and returns it typed as that class. A ClassCastException here would mean
            // a proxy is paired with a class it does not extend. The outer (E) cast is the one the
            // cast suppression covers.
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
                // A new Location proxy object is created on every call; nothing here pools or
                // reuses proxy instances, so two calls for the same row return two distinct
                // objects.
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_LocationRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_AlertRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_BaseNotificationRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_CheckListItemRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_DayConfigRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_FileRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_FormRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_OptionRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_POIRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_QuestionRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_SentFormRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_SyncDataRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_TaskLocationRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_TimeTrackRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
                // User is the 30th test in this chain as in the others. The context was already
                // filled before the chain began, so the branch position does not change what the
                // constructor has available.
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_UserRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_UserStatisticsRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_WorkShiftRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_TaskFormRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_TaskGridFormRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy());
            }
            if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
                return (E) clazz.cast(new com_cynolia_dkrotracking_model_FormLogRealmProxy());
            }
            // Throwing from inside the try still runs the finally clause, so an unknown class also
            // leaves the context cleared.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing happens after the return value has been built, so the proxy constructor ran
            // while the context was filled. Once the call returns or throws, the context no longer
            // refers to this call's realm, row or column info.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call, with no copy. Its iteration order follows
     * HashSet hashing, not the add lines in the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Sends a model object, managed or not, to its proxy's copyOrUpdate, together with the column
     * info the realm's schema holds for its class. The class comes from the object itself, and no
     * checkClass call is made. A null obj fails with NullPointerException at obj.getClass(),
     * because instanceof is false for null and the second arm of the conditional runs.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For an object whose runtime class is a proxy, getSuperclass yields the model class; a
        // plain model object is taken as is. Either way, GridQuestion matches this first test. The
        // schema's column info is then cast to the proxy's nested GridQuestionColumnInfo, so a
        // schema entry of another type fails with ClassCastException.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.GridQuestionColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class), (com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.StandaloneFormAnswerSerializedColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class), (com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.RequiredConditionsColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class), (com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            // Column info is looked up through realm.getSchema().getColumnInfo on every call, not
            // cached here, so it always belongs to the realm passed in. The update flag, cache map
            // and import flags are forwarded unchanged, so each proxy call in one operation sees
            // the same map.
            return clazz.cast(com_cynolia_dkrotracking_model_LocationRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_LocationRealmProxy.LocationColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.Location.class), (com.cynolia.dkrotracking.model.Location) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.GridFormAnswersSerializedColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class), (com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_AlertRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_AlertRealmProxy.AlertColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.Alert.class), (com.cynolia.dkrotracking.model.Alert) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.BaseNotificationColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.BaseNotification.class), (com.cynolia.dkrotracking.model.BaseNotification) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.ChatRoomColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.chat.ChatRoom.class), (com.cynolia.dkrotracking.model.chat.ChatRoom) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.LocalMessageColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.chat.LocalMessage.class), (com.cynolia.dkrotracking.model.chat.LocalMessage) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.CheckListAttendanceItemColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class), (com.cynolia.dkrotracking.model.CheckListAttendanceItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_CheckListItemRealmProxy.CheckListItemColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.CheckListItem.class), (com.cynolia.dkrotracking.model.CheckListItem) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_DayConfigRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_DayConfigRealmProxy.DayConfigColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.DayConfig.class), (com.cynolia.dkrotracking.model.DayConfig) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FileRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.File.class), (com.cynolia.dkrotracking.model.File) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_FormRealmProxy.FormColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.Form.class), (com.cynolia.dkrotracking.model.Form) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_OptionRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_OptionRealmProxy.OptionColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.Option.class), (com.cynolia.dkrotracking.model.Option) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_POIRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_POIRealmProxy.POIColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.POI.class), (com.cynolia.dkrotracking.model.POI) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_QuestionRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_QuestionRealmProxy.QuestionColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.Question.class), (com.cynolia.dkrotracking.model.Question) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.GridFormColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class), (com.cynolia.dkrotracking.model.response.gradeforms.GridForm) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.GridOptionColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class), (com.cynolia.dkrotracking.model.response.gradeforms.GridOption) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.RowColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.Row.class), (com.cynolia.dkrotracking.model.response.gradeforms.Row) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.response.gradeforms.Section.class), (com.cynolia.dkrotracking.model.response.gradeforms.Section) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.ScheduleSyncTimeColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.ScheduleSyncTime.class), (com.cynolia.dkrotracking.model.ScheduleSyncTime) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.ScheduleTaskColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.ScheduleTask.class), (com.cynolia.dkrotracking.model.ScheduleTask) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.ScheduleTaskCompletionStatusColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class), (com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SentFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_SentFormRealmProxy.SentFormColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SentForm.class), (com.cynolia.dkrotracking.model.SentForm) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SyncDataRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_SyncDataRealmProxy.SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class), (com.cynolia.dkrotracking.model.SyncData) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskLocationRealmProxy.TaskLocationColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.TaskLocation.class), (com.cynolia.dkrotracking.model.TaskLocation) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.TaskQueueDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.TaskQueueData.class), (com.cynolia.dkrotracking.model.TaskQueueData) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TimeTrackRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TimeTrackRealmProxy.TimeTrackColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.TimeTrack.class), (com.cynolia.dkrotracking.model.TimeTrack) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // The (User) cast on obj cannot fail in this branch. clazz equals User only when obj
            // is a User or a proxy whose direct superclass is User, and both are instances of
            // User.
            return clazz.cast(com_cynolia_dkrotracking_model_UserRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.User.class), (com.cynolia.dkrotracking.model.User) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.UserIndicatorStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class), (com.cynolia.dkrotracking.model.UserIndicatorStatistics) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.UserStatistics.class), (com.cynolia.dkrotracking.model.UserStatistics) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_WorkShiftRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_WorkShiftRealmProxy.WorkShiftColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.WorkShift.class), (com.cynolia.dkrotracking.model.WorkShift) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.TaskFormAnswersSerializedColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class), (com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.TaskGridFormAnswersSerializedColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class), (com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.FormLocalColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.formsync.models.FormLocal.class), (com.cynolia.dkrotracking.formsync.models.FormLocal) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.GridFormLocalColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class), (com.cynolia.dkrotracking.formsync.models.GridFormLocal) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskFormRealmProxy.TaskFormColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.TaskForm.class), (com.cynolia.dkrotracking.model.TaskForm) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.TaskGridFormColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.TaskGridForm.class), (com.cynolia.dkrotracking.model.TaskGridForm) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.EmployeeColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.newchecklist.Employee.class), (com.cynolia.dkrotracking.newchecklist.Employee) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            // EmployeePresence is the 41st test. Its column info is cast to the nested
            // EmployeePresenceColumnInfo of its own proxy, following the one pairing rule used by
            // every branch in this method.
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.EmployeePresenceColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class), (com.cynolia.dkrotracking.newchecklist.EmployeePresence) obj, update, cache, flags));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormLogRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_FormLogRealmProxy.FormLogColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.FormLog.class), (com.cynolia.dkrotracking.model.FormLog) obj, update, cache, flags));
        }
        // No checkClass call ran in this method, so this throw is the only rejection an object of
        // an unlisted class meets here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy's static insert, passing along the caller's map from
     * model objects to Long values so related proxy work in one call can share it. The class is
     * recovered from the object as in copyOrUpdate, and a null object fails at object.getClass().
     * Nothing is returned, so the chain uses else-if with a final else.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The first branch whose equality test passes handles the object and no later test runs.
        // Because the tests are exact equality, each object can match at most one branch.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            com_cynolia_dkrotracking_model_LocationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Location) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            com_cynolia_dkrotracking_model_AlertRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Alert) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.BaseNotification) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.chat.ChatRoom) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.chat.LocalMessage) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.CheckListAttendanceItem) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.CheckListItem) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            com_cynolia_dkrotracking_model_DayConfigRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.DayConfig) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            com_cynolia_dkrotracking_model_FileRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.File) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            com_cynolia_dkrotracking_model_FormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Form) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            com_cynolia_dkrotracking_model_OptionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Option) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            com_cynolia_dkrotracking_model_POIRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.POI) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            com_cynolia_dkrotracking_model_QuestionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Question) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridForm) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridOption) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Row) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Section) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleSyncTime) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleTask) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            com_cynolia_dkrotracking_model_SentFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.SentForm) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            com_cynolia_dkrotracking_model_SyncDataRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.SyncData) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskLocation) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskQueueData) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TimeTrack) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // A User object or User proxy reaches the User proxy's insert with the caller's cache
            // map. No new map is created for a single-object insert.
            com_cynolia_dkrotracking_model_UserRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.User) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.UserIndicatorStatistics) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.UserStatistics) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.WorkShift) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insert(realm, (com.cynolia.dkrotracking.formsync.models.FormLocal) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insert(realm, (com.cynolia.dkrotracking.formsync.models.GridFormLocal) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            com_cynolia_dkrotracking_model_TaskFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskForm) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskGridForm) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insert(realm, (com.cynolia.dkrotracking.newchecklist.Employee) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insert(realm, (com.cynolia.dkrotracking.newchecklist.EmployeePresence) object, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            com_cynolia_dkrotracking_model_FormLogRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.FormLog) object, cache);
        } else {
            // An object whose class is none of the 42 is rejected here, before any proxy has been
            // called for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a batch in two stages. The first element is inserted alone, and its class fixes the
     * proxy for the whole batch. If more elements remain, that proxy's iterator-based insert
     * receives the already-advanced iterator. An empty collection does nothing and throws nothing,
     * and the freshly created cache is then simply discarded.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages, so elements are taken in the collection's iteration
        // order and none is visited twice by this method.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object starts as null and is assigned only inside the hasNext branch. It is therefore
        // never read while null.
        RealmModel object = null;
        // The cache is sized from objects.size(): 10 objects request capacity 10, which HashMap
        // rounds up to 16 buckets with threshold 12. The same map is handed to both stages.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only this first element's class is examined, and the later elements go to the same
            // proxy through the iterator call below, with no per-element class test in this
            // method. For a list of three User objects, the first is inserted here and the User
            // proxy's iterator insert receives the other two.
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
                com_cynolia_dkrotracking_model_LocationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Location) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
                com_cynolia_dkrotracking_model_AlertRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Alert) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
                com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.BaseNotification) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
                com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.chat.ChatRoom) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
                com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.chat.LocalMessage) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
                com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.CheckListAttendanceItem) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
                com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.CheckListItem) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
                com_cynolia_dkrotracking_model_DayConfigRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.DayConfig) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
                com_cynolia_dkrotracking_model_FileRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.File) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
                com_cynolia_dkrotracking_model_FormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Form) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
                com_cynolia_dkrotracking_model_OptionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Option) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
                com_cynolia_dkrotracking_model_POIRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.POI) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
                com_cynolia_dkrotracking_model_QuestionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.Question) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridOption) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Row) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Section) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
                com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleSyncTime) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
                com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleTask) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
                com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
                com_cynolia_dkrotracking_model_SentFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.SentForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
                com_cynolia_dkrotracking_model_SyncDataRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.SyncData) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
                com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskLocation) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
                com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskQueueData) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
                com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TimeTrack) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
                com_cynolia_dkrotracking_model_UserRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.User) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
                com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.UserIndicatorStatistics) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
                com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.UserStatistics) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
                com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.WorkShift) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insert(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
                com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insert(realm, (com.cynolia.dkrotracking.formsync.models.FormLocal) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
                com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insert(realm, (com.cynolia.dkrotracking.formsync.models.GridFormLocal) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
                com_cynolia_dkrotracking_model_TaskFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
                com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.TaskGridForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
                com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insert(realm, (com.cynolia.dkrotracking.newchecklist.Employee) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
                com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insert(realm, (com.cynolia.dkrotracking.newchecklist.EmployeePresence) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
                com_cynolia_dkrotracking_model_FormLogRealmProxy.insert(realm, (com.cynolia.dkrotracking.model.FormLog) object, cache);
            }
            else {
                // An unlisted first class throws before this method has inserted anything from the
                // collection.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection hasNext is now false, so the method ends after the
            // first insert. The second chain only runs for two or more elements.
            if (iterator.hasNext()) {
                if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
                    // The iterator passed on has already yielded the first element, so the proxy
                    // receives elements two onward. The shared cache already holds whatever the
                    // first insert added to it.
                    com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
                    com_cynolia_dkrotracking_model_LocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
                    com_cynolia_dkrotracking_model_AlertRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
                    com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
                    com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
                    com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
                    com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
                    com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
                    com_cynolia_dkrotracking_model_DayConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
                    com_cynolia_dkrotracking_model_FileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
                    com_cynolia_dkrotracking_model_FormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
                    com_cynolia_dkrotracking_model_OptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
                    com_cynolia_dkrotracking_model_POIRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
                    com_cynolia_dkrotracking_model_QuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
                    com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
                    com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
                    com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
                    com_cynolia_dkrotracking_model_SentFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
                    com_cynolia_dkrotracking_model_SyncDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
                    com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
                    com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
                    com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
                    // The User proxy's iterator insert takes over the rest of the batch, with the
                    // same realm and cache as the first User insert above.
                    com_cynolia_dkrotracking_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
                    com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
                    com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
                    com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
                    com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
                    com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
                    com_cynolia_dkrotracking_model_TaskFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
                    com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
                    com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
                    com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
                    // FormLog is again the last test. Because the second stage repeats the whole
                    // chain, a FormLog batch pays up to 42 comparisons in each stage, 84 in total,
                    // not per element.
                    com_cynolia_dkrotracking_model_FormLogRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Routes one object to its proxy's insertOrUpdate instead of insert. Class recovery is the
     * same as in the single-object insert: a proxy's superclass or the object's own class. A null
     * obj fails at obj.getClass(), and an unlisted class reaches the final else.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            // The (GridQuestion) cast cannot fail, because the equality test above only passes for
            // a GridQuestion or a proxy whose superclass is GridQuestion.
            com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            com_cynolia_dkrotracking_model_LocationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Location) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            com_cynolia_dkrotracking_model_AlertRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Alert) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.BaseNotification) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.chat.ChatRoom) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.chat.LocalMessage) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.CheckListAttendanceItem) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.CheckListItem) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            com_cynolia_dkrotracking_model_DayConfigRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.DayConfig) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.File) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            com_cynolia_dkrotracking_model_FormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Form) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            com_cynolia_dkrotracking_model_OptionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Option) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.POI) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            com_cynolia_dkrotracking_model_QuestionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Question) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridForm) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridOption) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Row) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Section) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleSyncTime) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleTask) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.SentForm) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            com_cynolia_dkrotracking_model_SyncDataRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.SyncData) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskLocation) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskQueueData) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TimeTrack) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // As in the other branches, the caller's cache map is passed by reference, so entries
            // the User proxy adds are visible to the caller afterwards.
            com_cynolia_dkrotracking_model_UserRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.User) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.UserIndicatorStatistics) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.UserStatistics) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.WorkShift) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.formsync.models.FormLocal) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.formsync.models.GridFormLocal) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskForm) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskGridForm) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.newchecklist.Employee) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.newchecklist.EmployeePresence) obj, cache);
        } else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            com_cynolia_dkrotracking_model_FormLogRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.FormLog) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Applies insertOrUpdate to a batch with the same two stages as the batch insert. The first
     * element alone picks the proxy; if elements remain, the advanced iterator goes to that
     * proxy's iterator-based insertOrUpdate. An empty collection returns without calling any
     * proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized from the collection, e.g. 3 objects request capacity 3, which becomes
        // a 4-bucket table with threshold 3. It is shared by both stages of this call and
        // discarded afterwards.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested here. A collection of WorkShift objects,
            // for example, is handled entirely by the WorkShift proxy: the first element in this
            // chain, the rest through the iterator below.
            if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
                com_cynolia_dkrotracking_model_LocationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Location) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
                com_cynolia_dkrotracking_model_AlertRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Alert) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
                com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.BaseNotification) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
                com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.chat.ChatRoom) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
                com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.chat.LocalMessage) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
                com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.CheckListAttendanceItem) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
                com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.CheckListItem) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
                com_cynolia_dkrotracking_model_DayConfigRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.DayConfig) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
                com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.File) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
                com_cynolia_dkrotracking_model_FormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Form) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
                com_cynolia_dkrotracking_model_OptionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Option) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
                com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.POI) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
                com_cynolia_dkrotracking_model_QuestionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.Question) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.GridOption) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Row) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
                com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.response.gradeforms.Section) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
                com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleSyncTime) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
                com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleTask) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
                com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
                com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.SentForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
                com_cynolia_dkrotracking_model_SyncDataRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.SyncData) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
                com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskLocation) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
                com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskQueueData) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
                com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TimeTrack) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
                com_cynolia_dkrotracking_model_UserRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.User) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
                com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.UserIndicatorStatistics) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
                com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.UserStatistics) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
                com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.WorkShift) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
                com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
                com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.formsync.models.FormLocal) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
                com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.formsync.models.GridFormLocal) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
                com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
                com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.TaskGridForm) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
                com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.newchecklist.Employee) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
                com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.newchecklist.EmployeePresence) object, cache);
            }
            else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
                com_cynolia_dkrotracking_model_FormLogRealmProxy.insertOrUpdate(realm, (com.cynolia.dkrotracking.model.FormLog) object, cache);
            }
            else {
                // When the first element's class is unlisted, this throw happens before any
                // element has been written by this method.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection stops here, after the first-element call.
            if (iterator.hasNext()) {
                if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
                    // The iterator has already passed the first element, so the proxy continues
                    // from the second one, with the cache the first call may have filled.
                    com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
                    com_cynolia_dkrotracking_model_LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
                    com_cynolia_dkrotracking_model_AlertRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
                    com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
                    com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
                    com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
                    com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
                    com_cynolia_dkrotracking_model_CheckListItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
                    com_cynolia_dkrotracking_model_DayConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
                    com_cynolia_dkrotracking_model_FileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
                    com_cynolia_dkrotracking_model_FormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
                    com_cynolia_dkrotracking_model_OptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
                    com_cynolia_dkrotracking_model_POIRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
                    com_cynolia_dkrotracking_model_QuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
                    com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
                    com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
                    com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
                    com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
                    com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
                    com_cynolia_dkrotracking_model_SyncDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
                    com_cynolia_dkrotracking_model_TaskLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
                    com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
                    com_cynolia_dkrotracking_model_TimeTrackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
                    com_cynolia_dkrotracking_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
                    com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
                    com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
                    com_cynolia_dkrotracking_model_WorkShiftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
                    com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
                    com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
                    com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
                    com_cynolia_dkrotracking_model_TaskFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
                    com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
                    com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
                    com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
                    com_cynolia_dkrotracking_model_FormLogRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from an org.json JSONObject. It forwards
     * realm, json and the update flag to that class's proxy and types the result with clazz.cast.
     * Nothing here catches JSONException, so one thrown by a proxy reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // checkClass runs before any comparison, so a rejected class never reaches a proxy with
        // the JSON.
        checkClass(clazz);

        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            // The branch is chosen by the clazz argument alone, never by the JSON content. The
            // same JSONObject sent with a different clazz reaches a different proxy.
            return clazz.cast(com_cynolia_dkrotracking_model_LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_AlertRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_DayConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_OptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_POIRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SentFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SyncDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TimeTrackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // The cast wraps the User proxy's result and checks that it is a User before it is
            // returned as E.
            return clazz.cast(com_cynolia_dkrotracking_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_WorkShiftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormLogRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // An unlisted clazz throws here after passing checkClass, and the json is left untouched
        // by this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads an object of clazz from an android.util.JsonReader through its proxy's
     * createUsingJsonStream and types the result with clazz.cast. This path takes no update flag,
     * unlike the JSONObject variant. Nothing here catches IOException, so read errors reach the
     * caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // checkClass runs before any comparison, as in the JSONObject variant.
        checkClass(clazz);

        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            // The reader is handed to the Location proxy as is. This method neither reads from it
            // nor checks its position before or after the call.
            return clazz.cast(com_cynolia_dkrotracking_model_LocationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_AlertRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_DayConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FileRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_OptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_POIRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_QuestionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SentFormRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SyncDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TimeTrackRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_WorkShiftRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskFormRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormLogRealmProxy.createUsingJsonStream(realm, reader));
        }
        // An unlisted clazz throws here without any proxy having been given the reader.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Hands an object to its proxy's createDetachedCopy, passing 0 as the starting depth along
     * with the caller's maxDepth and cache. The cache maps model objects to
     * RealmObjectProxy.CacheData and is shared through the whole call. The class is always taken
     * from the superclass, which assumes a proxy instance.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is applied without an instanceof check, so realmObject must be a proxy
        // instance. For a plain model object its superclass is tested instead, and unless that
        // superclass is itself one of the listed classes the call ends at the missing-proxy
        // exception. A null realmObject fails with NullPointerException at getClass().
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // 0 is the depth of the object handed in. maxDepth and the cache pass through unchanged,
        // so the proxy compares depths against the caller's limit.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridQuestionRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_StandaloneFormAnswerSerializedRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RequiredConditionsRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_LocationRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.Location) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_GridFormAnswersSerializedRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_AlertRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.Alert) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_BaseNotificationRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.BaseNotification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_ChatRoomRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.chat.ChatRoom) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_chat_LocalMessageRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.chat.LocalMessage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListAttendanceItemRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.CheckListAttendanceItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_CheckListItemRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.CheckListItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_DayConfigRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.DayConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FileRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.File) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.Form) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_OptionRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.Option) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_POIRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.POI) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_QuestionRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.Question) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridFormRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.GridForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_GridOptionRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.GridOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_RowRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.Row) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_response_gradeforms_SectionRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.response.gradeforms.Section) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleSyncTimeRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.ScheduleSyncTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.ScheduleTask) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_ScheduleTaskCompletionStatusRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SentFormRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.SentForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_SyncDataRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.SyncData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskLocationRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.TaskLocation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskQueueDataRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.TaskQueueData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TimeTrackRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.TimeTrack) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // The (User) cast on realmObject holds because its superclass was found equal to User,
            // so realmObject is a User subclass instance.
            return clazz.cast(com_cynolia_dkrotracking_model_UserRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.UserIndicatorStatistics) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_UserStatisticsRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.UserStatistics) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_WorkShiftRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.WorkShift) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskFormAnswersSerializedRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return clazz.cast(com_cynolia_dkrotracking_datasource_database_model_TaskGridFormAnswersSerializedRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_FormLocalRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.formsync.models.FormLocal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return clazz.cast(com_cynolia_dkrotracking_formsync_models_GridFormLocalRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.formsync.models.GridFormLocal) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskFormRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.TaskForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_TaskGridFormRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.TaskGridForm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeeRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.newchecklist.Employee) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return clazz.cast(com_cynolia_dkrotracking_newchecklist_EmployeePresenceRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.newchecklist.EmployeePresence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return clazz.cast(com_cynolia_dkrotracking_model_FormLogRealmProxy.createDetachedCopy((com.cynolia.dkrotracking.model.FormLog) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass matches no listed class, which includes a non-proxy object
        // as described at the top of this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers false for each of the 42 classes, so none is treated as embedded. No checkClass call
     * is made: a null clazz fails with NullPointerException at the first clazz.equals, and an
     * unlisted class gets the missing-proxy exception rather than a false answer.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same value, so the test order only decides how many comparisons
        // run: 1 for GridQuestion, 42 for FormLog.
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            return false;
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            return false;
        }
        // An unlisted class throws instead of answering false, so this method only returns for the
        // 42 listed classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Only the runtime class of managedObject decides the outcome. Every listed class leads to
     * getNotEmbeddedClassException with that class's fully qualified name, and an unlisted one to
     * the missing-proxy exception, so every path through this method throws. This matches
     * isEmbedded answering false for each listed class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // getSuperclass is applied to managedObject without a check, so it is expected to be a
        // proxy instance. The cast to Class<? super E> is unchecked, which is what the method's
        // suppression annotation covers.
        Class<? super E> clazz = (Class<? super E>) managedObject.getClass().getSuperclass();
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion.class)) {
            // The exception message is a fixed literal naming the fully qualified model class, not
            // a value read from clazz.getName(). The literal must be edited along with the class
            // name.
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.GridQuestion");
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.datasource.database.model.StandaloneFormAnswerSerialized");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.RequiredConditions");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Location.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.Location");
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.datasource.database.model.GridFormAnswersSerialized");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Alert.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.Alert");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.BaseNotification.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.BaseNotification");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.ChatRoom.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.chat.ChatRoom");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.chat.LocalMessage.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.chat.LocalMessage");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListAttendanceItem.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.CheckListAttendanceItem");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.CheckListItem.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.CheckListItem");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.DayConfig.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.DayConfig");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.File.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.File");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Form.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.Form");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Option.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.Option");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.POI.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.POI");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.Question.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.Question");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridForm.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.GridForm");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.GridOption.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.GridOption");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Row.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.Row");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.response.gradeforms.Section.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.response.gradeforms.Section");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleSyncTime.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.ScheduleSyncTime");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTask.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.ScheduleTask");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.ScheduleTaskCompletionStatus");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SentForm.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.SentForm");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.SyncData.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.SyncData");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskLocation.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.TaskLocation");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskQueueData.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.TaskQueueData");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TimeTrack.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.TimeTrack");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.User.class)) {
            // For a managed User, the superclass is User and this branch throws with the literal
            // full name of the User model class.
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.User");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserIndicatorStatistics.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.UserIndicatorStatistics");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.UserStatistics.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.UserStatistics");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.WorkShift.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.WorkShift");
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.datasource.database.model.TaskFormAnswersSerialized");
        }
        if (clazz.equals(com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.datasource.database.model.TaskGridFormAnswersSerialized");
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.FormLocal.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.formsync.models.FormLocal");
        }
        if (clazz.equals(com.cynolia.dkrotracking.formsync.models.GridFormLocal.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.formsync.models.GridFormLocal");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskForm.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.TaskForm");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.TaskGridForm.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.TaskGridForm");
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.Employee.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.newchecklist.Employee");
        }
        if (clazz.equals(com.cynolia.dkrotracking.newchecklist.EmployeePresence.class)) {
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.newchecklist.EmployeePresence");
        }
        if (clazz.equals(com.cynolia.dkrotracking.model.FormLog.class)) {
            // FormLog is the last listed class, and it also ends in the not-embedded exception.
            throw getNotEmbeddedClassException("com.cynolia.dkrotracking.model.FormLog");
        }
        // Only a managedObject whose superclass is none of the 42 classes reaches this line, and
        // it then gets the missing-proxy exception instead of the not-embedded one.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the constant true on every call. It takes no input and reads no state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
