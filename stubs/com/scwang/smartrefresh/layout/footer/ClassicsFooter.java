// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the footer shown while loading more, a plain bar.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

/**
 * A blank view; the library's footer shows status text.
 */
public class ClassicsFooter extends View {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
