/*
 * Draws a stroked arc whose sweep is progress times 360 degrees, starting from the top and rotated
 * by a running angle. spin() only records a start time. Each onDraw then advances the angle by the
 * elapsed time and invalidates again, so the rotation continues as long as frames are drawn.
 * Colour and progress changes redraw at once, while a new spin speed applies from the next frame.
 */
package com.pro.dragonworld.girlfriendphotoeditor.MaterialProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc in the bar colour, progress (0 to 1) of a full circle long; after spin() it turns at
 * spinSpeed turns a second, redrawing itself.
 */
public class ProgressWheel extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress, spinSpeed, angle;
    private boolean spinning;
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, for example 12 px at density 3.
        barPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setBarColor(int barColor) {
        barPaint.setColor(barColor);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    public void spin() {
        spinning = true;
        lastTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            // Elapsed ms times turns per second times 360/1000 gives degrees. For example, 400 ms
            // at 0.75 turns/s adds 108°. The modulo keeps the angle within 0 to 360.
            angle = (angle + (now - lastTime) * spinSpeed * 360 / 1000f) % 360;
            lastTime = now;
            invalidate();
        }
        // Insetting by half the stroke keeps the arc's outer edge inside the view instead of
        // clipped at its border.
        float inset = barPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Subtracting 90 moves the start from three o'clock to twelve.
        canvas.drawArc(bounds, angle - 90, progress * 360, false, barPaint);
    }
}
