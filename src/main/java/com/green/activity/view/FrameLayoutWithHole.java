package com.green.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import app.core.util.DensityUtils;

/**
 * A guide's cover: a colour over the whole view but for a round-cornered hole that shows what
 * lies below.
 */
public class FrameLayoutWithHole extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private float radius;

    public FrameLayoutWithHole(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /**
     * The cover's colour, and the hole's corner radius, left, top, width and height in dp.
     */
    public void setHole(int color, int radius, int left, int top, int width, int height) {
        paint.setColor(color);
        this.radius = DensityUtils.dp2px(radius);
        hole.set(DensityUtils.dp2px(left), DensityUtils.dp2px(top), DensityUtils.dp2px(left + width), DensityUtils.dp2px(top + height));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(hole, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
