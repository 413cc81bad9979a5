// Stand-in for the DigitalPersona U.are.U SDK's Engine, written for this project (not the vendor's
// code): extracts a small, deterministic feature set from a fingerprint image. It is not the ISO
// 19794-2 minutiae record the real engine writes: the image is cut in a GRID x GRID grid and each
// cell gives its ridge orientation, how clearly the ridges run that way, and its mean grey level.
package com.digitalpersona.uareu;

import java.io.ByteArrayOutputStream;

public class Engine {

    private static final int GRID = 8;
    private static final byte[] MAGIC = {'D', 'K', 'F', 'M'};
    private static final int VERSION = 1;

    /**
     * Bytes: "DKFM", version 1, image width and height (2 bytes each, big-endian), GRID, then per
     * cell, row by row: orientation (0-255 over 0-180 degrees), coherence (0-255 over 0-1) and mean
     * grey (0-255). Orientation comes from the cell's Sobel gradients averaged in doubled angles,
     * turned a right angle so it follows the ridges rather than crosses them.
     */
    public Fmd CreateFmd(Fid fid, Fmd.Format format) {
        // The format argument is ignored; the SDK's engine writes its record in the requested
        // format.
        Fid.Fiv view = fid.getViews()[0];
        byte[] grey = view.getImageData();
        int width = view.getWidth();
        int height = view.getHeight();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MAGIC, 0, MAGIC.length);
        out.write(VERSION);
        out.write(width >> 8);
        out.write(width);
        out.write(height >> 8);
        out.write(height);
        out.write(GRID);

        for (int cy = 0; cy < GRID; cy++) {
            for (int cx = 0; cx < GRID; cx++) {
                int x0 = cx * width / GRID;
                int x1 = (cx + 1) * width / GRID;
                int y0 = cy * height / GRID;
                int y1 = (cy + 1) * height / GRID;

                double gxx = 0;
                double gyy = 0;
                double gxy = 0;
                double sum = 0;
                int count = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        sum += at(grey, width, x, y);
                        count++;
                        if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                            continue;
                        }
                        int gx = at(grey, width, x + 1, y - 1) + 2 * at(grey, width, x + 1, y) + at(grey, width, x + 1, y + 1)
                                - at(grey, width, x - 1, y - 1) - 2 * at(grey, width, x - 1, y) - at(grey, width, x - 1, y + 1);
                        int gy = at(grey, width, x - 1, y + 1) + 2 * at(grey, width, x, y + 1) + at(grey, width, x + 1, y + 1)
                                - at(grey, width, x - 1, y - 1) - 2 * at(grey, width, x, y - 1) - at(grey, width, x + 1, y - 1);
                        gxx += gx * gx;
                        gyy += gy * gy;
                        gxy += gx * gy;
                    }
                }

                double orientation = 0.5 * Math.atan2(2 * gxy, gxx - gyy) + Math.PI / 2;
                if (orientation >= Math.PI) {
                    orientation -= Math.PI;
                }
                double energy = gxx + gyy;
                double coherence = energy == 0 ? 0 : Math.sqrt((gxx - gyy) * (gxx - gyy) + 4 * gxy * gxy) / energy;
                double mean = count == 0 ? 0 : sum / count;

                out.write((int) Math.round(orientation / Math.PI * 255));
                out.write((int) Math.round(coherence * 255));
                out.write((int) Math.round(mean));
            }
        }
        return new Fmd(out.toByteArray());
    }

    private static int at(byte[] grey, int width, int x, int y) {
        return grey[y * width + x] & 0xFF;
    }
}
