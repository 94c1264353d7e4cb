/*
 * Binds LoginActivity's annotated fields and its click handler to the views in its layout, and
 * undoes this in unbind. The constructor looks up each required id in source and casts it to the
 * field's type. For each of the five clickable ids it installs a listener that forwards to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind works once; a second call throws.
 */
package com.dalsavia.lookingfor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View viewToForgetPassword;

  private View viewToRegister;

  private View viewLogin;

  private View viewShiyong;

  private View viewYinsi;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_to_forget_password, "field 'tvToForgetPassword' and method 'onViewClicked'");
    target.tvToForgetPassword = Utils.castView(view, R.id.tv_to_forget_password, "field 'tvToForgetPassword'", TextView.class);
    viewToForgetPassword = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a fast double tap on login runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two edit fields take no clicks, so they are only looked up and cast. They are not kept
    // in a view field here.
    target.etAccountLogin = Utils.findRequiredViewAsType(source, R.id.et_account_login, "field 'etAccountLogin'", EditText.class);
    target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", EditText.class);
    // This id and tv_yinsi bind only the click method and have no field on the activity. The view
    // is held here just so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_shiyong, "method 'onViewClicked'");
    viewShiyong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of failing on the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToForgetPassword = null;
    target.tvToRegister = null;
    target.btnLogin = null;
    target.etAccountLogin = null;
    target.etPasswordLogin = null;

    // Removing each listener drops the listener's reference to the activity. The field is then set
    // to null.
    viewToForgetPassword.setOnClickListener(null);
    viewToForgetPassword = null;
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewShiyong.setOnClickListener(null);
    viewShiyong = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
  }
}
