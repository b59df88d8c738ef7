/*
 * Draws a faint full-circle rim and, while spinning is true, a quarter-circle bar that moves 6
 * degrees per frame. Each onDraw paints the bar, advances the angle, then invalidates the view to
 * schedule the next frame, so drawing alone drives the animation. stopSpinning ends the loop and
 * hides the view.
 */
package com.norrolix.mastivideos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that spins round a rim until stopSpinning() is called.
 */
public class ProgressWheel extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private int barColor = 0xAA000000;
    private int rimColor = 0x22000000;
    /**
     * The stroke is 4 dp in pixels, for example 8 px at density 2.
     */
    private final float barWidth = 4 * getResources().getDisplayMetrics().density;
    private float angle;
    private boolean spinning = true;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStrokeWidth(barWidth);
        barPaint.setColor(barColor);
        rimPaint.setColor(rimColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the arc path, so shrinking by barWidth keeps it inside the view; a
        // 100x60 view at density 2 gives size 52, left 24 and top 4.
        float size = Math.min(getWidth(), getHeight()) - barWidth;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        circleBounds.set(left, top, left + size, top + size);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        if (spinning) {
            // Arc angles start at three o'clock and run clockwise, so at angle 0 the bar covers
            // twelve to three.
            canvas.drawArc(circleBounds, angle - 90, 90, false, barPaint);
            angle = (angle + 6) % 360;
            invalidate();
        }
    }

    public void stopSpinning() {
        spinning = false;
        setVisibility(GONE);
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        barPaint.setColor(barColor);
        invalidate();
    }

    public int getRimColor() {
        return rimColor;
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        rimPaint.setColor(rimColor);
        invalidate();
    }
}
