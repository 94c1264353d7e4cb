// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the header shown while refreshing, a plain bar.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

public class MaterialHeader extends View {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // Paints only the first color, as a background; the library's header tints its spinning
        // progress circle with these colors.
        setBackgroundColor(colors[0]);
        return this;
    }
}
