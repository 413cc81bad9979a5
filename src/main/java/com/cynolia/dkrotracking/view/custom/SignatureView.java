package com.cynolia.dkrotracking.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cynolia.dkrotracking.helper.MeasureHelper;

/**
 * Drawing pad: finger strokes are recorded and drawn in black on white. The listener is told after
 * each finished stroke.
 */
public class SignatureView extends View {

    public interface OnDrawListener {
        void onDraw();
    }

    private final Paint paint = new Paint();
    /**
     * Every stroke drawn since the last clear, one contour each.
     */
    private final Path path = new Path();
    private OnDrawListener onDrawListener;

    public SignatureView(Context context) {
        super(context);
        setupPaint();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint();
    }

    private void setupPaint() {
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(MeasureHelper.getPxFromDp(getContext(), 3));
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /**
     * A new bitmap the size of the view with the strokes drawn so far on a white background, which
     * suits JPEG, as it has no alpha.
     */
    public Bitmap getAsBitmap() {
        // Before layout the width and height are 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, then the strokes, as in onDraw, so the bitmap matches what is on screen.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public void clear() {
        // Drops every stroke; the next touch starts on an empty pad.
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Only the first finger draws: second-pointer actions and ACTION_CANCEL go to default,
        // where the touch is not handled and the listener is not told.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A new contour, so a stroke is never joined to the end of the previous one.
                path.moveTo(x, y);
                // A dot for a plain tap.
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Told once per stroke, on lift, not on every move.
                if (onDrawListener != null) {
                    onDrawListener.onDraw();
                }
                break;
            default:
                return false;
        }

        invalidate();
        // Handling the down event is what brings the following move and up events to this view.
        return true;
    }
}
