/*
 * Binds the post-detail screen's views to the fields of HelpPostDetailActivity and wires three of
 * them to its onViewClicked handler. The constructor looks each view up by id in the given root
 * view and assigns it to the activity. unbind later nulls those fields and detaches the listeners,
 * so it can run only once, after construction.
 */
package com.dalsavia.lookingfor.ui.helplove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class HelpPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HelpPostDetailActivity target;

  /**
   * The three click-source views are kept so unbind can remove their listeners; sharePostView and
   * toushuView have no matching field on the activity.
   */
  private View dustbinView;

  private View toushuView;

  private View sharePostView;

  public HelpPostDetailActivity_ViewBinding(final HelpPostDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // type; the quoted text only labels that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The dustbin view is both a field and a click source, so it is found once, cast separately,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.dustbin, "field 'dustbin' and method 'onViewClicked'");
    target.dustbin = Utils.castView(view, R.id.dustbin, "field 'dustbin'", LinearLayout.class);
    dustbinView = view;
    // All three listeners forward the clicked view to the same onViewClicked, which has to tell
    // them apart by id; the debouncing base class drops repeat clicks arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_List, "field 'rvCommentList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivShareHelpPost = Utils.findRequiredViewAsType(source, R.id.iv_share_help_post, "field 'ivShareHelpPost'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_share_help_post, "method 'onViewClicked'");
    sharePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toushu, "method 'onViewClicked'");
    toushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpPostDetailActivity target = this.target;
    // A second call fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.head = null;
    target.userName = null;
    target.time = null;
    target.dustbin = null;
    target.content = null;
    target.rvPicture = null;
    target.rvCommentList = null;
    target.refreshLayout = null;
    target.ivShareHelpPost = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    dustbinView.setOnClickListener(null);
    dustbinView = null;
    sharePostView.setOnClickListener(null);
    sharePostView = null;
    toushuView.setOnClickListener(null);
    toushuView = null;
  }
}
