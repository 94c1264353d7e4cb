/*
 * Connects the guardian screen's views to GuardianActivity. The constructor finds each required
 * view under source and assigns it to the activity's field. It attaches a debouncing listener to
 * the two choose buttons and the submit button, and each listener forwards the clicked view to
 * onViewClicked. Those three views are also kept here, so unbind can remove their listeners after
 * it clears the activity's fields.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class GuardianActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null target means unbinding has already happened.
   */
  private GuardianActivity target;

  /**
   * Kept so unbind can remove the click listener after target.tvChoose1Guardian is set to null.
   * tvChoose2View and tvSubmitView serve the same purpose.
   */
  private View tvChoose1View;

  private View tvChoose2View;

  private View tvSubmitView;

  /**
   * A missing id, or a view of the wrong class, throws during construction, and the description
   * string names the field.
   */
  public GuardianActivity_ViewBinding(final GuardianActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found once as a plain View because it serves both as the field's value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_choose1_guardian, "field 'tvChoose1Guardian' and method 'onViewClicked'");
    target.tvChoose1Guardian = Utils.castView(view, R.id.tv_choose1_guardian, "field 'tvChoose1Guardian'", TextView.class);
    tvChoose1View = view;
    // A click that arrives before the previous one is re-enabled is dropped. This helps keep a
    // quick double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked switches on the view id, so all three listeners can share it.
        target.onViewClicked(p0);
      }
    });
    target.etNameAddGuardian = Utils.findRequiredViewAsType(source, R.id.et_name_add_guardian, "field 'etNameAddGuardian'", EditText.class);
    target.etCardNoAddGuardian = Utils.findRequiredViewAsType(source, R.id.et_card_no_add_guardian, "field 'etCardNoAddGuardian'", EditText.class);
    target.etPhoneAddGuardian = Utils.findRequiredViewAsType(source, R.id.et_phone_add_guardian, "field 'etPhoneAddGuardian'", EditText.class);
    target.etGxAddGuardian = Utils.findRequiredViewAsType(source, R.id.et_gx_add_guardian, "field 'etGxAddGuardian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose2_guardian, "field 'tvChoose2Guardian' and method 'onViewClicked'");
    target.tvChoose2Guardian = Utils.castView(view, R.id.tv_choose2_guardian, "field 'tvChoose2Guardian'", TextView.class);
    tvChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName2AddGuardian = Utils.findRequiredViewAsType(source, R.id.et_name2_add_guardian, "field 'etName2AddGuardian'", EditText.class);
    target.etCardNo2AddGuardian = Utils.findRequiredViewAsType(source, R.id.et_card_no2_add_guardian, "field 'etCardNo2AddGuardian'", EditText.class);
    target.etPhone2AddGuardian = Utils.findRequiredViewAsType(source, R.id.et_phone2_add_guardian, "field 'etPhone2AddGuardian'", EditText.class);
    target.etGx2AddGuardian = Utils.findRequiredViewAsType(source, R.id.et_gx2_add_guardian, "field 'etGx2AddGuardian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_add_guardian, "field 'tvSubmitAddGuardian' and method 'onViewClicked'");
    target.tvSubmitAddGuardian = Utils.castView(view, R.id.tv_submit_add_guardian, "field 'tvSubmitAddGuardian'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuardianActivity target = this.target;
    // Throws on a second call, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvChoose1Guardian = null;
    target.etNameAddGuardian = null;
    target.etCardNoAddGuardian = null;
    target.etPhoneAddGuardian = null;
    target.etGxAddGuardian = null;
    target.tvChoose2Guardian = null;
    target.etName2AddGuardian = null;
    target.etCardNo2AddGuardian = null;
    target.etPhone2AddGuardian = null;
    target.etGx2AddGuardian = null;
    target.tvSubmitAddGuardian = null;

    // Uses the retained views because the activity's fields were just cleared.
    tvChoose1View.setOnClickListener(null);
    tvChoose1View = null;
    tvChoose2View.setOnClickListener(null);
    tvChoose2View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
