/*
 * Runs once per process start and wires up shared services in a fixed order: Realm, two
 * notification channels, the default Realm configuration, session and network helpers, the GPS
 * watcher, and finally the Picasso image loader. The order matters because later steps depend on
 * earlier ones. Realm must be initialised before its configuration is built, and Picasso receives
 * RetrofitProvider's HTTP client only after RetrofitProvider.init has run.
 */
package com.cynolia.dkrotracking;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.migration.RealmMigrations;
import com.cynolia.dkrotracking.view.GPSWatcher;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class TrackingApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        createNotificationChannel(this);
        // When the stored database has a schema version below 38, Realm runs RealmMigrations on
        // open, so any model change needs both a higher number here and a migration step. Holding
        // more than 20 live versions makes Realm throw.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .compactOnLaunch()
                .maxNumberOfActiveVersions(20)
                .schemaVersion(38)
                .migration(new RealmMigrations())
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build());
        SessionHelper.init(this);
        RetrofitProvider.init(getApplicationContext());
        GPSWatcher.getInstance().init(this);
        // The GPSWatcher singleton initialised just above also receives lifecycle callbacks for
        // every activity in the app.
        registerActivityLifecycleCallbacks(GPSWatcher.getInstance());
        OkHttp3Downloader downloader = new OkHttp3Downloader(RetrofitProvider.getClient());
        Picasso picasso = new Picasso.Builder(this)
                        .downloader(downloader)
                        .listener((picasso1, uri, exception) -> Log.d("ImageLoading", exception.getMessage()))
                        .build();
        // Picasso accepts a singleton only once, and only before its default instance is first
        // used; onCreate's single run per process meets both conditions.
        Picasso.setSingletonInstance(picasso);
    }

    /**
     * Does nothing below API 26. Otherwise it registers "general" with high importance and
     * "att_dkro_id" with low importance. Recreating an existing channel ID on later launches does
     * not change that channel's importance.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26+
            String name = "General";
            String description = "Channel to get important notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("general", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            String nameAtt = "Att";
            String descriptionAtt = "Atualizações";
            int importanceAtt = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channelAtt = new NotificationChannel("att_dkro_id", nameAtt, importanceAtt);
            channelAtt.setDescription(descriptionAtt);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channelAtt);
            }
        }
    }
}
