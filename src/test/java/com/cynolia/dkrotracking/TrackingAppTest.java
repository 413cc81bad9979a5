/*
 * Checks the app's start-up under the custom runner. The Application must be a TrackingApp that
 * has created two notification channels at set importances. It also checks that Picasso can fetch
 * a profile picture that only the signed-in session may see: it signs in, uploads a small JPEG as
 * the user's profile image, then loads the user's profile URL through Picasso and checks the
 * decoded width.
 */
package com.cynolia.dkrotracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.util.Base64;

import com.cynolia.dkrotracking.datasource.network.RemoteProfileDS;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.squareup.picasso.Picasso;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The app's start-up. */
@RunWith(AppTestRunner.class)
public class TrackingAppTest {

    @Test
    public void startUpCreatesTheChannelsAndPicassoLoadsThroughTheApiClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TrackingApp);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // getNotificationChannel returns null for an unknown id, so a missing channel fails here
        // with a NullPointerException rather than an assertion message.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("general").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("att_dkro_id").getImportance());

        // Profile pictures are served only with the session's token, which the API client adds.
        UserSteps.signIn("dora", "dora123");
        // An 8x6 blank JPEG is encoded to Base64 without line breaks before upload. blockingAwait
        // waits until the upload completes, so the picture exists before Picasso asks for it.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        new RemoteProfileDS().uploadProfileImage(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)).blockingAwait();

        String url = ImageHelper.getProfileUrlForId(SessionHelper.getUserId());
        // Picasso's get() is synchronous and refuses to run on the main thread, so the load runs
        // on a separate executor. The 10-second cap turns a hang into a TimeoutException.
        Bitmap avatar = Executors.newSingleThreadExecutor()
                .submit(() -> Picasso.with(app).load(url).get())
                .get(10, TimeUnit.SECONDS);
        // A width of 8 ties the fetched bitmap to the 8x6 image uploaded above.
        assertEquals(8, avatar.getWidth());
    }
}
