/*
 * Connects SetUpActivity to its views: it assigns tvUpdateSetUp and attaches a click listener to
 * each of four ids, all forwarding to onViewClicked. unbind can run only once; it clears the
 * activity reference and the field and removes the four listeners.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private SetUpActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners; none of them is
   * assigned to an activity field.
   */
  private View viewAlterPsw;

  private View viewClear;

  private View viewFindPsw;

  private View viewUpdate;

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_update_set_up is missing or is not a TextView, so a layout mismatch fails at
    // bind time.
    target.tvUpdateSetUp = Utils.findRequiredViewAsType(source, R.id.tv_update_set_up, "field 'tvUpdateSetUp'", TextView.class);
    // The description names only the method because this id has no bound field; the text appears
    // in the exception if the view is absent.
    view = Utils.findRequiredView(source, R.id.alter_psw_set_up, "method 'onViewClicked'");
    viewAlterPsw = view;
    // The debouncing listener ignores a tap that comes too soon after an accepted one, so a rapid
    // double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_psw_set_up, "method 'onViewClicked'");
    viewFindPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_set_up, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_set_up, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateSetUp = null;

    viewAlterPsw.setOnClickListener(null);
    viewAlterPsw = null;
    viewFindPsw.setOnClickListener(null);
    viewFindPsw = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
