/*
 * Binds MainActivity's title, container, radio group and toolbar fields to its layout. It also
 * forwards clicks on the add button to onViewClicked. unbind clears those fields and the button's
 * listener, and it may run only once.
 */
package com.dalsavia.lookingfor.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The add button is kept here so that unbind can remove its listener. It is the only view here
   * with a click handler.
   */
  private View viewAddMainTitle;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.flMainActivity = Utils.findRequiredViewAsType(source, R.id.fl_main_activity, "field 'flMainActivity'", FrameLayout.class);
    target.rgMainActivity = Utils.findRequiredViewAsType(source, R.id.rg_main_activity, "field 'rgMainActivity'", RadioGroup.class);
    target.toolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'toolbarMainTitle'", Toolbar.class);
    // The add button is both a field and a click target, so it is found once, cast for the field,
    // and given a listener on the same view.
    view = Utils.findRequiredView(source, R.id.iv_add_main_title, "field 'ivAddMainTitle' and method 'onViewClicked'");
    target.ivAddMainTitle = Utils.castView(view, R.id.iv_add_main_title, "field 'ivAddMainTitle'", ImageView.class);
    viewAddMainTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran. A second call throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.flMainActivity = null;
    target.rgMainActivity = null;
    target.toolbarMainTitle = null;
    target.ivAddMainTitle = null;

    // Removing the listener drops its reference to the activity before the view field is set to
    // null.
    viewAddMainTitle.setOnClickListener(null);
    viewAddMainTitle = null;
  }
}
