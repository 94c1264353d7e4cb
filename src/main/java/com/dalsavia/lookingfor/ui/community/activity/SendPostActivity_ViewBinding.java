/*
 * Connects SendPostActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching activity field, and routes clicks on back, the picture button and the send button
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class SendPostActivity_ViewBinding implements Unbinder {
  private SendPostActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View upImageView;

  private View sendPostView;

  private View backView;

  public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.up_image, "field 'upImage' and method 'onViewClicked'");
    target.upImage = Utils.castView(view, R.id.up_image, "field 'upImage'", ImageView.class);
    upImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_post, "field 'sendPost' and method 'onViewClicked'");
    target.sendPost = Utils.castView(view, R.id.send_post, "field 'sendPost'", TextView.class);
    sendPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.publishDemandRv = Utils.findRequiredViewAsType(source, R.id.publish_demand_rv, "field 'publishDemandRv'", RecyclerView.class);
    // back has no field in the activity; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendPostActivity target = this.target;
    // target is nulled by the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.upImage = null;
    target.sendPost = null;
    target.publishDemandRv = null;

    // Removing the listeners drops their references to the activity.
    upImageView.setOnClickListener(null);
    upImageView = null;
    sendPostView.setOnClickListener(null);
    sendPostView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
