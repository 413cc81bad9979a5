// Stand-in for Android-Image-Cropper's CropImageActivity, written for this project (not the
// library's code): asks for a picture (ACTION_GET_CONTENT), cuts the largest centred square out of
// it, turned upright by its EXIF orientation, and shows it. "Recortar" writes the square as JPEG to
// the cache folder and returns RESULT_OK with its file Uri; a picture that can't be read or written
// returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception; no picture returns
// RESULT_CANCELED. The screen is built in code.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final int JPEG_QUALITY = 90;
    private static final String STATE_PICTURE = "picture";

    private Uri picture;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen crops the picture it had again, or gets the pending picker result,
        // instead of asking again.
        if (savedInstanceState == null) {
            // Only a gallery pick through ACTION_GET_CONTENT is offered here, while the library's
            // activity shows a chooser that also lists the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        } else if (savedInstanceState.getParcelable(STATE_PICTURE) != null) {
            showCrop(savedInstanceState.getParcelable(STATE_PICTURE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PICTURE, picture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            showCrop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showCrop(Uri picture) {
        this.picture = picture;
        try {
            cropped = cropCentreSquare(picture);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }

        CropImageView preview = new CropImageView(this);
        preview.setGuidelines((CropImageView.Guidelines) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES));
        preview.setImageBitmap(cropped);
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button cropButton = new Button(this);
        cropButton.setText("Recortar");
        cropButton.setOnClickListener(v -> saveAndFinish());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview);
        layout.addView(cropButton);
        setContentView(layout);
    }

    private Bitmap cropCentreSquare(Uri uri) throws IOException {
        ContentResolver resolver = getContentResolver();
        Bitmap picture;
        try (InputStream in = resolver.openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IOException("Not a picture: " + uri);
        }
        int rotation;
        try (InputStream in = resolver.openInputStream(uri)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }

        // The crop is always the largest centred square, cut before the EXIF rotation is applied,
        // while the library's activity lets the user move and resize a crop window.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        return Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2,
                side, side, upright, true);
    }

    private void saveAndFinish() {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, Uri.fromFile(file));
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, error);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
