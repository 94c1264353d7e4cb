/*
 * Finds the fragment's news ListView and refresh layout in the given view and stores them in its
 * fields; unbind sets them back to null. A second unbind throws, because the first call clears the
 * target reference.
 */
package com.dalsavia.lookingfor.ui.index;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class MainIndexFragment_ViewBinding implements Unbinder {
  private MainIndexFragment target;

  public MainIndexFragment_ViewBinding(MainIndexFragment target, View source) {
    this.target = target;

    target.lvIndexNews = Utils.findRequiredViewAsType(source, R.id.lv_index_news, "field 'lvIndexNews'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvIndexNews = null;
    target.refreshLayout = null;
  }
}
