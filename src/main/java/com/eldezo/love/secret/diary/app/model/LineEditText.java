/*
 * An EditText that draws a horizontal rule under each text line, like ruled paper. The rules fill
 * the view's full height even when it holds little or no text.
 */
package com.eldezo.love.secret.diary.app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class LineEditText extends AppCompatEditText {
    private Rect mRect;
    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // color for the lines
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int line_height = getLineHeight();

        // lines to draw
        int count = height / line_height;
        // Uses the larger count, so rules follow the text when it runs past the visible rows; for
        // example, a 600 px view with 50 px lines gives 12 rules, but 15 text lines give 15.
        if (getLineCount() > count)
            count = getLineCount();

        // Returns the first line's baseline and fills mRect with its left and right edges.
        int baseline = getLineBounds(0, mRect);
        for (int i = 0; i < count; i++) {

            // One pixel below the baseline, across the first line's left-to-right span; each pass
            // steps down by one line height.
            canvas.drawLine(mRect.left, baseline + 1, mRect.right,
                    baseline + 1, mPaint);
            baseline += getLineHeight();
        }

        // Called after the rules are drawn so the text is painted over them.
        super.onDraw(canvas);
    }

}
