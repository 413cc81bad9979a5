package com.cynolia.dkrotracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolia.dkrotracking.view.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: TrackingApp, then the launcher activity from the
 * manifest, against the stand-in server. Prints the texts of the screen's visible views in order
 * and saves it as target/screens/<n>-<Activity>.png. With -Dstart.user and -Dstart.password it
 * types them into the login form, taps the button and does the same for the screen that follows.
 * Run: mvn -B -q test -Dtest=AppStart [-Dstart.user=ana -Dstart.password=ana123]
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Numbers the saved screens in order, starting at 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        // setup() runs create, start, resume and visible, so the screen is laid out before it is
        // drawn.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show(login);
        String user = System.getProperty("start.user");
        if (user == null) {
            return;
        }
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("start.password", ""));
        login.findViewById(R.id.loginButton).performClick();
        Intent next = null;
        // Waits up to 200 rounds of 50 ms, about 10 s, for login to start its next activity; the
        // main looper runs each round so posted results land.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
            Thread.sleep(50);
        }
        if (next == null) {
            System.out.println("Still on the login screen:");
            show(login);
            return;
        }
        // The next screen is built from the captured intent, so it gets the extras the login
        // passed.
        Activity following = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The screen's clock runs on as the user looks at it, so delayed work (image loads) lands.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        show(following);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The root must already have a size from setup(), because createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only text views with some part on screen are printed; the hint stands in for empty text.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
