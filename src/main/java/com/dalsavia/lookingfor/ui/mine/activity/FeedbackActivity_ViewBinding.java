/*
 * Binding for FeedbackActivity. The constructor looks up each required view, stores the seven
 * annotated fields, and puts a debounced click listener on five views. more_feedback_question
 * calls the no-argument onViewClicked. tv_call_phone, ll_ok_feedback, product_proposal and
 * problem_feedback call onViewClicked with the tapped view, so the handler can switch on its id.
 * unbind clears all fields and listeners and may run only once.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * One reference per clickable view, including the two that have no field in the activity, so
   * that unbind can detach each listener.
   */
  private View viewMoreFeedbackQuestion;

  private View viewLlOkFeedback;

  private View viewTvCallPhone;

  private View viewProductProposal;

  private View viewProblemFeedback;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error thrown when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.more_feedback_question, "field 'moreFeedbackQuestion' and method 'onViewClicked'");
    target.moreFeedbackQuestion = Utils.castView(view, R.id.more_feedback_question, "field 'moreFeedbackQuestion'", LinearLayout.class);
    viewMoreFeedbackQuestion = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread has run a queued re-enable, so a fast double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Views that are only filled or hidden get a field but no listener.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.relateQuestionView = Utils.findRequiredViewAsType(source, R.id.relate_question_view, "field 'relateQuestionView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    viewTvCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok_feedback, "field 'llOkFeedback' and method 'onViewClicked'");
    target.llOkFeedback = Utils.castView(view, R.id.ll_ok_feedback, "field 'llOkFeedback'", LinearLayout.class);
    viewLlOkFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // product_proposal and problem_feedback have no field, so the reference stored here is the
    // only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.product_proposal, "method 'onViewClicked'");
    viewProductProposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_feedback, "method 'onViewClicked'");
    viewProblemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreFeedbackQuestion = null;
    target.question = null;
    target.answer = null;
    target.relateQuestionView = null;
    target.bottomView = null;
    target.tvCallPhone = null;
    target.llOkFeedback = null;

    // Listeners are removed so that a late tap cannot call into the activity after its fields were
    // cleared.
    viewMoreFeedbackQuestion.setOnClickListener(null);
    viewMoreFeedbackQuestion = null;
    viewLlOkFeedback.setOnClickListener(null);
    viewLlOkFeedback = null;
    viewTvCallPhone.setOnClickListener(null);
    viewTvCallPhone = null;
    viewProductProposal.setOnClickListener(null);
    viewProductProposal = null;
    viewProblemFeedback.setOnClickListener(null);
    viewProblemFeedback = null;
  }
}
