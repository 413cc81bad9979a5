/*
 * Custom view that draws six coloured arc outlines around a circle, each covering just under a
 * sixth of it. setColors stores the colours and invalidates the view to redraw it. onDraw paints
 * the arcs into an offscreen bitmap kept between draws, then copies that bitmap onto the view's
 * canvas.
 */
package com.cynolia.dkrotracking.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SixPathsCircle extends View {

    /**
     * ARGB colours, one per segment. Colour 0 is fully transparent, so any segment left unset is
     * not visible.
     */
    private int color1;
    private int color2;
    private int color3;
    private int color4;
    private int color5;
    private int color6;

    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;

    public SixPathsCircle(Context context) {
        super(context);
        this.color1 = 0;
        this.color2 = 0;
        this.color3 = 0;
    }

    public SixPathsCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.color1 = 0;
        this.color2 = 0;
        this.color3 = 0;
    }

    public SixPathsCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.color1 = 0;
        this.color2 = 0;
        this.color3 = 0;
    }

    public void setColors(int first, int second, int third, int four, int five, int six) {
        this.color1 = first;
        this.color2 = second;
        this.color3 = third;
        this.color4 = four;
        this.color5 = five;
        this.color6 = six;

        invalidate();
        refreshDrawableState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = getWidth();
        final float height = getHeight();

        // Radius: half the smaller side minus a 10% margin of that side
        final float size = (float) ((width > height ? height / 2.0f : width / 2.0f) - ((width > height ? height : width) * 0.1));

        // The bitmap is created on the first draw, sized to the view at that moment, and reused
        // afterwards.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }

        // Clears the bitmap to transparent so the previous frame's arcs are gone before redrawing.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawOnCanvas(bitmapCanvas, width / 2.0f, height / 2.0f, size);
        // The paint is opaque, so the bitmap is copied at full alpha.
        canvas.drawBitmap(bitmap, 0, 0, getPaintWithColor(Color.BLACK));
    }

    protected void drawOnCanvas(Canvas canvas, float xCenter, float yCenter, float size) {
        RectF arcRect = new RectF();
        // A square box of side 2*size around the centre keeps the arcs circular even when the view
        // is not square.
        arcRect.set(xCenter - size, yCenter - size, xCenter + size, yCenter + size);

        // Canvas angles are in degrees, clockwise from three o'clock. Arcs run 60–119, 120–179 and
        // so on up to 360–419 (0–59), and the 59° sweep leaves a 1° gap between neighbours.
        final float start = 60.0f;
        final float step = 60.0f;
        final float sweep = 59.0f;
        // With useCenter false, only the curved strokes are drawn, with no pie wedges.
        final boolean includeCenter = false;

        canvas.drawArc(arcRect, start + step * 0, sweep, includeCenter, getPaintWithColor(this.color1));
        canvas.drawArc(arcRect, start + step * 1, sweep, includeCenter, getPaintWithColor(this.color2));
        canvas.drawArc(arcRect, start + step * 2, sweep, includeCenter, getPaintWithColor(this.color3));
        canvas.drawArc(arcRect, start + step * 3, sweep, includeCenter, getPaintWithColor(this.color4));
        canvas.drawArc(arcRect, start + step * 4, sweep, includeCenter, getPaintWithColor(this.color5));
        canvas.drawArc(arcRect, start + step * 5, sweep, includeCenter, getPaintWithColor(this.color6));
    }

    /**
     * Builds a new Paint on each call, with a 5px stroke and anti-aliasing. The later STROKE style
     * replaces FILL, so the arcs are drawn as outlines.
     */
    public Paint getPaintWithColor(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL);

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        return paint;
    }
}
