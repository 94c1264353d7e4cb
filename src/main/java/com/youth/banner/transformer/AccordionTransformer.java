/*
 * Scales a page's width down as its position moves away from 0, keeping one edge fixed.
 */
package com.youth.banner.transformer;

import android.view.View;

/**
 * 横向缩放
 */
public class AccordionTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        // Pivots on the left edge for negative positions and on the right edge otherwise.
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        // Width shrinks toward the pivot edge: position -0.25 or 0.25 both give scaleX 0.75.
        page.setScaleX(position < 0 ? position + 1f : 1f - position);
    }
}
