/*
 * Cycles through text lines one at a time. The constructor sets a three-second flip interval and
 * half-second animations: the new line slides up from below while the old one leaves upward.
 * setList replaces all children with one centred white TextView per line. startScroll begins
 * flipping only when there is more than one line.
 */
package com.green.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows a list of lines one at a time, each moving up to make room for the next.
 */
public class VerticalMarqueeView extends ViewFlipper {

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Y runs from 1 to 0 of the view's own height, so the incoming line starts one full height
        // below and ends in place.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        // Y runs from 0 to -1, so the outgoing line moves one full height up and out of view.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * A null list throws on iteration; an empty one leaves the view with no children.
     */
    public void setList(List<String> lines) {
        removeAllViews();
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            addView(text);
        }
    }

    public void startScroll() {
        // With zero or one line there is nothing to flip to, so flipping is never started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
