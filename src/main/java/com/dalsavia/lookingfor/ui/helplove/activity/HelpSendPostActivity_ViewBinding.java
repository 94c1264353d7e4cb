/*
 * Binds HelpSendPostActivity's layout fields and sends send_post clicks to its onViewClicked.
 * unbind nulls the fields and removes the listener, and a second unbind throws.
 */
package com.dalsavia.lookingfor.ui.helplove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class HelpSendPostActivity_ViewBinding implements Unbinder {
  private HelpSendPostActivity target;

  /**
   * Kept so unbind can detach the send button's listener.
   */
  private View sendPostView;

  public HelpSendPostActivity_ViewBinding(final HelpSendPostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.publishDemandRv = Utils.findRequiredViewAsType(source, R.id.publish_demand_rv, "field 'publishDemandRv'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // send_post is both the sendPost field and the click source, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.send_post, "field 'sendPost' and method 'onViewClicked'");
    target.sendPost = Utils.castView(view, R.id.send_post, "field 'sendPost'", TextView.class);
    sendPostView = view;
    // Debounced, so taps arriving in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpSendPostActivity target = this.target;
    // Fails on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.content = null;
    target.publishDemandRv = null;
    target.etTitle = null;
    target.sendPost = null;

    sendPostView.setOnClickListener(null);
    sendPostView = null;
  }
}
