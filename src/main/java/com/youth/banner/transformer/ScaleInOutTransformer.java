/*
 * Shrinks a page evenly in both directions as its position moves away from 0.
 */
package com.youth.banner.transformer;

import android.view.View;

/**
 * 缩放
 */
public class ScaleInOutTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        // Negative positions pivot on the left edge, all others on the right edge.
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        // Both axes use one factor, so position 0.5 shows the page at half size, pivoted at
        // mid-height.
        page.setScaleX(position < 0 ? position + 1f : 1f - position);
        page.setScaleY(position < 0 ? position + 1f : 1f - position);
    }
}
