/*
 * All methods except getLayout return j, so calls can be chained.
 */
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

/**
 * refreshLayout控制接口
 */
public interface j {
    j d(float rate);

    j d(int pixels);

    j e(boolean enabled);

    j g(boolean enabled);

    ViewGroup getLayout();

    j h(boolean enabled);

    j i();

    j i(boolean result);

    j j();
}
