/*
 * Stores the logged-in user's session in one private SharedPreferences file: the token, user id,
 * name, permissions, feature toggles, build number, time tracking and form-sync markers. Objects
 * are kept as JSON strings, and each getter returns a default when nothing is stored. All methods
 * are static and read or write through the Context given to init. clearSession resets every key to
 * its default, cancels the user's alarm and wipes related local stores. hasSession decides whether
 * a user counts as logged in.
 */
package com.cynolia.dkrotracking.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.helper.featuretoggles.repository.FeatureFlagMemoryCacheRepository;
import com.cynolia.dkrotracking.helper.outofdate.AppVersionDialogPreferences;
import com.cynolia.dkrotracking.helper.teamuser.TeamUserPreferences;
import com.cynolia.dkrotracking.manager.ChatManager;
import com.cynolia.dkrotracking.model.FeatureToggles;
import com.cynolia.dkrotracking.model.TimeTrack;
import com.cynolia.dkrotracking.model.response.Permissions;
import com.cynolia.dkrotracking.newchecklist.PresenceManager;
import com.cynolia.dkrotracking.view.receiver.AlarmManagerBroadcastReceiver;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SessionHelper {
    /**
     * Every key below lives in the same "userpreferences" file, so clearSession resets each one by
     * writing its default value rather than removing it.
     */
    private static final String USER_PREFERENCES = "userpreferences";
    private static final String TOKEN = "token";
    private static final String USER_NAME = "username";
    private static final String USER_ID = "userid";
    private static final String USER_PERMISSIONS = "userpermissions";
    private static final String FEATUREL_TOOGLES_KEY = "featureTogglesKey";
    private static final String CURRENT_BUILD_NUMER_KEY = "currentBuildNumberKey";
    private static final String TIME_TRACKING = "timetracking";
    private static final String LAST_FORMS_SYNC_DATE = "lastformssyncdate";
    private static final String LAST_UPDATE_FORMS_TIMESTAMP = "lastupdateformstimestamp";
    private static Context context;


    /**
     * Must run before any other method here, because every accessor dereferences this static
     * context and would throw NullPointerException while it is still null.
     */
    public static void init(Context context) {
        SessionHelper.context = context;
    }

    public static void setToken(String token) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply();
    }


    /**
     * Returns "" when no token was ever stored; hasSession treats an empty token as logged out.
     */
    public static String getToken() {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(TOKEN, "");
    }

    public static void setUserName(String name) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(USER_NAME, name).apply();
    }

    public static String getUserName() {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(USER_NAME, "");
    }

    public static void setUserPermissions(Permissions userPermissions) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(USER_PERMISSIONS, JsonHelper.gsonNewInstance().toJson(userPermissions)).apply();
    }

    /**
     * Falls back to a fully permissive Permissions when parsing yields null, for example when
     * nothing is stored or after clearSession has stored a null value.
     */
    public static Permissions getUserPermissions() {
        Permissions userPermissions = JsonHelper.gsonNewInstance().fromJson(context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(USER_PERMISSIONS, ""), Permissions.class);
        return userPermissions != null ? userPermissions : Permissions.newInstanceAllAllowed();
    }

    /**
     * The in-memory toggle cache is cleared right after the write, so the cache and the stored
     * list stay in step.
     */
    public static void saveFeatureToggles(List<FeatureToggles> toogles) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(FEATUREL_TOOGLES_KEY, JsonHelper.gsonNewInstance().toJson(toogles)).apply();
        FeatureFlagMemoryCacheRepository.clearFeatureTogglesCache();
    }

    public static List<FeatureToggles> getFeatureToggles() {
        String featureToogles = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(FEATUREL_TOOGLES_KEY, "");

        // An empty or missing value is answered with an immutable empty list without parsing;
        // after clearSession the stored value is "[]", which parses to an empty list instead.
        if (featureToogles == null || featureToogles.isEmpty()) return Collections.emptyList();

        // A TypeToken keeps the generic element type, which a plain List.class would lose through
        // erasure.
        Type listType = new TypeToken<List<FeatureToggles>>() {
        }.getType();
        return JsonHelper.gsonNewInstance().fromJson(featureToogles, listType);
    }

    public static int getCurrentBuildVersion() {
        // Returns 0 when no build number was ever saved, the same value clearSession writes.
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getInt(CURRENT_BUILD_NUMER_KEY, 0);
    }

    public static void saveCurrentBuildVersion(int buildNUmber) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putInt(CURRENT_BUILD_NUMER_KEY, buildNUmber).apply();
    }

    public static void clearSession() {
        // When user logs out cancel alarms
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        // The request code comes from the stored user id, so this has to run before setUserId(0)
        // below; with id 0 the pending intent would carry a different request code and would not
        // match the user's alarm.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, (int) getUserId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmMgr.cancel(alarmPendingIntent);

        // Preference resets follow the alarm cancel, and the order among them does not matter; the
        // Date-free overload of setLastFormSyncDate is used, since the Date one would throw on
        // null.
        setToken("");
        setUserId(0);
        setUserName("");
        setTimeTracking(null);
        setLastFormSyncDate(0);
        setUserPermissions(null);
        saveFeatureToggles(Collections.emptyList());
        saveCurrentBuildVersion(0);
        setLastUpdateFormsTimestamp(null);
        AppVersionDialogPreferences.clear(context);

        // Local presence records, form logs and team-user preferences are also wiped, so the next
        // user starts without the previous user's data.
        new PresenceManager().deleteAllPresences();
        new FormLogDataSource().deleteAllLogs();
        new TeamUserPreferences(context).clear();

        ChatManager.getInstance().disconnect();
    }

    public static void setAlarmScheduled(boolean alarmScheduled) {
    }

    public static boolean isAlarmScheduled() {
        return false;
    }

    public static void setUserId(long userId) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putLong(USER_ID, userId).apply();
    }

    public static long getUserId() {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getLong(USER_ID, 0);
    }

    /**
     * A session needs both a positive user id and a non-empty token; after clearSession the id is
     * 0 and the token is "", so this returns false.
     */
    public static boolean hasSession() {
        return getUserId() > 0 && getToken().length() > 0;
    }

    public static void setTimeTracking(TimeTrack timeTrack) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(TIME_TRACKING, JsonHelper.gsonNewInstance().toJson(timeTrack)).apply();
    }

    public static void clearTimeTracking() {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(TIME_TRACKING, "").apply();
    }

    /**
     * Returns a fresh TimeTrack instead of null when parsing gives nothing, for example after
     * clearTimeTracking stores "".
     */
    public static TimeTrack getTimeTracking() {
        TimeTrack timeTrack = JsonHelper.gsonNewInstance()
                .fromJson(context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(TIME_TRACKING, ""), TimeTrack.class);
        return timeTrack != null ? timeTrack : new TimeTrack();
    }

    public static void setLastFormSyncDate(Date lastFormSyncDate) {
        // The Date must not be null, since getTime() is called on it directly.
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putLong(LAST_FORMS_SYNC_DATE, lastFormSyncDate.getTime()).apply();
    }

    public static void setLastFormSyncDate(long lastFormSyncTime) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putLong(LAST_FORMS_SYNC_DATE, lastFormSyncTime).apply();
    }

    /**
     * With nothing stored, the default 0 gives a Date at the Unix epoch rather than null.
     */
    public static Date getLastFormSyncDate() {
        return new Date(context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getLong(LAST_FORMS_SYNC_DATE, 0));
    }

    public static void setLastUpdateFormsTimestamp(String timestamp) {
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().putString(LAST_UPDATE_FORMS_TIMESTAMP, timestamp).apply();
    }

    public static String getLastUpdateFormsTimestamp() {
        // Defaults to "" when never set or after a null value has been stored.
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(LAST_UPDATE_FORMS_TIMESTAMP, "");
    }

}
