/*
 * Connects a RecommendFragment to its layout: the constructor looks up the four views by id into
 * the fragment's fields and routes clicks on the search view to onViewClicked. It keeps that view
 * so unbind can detach the listener, and unbind clears the fields and may be called only once.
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

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View viewSearch;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if a view with that id is missing or of another type, so the
    // layout must contain all four views.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hintBackgroundView = Utils.findRequiredViewAsType(source, R.id.hint_background_view, "field 'hintBackgroundView'", RelativeLayout.class);
    target.hintBackgroundImg = Utils.findRequiredViewAsType(source, R.id.hint_background_img, "field 'hintBackgroundImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so rapid
    // repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshLayout = null;
    target.hintBackgroundView = null;
    target.hintBackgroundImg = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
