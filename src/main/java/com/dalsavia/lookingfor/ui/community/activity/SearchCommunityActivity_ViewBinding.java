/*
 * Fills SearchCommunityActivity's five view fields from a source view tree by id; each lookup
 * throws if the view is missing or has another type. No listeners are attached. unbind nulls those
 * fields and the stored target, so a second call throws.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  private SearchCommunityActivity target;

  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target, View source) {
    this.target = target;

    target.gvCommunitySearchResult = Utils.findRequiredViewAsType(source, R.id.gv_community_search_result, "field 'gvCommunitySearchResult'", GridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvCommunityHotSearch = Utils.findRequiredViewAsType(source, R.id.gv_community_hot_search, "field 'gvCommunityHotSearch'", GridView.class);
    target.lvHotKeyword = Utils.findRequiredViewAsType(source, R.id.lv_hot_keyword, "field 'lvHotKeyword'", LinearLayout.class);
    target.autvCommunitySearch = Utils.findRequiredViewAsType(source, R.id.autv_community_search, "field 'autvCommunitySearch'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    SearchCommunityActivity target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvCommunitySearchResult = null;
    target.toolbar = null;
    target.gvCommunityHotSearch = null;
    target.lvHotKeyword = null;
    target.autvCommunitySearch = null;
  }
}
