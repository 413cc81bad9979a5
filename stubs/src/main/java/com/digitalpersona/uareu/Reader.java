// Stand-in for the DigitalPersona U.are.U SDK's Reader, written for this project (not the vendor's
// code): a fingerprint reader attached by the run's setting (see ReaderCollection). A finger is
// "laid on the glass" by writing a grayscale PNG or JPEG to the path in the system property
// "dkro.fingerprint.image": Capture hands that picture back each time the file appears or changes,
// graded from its contrast and coverage, and waits in between as a real reader waits for a finger.
package com.digitalpersona.uareu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

public class Reader {

    static final String IMAGE_SETTING = "dkro.fingerprint.image";
    private static final int RESOLUTION_DPI = 500;
    private static final long POLL_MILLIS = 100;

    /**
     * Grading: the picture is cut in blocks of BLOCK pixels; a block whose grey levels spread by at
     * least RIDGE_SPREAD (standard deviation) holds ridges, a flat block darker than SMUDGE_MEAN is
     * dirt on the glass.
     */
    private static final int BLOCK = 16;
    private static final double RIDGE_SPREAD = 24;
    private static final double SMUDGE_MEAN = 100;

    public enum Priority {
        COOPERATIVE,
        EXCLUSIVE
    }

    public enum ImageProcessing {
        IMG_PROC_DEFAULT
    }

    public enum CaptureQuality {
        GOOD,
        NO_FINGER,
        READER_DIRTY,
        TIMED_OUT
    }

    public static class Description {
        public final String name;

        Description(String name) {
            this.name = name;
        }
    }

    public static class Capabilities {
        public final int[] resolutions;

        Capabilities(int[] resolutions) {
            this.resolutions = resolutions;
        }
    }

    public static class CaptureResult {
        public final CaptureQuality quality;
        public final Fid image;

        CaptureResult(CaptureQuality quality, Fid image) {
            this.quality = quality;
            this.image = image;
        }
    }

    private final Description description;
    private volatile boolean open;
    /**
     * Modification time of the picture last handed out, so the same finger is not read twice.
     */
    private long lastCaptured;

    Reader(String name) {
        this.description = new Description(name);
    }

    public Description GetDescription() {
        return description;
    }

    /**
     * Always one fixed resolution of 500 dpi; a real device reports its own.
     */
    public Capabilities GetCapabilities() {
        return new Capabilities(new int[]{RESOLUTION_DPI});
    }

    /**
     * The priority is ignored and opening never fails, unlike the SDK, whose Open can throw
     * UareUException.
     */
    public void Open(Priority priority) {
        open = true;
    }

    /**
     * Closing ends a Capture that is waiting, which then throws.
     */
    public void Close() {
        open = false;
    }

    /**
     * Waits for a new picture at the image setting's path and returns it with its grade. A timeout
     * of -1 waits until the reader is closed; otherwise, after timeout milliseconds without a
     * picture, the result is TIMED_OUT with no image. The format, processing and resolution select
     * what a real device sends; the stand-in always returns the picture's grey levels as they are.
     */
    public CaptureResult Capture(Fid.Format format, ImageProcessing processing, int resolution, int timeout) throws UareUException {
        long start = System.currentTimeMillis();
        while (true) {
            if (!open) {
                throw new UareUException("Reader " + description.name + " is not open");
            }
            String path = System.getProperty(IMAGE_SETTING);
            File file = path == null ? null : new File(path);
            if (file != null && file.isFile() && file.lastModified() != lastCaptured) {
                lastCaptured = file.lastModified();
                return read(file);
            }
            if (timeout >= 0 && System.currentTimeMillis() - start >= timeout) {
                return new CaptureResult(CaptureQuality.TIMED_OUT, null);
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                throw new UareUException("Capture interrupted");
            }
        }
    }

    private static CaptureResult read(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] grey = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
        }

        Fid fid = new Fid(new Fid.Fiv[]{new Fid.Fiv(grey, width, height)});
        return new CaptureResult(grade(grey, width, height), fid);
    }

    /**
     * More than 30% smudged blocks reads as a dirty reader; ridges in no more than a quarter of the
     * blocks mean no finger (or too little of one) was on the glass.
     */
    private static CaptureQuality grade(byte[] grey, int width, int height) {
        int blocks = 0;
        int ridgeBlocks = 0;
        int smudgeBlocks = 0;
        for (int by = 0; by + BLOCK <= height; by += BLOCK) {
            for (int bx = 0; bx + BLOCK <= width; bx += BLOCK) {
                double sum = 0;
                double sumSquares = 0;
                for (int y = by; y < by + BLOCK; y++) {
                    for (int x = bx; x < bx + BLOCK; x++) {
                        int g = grey[y * width + x] & 0xFF;
                        sum += g;
                        sumSquares += g * g;
                    }
                }
                double n = BLOCK * BLOCK;
                double mean = sum / n;
                double spread = Math.sqrt(Math.max(0, sumSquares / n - mean * mean));

                blocks++;
                if (spread >= RIDGE_SPREAD) {
                    ridgeBlocks++;
                } else if (mean < SMUDGE_MEAN) {
                    smudgeBlocks++;
                }
            }
        }

        if (smudgeBlocks * 10 > blocks * 3) {
            return CaptureQuality.READER_DIRTY;
        }
        if (ridgeBlocks * 4 <= blocks) {
            return CaptureQuality.NO_FINGER;
        }
        return CaptureQuality.GOOD;
    }
}
