/*
 * Connects MyCommunityFragment's @BindView fields and its onViewClicked handler to views inside a
 * root view. The constructor looks up each id in source with ButterKnife's required lookups and
 * sets the matching field. Five clickable views get a debounced listener that forwards the clicked
 * view to onViewClicked, and they are kept in fields so that unbind can detach them. unbind may
 * run once: it clears the target, nulls every bound field and removes the listeners, and a second
 * call throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class MyCommunityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MyCommunityFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewCancelDelete;

  private View viewCommunityPic;

  private View viewCreateCommunityBt;

  private View viewSearch;

  private View viewCancelCreateCommunity;

  public MyCommunityFragment_ViewBinding(final MyCommunityFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.hintBackgroundView = Utils.findRequiredViewAsType(source, R.id.hint_background_view, "field 'hintBackgroundView'", RelativeLayout.class);
    target.hintBackgroundImg = Utils.findRequiredViewAsType(source, R.id.hint_background_img, "field 'hintBackgroundImg'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    // cancel_delete is both a field and a click source, so it is found once, cast, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.cancel_delete, "field 'cancelDelete' and method 'onViewClicked'");
    target.cancelDelete = Utils.castView(view, R.id.cancel_delete, "field 'cancelDelete'", TextView.class);
    viewCancelDelete = view;
    // Every click on these views goes to the same onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myCommunityView = Utils.findRequiredViewAsType(source, R.id.my_community_view, "field 'myCommunityView'", LinearLayout.class);
    target.createCommunityView = Utils.findRequiredViewAsType(source, R.id.create_community_view, "field 'createCommunityView'", LinearLayout.class);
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // search and cancel_create_community have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_create_community, "method 'onViewClicked'");
    viewCancelCreateCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommunityFragment target = this.target;
    // Guards against a second unbind. The fragment's onDestroyView calls this through its
    // Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintBackgroundView = null;
    target.hintBackgroundImg = null;
    target.gridView = null;
    target.cancelDelete = null;
    target.myCommunityView = null;
    target.createCommunityView = null;
    target.communityPic = null;
    target.communityName = null;
    target.communityMemo = null;
    target.createCommunityBt = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    viewCancelDelete.setOnClickListener(null);
    viewCancelDelete = null;
    viewCommunityPic.setOnClickListener(null);
    viewCommunityPic = null;
    viewCreateCommunityBt.setOnClickListener(null);
    viewCreateCommunityBt = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancelCreateCommunity.setOnClickListener(null);
    viewCancelCreateCommunity = null;
  }
}
