/*
 * Binding for AlterPsdActivity. It fills the three password fields and sends debounced taps on
 * forget_psd_alter and complete_alter to onViewClicked with the tapped view, whose id selects the
 * action. unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class AlterPsdActivity_ViewBinding implements Unbinder {
  private AlterPsdActivity target;

  /**
   * These two views have no field in the activity, so the binding keeps them itself in order to
   * detach their listeners in unbind.
   */
  private View viewCompleteAlter;

  private View viewForgetPsdAlter;

  public AlterPsdActivity_ViewBinding(final AlterPsdActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword1 = Utils.findRequiredViewAsType(source, R.id.newPassword1, "field 'newPassword1'", EditText.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.newPassword2, "field 'newPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_alter, "method 'onViewClicked'");
    viewForgetPsdAlter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single handler tell the two buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_alter, "method 'onViewClicked'");
    viewCompleteAlter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.newPassword1 = null;
    target.newPassword2 = null;

    // Both listeners are removed so that a late tap cannot reach the activity after its fields
    // were set to null.
    viewForgetPsdAlter.setOnClickListener(null);
    viewForgetPsdAlter = null;
    viewCompleteAlter.setOnClickListener(null);
    viewCompleteAlter = null;
  }
}
