/*
 * Binds PrivacyContractActivity's privacyContract text view to the view with id privacy_contract,
 * and sets it back to null in unbind, which may run only once.
 */
package com.dalsavia.lookingfor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class PrivacyContractActivity_ViewBinding implements Unbinder {
  private PrivacyContractActivity target;

  public PrivacyContractActivity_ViewBinding(PrivacyContractActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks privacy_contract or that view is not a TextView.
    target.privacyContract = Utils.findRequiredViewAsType(source, R.id.privacy_contract, "field 'privacyContract'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyContract = null;
  }
}
