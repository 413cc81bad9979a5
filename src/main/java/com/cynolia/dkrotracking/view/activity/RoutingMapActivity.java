/*
 * Reads the ScheduleTask from the intent, builds an HTML string from GPSWatcher's previous best
 * location and the task's location, and loads it into the WebView. The page is a table: the origin
 * (or a notice when there is no fix), the destination, the address when the task has one, and the
 * distance only when the origin is known.
 */
package com.cynolia.dkrotracking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynolia.dkrotracking.databinding.ActivityRoutingMapBinding;
import com.cynolia.dkrotracking.model.ScheduleTask;
import com.cynolia.dkrotracking.model.TaskLocation;
import com.cynolia.dkrotracking.view.GPSWatcher;

import java.util.Locale;

/**
 * Shows the way from the last GPS fix to the task's location as a local page: both coordinates,
 * the straight-line distance and the address. Nothing is fetched from the network.
 */
public class RoutingMapActivity extends BaseActivity {

    private ActivityRoutingMapBinding binding;

    public static Intent newIntent(Context context, ScheduleTask scheduleTask) {
        Intent intent = new Intent(context, RoutingMapActivity.class);
        intent.putExtra(ScheduleTask.BUNDLE_TAG, scheduleTask);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoutingMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ScheduleTask scheduleTask = getIntent().getParcelableExtra(ScheduleTask.BUNDLE_TAG);
        // The origin is taken once, when the page is built, so the page does not follow later GPS
        // fixes.
        String html = buildRouteHtml(GPSWatcher.getPreviousBestLocation(), scheduleTask.getLocation());
        // With a null base URL the page has no origin to load relative resources from; it needs
        // none, since all styles are inline, and UTF-8 keeps the accented labels intact.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * The origin is null while no GPS fix has arrived; the page then shows the destination only.
     */
    private String buildRouteHtml(Location origin, TaskLocation destination) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<style>")
                .append("body{font-family:sans-serif;margin:16px;color:#212121}")
                .append("h2{font-size:18px;margin:0 0 12px 0}")
                .append("td{padding:4px 12px 4px 0;vertical-align:top}")
                .append("</style></head><body>")
                .append("<h2>Rota até a tarefa</h2><table>");

        if (origin != null) {
            appendRow(html, "Origem", formatCoordinates(origin.getLatitude(), origin.getLongitude()));
        } else {
            appendRow(html, "Origem", "Localização atual indisponível");
        }
        appendRow(html, "Destino", formatCoordinates(destination.getLat(), destination.getLon()));
        if (destination.getAddress() != null) {
            // The address is free text, so it is HTML-escaped; "Rua A & B" becomes "Rua A &amp;
            // B". Labels and formatted numbers go in unescaped.
            appendRow(html, "Endereço", TextUtils.htmlEncode(destination.getAddress()));
        }
        if (origin != null) {
            // distanceBetween writes the distance in meters into results[0]; one slot is enough
            // because no bearings are asked for.
            float[] results = new float[1];
            Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
                    destination.getLat(), destination.getLon(), results);
            appendRow(html, "Distância em linha reta", formatDistance(results[0]));
        }
        html.append("</table></body></html>");
        return html.toString();
    }

    private void appendRow(StringBuilder html, String label, String value) {
        // Label and value are inserted as they are, so any value from outside must be escaped by
        // the caller.
        html.append("<tr><td><b>").append(label).append("</b></td><td>")
                .append(value).append("</td></tr>");
    }

    private String formatCoordinates(double lat, double lon) {
        // Locale.US keeps a dot as the decimal mark; under a Portuguese locale "%.6f" would give
        // "-23,550000", which clashes with the comma between latitude and longitude.
        return String.format(Locale.US, "%.6f, %.6f", lat, lon);
    }

    private String formatDistance(float meters) {
        // Under 1000 m the meters are rounded to whole units, e.g. 850.4 gives "850 m"; from 1000
        // up it is kilometers with one decimal, e.g. 1234 gives "1.2 km", or "1,2 km" under a
        // Portuguese locale.
        if (meters < 1000) {
            return String.format(Locale.getDefault(), "%.0f m", meters);
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
    }
}
