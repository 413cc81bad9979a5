/*
 * Maps SyncData model objects onto rows of the "SyncData" table in a Realm database, with the
 * string field guid as primary key. Instances of the proxy class are managed objects whose
 * accessors read and write their bound row through a ProxyState and a cached set of column keys.
 * The static methods cover the ways objects enter or leave the database: building from JSON,
 * copying or upserting plain objects, bulk inserts that write straight to the native table, and
 * detaching managed objects back into plain ones. Every place here that constructs a proxy first
 * fills the thread-local BaseRealm.objectContext and clears it afterwards, because
 * realm$injectObjectContext takes the realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cynolia.dkrotracking.model.SyncData;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed object can stand in wherever a SyncData is expected, with
 * every field access routed to the database row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_cynolia_dkrotracking_model_SyncDataRealmProxy extends com.cynolia.dkrotracking.model.SyncData
    implements RealmObjectProxy, com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface {

    /**
     * Holds the native column key of each of the five persisted fields, resolved once from the
     * schema so that the accessors don't look columns up by name on every call.
     */
    static final class SyncDataColumnInfo extends ColumnInfo {
        long guidColKey;
        long methodColKey;
        long jsonColKey;
        long userIdColKey;
        long userTokenColKey;

        SyncDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 5 matches the five addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncData");
            // The first argument is the Java field name and the second the column name in the
            // stored schema; they are identical for every field here.
            this.guidColKey = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.methodColKey = addColumnDetails("method", "method", objectSchemaInfo);
            this.jsonColKey = addColumnDetails("json", "json", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userTokenColKey = addColumnDetails("userToken", "userToken", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info; copy(src, this) then transfers the five keys,
         * which the superclass constructor doesn't know about.
         */
        SyncDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncDataColumnInfo src = (SyncDataColumnInfo) rawSrc;
            final SyncDataColumnInfo dst = (SyncDataColumnInfo) rawDst;
            dst.guidColKey = src.guidColKey;
            dst.methodColKey = src.methodColKey;
            dst.jsonColKey = src.jsonColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.userTokenColKey = src.userTokenColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy is usable only after injection.
     */
    private SyncDataColumnInfo columnInfo;
    private ProxyState<com.cynolia.dkrotracking.model.SyncData> proxyState;

    com_cynolia_dkrotracking_model_SyncDataRealmProxy() {
        // Ends the construction phase; from here on the setters write through the normal row path,
        // and the guid setter starts rejecting changes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by the caller just before construction; it supplies
        // the realm, the row, the column keys, whether default values are accepted and which
        // fields are excluded.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.cynolia.dkrotracking.model.SyncData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$guid() {
        // checkIfValid guards each read and write, so a closed or wrong-thread Realm is rejected
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidColKey);
    }

    public void realmSet$guid(String value) {
        // While constructing, any value is silently ignored; the key is fixed when the row itself
        // is created, for instance by createObjectInternal or createRowWithPrimaryKey with the
        // guid passed in.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished every call throws, even if the new value equals the
        // stored one.
        throw new io.realm.exceptions.RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$method() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.methodColKey);
    }

    public void realmSet$method(String value) {
        // Writes made during construction come from field initializers; they reach the row only
        // when the context allowed default values, which the proxies built in this class with a
        // false flag never do, so existing stored values survive.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The write goes through the table using the row's object key with the trailing
                // flag set to true, marking it as a default-value write.
                row.getTable().setNull(columnInfo.methodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.methodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the nullable column; any other string replaces the stored value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.methodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.methodColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$json() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonColKey);
    }

    public void realmSet$json(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.jsonColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jsonColKey, value);
        }
    }

    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // userId is a required integer column, so the read never yields null and the cast merely
        // narrows the declared type.
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // No null branch is needed because the parameter is a primitive long.
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userTokenColKey);
    }

    public void realmSet$userToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userTokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userTokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userTokenColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class named "SyncData" with five persisted and zero computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SyncData", false, 5, 0);
        // Arguments after the type are primary key, indexed and required; guid is the only primary
        // key.
        builder.addPersistedProperty("guid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("json", RealmFieldType.STRING, false, false, false);
        // userId is the only property marked required, which is why the JSON readers reject a null
        // userId.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a given schema; the result feeds the accessors and the
     * copy, update and insert paths.
     */
    public static SyncDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncDataColumnInfo(schemaInfo);
    }

    /**
     * With update true, an existing row with the same guid is reused; otherwise a new object is
     * created. Fields absent from the JSON are left untouched, and an explicit JSON null clears a
     * nullable field. Example: {"guid":"g1","userId":7} with a stored row "g1" changes only userId
     * to 7.
     */
    public static com.cynolia.dkrotracking.model.SyncData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                                     boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_cynolia_dkrotracking_model_SyncDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
            SyncDataColumnInfo columnInfo = (SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class);
            long pkColumnKey = columnInfo.guidColKey;
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // isNull also returns true when the key is missing, so during an update a JSON object
            // without guid looks for a row whose guid is null.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("guid"));
            }
            // Only a matching row is wrapped here; the false flag makes the proxy ignore field
            // initializers, so the stored values are not reset before the JSON is applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy();
                } finally {
                    // Clearing in a finally block keeps a failed construction from leaving stale
                    // state in the thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached only when no row was reused, so a missing guid fails only on the create
            // path.
            if (!json.has("guid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
            if (json.isNull("guid")) {
                // A present but null guid creates a row with a null primary key; the true flag
                // lets field initializers write default values during construction.
                obj = (io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy) realm.createObjectInternal(com.cynolia.dkrotracking.model.SyncData.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy) realm.createObjectInternal(com.cynolia.dkrotracking.model.SyncData.class, json.getString("guid"), true, excludeFields);
            }
        }
        // The proxy has finished construction by now, so the setters below write directly to the
        // row inside the caller's transaction.
        final com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) obj;
        if (json.has("method")) {
            if (json.isNull("method")) {
                objProxy.realmSet$method(null);
            } else {
                objProxy.realmSet$method((String) json.getString("method"));
            }
        }
        if (json.has("json")) {
            if (json.isNull("json")) {
                objProxy.realmSet$json(null);
            } else {
                objProxy.realmSet$json((String) json.getString("json"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                // userId is required, so an explicit null is rejected rather than stored; note
                // this can happen after a new row was already created above.
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("userToken")) {
            if (json.isNull("userToken")) {
                objProxy.realmSet$userToken(null);
            } else {
                objProxy.realmSet$userToken((String) json.getString("userToken"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.cynolia.dkrotracking.model.SyncData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.cynolia.dkrotracking.model.SyncData obj = new com.cynolia.dkrotracking.model.SyncData();
        final com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface objProxy = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("guid")) {
                // The NULL token must be consumed with skipValue before moving on, otherwise the
                // next nextName call would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                } else {
                    objProxy.realmSet$guid((String) reader.nextString());
                }
                // Set for both null and non-null guid; only a missing name fails the check after
                // the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("method")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$method(null);
                } else {
                    objProxy.realmSet$method((String) reader.nextString());
                }
            } else if (name.equals("json")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$json(null);
                } else {
                    objProxy.realmSet$json((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first so the reader is positioned after the value, then
                    // the required field is rejected.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("userToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userToken(null);
                } else {
                    objProxy.realmSet$userToken((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped whole, including nested objects or
                // arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object has been read, so a missing guid is reported
        // even if every other field parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context is filled, the constructor injects from
     * it, then the context is cleared for the next construction.
     */
    static com_cynolia_dkrotracking_model_SyncDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class), false, Collections.<String>emptyList());
        io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy obj = new io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.cynolia.dkrotracking.model.SyncData copyOrUpdate(Realm realm, SyncDataColumnInfo columnInfo, com.cynolia.dkrotracking.model.SyncData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already managed by a Realm on the same thread and the same file path is
        // returned as is; frozen objects always fall through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are refused before the path comparison,
                // even when both point at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object met twice in
        // one copy operation yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.cynolia.dkrotracking.model.SyncData) cachedRealmObject;
        }

        com.cynolia.dkrotracking.model.SyncData realmObject = null;
        // Starts from the caller's wish and is turned off when no row has the source's guid, so
        // update true still creates a new row in that case.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
            long pkColumnKey = columnInfo.guidColKey;
            String value = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$guid();
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // A null guid is looked up as a null key, matching the nullable primary key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_cynolia_dkrotracking_model_SyncDataRealmProxy();
                    // Cached before update runs so that repeated references to the same source
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.cynolia.dkrotracking.model.SyncData copy(Realm realm, SyncDataColumnInfo columnInfo, com.cynolia.dkrotracking.model.SyncData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source returns its existing copy instead of creating a second row with the same
        // key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.cynolia.dkrotracking.model.SyncData) cachedRealmObject;
        }

        com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface realmObjectSource = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        // The builder gathers all five values, guid included, and creates the row in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.methodColKey, realmObjectSource.realmGet$method());
        builder.addString(columnInfo.jsonColKey, realmObjectSource.realmGet$json());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userTokenColKey, realmObjectSource.realmGet$userToken());

        Row row = builder.createNewObject();
        // The new row is wrapped without accepting defaults, so the values just written are what
        // the proxy reads.
        com_cynolia_dkrotracking_model_SyncDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building a proxy and returns its
     * object key. A proxy already managed by this Realm path returns its own key without any
     * write.
     */
    public static long insert(Realm realm, com.cynolia.dkrotracking.model.SyncData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && 
                objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        long tableNativePtr = table.getNativePtr();
        SyncDataColumnInfo columnInfo = (SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class);
        long pkColumnKey = columnInfo.guidColKey;
        String value = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$guid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // Plain insert never overwrites: an existing row with the same guid makes
        // throwDuplicatePrimaryKeyException raise an error instead of creating a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The key is cached before the field writes, so later lookups in the same batch can find
        // this object.
        cache.put(object, rowIndex);
        String realmGet$method = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$method();
        // Null strings are skipped rather than written, leaving whatever the freshly created row
        // holds for those columns.
        if (realmGet$method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
        }
        String realmGet$json = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonColKey, rowIndex, realmGet$json, false);
        }
        // userId is written unconditionally since a primitive long has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userId(), false);
        String realmGet$userToken = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userToken();
        if (realmGet$userToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, rowIndex, realmGet$userToken, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column keys are looked up once outside the
     * loop. Every element must be a SyncData, otherwise the cast inside the loop throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        long tableNativePtr = table.getNativePtr();
        SyncDataColumnInfo columnInfo = (SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class);
        long pkColumnKey = columnInfo.guidColKey;
        com.cynolia.dkrotracking.model.SyncData object = null;
        while (objects.hasNext()) {
            object = (com.cynolia.dkrotracking.model.SyncData) objects.next();
            // Objects already in the cache, whether from earlier in this batch or from the caller,
            // are skipped so each is inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && 
                    objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this Realm only records its existing key and is
                    // not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String value = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            } else {
                // A duplicate guid aborts the batch at this element; objects earlier in the
                // iterator have already been written.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, rowIndex);
            String realmGet$method = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$method();
            if (realmGet$method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
            }
            String realmGet$json = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$json();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonColKey, rowIndex, realmGet$json, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userId(), false);
            String realmGet$userToken = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userToken();
            if (realmGet$userToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, rowIndex, realmGet$userToken, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same guid is reused instead of raising an error, and every
     * column is written. Example: a stored row with method "PUT" and an object whose method is
     * null ends with method null.
     */
    public static long insertOrUpdate(Realm realm, com.cynolia.dkrotracking.model.SyncData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && 
                objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        long tableNativePtr = table.getNativePtr();
        SyncDataColumnInfo columnInfo = (SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class);
        long pkColumnKey = columnInfo.guidColKey;
        String value = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$guid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // Only a missing guid creates a row; a found row becomes the target of the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        cache.put(object, rowIndex);
        String realmGet$method = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$method();
        if (realmGet$method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
        } else {
            // Nulls are written explicitly, unlike insert, because the target may be an existing
            // row holding an older value that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.methodColKey, rowIndex, false);
        }
        String realmGet$json = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonColKey, rowIndex, realmGet$json, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userId(), false);
        String realmGet$userToken = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userToken();
        if (realmGet$userToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, rowIndex, realmGet$userToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userTokenColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same per-object rules as the single insertOrUpdate; the table and
     * column keys are resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        long tableNativePtr = table.getNativePtr();
        SyncDataColumnInfo columnInfo = (SyncDataColumnInfo) realm.getSchema().getColumnInfo(com.cynolia.dkrotracking.model.SyncData.class);
        long pkColumnKey = columnInfo.guidColKey;
        com.cynolia.dkrotracking.model.SyncData object = null;
        while (objects.hasNext()) {
            object = (com.cynolia.dkrotracking.model.SyncData) objects.next();
            // A cached object is skipped, which also keeps an object listed twice from being
            // written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && 
                    objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed by this Realm: the existing key is recorded and its row left
                    // as it is.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String value = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No error on a match here, so later elements with the same guid overwrite earlier
                // ones in iteration order.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            cache.put(object, rowIndex);
            String realmGet$method = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$method();
            if (realmGet$method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.methodColKey, rowIndex, realmGet$method, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.methodColKey, rowIndex, false);
            }
            String realmGet$json = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$json();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonColKey, rowIndex, realmGet$json, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userId(), false);
            String realmGet$userToken = ((com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) object).realmGet$userToken();
            if (realmGet$userToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, rowIndex, realmGet$userToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userTokenColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns a plain SyncData holding the managed object's current values, or null when the
     * object is null or deeper than maxDepth. The cache records the shallowest depth at which each
     * object was copied.
     */
    public static com.cynolia.dkrotracking.model.SyncData createDetachedCopy(com.cynolia.dkrotracking.model.SyncData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.cynolia.dkrotracking.model.SyncData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.cynolia.dkrotracking.model.SyncData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at this depth or shallower is returned as is. Example: copied
            // first at depth 2, reached again at depth 3 it is reused; reached at depth 1 it is
            // refilled and its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.cynolia.dkrotracking.model.SyncData) cachedObject.object;
            }
            unmanagedObject = (com.cynolia.dkrotracking.model.SyncData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface unmanagedCopy = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) unmanagedObject;
        com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface realmSource = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) realmObject;
        // These setters belong to the unmanaged model, so the guid set here is stored, unlike on a
        // finished proxy.
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$method(realmSource.realmGet$method());
        unmanagedCopy.realmSet$json(realmSource.realmGet$json());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userToken(realmSource.realmGet$userToken());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row matched by primary key with all five values from
     * newObject and returns the existing proxy rather than a new one.
     */
    static com.cynolia.dkrotracking.model.SyncData update(Realm realm, SyncDataColumnInfo columnInfo, com.cynolia.dkrotracking.model.SyncData realmObject, com.cynolia.dkrotracking.model.SyncData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface realmObjectTarget = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) realmObject;
        com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface realmObjectSource = (com_cynolia_dkrotracking_model_SyncDataRealmProxyInterface) newObject;
        Table table = realm.getTable(com.cynolia.dkrotracking.model.SyncData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every field is taken from newObject, not just the non-null ones, so the stored row ends
        // up mirroring the source.
        builder.addString(columnInfo.guidColKey, realmObjectSource.realmGet$guid());
        builder.addString(columnInfo.methodColKey, realmObjectSource.realmGet$method());
        builder.addString(columnInfo.jsonColKey, realmObjectSource.realmGet$json());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userTokenColKey, realmObjectSource.realmGet$userToken());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or Realm is no longer valid is reported by this fixed text, since
        // reading its fields would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: guid "a1", method null, json "{}", userId 7 and userToken null give "SyncData =
        // proxy[{guid:a1},{method:null},{json:{}},{userId:7},{userToken:null}]".
        StringBuilder stringBuilder = new StringBuilder("SyncData = proxy[");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{method:");
        stringBuilder.append(realmGet$method() != null ? realmGet$method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(realmGet$json() != null ? realmGet$json() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userToken:");
        stringBuilder.append(realmGet$userToken() != null ? realmGet$userToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key; all three are compared in equals,
     * so equal proxies always produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5 has a
        // zero high half, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal; a plain SyncData with the same values
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_cynolia_dkrotracking_model_SyncDataRealmProxy aSyncData = (com_cynolia_dkrotracking_model_SyncDataRealmProxy)o;

        final BaseRealm otherRealm = aSyncData.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen state and version are compared too, so the same row seen through a frozen
        // snapshot and through a live Realm, or at two versions, is not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within its table, so together with path and table name this
        // decides identity.
        if (proxyState.getRow$realm().getObjectKey() != aSyncData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Matches the class name used in the schema and column lookups above.
        return "SyncData";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the same internal class name as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "SyncData";
    }
}
