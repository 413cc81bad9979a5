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
 * the straight-line distance, the address and a small drawing of the straight line. Nothing is
 * fetched from the network.
 */
public class RoutingMapActivity extends BaseActivity {

    private static final int CANVAS_SIZE = 300;
    private static final int CANVAS_PADDING = 30;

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
        String html = buildRouteHtml(GPSWatcher.getPreviousBestLocation(), scheduleTask.getLocation());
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
                .append("svg{margin-top:16px;border:1px solid #bdbdbd;background:#fafafa;max-width:100%}")
                .append("</style></head><body>")
                .append("<h2>Rota até a tarefa</h2><table>");

        if (origin != null) {
            appendRow(html, "Origem", formatCoordinates(origin.getLatitude(), origin.getLongitude()));
        } else {
            appendRow(html, "Origem", "Localização atual indisponível");
        }
        appendRow(html, "Destino", formatCoordinates(destination.getLat(), destination.getLon()));
        if (destination.getAddress() != null) {
            appendRow(html, "Endereço", TextUtils.htmlEncode(destination.getAddress()));
        }
        if (origin != null) {
            float[] results = new float[1];
            Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
                    destination.getLat(), destination.getLon(), results);
            appendRow(html, "Distância em linha reta", formatDistance(results[0]));
        }
        html.append("</table>");

        appendDrawing(html, origin, destination);

        html.append("</body></html>");
        return html.toString();
    }

    private void appendRow(StringBuilder html, String label, String value) {
        html.append("<tr><td><b>").append(label).append("</b></td><td>")
                .append(value).append("</td></tr>");
    }

    /**
     * Draws both points and the straight line between them, fitted to the canvas. Longitudes are
     * scaled by the cosine of the mean latitude so the drawing keeps the real proportions.
     */
    private void appendDrawing(StringBuilder html, Location origin, TaskLocation destination) {
        double center = CANVAS_SIZE / 2.0;
        double destinationX = center;
        double destinationY = center;
        double originX = center;
        double originY = center;

        if (origin != null) {
            double lonScale = Math.cos(Math.toRadians((origin.getLatitude() + destination.getLat()) / 2));
            double ox = origin.getLongitude() * lonScale;
            double oy = -origin.getLatitude();
            double dx = destination.getLon() * lonScale;
            double dy = -destination.getLat();

            double span = Math.max(Math.abs(dx - ox), Math.abs(dy - oy));
            // Two equal points have no span to fit, so both stay in the centre.
            double scale = span > 0 ? (CANVAS_SIZE - 2 * CANVAS_PADDING) / span : 0;
            double midX = (ox + dx) / 2;
            double midY = (oy + dy) / 2;

            originX = center + (ox - midX) * scale;
            originY = center + (oy - midY) * scale;
            destinationX = center + (dx - midX) * scale;
            destinationY = center + (dy - midY) * scale;
        }

        html.append(String.format(Locale.US,
                "<svg width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\" xmlns=\"http://www.w3.org/2000/svg\">",
                CANVAS_SIZE, CANVAS_SIZE, CANVAS_SIZE, CANVAS_SIZE));
        if (origin != null) {
            html.append(String.format(Locale.US,
                    "<line x1=\"%.1f\" y1=\"%.1f\" x2=\"%.1f\" y2=\"%.1f\" stroke=\"#1976d2\" stroke-width=\"3\" stroke-dasharray=\"8,4\"/>",
                    originX, originY, destinationX, destinationY));
            appendPoint(html, originX, originY, "#1976d2", "Origem");
        }
        appendPoint(html, destinationX, destinationY, "#d32f2f", "Destino");
        html.append("</svg>");
    }

    private void appendPoint(StringBuilder html, double x, double y, String color, String label) {
        html.append(String.format(Locale.US,
                "<circle cx=\"%.1f\" cy=\"%.1f\" r=\"7\" fill=\"%s\"/>"
                        + "<text x=\"%.1f\" y=\"%.1f\" font-size=\"13\" text-anchor=\"middle\" fill=\"%s\">%s</text>",
                x, y, color, x, y - 12, color, label));
    }

    private String formatCoordinates(double lat, double lon) {
        return String.format(Locale.US, "%.6f, %.6f", lat, lon);
    }

    private String formatDistance(float meters) {
        if (meters < 1000) {
            return String.format(Locale.getDefault(), "%.0f m", meters);
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000);
    }
}
