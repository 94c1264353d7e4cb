// Stand-in for youth Banner 1.4 (com.youth.banner): the page animations the app names.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves each page where the pager puts it. */
    public static class DefaultTransformer extends com.youth.banner.b.a {
        @Override
        protected void b(View page, float position) {
        }
    }
}
