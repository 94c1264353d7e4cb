/*
 * Binds UseContractActivity's single text view into tvUserContract and nulls it on unbind.
 * Clearing target first makes a second unbind throw IllegalStateException.
 */
package com.dalsavia.lookingfor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class UseContractActivity_ViewBinding implements Unbinder {
  private UseContractActivity target;

  public UseContractActivity_ViewBinding(UseContractActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.tvUserContract = Utils.findRequiredViewAsType(source, R.id.tv_user_contract, "field 'tvUserContract'", TextView.class);
  }

  @Override
  public void unbind() {
    UseContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserContract = null;
  }
}
