/*
 * Feeds a ViewPager one cover ImageView per story in the list it was given. instantiateItem builds
 * a page, adds it to the container and returns the view itself as its key. isViewFromObject then
 * matches by identity, and destroyItem removes that same view. The list is stored as given, so any
 * change to it must be followed by notifyDataSetChanged for the pager to see it.
 */
package com.dalsavia.lookingfor.ui.featurestar.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.bean.StoryListBean;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;

import java.util.List;

/**
 * One page per recommended story, showing its cover; a tap opens the story.
 */
public class StoryPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<StoryListBean> stories;

    public StoryPagerAdapter(Context context, List<StoryListBean> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // story is final so the click listener opens the story this page was built for.
        final StoryListBean story = stories.get(position);
        ImageView cover = new ImageView(context);
        // CENTER_CROP fills the page and cuts off whatever part of the cover does not fit its
        // proportions.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(story.getHomepage()).into(cover);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoryDetailActivity.class);
                // The same extra keys as the search result rows use for StoryDetailActivity.
                intent.putExtra("storyId", story.getId());
                intent.putExtra("coverImg", story.getHomepage());
                context.startActivity(intent);
            }
        });
        container.addView(cover);
        return cover;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned from instantiateItem; the cast holds because that view is the
        // page key.
        container.removeView((View) object);
    }
}
