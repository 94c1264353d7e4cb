/*
 * Connects MainMineFragment's view fields and its click handler to the inflated layout. The
 * constructor looks up the three header views by id and assigns them to the fragment. It also
 * gives each of the seven row views a debouncing listener that forwards to onViewClicked, and
 * keeps each row in a field. unbind uses those fields to remove every listener and null every
 * reference. It works once; a second call throws because the target is already cleared.
 */
package com.dalsavia.lookingfor.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainMineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private MainMineFragment target;

  /**
   * Row views are kept only so unbind can detach their listeners.
   */
  private View personView;

  private View joinUsView;

  private View aboutUsView;

  private View setUpView;

  private View helpFeedbackView;

  private View guardianInformationView;

  private View logoutView;

  public MainMineFragment_ViewBinding(final MainMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.headMine = Utils.findRequiredViewAsType(source, R.id.head_mine, "field 'headMine'", CircleImageView.class);
    target.nameMine = Utils.findRequiredViewAsType(source, R.id.name_mine, "field 'nameMine'", TextView.class);
    target.phoneMine = Utils.findRequiredViewAsType(source, R.id.phone_mine, "field 'phoneMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_mine, "method 'onViewClicked'");
    personView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after one it has
    // just handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_us_mine, "method 'onViewClicked'");
    joinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_mine, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_mine, "method 'onViewClicked'");
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback_mine, "method 'onViewClicked'");
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guardian_information_mien, "method 'onViewClicked'");
    guardianInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_mine, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainMineFragment target = this.target;
    // The target is read and cleared first, so a repeated unbind hits this check instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy.
    target.headMine = null;
    target.nameMine = null;
    target.phoneMine = null;

    // Each listener holds the fragment, so removing it before dropping the view reference stops
    // the views from keeping the fragment reachable.
    personView.setOnClickListener(null);
    personView = null;
    joinUsView.setOnClickListener(null);
    joinUsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    guardianInformationView.setOnClickListener(null);
    guardianInformationView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
