/*
 * start records the time and invalidates the view. Each onDraw then advances the angle by the
 * elapsed time and invalidates again, so the arcs redraw every frame while started. stop breaks
 * that loop, because onDraw returns before drawing or invalidating.
 */
package com.garsator.yimi.app.b.view.statusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small loading indicator: two opposite arcs turning around the centre while started.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean started;
    private float angle;
    private long lastDrawTime;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 2 dp, converted to pixels with the display density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF5588FF);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        // The clock is reset here so a long stop does not make the arcs jump on restart.
        lastDrawTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The arcs turn 0.5 degrees per millisecond, which is 180 degrees per second, so a 16 ms
        // frame moves them 8 degrees. The modulo keeps the angle below 360.
        angle = (angle + (now - lastDrawTime) * 0.5f) % 360;
        lastDrawTime = now;
        // The inset of twice the stroke width keeps the round caps inside the view's bounds.
        float inset = paint.getStrokeWidth() * 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Two 90-degree arcs start 180 degrees apart, so they stay opposite each other.
        canvas.drawArc(oval, angle, 90, false, paint);
        canvas.drawArc(oval, angle + 180, 90, false, paint);
        invalidate();
    }
}
