// Stand-in for youth Banner 1.4's page transformer base (ABaseTransformer), under the name the
// first-commit transformers b and m extend.
package com.youth.banner.b;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class a implements ViewPager.PageTransformer {
    protected abstract void b(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        b(page, position);
    }
}
