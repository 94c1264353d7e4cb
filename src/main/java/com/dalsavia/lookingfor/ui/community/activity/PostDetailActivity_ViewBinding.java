/*
 * Fills PostDetailActivity's view fields from a source view tree, looking each one up by id and
 * checking its type. It also wires taps on the comment icon, praise icon, dustbin layout and back
 * view to the activity's single onViewClicked handler. The four tapped views are kept in fields
 * here because unbind needs them to detach their listeners. The back view is held only here, since
 * the activity has no field for it. unbind clears every bound field on the activity and every
 * listener, and works once per binding.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalsavia.lookingfor.R;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private PostDetailActivity target;

  private View commentIvView;

  private View praiseIvView;

  private View dustbinView;

  private View backView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so binding
   * fails at once instead of leaving a null field; the quoted strings only name the member in that
   * error.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_List, "field 'rvCommentList'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because the same object is both cast into the field and
    // given the click listener; it is also kept in commentIvView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.comment_iv, "field 'commentIv' and method 'onViewClicked'");
    target.commentIv = Utils.castView(view, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    commentIvView = view;
    // The debouncing listener filters rapid repeat taps before doClick, which passes the tapped
    // view on so onViewClicked can tell the four sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentNums = Utils.findRequiredViewAsType(source, R.id.comment_nums, "field 'commentNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_iv, "field 'praiseIv' and method 'onViewClicked'");
    target.praiseIv = Utils.castView(view, R.id.praise_iv, "field 'praiseIv'", ImageView.class);
    praiseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.praiseNums = Utils.findRequiredViewAsType(source, R.id.praise_nums, "field 'praiseNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dustbin, "field 'dustbin' and method 'onViewClicked'");
    target.dustbin = Utils.castView(view, R.id.dustbin, "field 'dustbin'", LinearLayout.class);
    dustbinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // No cast here: the back view is only a click target, so there is no matching field to fill
    // now or clear later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second call throws, because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.head = null;
    target.userName = null;
    target.time = null;
    target.content = null;
    target.rvPicture = null;
    target.rvCommentList = null;
    target.commentIv = null;
    target.commentNums = null;
    target.praiseIv = null;
    target.praiseNums = null;
    target.dustbin = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the retained views from calling into the activity after
    // unbinding; the view references are then dropped as well.
    commentIvView.setOnClickListener(null);
    commentIvView = null;
    praiseIvView.setOnClickListener(null);
    praiseIvView = null;
    dustbinView.setOnClickListener(null);
    dustbinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
