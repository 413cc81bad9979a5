package com.cynolia.dkrotracking.helper;

/**
 * Picture quality of a photo question: the longest side, in pixels, a photo is scaled down to and
 * the JPEG quality it is compressed with.
 */
public class ImageQuality {
    private final int maxDimension;
    private final int jpegQuality;

    /**
     * Private, so only the four presets exist: 640/50, 1024/70, 1600/80 and 2048/90.
     */
    private ImageQuality(int maxDimension, int jpegQuality) {
        this.maxDimension = maxDimension;
        this.jpegQuality = jpegQuality;
    }

    public static ImageQuality low() {
        return new ImageQuality(640, 50);
    }

    public static ImageQuality medium() {
        return new ImageQuality(1024, 70);
    }

    public static ImageQuality high() {
        return new ImageQuality(1600, 80);
    }

    public static ImageQuality ultraHigh() {
        return new ImageQuality(2048, 90);
    }

    public int getMaxDimension() {
        return maxDimension;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }
}
