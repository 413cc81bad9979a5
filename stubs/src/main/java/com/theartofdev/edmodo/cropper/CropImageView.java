// Stand-in for Android-Image-Cropper's CropImageView, written for this project (not the library's
// code): shows the cropped picture on the crop screen, with rule-of-thirds guidelines over it when
// they are ON. There is no crop window to drag; the stand-in's crop is fixed (see
// CropImageActivity).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Only ON here; the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Guidelines guidelines;

    CropImageView(Context context) {
        super(context);
        paint.setColor(0xAAFFFFFF);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guidelines != Guidelines.ON || getDrawable() == null) {
            return;
        }
        // The picture's bounds as drawn: scaled by the image matrix, inside the padding.
        RectF shown = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        for (int i = 1; i < 3; i++) {
            float x = shown.left + shown.width() * i / 3;
            float y = shown.top + shown.height() * i / 3;
            canvas.drawLine(x, shown.top, x, shown.bottom, paint);
            canvas.drawLine(shown.left, y, shown.right, y, paint);
        }
    }
}
