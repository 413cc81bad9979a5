// Stand-in for the DigitalPersona U.are.U SDK's Fid, written for this project (not the vendor's
// code): a captured fingerprint image, one view of 8-bit grey pixels stored row by row.
package com.digitalpersona.uareu;

public class Fid {

    public enum Format {
        ANSI_381_2004
    }

    private final Fiv[] views;

    Fid(Fiv[] views) {
        this.views = views;
    }

    public Fiv[] getViews() {
        return views;
    }

    /**
     * One image view: width * height grey levels, 0 black to 255 white.
     */
    public static class Fiv {
        private final byte[] imageData;
        private final int width;
        private final int height;

        Fiv(byte[] imageData, int width, int height) {
            this.imageData = imageData;
            this.width = width;
            this.height = height;
        }

        public byte[] getImageData() {
            return imageData;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
