/*
 * Stand-in for the pattern lock library's view (com.andrognito.patternlockview), which no
 * reachable registry serves; written from this app's calls. A 3x3 grid of dots: a stroke collects
 * the dots it crosses, in order, and lifting the finger hands them to the listeners.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private static final int DOT_COUNT = 3;
    private static final int COLOR_DOT = 0xFF9E9E9E;
    private static final int COLOR_SELECTED = 0xFF3F51B5;
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                // The first touch may land on a dot as well.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds the dot whose circle holds (x, y), once: only a dot's middle catches the finger, so a
     * stroke can pass between two dots.
     */
    private void addDotAt(float x, float y) {
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (x < 0 || y < 0 || column >= DOT_COUNT || row >= DOT_COUNT) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float reach = Math.min(cellWidth, cellHeight) / 3;
        Dot dot = Dot.DOTS[row * DOT_COUNT + column];
        if (dx * dx + dy * dy <= reach * reach && !pattern.contains(dot)) {
            pattern.add(dot);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        for (Dot dot : Dot.DOTS) {
            paint.setColor(pattern.contains(dot) ? COLOR_SELECTED : COLOR_DOT);
            canvas.drawCircle((dot.column + 0.5f) * cellWidth, (dot.row + 0.5f) * cellHeight,
                    Math.min(cellWidth, cellHeight) / 6, paint);
        }
    }

    /**
     * One dot of the grid; its id counts from 0 at the top left, row by row.
     */
    public static class Dot {
        private static final Dot[] DOTS = new Dot[DOT_COUNT * DOT_COUNT];
        static {
            for (int i = 0; i < DOTS.length; i++) {
                DOTS[i] = new Dot(i / DOT_COUNT, i % DOT_COUNT);
            }
        }
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }
}
