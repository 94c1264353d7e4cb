/*
 * Connects a HelpFeedbackActivity to its views. The constructor finds the list and the search box
 * in source and stores them in the target's fields, then wires two views to the target's
 * onViewClicked. unbind undoes all of this, and may run only once.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

/**
 * Binds the question list and the search box of HelpFeedbackActivity, and sends clicks on the two
 * feedback entries to onViewClicked.
 */
public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  private View viewProblemFeedback;

  private View viewProductProposal;

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted description, when the id is missing from
    // source or the view has a different type, so a layout mismatch fails at bind time.
    target.rvHelpFeedback = Utils.findRequiredViewAsType(source, R.id.rv_help_feedback, "field 'rvHelpFeedback'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    viewProblemFeedback = Utils.findRequiredView(source, R.id.problem_feedback, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that comes too soon after one already handled, so
    // a fast double tap reaches onViewClicked once.
    viewProblemFeedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewProductProposal = Utils.findRequiredView(source, R.id.product_proposal, "method 'onViewClicked'");
    viewProductProposal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpFeedback = null;
    target.search = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    viewProblemFeedback.setOnClickListener(null);
    viewProblemFeedback = null;
    viewProductProposal.setOnClickListener(null);
    viewProductProposal = null;
  }
}
