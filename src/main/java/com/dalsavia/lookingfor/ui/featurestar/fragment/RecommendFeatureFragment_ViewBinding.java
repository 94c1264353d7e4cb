/*
 * Binds the views of RecommendFeatureFragment. The constructor finds lv_recommend_feature as a
 * MyListView and vp_recommend as a ViewPager, failing if either is missing or of another type.
 * unbind clears both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.featurestar.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.widget.MyListView;

public class RecommendFeatureFragment_ViewBinding implements Unbinder {
  private RecommendFeatureFragment target;

  public RecommendFeatureFragment_ViewBinding(RecommendFeatureFragment target, View source) {
    this.target = target;

    target.lvRecommendFeature = Utils.findRequiredViewAsType(source, R.id.lv_recommend_feature, "field "
            + "'lvRecommendFeature'", MyListView.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecommendFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRecommendFeature = null;
    target.vpRecommend = null;
  }
}
