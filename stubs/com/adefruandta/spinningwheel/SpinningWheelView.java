// Stand-in for the spinning wheel view library, which is not served here: our own small view. It
// draws one segment per label with a pointer at the top, and turns in slowing steps.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class SpinningWheelView extends View {
    static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Handler handler = new Handler(Looper.getMainLooper());
    String[] items = new String[0];
    OnRotationListener<String> listener;
    /** How far the wheel has turned clockwise, in degrees from 0 to 360. */
    float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only wheel_items is read here; the library's view also takes styling attributes such as
        // wheel_colors, which this stub ignores in favour of its fixed COLORS.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpinningWheelView);
        int itemsId = a.getResourceId(R.styleable.SpinningWheelView_wheel_items, 0);
        if (itemsId != 0) {
            items = getResources().getStringArray(itemsId);
        }
        a.recycle();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel every interval ms for duration ms; the first step turns maxAngle degrees and
     * each later one less, down to none at the end.
     */
    public void rotate(final float maxAngle, long duration, final long interval) {
        final int steps = (int) Math.max(1, duration / interval);
        handler.postDelayed(new Runnable() {
            int step;

            @Override
            public void run() {
                angle = (angle + maxAngle * (steps - step) / steps) % 360;
                invalidate();
                if (listener != null) {
                    listener.onRotation();
                }
                if (++step < steps) {
                    handler.postDelayed(this, interval);
                } else if (listener != null) {
                    listener.onStopRotation(getSelectedItem());
                }
            }
        }, interval);
    }

    /** The label of the segment under the pointer at the top. */
    public String getSelectedItem() {
        if (items.length == 0) {
            return null;
        }
        float sweep = 360f / items.length;
        return items[(int) (((360 - angle) % 360) / sweep) % items.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / Math.max(1, items.length);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 6);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            paint.setColor(Color.WHITE);
            canvas.drawText(items[i], cx + (float) Math.cos(middle) * r * 0.65f,
                    cy + (float) Math.sin(middle) * r * 0.65f + r / 18, paint);
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
