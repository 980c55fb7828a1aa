/*
 * Self-driven spinner. spin and stopSpinning only flip a flag. While spinning, onDraw advances the
 * start angle by the time since the last frame, draws the arc and invalidates itself to schedule
 * the next frame.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material-style progress wheel: a three-quarter arc that turns once a second while spinning and
 * draws nothing while stopped.
 */
public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean spinning;
    private float angle;
    private long lastDrawTime;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF5588FF);
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void spin() {
        spinning = true;
        // Restarts the frame clock so the first frame after an idle spell does not jump.
        lastDrawTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!spinning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // 0.36 degrees per millisecond is 360 degrees per second; a 50 ms frame adds 18 degrees.
        angle = (angle + (now - lastDrawTime) * 0.36f) % 360;
        lastDrawTime = now;
        // Half the stroke width is inset on every side so the arc's stroke stays inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        invalidate();
    }
}
