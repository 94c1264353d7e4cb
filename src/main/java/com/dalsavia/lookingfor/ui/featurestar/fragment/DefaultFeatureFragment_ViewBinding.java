/*
 * Binds the list view of DefaultFeatureFragment. The constructor looks up lv_story_content in the
 * source view and stores it in the fragment, failing if the view is missing or is not a ListView.
 * unbind clears the field once and throws on a second call.
 */
package com.dalsavia.lookingfor.ui.featurestar.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class DefaultFeatureFragment_ViewBinding implements Unbinder {
  private DefaultFeatureFragment target;

  public DefaultFeatureFragment_ViewBinding(DefaultFeatureFragment target, View source) {
    this.target = target;

    target.lvStoryContent = Utils.findRequiredViewAsType(source, R.id.lv_story_content, "field "
            + "'lvStoryContent'", ListView.class);
  }

  @Override
  public void unbind() {
    DefaultFeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStoryContent = null;
  }
}
