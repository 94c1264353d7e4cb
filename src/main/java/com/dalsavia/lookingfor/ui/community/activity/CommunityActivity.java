/*
 * Hosts the community screen: a tab strip above a swipeable pager that holds three community
 * fragments. initData builds the fragment list and pairs it with the title array from resources in
 * one pager adapter. It then links the tab strip to the pager so that tabs and pages stay in step.
 * Results that come back to this activity are only logged.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.ui.collect.adapter.TabPagerAdapter;
import com.dalsavia.lookingfor.ui.community.fragment.FollowFragment;
import com.dalsavia.lookingfor.ui.community.fragment.MyCommunityFragment;
import com.dalsavia.lookingfor.ui.community.fragment.RecommendFragment;
import com.dalsavia.lookingfor.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区界面
 */
public class CommunityActivity extends MBaseActivity {

    @BindView(R.id.tablayout_community_fragment)
    XTabLayout tablayoutCommunityFragment;

    @BindView(R.id.vp_community_fragment)
    ViewPager vpCommunityFragment;

    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // A fragment's position in this list is its page index. The list goes to the adapter
        // together with the titles array, so both need the same order and length.
        fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());   // 推荐
        fragments.add(new FollowFragment());      // 关注
        fragments.add(new MyCommunityFragment()); // 我的

        // 标题
        String[] titles = getResources().getStringArray(R.array.community_fragment_title_list);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        vpCommunityFragment.setAdapter(adapter);
        tablayoutCommunityFragment.setupWithViewPager(vpCommunityFragment);
        // There are three pages, so a limit of 3 keeps every created fragment alive and switching
        // tabs does not rebuild them.
        vpCommunityFragment.setOffscreenPageLimit(3); // 预加载3页
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is logged; no result is acted on here.
        LogUtils.logInfo("--MainCommunityFragment-requestCode------" + requestCode);

    }

}
