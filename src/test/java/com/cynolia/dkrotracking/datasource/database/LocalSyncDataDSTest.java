/*
 * Checks the Realm-backed upload queue. Rows come back in the order they were saved, and a row
 * repeating an earlier one is not stored again. A token change reaches every row of one user, and
 * rows are removed by guid. Each test starts from an empty SyncData table.
 */
package com.cynolia.dkrotracking.datasource.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cynolia.dkrotracking.model.SyncData;

import io.realm.Realm;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/** The offline queue that every upload goes through. */
public class LocalSyncDataDSTest {

    private final LocalSyncDataDS queue = new LocalSyncDataDS();

    /**
     * Every row gets the same method; only the json, user id and token vary.
     */
    private static SyncData row(String json, long userId, String token) {
        SyncData data = new SyncData();
        data.setMethod("taskSync");
        data.setJson(json);
        data.setUserId(userId);
        data.setUserToken(token);
        return data;
    }

    @Before
    public void emptyQueue() {
        // try-with-resources closes the Realm instance once the table is cleared.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(SyncData.class).findAll().deleteAllFromRealm());
        }
    }

    @Test
    public void keepsOrderSkipsDuplicatesAndRenewsTokensPerUser() {
        // The rows of users 7 and 8 interleave. The fourth save repeats the first row's json, user
        // and token, so only three rows are expected.
        SyncData first = row("{\"taskId\":1}", 7, "old");
        queue.saveSyncData(first).blockingSubscribe();
        queue.saveSyncData(row("{\"taskId\":2}", 8, "other")).blockingSubscribe();
        queue.saveSyncData(row("{\"taskId\":3}", 7, null)).blockingSubscribe();
        queue.saveSyncData(row("{\"taskId\":1}", 7, "old")).blockingSubscribe();

        // Both user-7 rows are expected to get "new", including the one saved with a null token;
        // user 8 keeps "other".
        queue.updateTokenWhereUserId(7, "new").blockingAwait();

        List<SyncData> rows = queue.getDataToSync().toList().blockingGet();
        assertEquals(List.of("{\"taskId\":1}", "{\"taskId\":2}", "{\"taskId\":3}"),
                rows.stream().map(SyncData::getJson).collect(Collectors.toList()));
        assertEquals(List.of("new", "other", "new"),
                rows.stream().map(SyncData::getUserToken).collect(Collectors.toList()));

        // This relies on the first row having a guid once saved. A null guid is expected to remove
        // nothing, which leaves 2 rows.
        queue.deleteSynchronizedData(first.getGuid()).blockingAwait();
        queue.deleteSynchronizedData(null).blockingAwait();
        assertEquals(2, queue.getDataToSync().count().blockingGet().intValue());

        // Deleting the already removed first row again must complete without error before the
        // queue reads as empty.
        rows.forEach(data -> queue.deleteSynchronizedData(data.getGuid()).blockingAwait());
        assertFalse(queue.hasDataToSync());
    }
}
