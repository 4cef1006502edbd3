/*
 * Passes span count, orientation and reverse layout unchanged to GridLayoutManager and adds no
 * behavior of its own.
 */
package com.green.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class IndexGridLayoutManager extends GridLayoutManager {

    public IndexGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
