/*
 * Connects CreateCommunityActivity's annotated fields and click handler to views found under a
 * given root view, and releases them again in unbind. Each required lookup throws, naming the
 * field or method, if the id is missing or the view has the wrong type. The three clickable views
 * all forward to the same onViewClicked through debouncing listeners. They are kept in fields so
 * unbind can detach those listeners later.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class CreateCommunityActivity_ViewBinding implements Unbinder {
  private CreateCommunityActivity target;

  private View viewCommunityPic;

  private View viewCreateCommunityBt;

  /**
   * The contract link has no field in the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View viewEnterUseContract;

  public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.community_pic, "field 'communityPic' and method 'onViewClicked'");
    target.communityPic = Utils.castView(view, R.id.community_pic, "field 'communityPic'", ImageView.class);
    viewCommunityPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.communityName = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'communityName'", EditText.class);
    target.communityMemo = Utils.findRequiredViewAsType(source, R.id.community_memo, "field 'communityMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_community_bt, "field 'createCommunityBt' and method 'onViewClicked'");
    target.createCommunityBt = Utils.castView(view, R.id.create_community_bt, "field 'createCommunityBt'", TextView.class);
    viewCreateCommunityBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup only wires the click, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.tv_enter_use_contract, "method 'onViewClicked'");
    viewEnterUseContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCommunityActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityPic = null;
    target.communityName = null;
    target.communityMemo = null;
    target.createCommunityBt = null;

    // Listeners are detached as well as references dropped, so the views no longer hold the
    // activity through the click callbacks.
    viewCommunityPic.setOnClickListener(null);
    viewCommunityPic = null;
    viewCreateCommunityBt.setOnClickListener(null);
    viewCreateCommunityBt = null;
    viewEnterUseContract.setOnClickListener(null);
    viewEnterUseContract = null;
  }
}
