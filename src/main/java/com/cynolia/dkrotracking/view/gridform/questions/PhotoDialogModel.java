package com.cynolia.dkrotracking.view.gridform.questions;

import com.cynolia.dkrotracking.helper.ImageQuality;

/**
 * Model for the photo dialog (and the QR code dialog, which uses only the base fields); the answer
 * is a Base64 JPEG.
 */
public class PhotoDialogModel extends BaseQuestionDialogModel<String> {

    /**
     * Sets the scaled picture's longest side and its JPEG quality.
     */
    private ImageQuality pictureQuality;
    /**
     * 0 offers only the camera, 1 only the gallery; null or any other value offers both.
     */
    private Integer pictureSource;

    public ImageQuality getPictureQuality() {
        return pictureQuality;
    }

    public void setPictureQuality(ImageQuality pictureQuality) {
        this.pictureQuality = pictureQuality;
    }

    public Integer getPictureSource() {
        return pictureSource;
    }

    public void setPictureSource(Integer pictureSource) {
        this.pictureSource = pictureSource;
    }
}
