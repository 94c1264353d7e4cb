/*
 * Finds each bound view of EventFamilyActivity in the source view, stores it in the matching field
 * and attaches the invite button's click handler, which calls onViewClicked. The button is also
 * kept in btnEventInputView so that unbind can remove its listener after the activity's fields are
 * cleared. A second unbind throws, because the first call nulls the target reference.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class EventFamilyActivity_ViewBinding implements Unbinder {
  private EventFamilyActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's own field is nulled
   * before that.
   */
  private View btnEventInputView;

  public EventFamilyActivity_ViewBinding(final EventFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivDownTag = Utils.findRequiredViewAsType(source, R.id.iv_down_tag, "field 'ivDownTag'", ImageView.class);
    target.llShowEventContact = Utils.findRequiredViewAsType(source, R.id.ll_show_event_contact, "field 'llShowEventContact'", LinearLayout.class);
    target.lvEventFamily = Utils.findRequiredViewAsType(source, R.id.lvEventFamily, "field 'lvEventFamily'", ListView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    // The lookup is split into findRequiredView and castView, so the plain view can hold the
    // listener while the typed view goes into the field.
    view = Utils.findRequiredView(source, R.id.btn_event_input, "field 'btnEventInput' and method 'onViewClicked'");
    target.btnEventInput = Utils.castView(view, R.id.btn_event_input, "field 'btnEventInput'", Button.class);
    btnEventInputView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not send two invitations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivDownTag = null;
    target.llShowEventContact = null;
    target.lvEventFamily = null;
    target.etInputPhone = null;
    target.btnEventInput = null;

    // Detaching the listener drops its hold on the activity, which it reaches through the captured
    // target.
    btnEventInputView.setOnClickListener(null);
    btnEventInputView = null;
  }
}
