package com.cynolia.dkrotracking.view.gridform.questions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;

import com.cynolia.dkrotracking.databinding.DialogPhotoQuestionBinding;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.helper.ImageQuality;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, scales it to the model's
 * picture quality and shows it; confirm delivers it as Base64 JPEG, or null when none was chosen.
 */
public class PhotoQuestionDialog extends DialogFragment {

    private static final int REQUEST_CAMERA_PERMISSION = 5413;
    private static final int REQUEST_TAKE_PHOTO = 5414;
    private static final int REQUEST_PICK_PHOTO = 5415;

    /**
     * Picture source codes, as PhotoQuestionFragment reads them: 0 offers only the camera, 1 only
     * the gallery; any other value, null included, offers both.
     */
    private static final int SOURCE_CAMERA = 0;
    private static final int SOURCE_GALLERY = 1;

    private PhotoDialogModel model;
    private DialogPhotoQuestionBinding binding;
    private File photoFile;
    private String imageBase64;

    public PhotoQuestionDialog(PhotoDialogModel model) {
        this.model = model;
    }

    /**
     * For the system, which rebuilds a dialog left open across a rotation or a restored process;
     * its question went with the old screen, so onCreateDialog closes it.
     */
    public PhotoQuestionDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (model == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        binding = DialogPhotoQuestionBinding.inflate(LayoutInflater.from(getContext()));

        Integer source = model.getPictureSource();
        if (source != null && source == SOURCE_GALLERY) {
            binding.qrCodeButton.setVisibility(View.GONE);
        }
        if (source != null && source == SOURCE_CAMERA) {
            binding.galleryButton.setVisibility(View.GONE);
        }

        // The layout names the camera button qrCodeButton.
        binding.qrCodeButton.setOnClickListener(v -> onCameraClicked());
        binding.galleryButton.setOnClickListener(v -> openGallery());

        builder.setTitle(model.getTitle());
        builder.setView(binding.getRoot());
        builder.setPositiveButton(model.getPostiveActionText(), (dialog, which) -> {
            model.getDialogAction().onPositiveAction(imageBase64);
            dialog.dismiss();
        });
        builder.setNegativeButton(model.getNegativeActionText(), (dialog, which) -> {
            model.getDialogAction().onNegativeAction();
            dialog.cancel();
        });

        return builder.create();
    }

    private void onCameraClicked() {
        // The camera app may only be started once the app holds CAMERA, since the manifest asks
        // for it; otherwise it is requested and the camera opens when granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * The camera app writes the full-size picture to a cache file shared through the app's
     * FileProvider, so its paths must include the cache folder "photos/".
     */
    private void openCamera() {
        File dir = new File(requireContext().getCacheDir(), "photos");
        dir.mkdirs();
        photoFile = new File(dir, "grid_question_photo.jpg");
        Uri photoUri = FileProvider.getUriForFile(requireContext(), "com.cynolia.dkrotracking.fileprovider", photoFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery keeps whatever picture was shown before.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            showImage(Uri.fromFile(photoFile));
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            showImage(data.getData());
        }
    }

    private void showImage(Uri uri) {
        ImageQuality quality = model.getPictureQuality();
        try {
            Bitmap bitmap = loadScaled(uri, quality.getMaxDimension());
            imageBase64 = FileHelper.bitmapToJPEGBase64(bitmap, quality.getJpegQuality());
            binding.imageView.setImageBitmap(bitmap);
            binding.emptyText.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picture so its longest side is at most maxDimension, turned upright by its EXIF
     * orientation. A power-of-two subsample keeps the decode small, and a final scale reaches the
     * exact size.
     */
    private Bitmap loadScaled(Uri uri, int maxDimension) throws IOException {
        ContentResolver resolver = requireContext().getContentResolver();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longSide / (options.inSampleSize * 2) >= maxDimension) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = resolver.openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) {
            throw new IOException("Not a picture: " + uri);
        }

        int rotation;
        try (InputStream in = resolver.openInputStream(uri)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }

        float scale = Math.min(1f, (float) maxDimension / Math.max(decoded.getWidth(), decoded.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
    }
}
