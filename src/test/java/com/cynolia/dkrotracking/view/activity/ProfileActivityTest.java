/*
 * Exercises the profile screen opened from Home: the statistics panel and avatar ring, replacing
 * the photo through the crop flow, and logging out. The statistics test and the logout test remove
 * the drafts and queued rows they add before returning. The logout test first empties the sync
 * queue and drains the services Home started. That way the item count and the next started service
 * it checks belong to it alone.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.nextScreen;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openProfile;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.UserSteps;
import com.cynolia.dkrotracking.datasource.database.FormLogDataSource;
import com.cynolia.dkrotracking.datasource.database.LocalGridFormAnswersDS;
import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.datasource.network.RemoteStatisticsDS;
import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;
import com.cynolia.dkrotracking.helper.SessionHelper;
import com.cynolia.dkrotracking.manager.QueueSyncManager;
import com.cynolia.dkrotracking.manager.TimeTrackingManager;
import com.cynolia.dkrotracking.model.StandaloneFormAnswer;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.model.UserStatistics;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Profile: the performance dashboard and the Home avatar, the profile photo and logging out,
 * which also clears the log of uploaded forms.
 */
@RunWith(AppTestRunner.class)
public class ProfileActivityTest {

    /**
     * Application context, used to read the services the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads a view's text by id from the profile window's decor view, through the shared UserSteps
     * helper.
     */
    private static String text(ProfileActivity profile, int id) {
        return UserSteps.text(profile.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheServersFiguresWithTheDeviceDraftsAndRingsTheAvatarsInTheStatusColour() {
        Intent intent = signIn("carla", "carla123");
        StandaloneFormAnswer draft = new StandaloneFormAnswer();
        draft.setId("form-checagem-epi");
        draft.setName("Rascunho do depósito");
        draft.setAnswers(new ArrayList<>());
        draft.setAutoAnswers(new ArrayList<>());
        // One standalone draft and one grid draft are saved before Home opens. The drafts counter
        // adds both kinds, so it should reach 2.
        new LocalStandaloneFormAnswersDS().saveAnswers(draft).blockingAwait();
        new LocalGridFormAnswersDS().saveAnswers(new GridFormAnswers("grid-inventario", "Rascunho da loja")).blockingAwait();
        // Reads user 3's figures straight from the server, so the screen's numbers are compared
        // with the same source instead of fixed values.
        UserStatistics server = new RemoteStatisticsDS().getStatistics(3).blockingFirst();
        int status = Color.parseColor(server.getStatusHexColor());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The avatar ring colour arrives asynchronously, so the test idles until it equals the
        // server's status colour.
        idleUntil(() -> home.userImage.getBorderColor() == status);
        assertTrue(home.userImage.getBorderWidth() > 0);
        ProfileActivity profile = openProfile(home).get();
        idleUntil(() -> text(profile, R.id.drafts).equals("2"));
        assertEquals(String.valueOf(server.getTasksPlanned()), text(profile, R.id.tasksPlanned));
        assertEquals(String.valueOf(server.getTasksDone()), text(profile, R.id.tasksDoneValue));
        assertEquals(String.valueOf(server.getTasksDoneOnTime()), text(profile, R.id.tasksOnTimeValue));
        assertEquals(String.valueOf(server.getAlertsGenerated()), text(profile, R.id.alertsTodayValue));
        assertEquals(String.valueOf(server.getSentFormsCount()), text(profile, R.id.sent));
        assertEquals(status, profile.statsProfileView.getProfileImageView().getBorderColor());
        assertTrue(profile.statsProfileView.getProfileImageView().getBorderWidth() > 0);
        assertEquals("Carla Mendes", text(profile, R.id.username));

        // Removes both drafts so later tests that count drafts are not affected by them.
        new LocalStandaloneFormAnswersDS().deleteForm("form-checagem-epi", "Rascunho do depósito").blockingAwait();
        new LocalGridFormAnswersDS().deleteForm("grid-inventario", "Rascunho da loja").blockingAwait();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPictureBecomesTheProfilePhotoOnTheServer() throws IOException {
        ProfileActivity profile = openProfile(openHome("bruno", "bruno123").get()).get();
        // A 300 by 200 PNG written to a temporary file serves as the picture the gallery returns.
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);

        // Tapping the avatar starts the crop activity for a result. The crop activity in turn asks
        // for a picture with ACTION_GET_CONTENT, which the test answers with the temporary file's
        // URI.
        profile.statsProfileView.getProfileImageView().performClick();
        Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        Intent gallery = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(crop).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the second child of the crop screen's root view ends cropping; afterwards the
        // crop activity is finishing and holds its result.
        screen.getChildAt(1).performClick();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        BufferedImage square = ImageIO.read(new File(CropImage.getActivityResult(result).getUri().getPath()));
        // The crop is square at the picture's shorter side, so 300 by 200 becomes 200 by 200.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // Handing the crop result back to the profile screen is what starts the upload.
        shadowOf(profile).receiveResult(cropping, shadowOf(crop).getResultCode(), result);

        // Polls the photo URL for user 2 with the app's own HTTP client. A non-success response
        // returns null, which keeps idleFor waiting, while a network error fails the test at once.
        Request photo = new Request.Builder().url(ImageHelper.getProfileUrlForId(2)).build();
        BufferedImage uploaded = idleFor(() -> {
            try (Response response = RetrofitProvider.getClient().newCall(photo).execute()) {
                return response.isSuccessful() ? ImageIO.read(response.body().byteStream()) : null;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Robolectric's MediaStore hands the screen a 100-pixel stand-in of the picture it reads.
        assertEquals(100, uploaded.getWidth());
    }

    @Test
    public void logoutIsRefusedWhileTheQueueHoldsItemsAndOnceTheyAreSentEndsTheSessionWithALogoutEvent() {
        ProfileActivity profile = openProfile(openHome("carla", "carla123").get()).get();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Empties the sync queue so that exactly the two time marks below are pending.
            realm.executeTransaction(r -> r.where(SyncData.class).findAll().deleteAllFromRealm());
        }
        new TimeTrackingManager().markTime(1).blockingAwait();
        new TimeTrackingManager().markTime(2).blockingAwait();
        // Drains the started-service list so the next entry read from it comes from the exit tap.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services Home started
        }

        profile.findViewById(R.id.exit).performClick();
        AlertDialog refused = idleFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Existem 2 itens aguardando envio. Aguarde a sincronização antes de sair.", shadowOf(refused).getMessage());
        // The negative button opens a second dialog listing each pending item. The supplier waits
        // for a dialog other than the refusal, returning null until one appears.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AlertDialog more = idleFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused ? ShadowAlertDialog.getLatestAlertDialog() : null);
        String details = shadowOf(more).getMessage().toString();
        // Each item shows as its type, a dash and its JSON, with a blank line between items, so
        // two items give exactly one separator.
        assertTrue(details, details.startsWith("timeTrackAppointmentSync-{") && details.contains("\n\ntimeTrackAppointmentSync-{"));
        // The refused logout still starts QueueSyncService and keeps the session.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(QueueSyncService.class.getName(), upload.getComponent().getClassName());
        assertTrue(SessionHelper.hasSession());

        // Creating the service uploads the queue; the test waits until no time-tracking rows
        // remain before tapping exit again.
        Robolectric.buildService(QueueSyncService.class, upload).create();
        idleUntil(() -> queued("timeTrackAppointmentSync").isEmpty());
        profile.findViewById(R.id.exit).performClick();
        Intent login = idleFor(() -> nextScreen(profile));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(SessionHelper.hasSession());
        // Logging out also empties the log of uploaded forms and queues a logout event carrying
        // user id 3.
        assertTrue(new FormLogDataSource().getAllFormLogs().isEmpty());
        SyncData logout = queued("eventSync").get(0);
        assertTrue(logout.getJson(), logout.getJson().contains("\"eventType\":\"logout\"") && logout.getJson().contains("\"userId\":3"));
        // The logout event is removed unsent so it does not reach the server or show up in later
        // tests.
        new QueueSyncManager().deleteSynchronizedData(logout.getGuid()).blockingAwait();
    }
}
