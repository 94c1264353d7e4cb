/*
 * Connects ImageBrowseActivity's pager and counter fields to views under a given root view. It
 * also attaches a debouncing click listener on the counter that forwards to onViewClicked. unbind
 * clears both fields and that listener, and throws if called twice, because the first call nulls
 * target.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  /**
   * Held only so unbind can remove the counter's click listener.
   */
  private View viewNumber;

  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    // The pager has no click binding, so a typed lookup is enough and no view reference is kept.
    target.imageBrowseViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowseViewPager, "field 'imageBrowseViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onViewClicked'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    viewNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBrowseViewPager = null;
    target.number = null;

    // Clearing the listener stops the counter view from keeping the activity reachable through the
    // click callback.
    viewNumber.setOnClickListener(null);
    viewNumber = null;
  }
}
