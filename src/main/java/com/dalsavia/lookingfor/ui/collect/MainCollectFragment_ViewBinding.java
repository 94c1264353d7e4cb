/*
 * Binds MainCollectFragment's tab layout and view pager from the given root view, and nulls both
 * on unbind. Because target is cleared first, a repeated unbind throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.collect;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;

public class MainCollectFragment_ViewBinding implements Unbinder {
  private MainCollectFragment target;

  public MainCollectFragment_ViewBinding(MainCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is of another type.
    target.tablayoutCollectFragment = Utils.findRequiredViewAsType(source, R.id.tablayout_collect_fragment, "field 'tablayoutCollectFragment'", XTabLayout.class);
    target.vpCollectFragment = Utils.findRequiredViewAsType(source, R.id.vp_collect_fragment, "field 'vpCollectFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutCollectFragment = null;
    target.vpCollectFragment = null;
  }
}
