/*
 * Creates POIs from the schedule tab of Home after granting fine location and setting a position.
 * A whitespace-only name must be refused with a toast and never queued. A real name must be queued
 * as a createpoisync row carrying the set latitude and longitude, and must start the queue upload
 * service.
 */
package com.cynolia.dkrotracking.view.fragment;

import static com.cynolia.dkrotracking.UserSteps.idleUntil;
import static com.cynolia.dkrotracking.UserSteps.moveTo;
import static com.cynolia.dkrotracking.UserSteps.openHome;
import static com.cynolia.dkrotracking.UserSteps.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cynolia.dkrotracking.AppTestRunner;
import com.cynolia.dkrotracking.R;
import com.cynolia.dkrotracking.model.SyncData;
import com.cynolia.dkrotracking.service.QueueSyncService;
import com.cynolia.dkrotracking.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating a POI at the current position from the schedule tab. */
@RunWith(AppTestRunner.class)
public class ScheduleCalendarFragmentTest {

    /**
     * Clicks the create button, fills the newest AlertDialog and presses its positive button. The
     * dialog's custom view is cast straight to EditText, so the name field must be that view
     * itself.
     */
    private static void createPOI(HomeActivity home, String name) {
        home.findViewById(R.id.createPOI).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNamedPOIIsQueuedAtTheLastFixAndABlankNameIsRefused() {
        // Permission is granted before Home opens, so location can be read from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openHome("ana", "ana123").get();
        // These coordinates are the ones expected back in the queued JSON.
        moveTo(-23.5472, -46.6455);
        String name = "Depósito " + System.nanoTime();

        createPOI(home, "   ");
        // The whitespace-only name is handled first, so the later search for its JSON can only
        // miss if it was never queued.
        idleUntil(() -> "Nome do POI é obrigatório.".equals(ShadowToast.getTextOfLatestToast()));

        createPOI(home, name);
        idleUntil(() -> "POI criado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        SyncData poi = queued("createpoisync").stream().filter(row -> row.getJson().contains(name)).findFirst().get();
        assertTrue(poi.getJson().contains("\"lat\":-23.5472") && poi.getJson().contains("\"lon\":-46.6455"));
        assertTrue(queued("createpoisync").stream().noneMatch(row -> row.getJson().contains("\"name\":\"   \"")));
        // Queuing the POI is what starts QueueSyncService.
        assertEquals(QueueSyncService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
