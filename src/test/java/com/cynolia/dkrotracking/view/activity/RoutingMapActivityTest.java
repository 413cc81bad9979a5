/*
 * Checks the route page shown for a task before and after a position is set with moveTo. routePage
 * taps the task's route button on Home, builds the map activity from the intent Home started, and
 * returns the HTML last loaded into its WebView. Location permission is granted before Home opens.
 */
package com.cynolia.dkrotracking.view.activity;

import static com.cynolia.dkrotracking.UserSteps.moveTo;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.row;
import static com.cynolia.dkrotracking.UserSteps.todaysTasks;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The route to a task's location. */
@RunWith(AppTestRunner.class)
public class RoutingMapActivityTest {

    private static String routePage(HomeActivity home) {
        row(todaysTasks(home), "Entrega Farmácia Central").findViewById(R.id.routeButton).performClick();
        // Each call consumes Home's next started activity, so the two calls in the test each get
        // their own map screen.
        RoutingMapActivity map = Robolectric.buildActivity(RoutingMapActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        return shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theRouteGoesFromTheLastFixToTheTask() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openHome("bruno", "bruno123").get();

        // Before any fix, only the destination.
        String noFix = routePage(home);
        assertTrue(noFix.contains("Localização atual indisponível"));
        assertFalse(noFix.contains("Distância"));

        moveTo(-23.5500, -46.6480);
        String page = routePage(home);
        // The position is written with six decimals.
        assertTrue(page.contains("-23.550000, -46.648000"));
        assertTrue(page.contains("-23.547000, -46.645000"));
        assertTrue(page.contains("Rua da Consolação, 300 - República, São Paulo"));
        // With the position at -23.5500, -46.6480 and the other point at -23.547, -46.645, the
        // offsets are about 333 m north and 306 m east, roughly 452 m in all, so three digits.
        assertTrue(page.matches("(?s).*Distância em linha reta</b></td><td>\\d{3} m</td>.*"));
    }
}
