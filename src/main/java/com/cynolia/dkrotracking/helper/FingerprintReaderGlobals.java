package com.cynolia.dkrotracking.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.digitalpersona.uareu.Reader;
import com.digitalpersona.uareu.ReaderCollection;
import com.digitalpersona.uareu.UareUGlobal;

/**
 * Shared access to the U.are.U fingerprint readers and the settings every capture uses.
 */
public class FingerprintReaderGlobals {

    /**
     * Image processing passed to every capture; the fingerprint screens set it when they are built.
     */
    public static Reader.ImageProcessing DefaultImageProcessing = Reader.ImageProcessing.IMG_PROC_DEFAULT;

    /**
     * Created on first use, under the class lock.
     */
    private static FingerprintReaderGlobals instance;
    private static Bitmap lastBitmap;

    public static synchronized FingerprintReaderGlobals getInstance() {
        if (instance == null) {
            instance = new FingerprintReaderGlobals();
        }
        return instance;
    }

    /**
     * Looks for the attached readers on every call, so a reader plugged in later is found.
     */
    public ReaderCollection getReaders(Context context) {
        return UareUGlobal.GetReaderCollection(context);
    }

    /**
     * The first resolution, in dpi, the reader can capture at.
     */
    public static int GetFirstDPI(Reader reader) {
        // Throws when the reader reports no resolutions.
        return reader.GetCapabilities().resolutions[0];
    }

    /**
     * Recycles the bitmap made by the last GetBitmapFromRaw, so screens must keep a copy of it.
     */
    public static void ClearLastBitmap() {
        if (lastBitmap != null) {
            lastBitmap.recycle();
            lastBitmap = null;
        }
    }

    /**
     * Turns 8-bit grey levels, stored row by row, into an opaque bitmap.
     */
    public static Bitmap GetBitmapFromRaw(byte[] raw, int width, int height) {
        // raw must hold at least width * height bytes; extra bytes are ignored and a shorter array
        // throws.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // The mask reads the byte as unsigned: byte -1 becomes 255, white.
            int grey = raw[i] & 0xFF;
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        // Only the newest bitmap is tracked. An older one is no longer recycled by
        // ClearLastBitmap.
        lastBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return lastBitmap;
    }
}
