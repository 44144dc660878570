/*
 * A RelativeLayout that paints a light-gray hairline across its bottom edge in onDraw, which runs
 * before its children are drawn over it.
 */
package com.renvoro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Draws a thin line along its bottom edge. */
public class BorderRelativeLayout extends RelativeLayout {
    private final Paint borderPaint = new Paint();

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.LTGRAY);
        // ViewGroups skip onDraw by default, and without this call the border would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y = height - 1 is the last pixel row inside the view; at y = height the line would fall
        // outside and be clipped.
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, borderPaint);
    }
}
