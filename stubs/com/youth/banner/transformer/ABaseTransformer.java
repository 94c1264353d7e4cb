// Stand-in for youth Banner 1.4's page transformer base (com.youth.banner.transformer): hands each
// page's position on to onTransform.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // The library first resets each page's rotation, scale, translation and alpha before
        // onTransform; this skips that.
        onTransform(page, position);
    }
}
