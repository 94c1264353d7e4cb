/*
 * Connects ProductProposalActivity's annotated fields and click handler to the views under a given
 * root view. The constructor looks up each id, assigns the cast view to the activity field, and
 * routes taps on back and commit to onViewClicked. unbind reverses this exactly once, nulling the
 * fields and removing both listeners.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class ProductProposalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ProductProposalActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View viewBack;

  private View viewCommit;

  public ProductProposalActivity_ViewBinding(final ProductProposalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without back fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a tap that follows too closely on one it has just accepted,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductProposalActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commit = null;
    target.title = null;
    target.edContent = null;
    target.textNum = null;
    target.edPhone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
