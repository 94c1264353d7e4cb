/*
 * Forces RecyclerView's auto-measure, so the list measures its children while measuring itself and
 * can wrap their full height.
 */
package com.dalsavia.lookingfor.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that lets its RecyclerView grow to all its rows inside a scrolling parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
