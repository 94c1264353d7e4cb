/*
 * Connects the two @BindView fields of CommunityActivity to the layout. The constructor looks up
 * each view by id in the source view and assigns it, and fails if a view is missing or has the
 * wrong type. unbind later sets both fields back to null.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    this.target = target;

    target.tablayoutCommunityFragment = Utils.findRequiredViewAsType(source, R.id.tablayout_community_fragment, "field 'tablayoutCommunityFragment'", XTabLayout.class);
    target.vpCommunityFragment = Utils.findRequiredViewAsType(source, R.id.vp_community_fragment, "field 'vpCommunityFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutCommunityFragment = null;
    target.vpCommunityFragment = null;
  }
}
