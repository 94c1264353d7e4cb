/*
 * Binds HelpLoveActivity's fields to views found in a given root and routes clicks on the back and
 * send views to its single onViewClicked handler. Clicks go through ButterKnife's debouncing
 * listener. unbind nulls every bound field and detaches both click listeners, and may run only
 * once.
 */
package com.dalsavia.lookingfor.ui.helplove;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class HelpLoveActivity_ViewBinding implements Unbinder {
  private HelpLoveActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewBack;

  private View viewSend;

  public HelpLoveActivity_ViewBinding(final HelpLoveActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing, naming both
    // the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Fails if the found view is not an ImageView, so a layout type change surfaces at bind time.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been processed, so one tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only need field binding; they have no click handler.
    target.toolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'toolbarMainTitle'", Toolbar.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HelpLoveActivity target = this.target;
    // Guards against double unbinding: the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvSend = null;
    target.toolbarMainTitle = null;
    target.rvPost = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous callbacks, which hold the activity reference,
    // from the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
