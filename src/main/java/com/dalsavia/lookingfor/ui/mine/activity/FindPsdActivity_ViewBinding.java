/*
 * Wires FindPsdActivity's views. The constructor looks up each bound view in the source layout,
 * assigns it to the activity's fields and routes clicks on the code button and the commit button
 * to onViewClicked; unbind reverses all of this.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class FindPsdActivity_ViewBinding implements Unbinder {
  private FindPsdActivity target;

  private View commitView;

  private View getVerifyCodeView;

  public FindPsdActivity_ViewBinding(final FindPsdActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once, then cast, and kept
    // in getVerifyCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.get_verifyCode, "field 'getVerifyCode' and method 'onViewClicked'");
    target.getVerifyCode = Utils.castView(view, R.id.get_verifyCode, "field 'getVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.surePassword = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'surePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPsdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.verifyCode = null;
    target.getVerifyCode = null;
    target.password = null;
    target.surePassword = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // capture.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
