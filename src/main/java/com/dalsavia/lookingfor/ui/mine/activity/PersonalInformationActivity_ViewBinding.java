/*
 * Wires PersonalInformationActivity to its layout for ButterKnife. The constructor finds each
 * required view in source, casts it into the activity's field, and sends clicks on edit, sex_view
 * and back to onViewClicked through debouncing listeners. The three clickable views are also kept
 * here so that unbind can remove their listeners after it nulls the activity's fields. A second
 * unbind throws.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 个人信息页
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * These are kept only so unbind can remove the listeners; back has no field in the activity.
   */
  private View editClickView;
  private View sexViewClickView;
  private View backClickView;

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // edit is both a field and a click source, so it is found once as a plain View, given a
    // listener, and cast for the field.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editClickView = view;
    // The debouncing listener passes on one click from a quick burst, so onViewClicked is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.headMine = Utils.findRequiredViewAsType(source, R.id.head_mine, "field 'headMine'", CircleImageView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.ivPersonEditTag1 = Utils.findRequiredViewAsType(source, R.id.iv_person_edit_tag1, "field 'ivPersonEditTag1'", ImageView.class);
    target.ivPersonEditTag2 = Utils.findRequiredViewAsType(source, R.id.iv_person_edit_tag2, "field 'ivPersonEditTag2'", ImageView.class);
    target.etPersonEditName = Utils.findRequiredViewAsType(source, R.id.et_person_edit_name, "field 'etPersonEditName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_view, "field 'sexView' and method 'onViewClicked'");
    target.sexView = Utils.castView(view, R.id.sex_view, "field 'sexView'", LinearLayout.class);
    sexViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup is only for the click; the activity has no field for back.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.tv_sex = null;
    target.headMine = null;
    target.bgIv = null;
    target.ivPersonEditTag1 = null;
    target.ivPersonEditTag2 = null;
    target.etPersonEditName = null;
    target.tvPhone = null;
    target.sexView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    editClickView.setOnClickListener(null);
    editClickView = null;
    sexViewClickView.setOnClickListener(null);
    sexViewClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
