/*
 * Finds the RecyclerView of ProblemFeedbackActivity for ButterKnife, then nulls it and clears its
 * target on unbind. A second unbind throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not a
    // RecyclerView.
    target.rvProblemFeedback = Utils.findRequiredViewAsType(source, R.id.rv_problem_feedback, "field 'rvProblemFeedback'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProblemFeedback = null;
  }
}
