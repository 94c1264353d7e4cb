/*
 * Binds RegisterActivity's views. The constructor looks up each required view in source, casts it
 * into the matching activity field, and attaches click listeners to the submit button and the code
 * link, both of which forward to onViewClicked. It keeps the target and the two clicked views so
 * that unbind can later null the fields and detach the listeners. Unbind may run only once.
 */
package com.dalsavia.lookingfor.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can remove its listener, because the code link has no field of its own in
   * the activity.
   */
  private View viewGetVerifyRegister;

  private View viewBtnRegister;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for the two views that need a listener, with or without a field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // given text names the field in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhoneRegister = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhoneRegister'", EditText.class);
    target.etCodeRegister = Utils.findRequiredViewAsType(source, R.id.et_code_register, "field 'etCodeRegister'", EditText.class);
    target.etPasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'etPasswordRegister'", EditText.class);
    target.etSurePasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_sure_password_register, "field 'etSurePasswordRegister'", EditText.class);
    // Looked up first as a plain View so that one reference can serve both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's frame has
    // passed, so a fast double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify_register, "method 'onViewClicked'");
    viewGetVerifyRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etPhoneRegister = null;
    target.etCodeRegister = null;
    target.etPasswordRegister = null;
    target.etSurePasswordRegister = null;
    target.btnRegister = null;

    // Removing the listeners stops these views from holding references back to the activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewGetVerifyRegister.setOnClickListener(null);
    viewGetVerifyRegister = null;
  }
}
