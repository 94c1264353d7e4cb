/*
 * Looks up each annotated view of StoryDetailActivity by id inside the given root view, casts it
 * to the field's type and assigns it, then routes clicks on the play icon to onViewClicked. unbind
 * reverses this once: it clears every field and removes the click listener.
 */
package com.dalsavia.lookingfor.ui.featurestar.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.widget.MNViderPlayer;

public class StoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private StoryDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the play icon.
   */
  private View playIconView;

  public StoryDetailActivity_ViewBinding(final StoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing from the
    // layout, or if the view has the wrong type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvStoryAudio = Utils.findRequiredViewAsType(source, R.id.lv_story_audio, "field 'lvStoryAudio'", ListView.class);
    target.tvTitleStoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_story_detail, "field 'tvTitleStoryDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlayIcon' and method 'onViewClicked'");
    target.ivPlayIcon = Utils.castView(view, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    playIconView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap does not pause
    // and immediately replay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvPlayCountStoryDetail = Utils.findRequiredViewAsType(source, R.id.tv_play_count_story_detail, "field 'tvPlayCountStoryDetail'", TextView.class);
    target.mnViderPlayer = Utils.findRequiredViewAsType(source, R.id.mn_videoplayer, "field 'mnViderPlayer'", MNViderPlayer.class);
    target.rvMusicContent = Utils.findRequiredViewAsType(source, R.id.rv_music_content, "field 'rvMusicContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoryDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.lvStoryAudio = null;
    target.tvTitleStoryDetail = null;
    target.ivPlayIcon = null;
    target.tvPlayCountStoryDetail = null;
    target.mnViderPlayer = null;
    target.rvMusicContent = null;

    // Detaching the listener stops later clicks from reaching a screen whose fields are already
    // cleared.
    playIconView.setOnClickListener(null);
    playIconView = null;
  }
}
