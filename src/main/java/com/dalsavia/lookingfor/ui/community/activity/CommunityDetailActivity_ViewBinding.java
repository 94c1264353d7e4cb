/*
 * Wires CommunityDetailActivity to its layout. The constructor looks up each @BindView field by id
 * in the source view and fails if a required view is missing or has the wrong type. It also gives
 * four clickable views (add post, follow, delete community and back) a listener that forwards to
 * onViewClicked. unbind reverses both steps: it nulls the fields and detaches the listeners. A
 * target can be unbound only once.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  private View viewAddArticle;

  private View viewFollow;

  private View viewDeleteCommunity;

  private View viewBack;

  /**
   * A view that also has a click handler is fetched once with findRequiredView and cast for its
   * field. It is also kept in a private field so that unbind can remove its listener.
   */
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.communityTitle = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'communityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_article, "field 'ivAddArticle' and method 'onViewClicked'");
    target.ivAddArticle = Utils.castView(view, R.id.iv_add_article, "field 'ivAddArticle'", ImageView.class);
    viewAddArticle = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier click is still being
    // dispatched, which damps accidental double taps on the buttons that send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hostImg = Utils.findRequiredViewAsType(source, R.id.hostImg, "field 'hostImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.praise_num, "field 'praiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_community, "field 'deleteCommunity' and method 'onViewClicked'");
    target.deleteCommunity = Utils.castView(view, R.id.delete_community, "field 'deleteCommunity'", TextView.class);
    viewDeleteCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avatarDetail = Utils.findRequiredViewAsType(source, R.id.avatar_detail, "field 'avatarDetail'", CircleImageView.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    // back has no field in the activity, so only the view reference is kept, for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityTitle = null;
    target.ivAddArticle = null;
    target.refreshLayout = null;
    target.hostImg = null;
    target.title = null;
    target.desc = null;
    target.commentNum = null;
    target.praiseNum = null;
    target.follow = null;
    target.deleteCommunity = null;
    target.avatarDetail = null;
    target.rvPost = null;

    // The listeners are removed so the views no longer reach the target through their forwarding
    // callbacks.
    viewAddArticle.setOnClickListener(null);
    viewAddArticle = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewDeleteCommunity.setOnClickListener(null);
    viewDeleteCommunity = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
