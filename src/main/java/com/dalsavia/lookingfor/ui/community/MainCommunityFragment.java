/*
 * Shows the community landing screen and opens a separate activity for each of its entry buttons.
 * ButterKnife binds the inflated layout in onCreateView and releases it in onDestroyView. While
 * bound, the generated binding sends the four button clicks to onViewClicked, which maps each view
 * id to a target activity. initViews and initData do nothing here.
 */
package com.dalsavia.lookingfor.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.ui.community.activity.CommunityActivity;
import com.dalsavia.lookingfor.ui.featurestar.FeatureStarActivity;
import com.dalsavia.lookingfor.ui.helplove.HelpLoveActivity;

public class MainCommunityFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView, so it is only valid while the fragment
     * has a view.
     */
    Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_community;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutId; binding has to run on that
        // inflated view so the click ids can be found in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.com_community, R.id.com_shouhu, R.id.com_future, R.id.com_love})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.com_community:
                intent = new Intent(getContext(), CommunityActivity.class);
                break;
            case R.id.com_future:
                intent = new Intent(getContext(), FeatureStarActivity.class);
                break;
            case R.id.com_love:
                intent = new Intent(getContext(), HelpLoveActivity.class);
                break;
            // Any id without a case returns here, so startActivity never receives the null intent.
            default:
                return;
        }
        startActivity(intent);
    }

}
