/*
 * Connects LrisInformationActivity's list field to the ListView with that id in the given view
 * tree, failing in the constructor if the view is absent or of another type. unbind nulls the
 * field and can run only once; a second call throws IllegalStateException.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class LrisInformationActivity_ViewBinding implements Unbinder {
  private LrisInformationActivity target;

  public LrisInformationActivity_ViewBinding(LrisInformationActivity target, View source) {
    this.target = target;

    target.lvLrisInformationActivity = Utils.findRequiredViewAsType(source, R.id.lv_lris_information_activity, "field 'lvLrisInformationActivity'", ListView.class);
  }

  @Override
  public void unbind() {
    LrisInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLrisInformationActivity = null;
  }
}
