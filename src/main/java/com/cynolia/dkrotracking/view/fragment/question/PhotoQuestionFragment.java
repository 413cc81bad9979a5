package com.cynolia.dkrotracking.view.fragment.question;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cynolia.dkrotracking.databinding.FragmentPhotoQuestionBinding;
import com.cynolia.dkrotracking.formsync.models.Question;
import com.cynolia.dkrotracking.helper.FileHelper;
import com.cynolia.dkrotracking.helper.ImageQuality;
import com.cynolia.dkrotracking.model.Answer;

import java.io.FileNotFoundException;

/**
 * Question answered by a picture from the camera app or the gallery, scaled and compressed to the
 * question's picture quality and stored as a JPEG image in the answer.
 */
public class PhotoQuestionFragment extends BaseQuestionFragment {

    /**
     * These are the same values as PhotoQuestionDialog's request codes.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 5413;
    private static final int REQUEST_CAMERA = 5414;
    private static final int REQUEST_GALLERY = 5415;

    /**
     * Picture sources of a question; any other value, or none, offers both.
     */
    private static final int SOURCE_CAMERA = 0;
    private static final int SOURCE_GALLERY = 1;

    private FragmentPhotoQuestionBinding binding;

    public static Fragment newInstance(Pair<Question, Answer> data) {
        Fragment f = new PhotoQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questionnewform", data.first);
        args.putParcelable("answer", data.second);
        f.setArguments(args);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoQuestionBinding.inflate(inflater, container, false);
        // Binds the description through BaseQuestionFragment_ViewBinding.
        ButterKnife.bind(this, binding.getRoot());
        setupQuestion();
        return binding.getRoot();
    }

    @Override
    public void setupQuestion() {
        super.setupQuestion();

        Integer source = question.getPictureSource();
        boolean cameraOnly = source != null && source == SOURCE_CAMERA;
        boolean galleryOnly = source != null && source == SOURCE_GALLERY;
        binding.photoButton.setVisibility(galleryOnly ? View.GONE : View.VISIBLE);
        binding.galleryButton.setVisibility(cameraOnly ? View.GONE : View.VISIBLE);

        // An empty file string means no picture, which is what the clear button leaves.
        if (answer.getFile() != null && !answer.getFile().isEmpty()) {
            binding.imageView.setImageBitmap(FileHelper.jpegBase64toBitmap(answer.getFile()));
        }

        binding.photoButton.setOnClickListener(v -> onPhotoClicked());
        binding.galleryButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        });
        binding.clearImage.setOnClickListener(v -> {
            binding.imageView.setImageBitmap(null);
            // Empty strings, not null, mark a cleared answer. setupQuestion treats both as no
            // picture.
            answer.setFile("");
            answer.setFileType("");
        });
    }

    /**
     * The app declares CAMERA, so the camera app may only be started once it is granted. Without
     * it this only asks; the user taps again after granting.
     */
    private void onPhotoClicked() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the
            // "data" extra.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * The camera app returns its picture in the "data" extra; the gallery returns the picture's
     * content URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or no result intent, leaves the shown picture and the answer as they
        // were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        Bitmap picture;
        if (requestCode == REQUEST_CAMERA) {
            picture = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY) {
            try {
                picture = BitmapFactory.decodeStream(requireContext().getContentResolver().openInputStream(data.getData()));
                // decodeStream gives null for content that is not a picture, and the answer stays
                // unchanged.
                if (picture == null) {
                    return;
                }
            } catch (FileNotFoundException e) {
                return;
            }
        } else {
            // Results of requests this page did not start are ignored.
            return;
        }

        setPicture(picture);
    }

    /**
     * Scales the picture down so its longest side fits the quality's maximum dimension, then
     * stores it at the quality's JPEG compression.
     */
    private void setPicture(Bitmap picture) {
        ImageQuality quality = question.getPictureQualityConverted();
        int longestSide = Math.max(picture.getWidth(), picture.getHeight());
        // For example, a 4000x3000 picture with a maximum of 1000 gets scale 0.25 and becomes
        // 1000x750. A picture already within the limit keeps its size.
        if (longestSide > quality.getMaxDimension()) {
            float scale = (float) quality.getMaxDimension() / longestSide;
            picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale), Math.round(picture.getHeight() * scale), true);
        }

        answer.setFile(FileHelper.bitmapToJPEGBase64(picture, quality.getJpegQuality()));
        // The file and its type are set together, and the clear button empties both.
        answer.setFileType("jpeg");
        binding.imageView.setImageBitmap(picture);
    }
}
