// Stand-in for the scratch view library, which is not served here: our own small view. A text
// covered by a solid grey layer, kept as a grid of cells, that touch drags erase along the finger.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Arrays;

public class ScratchTextView extends TextView {
    /** Share of the cover that must be erased before the text counts as revealed. */
    static final float REVEAL_THRESHOLD = 0.5f;

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    final Paint coverPaint = new Paint();
    final float cell, brush;
    boolean[][] covered = new boolean[0][0];
    int coveredCount;
    float lastX, lastY;
    boolean revealed;
    IRevealListener listener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cover here is a fixed solid grey; the library's view draws a tiled scratch pattern
        // over the text instead.
        coverPaint.setColor(0xFF9E9E9E);
        float density = getResources().getDisplayMetrics().density;
        cell = 8 * density;
        brush = 20 * density;
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        covered = new boolean[(int) Math.ceil(h / cell)][(int) Math.ceil(w / cell)];
        for (boolean[] row : covered) {
            Arrays.fill(row, !revealed);
        }
        coveredCount = revealed ? 0 : covered.length * (covered.length == 0 ? 0 : covered[0].length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int r = 0; r < covered.length; r++) {
            for (int c = 0; c < covered[r].length; c++) {
                if (covered[r][c]) {
                    canvas.drawRect(c * cell, r * cell, (c + 1) * cell, (r + 1) * cell, coverPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            erase(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // erase along the line from the last point, a half brush at a time
            int parts = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (brush / 2));
            for (int i = 1; i <= parts; i++) {
                erase(lastX + (x - lastX) * i / parts, lastY + (y - lastY) * i / parts);
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    void erase(float x, float y) {
        int total = covered.length * (covered.length == 0 ? 0 : covered[0].length);
        int before = coveredCount;
        for (int r = Math.max(0, (int) ((y - brush) / cell)); r < Math.min(covered.length, (y + brush) / cell + 1); r++) {
            for (int c = Math.max(0, (int) ((x - brush) / cell)); c < Math.min(covered[r].length, (x + brush) / cell + 1); c++) {
                if (covered[r][c] && Math.hypot((c + 0.5f) * cell - x, (r + 0.5f) * cell - y) <= brush) {
                    covered[r][c] = false;
                    coveredCount--;
                }
            }
        }
        if (coveredCount == before || listener == null) {
            return;
        }
        float percent = 1f - (float) coveredCount / total;
        listener.onRevealPercentChangedListener(this, percent);
        if (!revealed && percent >= REVEAL_THRESHOLD) {
            revealed = true;
            listener.onRevealed(this);
        }
    }
}
