package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.forgetStatistics;
import static com.cynolia.dkrotracking.UserSteps.idleFor;
import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.openProfile;
import static com.cynolia.dkrotracking.UserSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.datasource.database.LocalGridFormAnswersDS;
import com.cynolia.dkrotracking.datasource.database.LocalStandaloneFormAnswersDS;
import com.cynolia.dkrotracking.datasource.network.RemoteStatisticsDS;
import com.cynolia.dkrotracking.datasource.network.RetrofitProvider;
import com.cynolia.dkrotracking.model.StandaloneFormAnswer;
import com.cynolia.dkrotracking.model.UserStatistics;
import com.cynolia.dkrotracking.view.gridform.GridFormAnswers;
import com.cynolia.dkrotracking.view.helper.ImageHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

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
import org.robolectric.annotation.GraphicsMode;

/** Profile: the performance dashboard and the Home avatar (J50), the profile photo (J51). */
@RunWith(AppTestRunner.class)
public class ProfileActivityTest {

    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersFiguresWithTheDeviceDraftsAndRingsTheAvatarsInTheStatusColour() {
        Intent intent = signIn("carla", "carla123");
        forgetStatistics(3);
        StandaloneFormAnswer draft = new StandaloneFormAnswer();
        draft.setId("form-checagem-epi");
        draft.setName("Rascunho do depósito");
        draft.setAnswers(new ArrayList<>());
        draft.setAutoAnswers(new ArrayList<>());
        new LocalStandaloneFormAnswersDS().saveAnswers(draft).blockingAwait();
        new LocalGridFormAnswersDS().saveAnswers(new GridFormAnswers("grid-inventario", "Rascunho da loja")).blockingAwait();
        UserStatistics server = new RemoteStatisticsDS().getStatistics(3).blockingFirst();
        int status = Color.parseColor(server.getStatusHexColor());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleUntil(() -> home.userImage.getBorderColor() == status);
        ProfileActivity profile = openProfile(home).get();
        idleUntil(() -> text(profile, R.id.drafts).equals("2"));
        assertEquals(String.valueOf(server.getTasksPlanned()), text(profile, R.id.tasksPlanned));
        assertEquals(String.valueOf(server.getTasksDone()), text(profile, R.id.tasksDoneValue));
        assertEquals(String.valueOf(server.getTasksDoneOnTime()), text(profile, R.id.tasksOnTimeValue));
        assertEquals(String.valueOf(server.getAlertsGenerated()), text(profile, R.id.alertsTodayValue));
        assertEquals(String.valueOf(server.getSentFormsCount()), text(profile, R.id.sent));
        assertEquals(status, profile.statsProfileView.getProfileImageView().getBorderColor());
        assertEquals("Carla Mendes", text(profile, R.id.username));

        new LocalStandaloneFormAnswersDS().deleteForm("form-checagem-epi", "Rascunho do depósito").blockingAwait();
        new LocalGridFormAnswersDS().deleteForm("grid-inventario", "Rascunho da loja").blockingAwait();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPictureBecomesTheProfilePhotoOnTheServer() throws IOException {
        ProfileActivity profile = openProfile(openHome("bruno", "bruno123").get()).get();
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);

        profile.statsProfileView.getProfileImageView().performClick();
        Intent cropping = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        Intent gallery = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(crop).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        BufferedImage square = ImageIO.read(new File(CropImage.getActivityResult(result).getUri().getPath()));
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        shadowOf(profile).receiveResult(cropping, shadowOf(crop).getResultCode(), result);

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
}
