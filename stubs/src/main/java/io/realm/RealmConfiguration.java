// Stand-in for Realm's io.realm.RealmConfiguration: keeps the schema version and migration; the
// in-memory store starts empty in each process, so nothing here is applied. For running the app on a
// desktop JVM under Robolectric; not Realm's code.
package io.realm;

public class RealmConfiguration {
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        /**
         * Compaction, version limits and UI-thread rules are ignored here; Realm applies them.
         */
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder maxNumberOfActiveVersions(long number) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
