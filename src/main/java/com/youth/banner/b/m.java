package com.youth.banner.b;

import android.view.View;

/**
 * 缩放
 */
public class m extends a {
    @Override
    protected void b(View page, float position) {
        float scale = position;
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() / 2f);
        // Both axes use one factor, so position 0.5 shows the page at half size, pivoted at
        // mid-height.
        page.setScaleX(position < 0 ? scale + 1f : 1f - scale);
        page.setScaleY(position < 0 ? scale + 1f : 1f - scale);
    }
}
