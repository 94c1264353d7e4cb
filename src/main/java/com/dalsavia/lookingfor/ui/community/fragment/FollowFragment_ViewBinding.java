/*
 * Connects FollowFragment's four view fields to the views found by id and routes clicks on the
 * search view to onViewClicked through a debouncing listener. unbind nulls the fields and removes
 * the listener, and a second call throws IllegalStateException because target is already cleared.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  private View searchView;

  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hintBackgroundView = Utils.findRequiredViewAsType(source, R.id.hint_background_view, "field 'hintBackgroundView'", RelativeLayout.class);
    target.hintBackgroundImg = Utils.findRequiredViewAsType(source, R.id.hint_background_img, "field 'hintBackgroundImg'", ImageView.class);
    // search has no field in the fragment; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshLayout = null;
    target.hintBackgroundView = null;
    target.hintBackgroundImg = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
