package com.cynolia.dkrotracking.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * JPEG images as Base64 text, with Base64.DEFAULT as the app's other Base64 code uses.
 */
public class FileHelper {

    /**
     * quality is the JPEG quality, 0 to 100.
     */
    public static String bitmapToJPEGBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Base64.DEFAULT breaks lines every 76 characters; decoding with DEFAULT accepts those
        // breaks.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap jpegBase64toBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on bad Base64. decodeByteArray gives null
        // when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
