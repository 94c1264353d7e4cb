/*
 * Builds a tabbed story screen. initData fetches story types, and on a 200 response with at least
 * one type, setupTabs creates a recommend tab at index 0 plus one DefaultFeatureFragment per type,
 * in the same order as the static tabTitles array. The recommend fragment can jump to another tab
 * by title, and page changes toggle a title view held in MainActivity. onResume shows and animates
 * a music icon while StoryDetailActivity's static player is playing. Tapping that icon reopens the
 * story from StoryDetailActivity's static id and cover.
 */
package com.dalsavia.lookingfor.ui.featurestar;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.StoryTypeBean;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.collect.adapter.TabPagerAdapter;
import com.dalsavia.lookingfor.ui.featurestar.activity.SearchStoryActivity;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;
import com.dalsavia.lookingfor.ui.featurestar.fragment.DefaultFeatureFragment;
import com.dalsavia.lookingfor.ui.featurestar.fragment.RecommendFeatureFragment;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FeatureStarActivity extends MBaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout_feature_star)
    XTabLayout tablayoutFeatureStar;
    @BindView(R.id.vp_feature_star)
    ViewPager vpFeatureStar;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.animation_iv_main)
    ImageView animationIvMain;
    @BindView(R.id.ll_main_music_icon)
    LinearLayout llMainMusicIcon;
    /**
     * Kept so its title click listener can be set right after it is created in setupTabs.
     */
    private RecommendFeatureFragment recommendFragment;
    /**
     * Static, so it is shared by every instance of this activity and replaced each time tabs are
     * set up; title i belongs to pager page i.
     */
    private static String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature_star;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick handlers of this activity from its content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setPrimaryDarkStatusBar(this);
    }

    @Override
    protected void initData() {
        final ResultCallback<HttpResult<List<StoryTypeBean>>> callback = new ResultCallback<HttpResult<List<StoryTypeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<StoryTypeBean>> result) {
                if (result.getCode() == 200) {
                    // A null or empty type list leaves the pager without an adapter, and no
                    // message is shown.
                    if (result.getData() != null && result.getData().size() > 0) {
                        setupTabs(result.getData());
                    }
                } else {
                    // Non-200 codes show the server's message, while failures reaching onError are
                    // only logged.
                    ToastUtils.showToast(FeatureStarActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "onError: " + msg);
            }
        };
        ApiClient.getInstance(this).getStoryTypeList(new ProgressSubscriber<HttpResult<List<StoryTypeBean>>>(callback, this, true));
    }

    private void setupTabs(List<StoryTypeBean> list) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // One more slot than there are types, for the recommend tab; for example, 4 types give 5
        // titles, with type i at index i + 1.
        tabTitles = new String[list.size() + 1];
        tabTitles[0] = "推荐";
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(DefaultFeatureFragment.newInstance(list.get(i).getId()));
            tabTitles[i + 1] = list.get(i).getName();
        }
        recommendFragment = new RecommendFeatureFragment();
        // Inserting at index 0 after the loop shifts each type fragment to index i + 1, matching
        // its title.
        fragmentList.add(0, recommendFragment);
        recommendFragment.setTitleClickListener(new RecommendFeatureFragment.OnTitleClickListener() {
            @Override
            public void onTitleClick(String title) {
                // Finds the first tab whose title equals the given one and moves both the tab
                // strip and the pager to it; an empty title or no match leaves the current tab
                // unchanged.
                for (int i = 0; i < tabTitles.length; i++) {
                    if (!StringUtils.isEmpty(title) && tabTitles[i].equals(title)) {
                        tablayoutFeatureStar.setScrollPosition(i, 0, false);
                        vpFeatureStar.setCurrentItem(i);
                        break;
                    }
                }
            }
        });
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        // Keeps up to three pages on each side of the current one alive, so nearby type fragments
        // are not recreated while swiping.
        vpFeatureStar.setOffscreenPageLimit(3);
        vpFeatureStar.setAdapter(adapter);
        // Called after setAdapter so the tab layout takes its tabs and titles from the adapter.
        tablayoutFeatureStar.setupWithViewPager(vpFeatureStar);
        vpFeatureStar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The shared title view in MainActivity is visible only while the recommend tab at
                // index 0 is selected.
                if (i == 0) {
                    MainActivity.sharedAddTitleView.setVisibility(View.VISIBLE);
                } else {
                    MainActivity.sharedAddTitleView.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.ll_main_music_icon})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_search:
                intent = new Intent(this, SearchStoryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_main_music_icon:
                // With no story id recorded in StoryDetailActivity, the tap does nothing.
                if (StoryDetailActivity.storyId==null){
                    return;
                }
                intent = new Intent(this, StoryDetailActivity.class);
                intent.putExtra("storyId", StoryDetailActivity.storyId);
                intent.putExtra("coverImg",StoryDetailActivity.coverImg);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the icon reflects playback started or stopped on another
        // screen; the animation list is set in both branches so getDrawable returns an
        // AnimationDrawable to start or stop.
        if (StoryDetailActivity.mediaPlayer != null && StoryDetailActivity.mediaPlayer.isPlaying()) {
            llMainMusicIcon.setVisibility(View.VISIBLE);
            animationIvMain.setImageResource(R.drawable.out_show_music_animlist);
            AnimationDrawable animationDrawable = (AnimationDrawable) animationIvMain.getDrawable();
            animationDrawable.start();
        } else {
            llMainMusicIcon.setVisibility(View.GONE);
            animationIvMain.setImageResource(R.drawable.out_show_music_animlist);
            AnimationDrawable animationDrawable = (AnimationDrawable) animationIvMain.getDrawable();
            animationDrawable.stop();
        }
    }
}
