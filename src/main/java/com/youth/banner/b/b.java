package com.youth.banner.b;

import android.view.View;

/**
 * 横向缩放
 */
public class b extends a {
    @Override
    protected void b(View page, float position) {
        float scale = position;
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        // Width shrinks toward the pivot edge: position -0.25 or 0.25 both give scaleX 0.75.
        page.setScaleX(position < 0 ? scale + 1f : 1f - scale);
    }
}
