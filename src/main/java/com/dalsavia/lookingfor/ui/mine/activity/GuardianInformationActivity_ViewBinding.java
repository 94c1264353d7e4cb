/*
 * Wires GuardianInformationActivity's views. The constructor finds the list, the six form fields,
 * the info and hint layouts and the hint image in the source layout and stores them in the
 * activity. It also routes clicks on the toolbar back button and the add-guardian icon to
 * onViewClicked; unbind clears all of them again.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class GuardianInformationActivity_ViewBinding implements Unbinder {
  private GuardianInformationActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View addGuardianView;

  private View toolbarBackView;

  public GuardianInformationActivity_ViewBinding(final GuardianInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another class, so layout changes must keep these ids and types.
    target.rvGuardian = Utils.findRequiredViewAsType(source, R.id.rv_guardian, "field 'rvGuardian'", RecyclerView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.firstIdentity = Utils.findRequiredViewAsType(source, R.id.firstIdentity, "field 'firstIdentity'", EditText.class);
    target.firstRelation = Utils.findRequiredViewAsType(source, R.id.firstRelation, "field 'firstRelation'", EditText.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.secondName, "field 'secondName'", EditText.class);
    target.secondIdentity = Utils.findRequiredViewAsType(source, R.id.secondIdentity, "field 'secondIdentity'", EditText.class);
    target.secondRelation = Utils.findRequiredViewAsType(source, R.id.secondRelation, "field 'secondRelation'", EditText.class);
    target.guardianInfoView = Utils.findRequiredViewAsType(source, R.id.guardian_info_view, "field 'guardianInfoView'", RelativeLayout.class);
    target.hintBackgroundView = Utils.findRequiredViewAsType(source, R.id.hint_background_view, "field 'hintBackgroundView'", RelativeLayout.class);
    target.hintBackgroundImg = Utils.findRequiredViewAsType(source, R.id.hint_background_img, "field 'hintBackgroundImg'", ImageView.class);
    // These two views are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // Debounced, so a fast double tap on back or add runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_guardian, "method 'onViewClicked'");
    addGuardianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuardianInformationActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGuardian = null;
    target.firstName = null;
    target.firstIdentity = null;
    target.firstRelation = null;
    target.secondName = null;
    target.secondIdentity = null;
    target.secondRelation = null;
    target.guardianInfoView = null;
    target.hintBackgroundView = null;
    target.hintBackgroundImg = null;

    // Removing the listeners drops their captured reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    addGuardianView.setOnClickListener(null);
    addGuardianView = null;
  }
}
