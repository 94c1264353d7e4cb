/*
 * Connects a FeatureStarActivity to its view hierarchy: the constructor assigns the eight bound
 * fields by id and sends clicks on the search and music-icon layouts to onViewClicked. The two
 * clickable views are also kept here, so unbind can remove their listeners after nulling the
 * activity's fields. unbind works once; a second call throws, because the target reference is
 * cleared first.
 */
package com.dalsavia.lookingfor.ui.featurestar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;

public class FeatureStarActivity_ViewBinding implements Unbinder {
  private FeatureStarActivity target;

  private View viewLlSearch;

  private View viewLlMainMusicIcon;

  public FeatureStarActivity_ViewBinding(final FeatureStarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has a different type, so
    // all eight views must exist with these types.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayoutFeatureStar = Utils.findRequiredViewAsType(source, R.id.tablayout_feature_star, "field 'tablayoutFeatureStar'", XTabLayout.class);
    target.vpFeatureStar = Utils.findRequiredViewAsType(source, R.id.vp_feature_star, "field 'vpFeatureStar'", ViewPager.class);
    // The search layout is both a field and a click target, so it is found once as a plain View,
    // cast to LinearLayout for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    // Debouncing drops taps that follow the previous one too closely, so quick repeated taps do
    // not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.animationIvMain = Utils.findRequiredViewAsType(source, R.id.animation_iv_main, "field 'animationIvMain'", ImageView.class);
    // The music icon follows the same pattern as the search layout: one lookup, a cast for the
    // field, and a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.ll_main_music_icon, "field 'llMainMusicIcon' and method 'onViewClicked'");
    target.llMainMusicIcon = Utils.castView(view, R.id.ll_main_music_icon, "field 'llMainMusicIcon'", LinearLayout.class);
    viewLlMainMusicIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeatureStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayoutFeatureStar = null;
    target.vpFeatureStar = null;
    target.llSearch = null;
    target.animationIvMain = null;
    target.llMainMusicIcon = null;

    // Listeners are removed through the stored views rather than the target's fields, because
    // those fields were just set to null.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlMainMusicIcon.setOnClickListener(null);
    viewLlMainMusicIcon = null;
  }
}
