/*
 * Collections page: a ViewPager holds two child fragments, with collected info first and collected
 * addresses second, under an XTabLayout whose titles come from a string array. Views are bound in
 * onCreateView and unbound in onDestroyView, and initData builds the pager. When the user changes
 * pages, MainActivity's shared title view is shown only while the first page is selected.
 */
package com.dalsavia.lookingfor.ui.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.collect.adapter.TabPagerAdapter;
import com.dalsavia.lookingfor.ui.collect.fragment.CollectedAddressFragment;
import com.dalsavia.lookingfor.ui.collect.fragment.CollectedInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class MainCollectFragment extends BaseFragment {



    @BindView(R.id.tablayout_collect_fragment)
    XTabLayout tablayoutCollectFragment;
    @BindView(R.id.vp_collect_fragment)
    ViewPager vpCollectFragment;
    /**
     * List order fixes the page index, with 0 for CollectedInfoFragment and 1 for
     * CollectedAddressFragment. onPageSelected relies on this order.
     */
    private List<Fragment> fragments;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_collect;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new CollectedInfoFragment());
        fragments.add(new CollectedAddressFragment());
        // Titles are paired with fragments by position in the array.
        String[] tabTitle = getResources().getStringArray(R.array.collect_fragment_title_list);
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), fragments,tabTitle);
        vpCollectFragment.setAdapter(mPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter already set on the pager, so the
        // adapter has to be set before this call.
        tablayoutCollectFragment.setupWithViewPager(vpCollectFragment);
        vpCollectFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows the shared title view and page 1 hides it. The listener fires only
                // when the page changes, so at first display the view keeps whatever visibility
                // MainActivity gave it.
                if (i==0){
                    MainActivity.sharedAddTitleView.setVisibility(View.VISIBLE);
                }else {
                    MainActivity.sharedAddTitleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds to the view returned by the base class. The Unbinder is kept so the bindings can
        // be released in onDestroyView.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. The binding throws if unbind is called twice, so
        // this must run exactly once per created view.
        unbinder.unbind();
    }
}
