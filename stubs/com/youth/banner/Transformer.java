// Stand-in for youth Banner 1.4 (com.youth.banner): the page animations the app names.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves each page where the pager puts it. */
    public static class DefaultTransformer extends ABaseTransformer {
        @Override
        protected void onTransform(View page, float position) {
        }
    }
}
