/*
 * Connects the person-info collection screen's views to CollectedPersonInfoActivity. The
 * constructor finds every required view under source, stores each one in the activity's field, and
 * attaches click handlers to five of them that call the activity's onViewClicked. It also keeps
 * those five clickable views in its own fields, so unbind can remove their listeners after the
 * activity's references have been cleared. The constructor must run before unbind, and unbind may
 * run only once on each instance.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class CollectedPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CollectedPersonInfoActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still remove the listener after it
   * nulls target's references. The other four View fields below exist for the same reason.
   */
  private View tvShowDateView;

  private View tvAddGuardianView;

  private View tvSubmitView;

  private View tvChooseAreaView;

  private View ivHeadView;

  /**
   * Every lookup here is required. A missing id, or a view that is not of the requested class,
   * throws during construction, and the description string names the field so the message points
   * at it.
   */
  public CollectedPersonInfoActivity_ViewBinding(final CollectedPersonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the field cast and the listener, because this
    // id also drives a click handler.
    view = Utils.findRequiredView(source, R.id.tv_show_date_collected_person_info, "field 'tvShowDateCollectedPersonInfo' and method 'onViewClicked'");
    target.tvShowDateCollectedPersonInfo = Utils.castView(view, R.id.tv_show_date_collected_person_info, "field 'tvShowDateCollectedPersonInfo'", TextView.class);
    tvShowDateView = view;
    // The debouncing listener drops a click that arrives before the last handled click is
    // re-enabled on the main thread. This helps keep a quick double tap from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can branch on its id. The date, add-guardian,
        // submit and area views all share this entry point.
        target.onViewClicked(p0);
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNameCollectedInfo = Utils.findRequiredViewAsType(source, R.id.et_name_collected_info, "field 'etNameCollectedInfo'", EditText.class);
    target.etNicknameCollectedInfo = Utils.findRequiredViewAsType(source, R.id.et_nickname_collected_info, "field 'etNicknameCollectedInfo'", EditText.class);
    target.rbManCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rb_man_collected_info, "field 'rbManCollectedInfo'", RadioButton.class);
    target.rbWomenCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rb_women_collected_info, "field 'rbWomenCollectedInfo'", RadioButton.class);
    target.rgGenderCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rg_gender_collected_info, "field 'rgGenderCollectedInfo'", RadioGroup.class);
    target.rbChildrenCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rb_children_collected_info, "field 'rbChildrenCollectedInfo'", RadioButton.class);
    target.rbAdultCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rb_adult_collected_info, "field 'rbAdultCollectedInfo'", RadioButton.class);
    target.rgPersonCollectedInfo = Utils.findRequiredViewAsType(source, R.id.rg_person_collected_info, "field 'rgPersonCollectedInfo'", RadioGroup.class);
    target.etIdCardCollectedInfo = Utils.findRequiredViewAsType(source, R.id.et_id_card_collected_info, "field 'etIdCardCollectedInfo'", EditText.class);
    target.etAddressCollectedInfo = Utils.findRequiredViewAsType(source, R.id.et_address_collected_info, "field 'etAddressCollectedInfo'", EditText.class);
    target.etHomeAddressCollectedInfo = Utils.findRequiredViewAsType(source, R.id.et_home_address_collected_info, "field 'etHomeAddressCollectedInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_guardian, "field 'tvAddGuardian' and method 'onViewClicked'");
    target.tvAddGuardian = Utils.castView(view, R.id.tv_add_guardian, "field 'tvAddGuardian'", TextView.class);
    tvAddGuardianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_collected_info, "field 'tvSubmitCollectedInfo' and method 'onViewClicked'");
    target.tvSubmitCollectedInfo = Utils.castView(view, R.id.tv_submit_collected_info, "field 'tvSubmitCollectedInfo'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_area_person_info, "field 'tvChooseAreaPersonInfo' and method 'onViewClicked'");
    target.tvChooseAreaPersonInfo = Utils.castView(view, R.id.tv_choose_area_person_info, "field 'tvChooseAreaPersonInfo'", TextView.class);
    tvChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is bound as an ImageView, unlike the other four clickable views, which are
    // bound as TextViews.
    view = Utils.findRequiredView(source, R.id.iv_collect_person_head, "field 'ivCollectPersonHead' and method 'onViewClicked'");
    target.ivCollectPersonHead = Utils.castView(view, R.id.iv_collect_person_head, "field 'ivCollectPersonHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one calls the no-argument onViewClicked overload, so the
        // activity receives no view for this click.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectedPersonInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout. Any use of these
    // fields after unbind reads null.
    target.tvShowDateCollectedPersonInfo = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etNameCollectedInfo = null;
    target.etNicknameCollectedInfo = null;
    target.rbManCollectedInfo = null;
    target.rbWomenCollectedInfo = null;
    target.rgGenderCollectedInfo = null;
    target.rbChildrenCollectedInfo = null;
    target.rbAdultCollectedInfo = null;
    target.rgPersonCollectedInfo = null;
    target.etIdCardCollectedInfo = null;
    target.etAddressCollectedInfo = null;
    target.etHomeAddressCollectedInfo = null;
    target.tvAddGuardian = null;
    target.tvSubmitCollectedInfo = null;
    target.tvChooseAreaPersonInfo = null;
    target.ivCollectPersonHead = null;

    // Listeners are removed through the retained View fields because target's copies were nulled
    // just above. This works only because the constructor set those fields.
    tvShowDateView.setOnClickListener(null);
    tvShowDateView = null;
    tvAddGuardianView.setOnClickListener(null);
    tvAddGuardianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
