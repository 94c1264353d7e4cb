/*
 * ButterKnife uses this binding for AddGuardianInformationActivity. The constructor finds each
 * required view in source, casts it to the field's type, and attaches a debounced click listener
 * that calls onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class AddGuardianInformationActivity_ViewBinding implements Unbinder {
  private AddGuardianInformationActivity target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View viewBtnCompleteAdd;

  public AddGuardianInformationActivity_ViewBinding(final AddGuardianInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.firstIdentity = Utils.findRequiredViewAsType(source, R.id.firstIdentity, "field 'firstIdentity'", EditText.class);
    target.firstRelation = Utils.findRequiredViewAsType(source, R.id.firstRelation, "field 'firstRelation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_add, "field 'btnCompleteAdd' and method 'onViewClicked'");
    target.btnCompleteAdd = Utils.castView(view, R.id.btn_complete_add, "field 'btnCompleteAdd'", Button.class);
    viewBtnCompleteAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.guardianInfoView = Utils.findRequiredViewAsType(source, R.id.guardian_info_view, "field 'guardianInfoView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddGuardianInformationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.firstIdentity = null;
    target.firstRelation = null;
    target.btnCompleteAdd = null;
    target.guardianInfoView = null;

    // Removing the listener stops a late click from calling into the released activity.
    viewBtnCompleteAdd.setOnClickListener(null);
    viewBtnCompleteAdd = null;
  }
}
