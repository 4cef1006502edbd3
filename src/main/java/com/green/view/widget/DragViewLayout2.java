/*
 * Moves itself under the finger, and turns a touch that never travels beyond the touch slop into a
 * click. ACTION_DOWN records the finger's screen position and the view's own position. ACTION_MOVE
 * offsets the view by the finger's travel once the slop is passed. ACTION_UP clicks only if no
 * drag began.
 */
package com.green.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating view the user can drag around; a tap without a drag is its click.
 */
public class DragViewLayout2 extends FrameLayout {

    public interface OnViewClickListener {
        void onClick(View view);
    }

    private OnViewClickListener listener;
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragViewLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch here means child views never receive touches, so the whole layout
        // drags and clicks as one.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, so coordinates
                // relative to the view would shift with every setX.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once past the slop, dragging stays true until the next ACTION_DOWN. With a slop
                // of 8 pixels, a move of dx 6 and dy 8 (distance 10) starts the drag, and coming
                // back near the start does not undo it.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onClick(this);
        }
        return true;
    }
}
