/*
 * Binds the UserStatistics model to a Realm table row, so every field read or write goes to the
 * stored object rather than to Java fields. The nested ColumnInfo maps each of the ten persisted
 * properties to a column key. realm$injectObjectContext pulls that map, the Realm and the row from
 * the thread's object context, and each accessor checks that the Realm is still valid before it
 * touches the row. Static helpers bring data in from JSON objects or streams, by copying or
 * updating objects through OsObjectBuilder, or by bulk insert through native table calls, and they
 * recurse into the linked UserIndicatorStatistics and SentForm lists through those types' own
 * proxies. createDetachedCopy brings data back out into plain UserStatistics objects, down to a
 * chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cynolia.dkrotracking.model.SentForm;
import com.cynolia.dkrotracking.model.UserIndicatorStatistics;
import com.cynolia.dkrotracking.model.UserStatistics;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Proxy subclass that stands in for a managed UserStatistics; each realmGet$/realmSet$ override
 * sends field access to the row held in proxyState instead of to inherited fields.
 */
@SuppressWarnings("all")
public class com_cynolia_dkrotracking_model_UserStatisticsRealmProxy extends UserStatistics
  implements RealmObjectProxy, com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface {

  /**
   * Holds the column key of every persisted UserStatistics property, resolved against the open
   * schema; accessors and helpers index rows with these keys instead of property names.
   */
  static final class UserStatisticsColumnInfo extends ColumnInfo {

    
    /**
     * Column keys, one per persisted property; the schema constructor fills them, and
     * copy(ColumnInfo, ColumnInfo) transfers them, so a new property needs a line in both places.
     */
    long userIdColKey;
    long tasksDoneOnTimeColKey;
    long tasksDoneColKey;
    long tasksPlannedColKey;
    long statusHexColorColKey;
    long alertsGeneratedColKey;
    long lastSyncColKey;
    long userIndicatorsColKey;
    long sentFormsCountColKey;
    long sentFormsColKey;
    

    /**
     * Resolves each key by property name inside the schema's "UserStatistics" object. The 10
     * passed to super matches the ten addColumnDetails calls below, and the two must be kept
     * equal.
     */
    UserStatisticsColumnInfo(OsSchemaInfo schemaInfo) {
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserStatistics");
      
      
       userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
       tasksDoneOnTimeColKey = addColumnDetails("tasksDoneOnTime", "tasksDoneOnTime", objectSchemaInfo);
       tasksDoneColKey = addColumnDetails("tasksDone", "tasksDone", objectSchemaInfo);
       tasksPlannedColKey = addColumnDetails("tasksPlanned", "tasksPlanned", objectSchemaInfo);
       statusHexColorColKey = addColumnDetails("statusHexColor", "statusHexColor", objectSchemaInfo);
       alertsGeneratedColKey = addColumnDetails("alertsGenerated", "alertsGenerated", objectSchemaInfo);
       lastSyncColKey = addColumnDetails("lastSync", "lastSync", objectSchemaInfo);
       userIndicatorsColKey = addColumnDetails("userIndicators", "userIndicators", objectSchemaInfo);
       sentFormsCountColKey = addColumnDetails("sentFormsCount", "sentFormsCount", objectSchemaInfo);
       sentFormsColKey = addColumnDetails("sentForms", "sentForms", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): the base constructor handles the mutable flag, and the overridden
     * copy then transfers this class's ten keys into the new instance.
     */
    UserStatisticsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new UserStatisticsColumnInfo(this, mutable);
    }

    /**
     * Transfers all ten keys field by field. Both arguments must really be
     * UserStatisticsColumnInfo, or the casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final UserStatisticsColumnInfo src = (UserStatisticsColumnInfo) rawSrc;
      final UserStatisticsColumnInfo dst = (UserStatisticsColumnInfo) rawDst;
      
      
      dst.userIdColKey = src.userIdColKey;
      dst.tasksDoneOnTimeColKey = src.tasksDoneOnTimeColKey;
      dst.tasksDoneColKey = src.tasksDoneColKey;
      dst.tasksPlannedColKey = src.tasksPlannedColKey;
      dst.statusHexColorColKey = src.statusHexColorColKey;
      dst.alertsGeneratedColKey = src.alertsGeneratedColKey;
      dst.lastSyncColKey = src.lastSyncColKey;
      dst.userIndicatorsColKey = src.userIndicatorsColKey;
      dst.sentFormsCountColKey = src.sentFormsCountColKey;
      dst.sentFormsColKey = src.sentFormsColKey;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo,
   * describing the table layout this proxy reads and writes.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; every accessor takes its column keys from here.
   */
  private UserStatisticsColumnInfo columnInfo;
  /**
   * Carries the Realm, row, default-value flag and excluded field names for this proxy; it stays
   * null until realm$injectObjectContext runs.
   */
  private ProxyState<UserStatistics> proxyState;
  /**
   * Lazy caches for the two link lists, so repeated getter calls hand back the same RealmList over
   * the row's list instead of building a new wrapper each time.
   */
  private RealmList<UserIndicatorStatistics> userIndicatorsRealmList;
  private RealmList<SentForm> sentFormsRealmList;

  /**
   * Marks construction as finished, so later setter calls write to the row instead of being
   * treated as defaults. The body dereferences proxyState, so realm$injectObjectContext must
   * already have filled it from a thread context set up by the caller, as newProxyInstance does.
   */
  com_cynolia_dkrotracking_model_UserStatisticsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Runs at most once: a non-null proxyState returns at once. Otherwise it copies the column info,
   * Realm, row, default-value flag and excluded field names out of the thread-local object
   * context, which the creating code must have set before constructing the proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (UserStatisticsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<UserStatistics>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the row. checkIfValid comes first, so a proxy whose Realm can no
   * longer be used fails there and never reaches the row.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$userId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
  }

  /**
   * The primary key is fixed once the row exists. During construction the call is ignored, because
   * rows are created with their key (createObjectInternal, createRowWithPrimaryKey). After
   * construction it throws RealmException, once the Realm check passes.
   */
  @SuppressWarnings("cast")
  @Override
  public void realmSet$userId(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
  }

  /**
   * The column holds 64-bit integers, and the value is narrowed to int. Every write in this class
   * comes from an int, so the cast returns those values unchanged.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$tasksDoneOnTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.tasksDoneOnTimeColKey);
  }

  /**
   * Has two paths. Under construction, the value is written only when default values are accepted,
   * and it goes through the table with the last argument true. After construction it checks the
   * Realm and writes to the row directly. The other int setters work the same way.
   */
  @SuppressWarnings("cast")
  @Override
  public void realmSet$tasksDoneOnTime(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The trailing true marks this write as a default value rather than an explicit change to
      // the object.
      row.getTable().setLong(columnInfo.tasksDoneOnTimeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.tasksDoneOnTimeColKey, value);
  }

  /**
   * Same narrowing read as tasksDoneOnTime, over its own column key.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$tasksDone() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.tasksDoneColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$tasksDone(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.tasksDoneColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.tasksDoneColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$tasksPlanned() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.tasksPlannedColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$tasksPlanned(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.tasksPlannedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.tasksPlannedColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$statusHexColor() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusHexColorColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$statusHexColor(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.statusHexColorColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.statusHexColorColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.statusHexColorColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.statusHexColorColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$alertsGenerated() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.alertsGeneratedColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$alertsGenerated(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.alertsGeneratedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.alertsGeneratedColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public Date realmGet$lastSync() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastSyncColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastSyncColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$lastSync(Date value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastSyncColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.lastSyncColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastSyncColKey);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.lastSyncColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<UserIndicatorStatistics> realmGet$userIndicators() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (userIndicatorsRealmList != null) {
      return userIndicatorsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userIndicatorsColKey);
      userIndicatorsRealmList = new RealmList<UserIndicatorStatistics>(UserIndicatorStatistics.class, osList, proxyState.getRealm$realm());
      return userIndicatorsRealmList;
    }
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$userIndicators(RealmList<UserIndicatorStatistics> value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if(proxyState.getExcludeFields$realm().contains("userIndicators")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<UserIndicatorStatistics> original = value;
        value = new RealmList<UserIndicatorStatistics>();
        for (UserIndicatorStatistics item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Control falls through to here from both paths, and the row's link list is rewritten. A null
    // value or a different size clears the list and appends every element, while an equal size
    // overwrites each slot in place. Example: 3 stored links and a 3-element value give three
    // setRow calls; a 2-element value gives removeAll and two addRow calls.
    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.userIndicatorsColKey);
    final int objects = (value == null) ? 0 : value.size();
    if (value == null || objects != links.size()) {
      links.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // The element's row key is read through its proxy state, so the element has to be a
        // managed proxy; checkValidObject runs on it before the cast.
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
      return;
    }

    for (int i = 0; i < objects; i++) {
      RealmModel linkedObject = value.get(i);
      proxyState.checkValidObject(linkedObject);
      links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$sentFormsCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.sentFormsCountColKey);
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$sentFormsCount(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.sentFormsCountColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.sentFormsCountColKey, value);
  }

  @SuppressWarnings("cast")
  @Override
  public RealmList<SentForm> realmGet$sentForms() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (sentFormsRealmList != null) {
      return sentFormsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFormsColKey);
      sentFormsRealmList = new RealmList<SentForm>(SentForm.class, osList, proxyState.getRealm$realm());
      return sentFormsRealmList;
    }
  }

  @SuppressWarnings("cast")
  @Override
  public void realmSet$sentForms(RealmList<SentForm> value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if(proxyState.getExcludeFields$realm().contains("sentForms")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<SentForm> original = value;
        value = new RealmList<SentForm>();
        for (SentForm item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.sentFormsColKey);
    final int objects = (value == null) ? 0 : value.size();
    if (value == null || objects != links.size()) {
      links.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
      return;
    }

    for (int i = 0; i < objects; i++) {
      RealmModel linkedObject = value.get(i);
      proxyState.checkValidObject(linkedObject);
      links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Declares ten persisted properties: userId as the required integer primary key, required
   * integers for the counters, nullable statusHexColor and lastSync, and two link lists targeting
   * "UserIndicatorStatistics" and "SentForm". The 10 passed to the builder matches the number of
   * add calls below.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserStatistics", false, 10, 0);
    builder.addPersistedProperty("userId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("tasksDoneOnTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("tasksDone", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("tasksPlanned", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("statusHexColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("alertsGenerated", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("lastSync", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedLinkProperty("userIndicators", RealmFieldType.LIST, "UserIndicatorStatistics");
    builder.addPersistedProperty("sentFormsCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("sentForms", RealmFieldType.LIST, "SentForm");
    return builder.build();
  }

  /**
   * Returns the description built at class load, so callers compare against one shared instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds the key map for a given opened schema; this fails there if the schema has no
   * "UserStatistics" object.
   */
  public static UserStatisticsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new UserStatisticsColumnInfo(schemaInfo);
  }

  /**
   * With update set and a userId given, it first looks for a row holding that key and wraps it in
   * a proxy. Otherwise it creates a row keyed by userId, and throws IllegalArgumentException when
   * the key is absent. Each field present in the JSON is then written and absent ones are left as
   * they are; a JSON null on a required integer throws.
   */
  public static UserStatistics createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the list fields that the JSON carries, so row creation skips their defaults; the
    // list blocks below fill them from the array instead.
    final List<String> excludeFields = new ArrayList<String>(2);
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(UserStatistics.class);
      final UserStatisticsColumnInfo columnInfo = (UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserStatistics.class);
      long pkColumnKey = columnInfo.userIdColKey;
      long objKey = Table.NO_MATCH;
      // org.json's isNull is true for both a JSON null and a missing key, so either case skips the
      // lookup and leads to the creation branch below.
      if (!json.isNull("userId")) {
        objKey = table.findFirstLong(pkColumnKey, json.getLong("userId"));
      }
      if (objKey != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // acceptDefaultValue is false, so constructing the proxy does not overwrite the stored
          // row with default values. clear in the finally block leaves the thread-local context
          // empty even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(UserStatistics.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (json.has("userIndicators")) {
        excludeFields.add("userIndicators");
      }
      if (json.has("sentForms")) {
        excludeFields.add("sentForms");
      }
      if (json.has("userId")) {
        // A JSON null key is passed to createObjectInternal as null, and that call decides how a
        // null primary key is handled for this integer column.
        if (json.isNull("userId")) {
          obj = (io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy) realm.createObjectInternal(UserStatistics.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy) realm.createObjectInternal(UserStatistics.class, json.getLong("userId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
      }
    }

    // From here on obj is a finished proxy, so every setter call below writes straight to the row,
    // not as a default.
    final com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) obj;
    if (json.has("tasksDoneOnTime")) {
      if (json.isNull("tasksDoneOnTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'tasksDoneOnTime' to null.");
      } else {
        objProxy.realmSet$tasksDoneOnTime((int) json.getInt("tasksDoneOnTime"));
      }
    }
    if (json.has("tasksDone")) {
      if (json.isNull("tasksDone")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'tasksDone' to null.");
      } else {
        objProxy.realmSet$tasksDone((int) json.getInt("tasksDone"));
      }
    }
    if (json.has("tasksPlanned")) {
      if (json.isNull("tasksPlanned")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'tasksPlanned' to null.");
      } else {
        objProxy.realmSet$tasksPlanned((int) json.getInt("tasksPlanned"));
      }
    }
    if (json.has("statusHexColor")) {
      if (json.isNull("statusHexColor")) {
        objProxy.realmSet$statusHexColor(null);
      } else {
        objProxy.realmSet$statusHexColor((String) json.getString("statusHexColor"));
      }
    }
    if (json.has("alertsGenerated")) {
      if (json.isNull("alertsGenerated")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'alertsGenerated' to null.");
      } else {
        objProxy.realmSet$alertsGenerated((int) json.getInt("alertsGenerated"));
      }
    }
    if (json.has("lastSync")) {
      if (json.isNull("lastSync")) {
        objProxy.realmSet$lastSync(null);
      } else {
        // lastSync accepts either a string, parsed by JsonUtils.stringToDate, or a number read as
        // milliseconds since the epoch; for example, 1000 becomes a Date one second after the
        // epoch.
        Object timestamp = json.get("lastSync");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastSync(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastSync(new Date(json.getLong("lastSync")));
        }
      }
    }
    // An array replaces the list wholesale: the managed list is cleared, and each element is
    // created or updated by the UserIndicatorStatistics proxy with the same update flag, then
    // appended in array order. A JSON null goes through the setter's null path, which empties the
    // stored list.
    if (json.has("userIndicators")) {
      if (json.isNull("userIndicators")) {
        objProxy.realmSet$userIndicators(null);
      } else {
        objProxy.realmGet$userIndicators().clear();
        JSONArray array = json.getJSONArray("userIndicators");
        for (int i = 0; i < array.length(); i++) {
          UserIndicatorStatistics item = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$userIndicators().add(item);
        }
      }
    }
    // Required counter: present-but-null throws before anything is written to sentFormsCount,
    // though fields handled earlier in this method are already stored.
    if (json.has("sentFormsCount")) {
      if (json.isNull("sentFormsCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sentFormsCount' to null.");
      } else {
        objProxy.realmSet$sentFormsCount((int) json.getInt("sentFormsCount"));
      }
    }
    // Same replace-all handling for sentForms, with each element built or updated by the SentForm
    // proxy.
    if (json.has("sentForms")) {
      if (json.isNull("sentForms")) {
        objProxy.realmSet$sentForms(null);
      } else {
        objProxy.realmGet$sentForms().clear();
        JSONArray array = json.getJSONArray("sentForms");
        for (int i = 0; i < array.length(); i++) {
          SentForm item = com_cynolia_dkrotracking_model_SentFormRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$sentForms().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Parses the stream into an unmanaged UserStatistics and only then calls copyToRealm, so no row
   * is created until the whole object has been read, and unknown names are skipped. Unlike the
   * JSONObject path, a null userId throws here, and it never updates an existing row.
   */
  @SuppressWarnings("cast")
  public static UserStatistics createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final UserStatistics obj = new UserStatistics();
    final com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) obj;
    boolean foundPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("userId")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null before the exception, so the reader is not left sitting on
          // an unread value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        } else {
          objProxy.realmSet$userId((long) reader.nextLong());
          // Records that a usable key was seen; the check waits until the whole object has been
          // read.
          foundPrimaryKey = true;
        }
      } else if (name.equals("tasksDoneOnTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'tasksDoneOnTime' to null.");
        } else {
          objProxy.realmSet$tasksDoneOnTime((int) reader.nextInt());
        }
      } else if (name.equals("tasksDone")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'tasksDone' to null.");
        } else {
          objProxy.realmSet$tasksDone((int) reader.nextInt());
        }
      } else if (name.equals("tasksPlanned")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'tasksPlanned' to null.");
        } else {
          objProxy.realmSet$tasksPlanned((int) reader.nextInt());
        }
      } else if (name.equals("statusHexColor")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$statusHexColor(null);
        } else {
          objProxy.realmSet$statusHexColor((String) reader.nextString());
        }
      } else if (name.equals("alertsGenerated")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'alertsGenerated' to null.");
        } else {
          objProxy.realmSet$alertsGenerated((int) reader.nextInt());
        }
      } else if (name.equals("lastSync")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastSync(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
            long timestamp = reader.nextLong();
            if (timestamp > -1) {
                objProxy.realmSet$lastSync(new Date(timestamp));
            }
        } else {
            // Any other token is read as a string and parsed by JsonUtils.stringToDate.
            objProxy.realmSet$lastSync(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("userIndicators")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$userIndicators(null);
        } else {
          // Starts from an empty unmanaged list and appends each array element, as returned by the
          // UserIndicatorStatistics proxy's own stream reader, in array order.
          objProxy.realmSet$userIndicators(new RealmList<UserIndicatorStatistics>());
          reader.beginArray();
          while (reader.hasNext()) {
            UserIndicatorStatistics item = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$userIndicators().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("sentFormsCount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'sentFormsCount' to null.");
        } else {
          objProxy.realmSet$sentFormsCount((int) reader.nextInt());
        }
      } else if (name.equals("sentForms")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$sentForms(null);
        } else {
          // Same array handling for sentForms, with elements returned by the SentForm proxy's
          // stream reader.
          objProxy.realmSet$sentForms(new RealmList<SentForm>());
          reader.beginArray();
          while (reader.hasNext()) {
            SentForm item = com_cynolia_dkrotracking_model_SentFormRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$sentForms().add(item);
          }
          reader.endArray();
        }
      } else {
        // Names this model does not know are skipped together with their whole value, nested
        // objects included.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs after endObject, so userId may appear anywhere in the object, even after the
    // list fields.
    if (!foundPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
    }
    // Builds the managed row and its links from the parsed object and returns that managed result,
    // not the unmanaged obj.
    return realm.copyToRealm(obj);
  }

  static com_cynolia_dkrotracking_model_UserStatisticsRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Loads the thread-local context that realm$injectObjectContext reads during construction; it
    // is cleared right after, so a later construction on this thread cannot pick up this row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserStatistics.class), false, Collections.<String>emptyList());
    io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy obj = new io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object unchanged when it is a live proxy of a Realm at the same path. A live proxy
   * from a Realm on another thread throws, while frozen and unmanaged objects fall through to be
   * copied. A cache hit returns the earlier result, so shared and cyclic references resolve to one
   * row.
   */
  public static UserStatistics copyOrUpdate(Realm realm, UserStatisticsColumnInfo columnInfo,
      UserStatistics object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserStatistics) cachedRealmObject;
    }

    com_cynolia_dkrotracking_model_UserStatisticsRealmProxy realmObject = null;
    boolean canUpdate = update;
    // With update on, an existing row with the same userId is wrapped, cached and overwritten by
    // update. When none exists, canUpdate turns false and copy makes a new row, still receiving
    // update so nested elements can be updated by their own keys.
    if (canUpdate) {
      Table table = realm.getTable(UserStatistics.class);
      long pkColumnKey = columnInfo.userIdColKey;
      long objKey = table.findFirstLong(pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates the row from all scalar fields in one OsObjectBuilder call, then fills the two link
   * lists. The new proxy is cached before the lists are walked, so a nested element that links
   * back to newObject gets this copy from the cache instead of recursing without end.
   */
  public static UserStatistics copy(Realm realm, UserStatisticsColumnInfo columnInfo,
      UserStatistics newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UserStatistics) cachedRealmObject;
    }

    Table table = realm.getTable(UserStatistics.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields

    builder.addInteger(columnInfo.userIdColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$userId());

    builder.addInteger(columnInfo.tasksDoneOnTimeColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$tasksDoneOnTime());

    builder.addInteger(columnInfo.tasksDoneColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$tasksDone());

    builder.addInteger(columnInfo.tasksPlannedColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$tasksPlanned());

    builder.addString(columnInfo.statusHexColorColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$statusHexColor());

    builder.addInteger(columnInfo.alertsGeneratedColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$alertsGenerated());

    builder.addDate(columnInfo.lastSyncColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$lastSync());

    builder.addInteger(columnInfo.sentFormsCountColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$sentFormsCount());

    // The row comes into existence here, with userId and the other scalars set together; the link
    // lists are still empty at this point.
    Row row = builder.createNewObject();
    io.realm.com_cynolia_dkrotracking_model_UserStatisticsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // A null source list leaves the new row's list empty. Otherwise the list is cleared, and each
    // element is taken from the cache or passed to the element proxy's copyOrUpdate, keeping the
    // source order.
    RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$userIndicators();
    if (userIndicatorsList != null) {
      RealmList<UserIndicatorStatistics> userIndicatorsRealmList = realmObjectCopy.realmGet$userIndicators();
      userIndicatorsRealmList.clear();
      for (int i = 0; i < userIndicatorsList.size(); i++) {
        UserIndicatorStatistics userIndicatorsItem = userIndicatorsList.get(i);
        UserIndicatorStatistics cacheuserIndicators = (UserIndicatorStatistics) cache.get(userIndicatorsItem);
        if (cacheuserIndicators != null) {
          userIndicatorsRealmList.add(cacheuserIndicators);
        } else {
          userIndicatorsRealmList.add(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.UserIndicatorStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserIndicatorStatistics.class), userIndicatorsItem, update, cache, flags));
        }
      }
    }

    // Same cache-or-copy filling for sentForms, through the SentForm proxy with the caller's
    // update flag.
    RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject).realmGet$sentForms();
    if (sentFormsList != null) {
      RealmList<SentForm> sentFormsRealmList = realmObjectCopy.realmGet$sentForms();
      sentFormsRealmList.clear();
      for (int i = 0; i < sentFormsList.size(); i++) {
        SentForm sentFormsItem = sentFormsList.get(i);
        SentForm cachesentForms = (SentForm) cache.get(sentFormsItem);
        if (cachesentForms != null) {
          sentFormsRealmList.add(cachesentForms);
        } else {
          sentFormsRealmList.add(com_cynolia_dkrotracking_model_SentFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_SentFormRealmProxy.SentFormColumnInfo) realm.getSchema().getColumnInfo(SentForm.class), sentFormsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes straight through native table calls without building proxies, and returns the row key.
   * An object already managed by a Realm at the same path returns its own key. A userId that is
   * already in the table makes throwDuplicatePrimaryKeyException throw, so insert does not
   * overwrite. Null statusHexColor and lastSync are skipped and the new row keeps its initial
   * values there.
   */
  public static long insert(Realm realm, UserStatistics object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(UserStatistics.class);
    long tableNativePtr = table.getNativePtr();
    UserStatisticsColumnInfo columnInfo = (UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserStatistics.class);
    long pkColumnKey = columnInfo.userIdColKey;
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface object_UserStatisticsRealmProxyInterface = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object;
    long objKey = Table.NO_MATCH;
    Long primaryKeyValue = object_UserStatisticsRealmProxyInterface.realmGet$userId();
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId());
    }
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the lists are written, so an element that links back to this object reuses
    // objKey instead of inserting it a second time.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneOnTimeColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDoneOnTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDone(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksPlannedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksPlanned(), false);
    String realmGet$statusHexColor = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$statusHexColor();
    if (realmGet$statusHexColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusHexColorColKey, objKey, realmGet$statusHexColor, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.alertsGeneratedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$alertsGenerated(), false);
    java.util.Date realmGet$lastSync = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$lastSync();
    if (realmGet$lastSync != null) {
      // Dates are stored as getTime() milliseconds through the timestamp setter.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncColKey, objKey, realmGet$lastSync.getTime(), false);
    }
    // Each element is looked up in the cache first; unseen ones are inserted through the element
    // proxy, and the returned key is appended, keeping the source order.
    RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userIndicators();
    if (userIndicatorsList != null) {
      OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.userIndicatorsColKey);
      for (UserIndicatorStatistics userIndicatorsItem : userIndicatorsList) {
        Long cacheItemIndex = cache.get(userIndicatorsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insert(realm, userIndicatorsItem, cache);
        }
        osList1.addRow(cacheItemIndex);
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.sentFormsCountColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$sentFormsCount(), false);
    RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$sentForms();
    if (sentFormsList != null) {
      OsList osList3 = new OsList(table.getUncheckedRow(objKey), columnInfo.sentFormsColKey);
      for (SentForm sentFormsItem : sentFormsList) {
        Long cacheItemIndex = cache.get(sentFormsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insert(realm, sentFormsItem, cache);
        }
        osList3.addRow(cacheItemIndex);
      }
    }
    return objKey;
  }

  /**
   * Runs the single-object insert for each object from the iterator, sharing one table, column
   * info and cache across all of them. Objects already in the cache are skipped, so repeats in the
   * iterator are written once. A duplicate userId in the table still throws and ends the loop
   * partway through.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserStatistics.class);
    long tableNativePtr = table.getNativePtr();
    UserStatisticsColumnInfo columnInfo = (UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserStatistics.class);
    long pkColumnKey = columnInfo.userIdColKey;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (UserStatistics) objects.next();
      if(!cache.containsKey(object)) {
        // A managed object of this Realm only has its existing key recorded, so later list links
        // can point to it; its fields are not rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long objKey = Table.NO_MATCH;
        Long primaryKeyValue = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId());
        }
        if (objKey == Table.NO_MATCH) {
          objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneOnTimeColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDoneOnTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksPlannedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksPlanned(), false);
        String realmGet$statusHexColor = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$statusHexColor();
        if (realmGet$statusHexColor != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.statusHexColorColKey, objKey, realmGet$statusHexColor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.alertsGeneratedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$alertsGenerated(), false);
        java.util.Date realmGet$lastSync = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$lastSync();
        if (realmGet$lastSync != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncColKey, objKey, realmGet$lastSync.getTime(), false);
        }
        RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userIndicators();
        if (userIndicatorsList != null) {
          OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.userIndicatorsColKey);
          for (UserIndicatorStatistics userIndicatorsItem : userIndicatorsList) {
            Long cacheItemIndex = cache.get(userIndicatorsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insert(realm, userIndicatorsItem, cache);
            }
            osList1.addRow(cacheItemIndex);
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sentFormsCountColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$sentFormsCount(), false);
        RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$sentForms();
        if (sentFormsList != null) {
          OsList osList3 = new OsList(table.getUncheckedRow(objKey), columnInfo.sentFormsColKey);
          for (SentForm sentFormsItem : sentFormsList) {
            Long cacheItemIndex = cache.get(sentFormsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insert(realm, sentFormsItem, cache);
            }
            osList3.addRow(cacheItemIndex);
          }
        }
      }
    }
  }

  /**
   * Works like insert, except that a row with the same userId is reused instead of raising an
   * error. Null statusHexColor and lastSync are written as explicit nulls, because the reused row
   * may still hold older values there.
   */
  public static long insertOrUpdate(Realm realm, UserStatistics object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(UserStatistics.class);
    long tableNativePtr = table.getNativePtr();
    UserStatisticsColumnInfo columnInfo = (UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserStatistics.class);
    long pkColumnKey = columnInfo.userIdColKey;
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface object_UserStatisticsRealmProxyInterface = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object;
    long objKey = Table.NO_MATCH;
    if (((Long) object_UserStatisticsRealmProxyInterface.realmGet$userId()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$userId());
    }
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$userId());
    }
    // Cached before the lists are processed, so self-references and cycles through nested elements
    // resolve to this objKey.
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneOnTimeColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDoneOnTime(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDone(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.tasksPlannedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksPlanned(), false);
    String realmGet$statusHexColor = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$statusHexColor();
    if (realmGet$statusHexColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusHexColorColKey, objKey, realmGet$statusHexColor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusHexColorColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.alertsGeneratedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$alertsGenerated(), false);
    java.util.Date realmGet$lastSync = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$lastSync();
    if (realmGet$lastSync != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncColKey, objKey, realmGet$lastSync.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncColKey, objKey, false);
    }
    // Lists are synced against what the row already holds: equal sizes overwrite slot by slot, and
    // anything else clears and appends. A null source list leaves the stored list empty. Example:
    // 4 stored links and 4 source items give four setRow calls, while 2 source items give
    // removeAll plus two addRow calls.
    OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.userIndicatorsColKey);
    RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userIndicators();
    if (userIndicatorsList != null && userIndicatorsList.size() == osList1.size()) {
      // Same length: replace the entries in place
      int objects = userIndicatorsList.size();
      for (int i = 0; i < objects; i++) {
        UserIndicatorStatistics userIndicatorsItem = userIndicatorsList.get(i);
        Long cacheItemIndex = cache.get(userIndicatorsItem);
        if (cacheItemIndex == null) {
          // Nested elements go through the element proxy's insertOrUpdate, so an element whose key
          // already exists is updated rather than rejected.
          cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, userIndicatorsItem, cache);
        }
        osList1.setRow(i, cacheItemIndex);
      }
    } else {
      osList1.removeAll();
      if (userIndicatorsList != null) {
        for (UserIndicatorStatistics userIndicatorsItem : userIndicatorsList) {
          Long cacheItemIndex = cache.get(userIndicatorsItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, userIndicatorsItem, cache);
          }
          osList1.addRow(cacheItemIndex);
        }
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.sentFormsCountColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$sentFormsCount(), false);
    // Same size-based sync for sentForms, with uncached elements passed to the SentForm proxy's
    // insertOrUpdate.
    OsList osList3 = new OsList(table.getUncheckedRow(objKey), columnInfo.sentFormsColKey);
    RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$sentForms();
    if (sentFormsList != null && sentFormsList.size() == osList3.size()) {
      // Same length: replace the entries in place
      int objects = sentFormsList.size();
      for (int i = 0; i < objects; i++) {
        SentForm sentFormsItem = sentFormsList.get(i);
        Long cacheItemIndex = cache.get(sentFormsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, sentFormsItem, cache);
        }
        osList3.setRow(i, cacheItemIndex);
      }
    } else {
      osList3.removeAll();
      if (sentFormsList != null) {
        for (SentForm sentFormsItem : sentFormsList) {
          Long cacheItemIndex = cache.get(sentFormsItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, sentFormsItem, cache);
          }
          osList3.addRow(cacheItemIndex);
        }
      }
    }
    return objKey;
  }

  /**
   * Applies the single-object insertOrUpdate logic to each element of the iterator with one shared
   * cache. Already-cached objects are skipped, and managed objects of this Realm only have their
   * key recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserStatistics.class);
    long tableNativePtr = table.getNativePtr();
    UserStatisticsColumnInfo columnInfo = (UserStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserStatistics.class);
    long pkColumnKey = columnInfo.userIdColKey;
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (UserStatistics) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        long objKey = Table.NO_MATCH;
        // An existing row for this userId is reused and overwritten; only a miss creates a new
        // row.
        if (((Long) ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userId()) != null) {
          objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$userId());
        }
        if (objKey == Table.NO_MATCH) {
          objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$userId());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneOnTimeColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDoneOnTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksDoneColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksDone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tasksPlannedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$tasksPlanned(), false);
        String realmGet$statusHexColor = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$statusHexColor();
        if (realmGet$statusHexColor != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.statusHexColorColKey, objKey, realmGet$statusHexColor, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.statusHexColorColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.alertsGeneratedColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$alertsGenerated(), false);
        java.util.Date realmGet$lastSync = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$lastSync();
        if (realmGet$lastSync != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastSyncColKey, objKey, realmGet$lastSync.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncColKey, objKey, false);
        }
        OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.userIndicatorsColKey);
        RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$userIndicators();
        // Equal lengths keep the stored list and overwrite entries in place; any other case, a
        // null source included, rebuilds it from empty.
        if (userIndicatorsList != null && userIndicatorsList.size() == osList1.size()) {
          // Same length: replace the entries in place
          int objectsSize = userIndicatorsList.size();
          for (int i = 0; i < objectsSize; i++) {
            UserIndicatorStatistics userIndicatorsItem = userIndicatorsList.get(i);
            Long cacheItemIndex = cache.get(userIndicatorsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, userIndicatorsItem, cache);
            }
            osList1.setRow(i, cacheItemIndex);
          }
        } else {
          osList1.removeAll();
          if (userIndicatorsList != null) {
            for (UserIndicatorStatistics userIndicatorsItem : userIndicatorsList) {
              Long cacheItemIndex = cache.get(userIndicatorsItem);
              if (cacheItemIndex == null) {
                cacheItemIndex = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.insertOrUpdate(realm, userIndicatorsItem, cache);
              }
              osList1.addRow(cacheItemIndex);
            }
          }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sentFormsCountColKey, objKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface)object).realmGet$sentFormsCount(), false);
        OsList osList3 = new OsList(table.getUncheckedRow(objKey), columnInfo.sentFormsColKey);
        RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) object).realmGet$sentForms();
        // Same rebuild-or-overwrite decision for sentForms, keyed on the stored list's current
        // size.
        if (sentFormsList != null && sentFormsList.size() == osList3.size()) {
          // Same length: replace the entries in place
          int objectsSize = sentFormsList.size();
          for (int i = 0; i < objectsSize; i++) {
            SentForm sentFormsItem = sentFormsList.get(i);
            Long cacheItemIndex = cache.get(sentFormsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, sentFormsItem, cache);
            }
            osList3.setRow(i, cacheItemIndex);
          }
        } else {
          osList3.removeAll();
          if (sentFormsList != null) {
            for (SentForm sentFormsItem : sentFormsList) {
              Long cacheItemIndex = cache.get(sentFormsItem);
              if (cacheItemIndex == null) {
                cacheItemIndex = com_cynolia_dkrotracking_model_SentFormRealmProxy.insertOrUpdate(realm, sentFormsItem, cache);
              }
              osList3.addRow(cacheItemIndex);
            }
          }
        }
      }
    }
  }

  /**
   * Produces an unmanaged UserStatistics with the same field values, following links down to
   * maxDepth. The cache maps each managed object to its copy and the smallest depth it was seen
   * at. A revisit at the same or greater depth returns that copy, while a revisit at a smaller
   * depth refills the same copy, so links cut off earlier can now be followed.
   */
  public static UserStatistics createDetachedCopy(UserStatistics realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, the result is null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserStatistics unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserStatistics();
      // The copy is cached before its fields are filled, so a nested element that refers back to
      // this object receives the same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (UserStatistics) cachedObject.object;
      }
      unmanagedObject = (UserStatistics) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface unmanagedCopy = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) unmanagedObject;
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface realmSource = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
    unmanagedCopy.realmSet$tasksDoneOnTime(realmSource.realmGet$tasksDoneOnTime());
    unmanagedCopy.realmSet$tasksDone(realmSource.realmGet$tasksDone());
    unmanagedCopy.realmSet$tasksPlanned(realmSource.realmGet$tasksPlanned());
    unmanagedCopy.realmSet$statusHexColor(realmSource.realmGet$statusHexColor());
    unmanagedCopy.realmSet$alertsGenerated(realmSource.realmGet$alertsGenerated());
    unmanagedCopy.realmSet$lastSync(realmSource.realmGet$lastSync());

    // Deep copy of userIndicators
    if (currentDepth == maxDepth) {
      // At the depth limit both lists are set to null rather than empty. Example: with maxDepth 0
      // the top object keeps its scalars but both lists are null; with maxDepth 1 its lists hold
      // elements copied at depth 1.
      unmanagedCopy.realmSet$userIndicators(null);
    } else {
      RealmList<UserIndicatorStatistics> manageduserIndicatorsList = realmSource.realmGet$userIndicators();
      RealmList<UserIndicatorStatistics> unmanageduserIndicatorsList = new RealmList<UserIndicatorStatistics>();
      // The empty list is attached before it is filled, and each element is copied one level
      // deeper by the element proxy's createDetachedCopy.
      unmanagedCopy.realmSet$userIndicators(unmanageduserIndicatorsList);
      int nextDepth = currentDepth + 1;
      int size = manageduserIndicatorsList.size();
      for (int i = 0; i < size; i++) {
        UserIndicatorStatistics item = com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.createDetachedCopy(manageduserIndicatorsList.get(i), nextDepth, maxDepth, cache);
        unmanageduserIndicatorsList.add(item);
      }
    }
    unmanagedCopy.realmSet$sentFormsCount(realmSource.realmGet$sentFormsCount());

    // Deep copy of sentForms
    if (currentDepth == maxDepth) {
      // Same depth cut-off for sentForms: null at maxDepth, otherwise a new list filled with
      // copies one level deeper.
      unmanagedCopy.realmSet$sentForms(null);
    } else {
      RealmList<SentForm> managedsentFormsList = realmSource.realmGet$sentForms();
      RealmList<SentForm> unmanagedsentFormsList = new RealmList<SentForm>();
      unmanagedCopy.realmSet$sentForms(unmanagedsentFormsList);
      int nextDepth = currentDepth + 1;
      int size = managedsentFormsList.size();
      for (int i = 0; i < size; i++) {
        SentForm item = com_cynolia_dkrotracking_model_SentFormRealmProxy.createDetachedCopy(managedsentFormsList.get(i), nextDepth, maxDepth, cache);
        unmanagedsentFormsList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject, scalars and both lists,
   * and returns the proxy it was given. A null source list is written as an empty list, so it
   * clears the stored links. Nested elements are resolved with update true, so existing ones are
   * updated by their own keys.
   */
  static UserStatistics update(Realm realm, UserStatisticsColumnInfo columnInfo,
      UserStatistics realmObject, UserStatistics newObject,
      Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface realmObjectTarget = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObject;
    com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface realmObjectSource = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) newObject;
    Table table = realm.getTable(UserStatistics.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    
    builder.addInteger(columnInfo.userIdColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$userId());
    
    builder.addInteger(columnInfo.tasksDoneOnTimeColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$tasksDoneOnTime());
    
    builder.addInteger(columnInfo.tasksDoneColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$tasksDone());
    
    builder.addInteger(columnInfo.tasksPlannedColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$tasksPlanned());
    
    builder.addString(columnInfo.statusHexColorColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$statusHexColor());
    
    builder.addInteger(columnInfo.alertsGeneratedColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$alertsGenerated());
    
    builder.addDate(columnInfo.lastSyncColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$lastSync());
    
    // Builds an unmanaged list of managed elements, each taken from the cache or passed through
    // the element proxy's copyOrUpdate, and hands it to the builder.
    RealmList<UserIndicatorStatistics> userIndicatorsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$userIndicators();
    if (userIndicatorsList != null) {
      RealmList<UserIndicatorStatistics> userIndicatorsRealmList = new RealmList<UserIndicatorStatistics>();
      for (int i = 0; i < userIndicatorsList.size(); i++) {
        UserIndicatorStatistics userIndicatorsItem = userIndicatorsList.get(i);
        UserIndicatorStatistics cacheuserIndicators = (UserIndicatorStatistics) cache.get(userIndicatorsItem);
        if (cacheuserIndicators != null) {
          userIndicatorsRealmList.add(cacheuserIndicators);
        } else {
          userIndicatorsRealmList.add(com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_UserIndicatorStatisticsRealmProxy.UserIndicatorStatisticsColumnInfo) realm.getSchema().getColumnInfo(UserIndicatorStatistics.class), userIndicatorsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.userIndicatorsColKey, userIndicatorsRealmList);
    } else {
      builder.addObjectList(columnInfo.userIndicatorsColKey, new RealmList<UserIndicatorStatistics>());
    }
    
    builder.addInteger(columnInfo.sentFormsCountColKey, ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$sentFormsCount());
    
    RealmList<SentForm> sentFormsList = ((com_cynolia_dkrotracking_model_UserStatisticsRealmProxyInterface) realmObjectSource).realmGet$sentForms();
    if (sentFormsList != null) {
      RealmList<SentForm> sentFormsRealmList = new RealmList<SentForm>();
      for (int i = 0; i < sentFormsList.size(); i++) {
        SentForm sentFormsItem = sentFormsList.get(i);
        SentForm cachesentForms = (SentForm) cache.get(sentFormsItem);
        if (cachesentForms != null) {
          sentFormsRealmList.add(cachesentForms);
        } else {
          sentFormsRealmList.add(com_cynolia_dkrotracking_model_SentFormRealmProxy.copyOrUpdate(realm, (com_cynolia_dkrotracking_model_SentFormRealmProxy.SentFormColumnInfo) realm.getSchema().getColumnInfo(SentForm.class), sentFormsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.sentFormsColKey, sentFormsRealmList);
    } else {
      builder.addObjectList(columnInfo.sentFormsColKey, new RealmList<SentForm>());
    }
    
    // Nothing reaches the row before this call, which writes all the collected values at once.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns "Invalid object" for a deleted proxy or one whose Realm is closed, instead of failing
   * in the getters. Null fields print as "null", and lists show only their size, e.g.
   * RealmList<SentForm>[3].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserStatistics = proxy[");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tasksDoneOnTime:");
    stringBuilder.append(realmGet$tasksDoneOnTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tasksDone:");
    stringBuilder.append(realmGet$tasksDone());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tasksPlanned:");
    stringBuilder.append(realmGet$tasksPlanned());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{statusHexColor:");
    stringBuilder.append(realmGet$statusHexColor() != null ? realmGet$statusHexColor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{alertsGenerated:");
    stringBuilder.append(realmGet$alertsGenerated());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastSync:");
    stringBuilder.append(realmGet$lastSync() != null ? realmGet$lastSync() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userIndicators:");
    stringBuilder.append("RealmList<UserIndicatorStatistics>[").append(realmGet$userIndicators().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sentFormsCount:");
    stringBuilder.append(realmGet$sentFormsCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sentForms:");
    stringBuilder.append("RealmList<SentForm>[").append(realmGet$sentForms().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives the static helpers and Realm internals access to this object's Realm and row, which they
   * read to decide whether an object is managed and where.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, table name and row key, counting a null part as 0; these are a subset
   * of what equals compares, so equal objects hash alike. The long key is folded by XORing its
   * high and low halves: key 5 adds 5, and key 2^32 adds 1.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they reach the same row key in the same table, in Realms at
   * the same path with the same frozen state and version. A frozen snapshot therefore never equals
   * a live proxy of the same row.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_cynolia_dkrotracking_model_UserStatisticsRealmProxy aUserStatistics = (com_cynolia_dkrotracking_model_UserStatisticsRealmProxy)o;

    BaseRealm otherRealm = aUserStatistics.proxyState.getRealm$realm();
    BaseRealm thisRealm = proxyState.getRealm$realm();
    String otherRealmPath = otherRealm.getPath();
    String realmPath = thisRealm.getPath();
    // Compares the paths null-safely: two null paths match, and one null path against a non-null
    // one does not.
    if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
    if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
    // Version IDs must match, so the same row read at two different versions counts as two
    // different objects.
    if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUserStatistics.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getObjectKey() != aUserStatistics.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Returns the same name that the schema lookup, the schema builder and ClassNameHelper use for
   * the table.
   */
  public static String getSimpleClassName() {
    return "UserStatistics";
  }

  /**
   * Exposes the table's internal class name as a constant, the same string as getSimpleClassName.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "UserStatistics";
  }
}
