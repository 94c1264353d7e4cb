/*
 * Connects NewsDetailActivity's WebView field to the view with its id in the given tree, failing
 * in the constructor if that view is absent or not a WebView. unbind nulls the field and throws
 * IllegalStateException if called again.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.wvNewsDetailIndex = Utils.findRequiredViewAsType(source, R.id.wv_news_detail_index, "field 'wvNewsDetailIndex'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvNewsDetailIndex = null;
  }
}
