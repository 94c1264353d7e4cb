/*
 * Shows the communities returned by getMyAttendCommunity in a three-column grid with
 * pull-to-refresh and load-more paging. A tap opens a community's detail screen, and the search
 * button opens the search screen. Every load goes through requestCommunityList, which sends
 * pageNum and pageSize and reads the isRefreshing and showLoading flags that the caller sets
 * beforehand. A successful reply replaces or extends communityList, which is handed to the
 * adapter, while an empty list or a failed request hides the grid behind a hint image. Each
 * onResume clears the list and loads page 1 again with the loading indicator on.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.CommunityBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.community.activity.SearchCommunityActivity;
import com.dalsavia.lookingfor.ui.community.adapter.CommunityAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends BaseFragment {

    @BindView(R.id.gridView)
    RecyclerView gridView;
    /**
     * Backing list handed to the adapter in setData; positions reported by the adapter index into
     * it.
     */
    private List<CommunityBean.ContentBean> communityList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommunityAdapter communityAdapter;
    @BindView(R.id.hint_background_view)
    RelativeLayout hintBackgroundView;
    @BindView(R.id.hint_background_img)
    ImageView hintBackgroundImg;
    /**
     * Page asked for by the next request; reset to 1 by refresh and resume, raised by one per
     * load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * When true as a request is sent, its successful reply replaces the list instead of appending
     * to it.
     */
    private boolean isRefreshing=false;
    /**
     * Passed to ProgressSubscriber for the next request: true on resume, false for loads started
     * by a gesture.
     */
    private boolean showLoading=true;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }


    @Override
    public void initViews() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(Color.BLACK));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                showLoading=false;
                // Asks for the next page to be appended, e.g. pageNum 1 becomes 2. The footer is
                // closed right away rather than when the reply arrives.
                isRefreshing=false;
                pageNum = pageNum+1;
                requestCommunityList();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                isRefreshing=true;
                // Asks for page 1 to replace the list; the header is closed right away, not on the
                // reply.
                showLoading=false;
                pageNum = 1;
                requestCommunityList();
                refreshLayout.finishRefresh();
            }
        });
        communityList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridView.setLayoutManager(gridLayoutManager);
        communityAdapter = new CommunityAdapter(getContext());
        gridView.setAdapter(communityAdapter);
        communityAdapter.setListener(new CommunityAdapter.OnCommunityItemListener() {

            @Override
            public void onDeleteClick(int position, String id) {

            }

            @Override
            public void onItemClick(int position, String id) {
                //社区详情
                Intent intent = new Intent(getContext(),CommunityDetailActivity.class);
                intent.putExtra("id",id);
                // position indexes communityList, so it must match the order the adapter was
                // given.
                intent.putExtra("title",communityList.get(position).getName());
                getContext().startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position, String id) {

            }

        });
    }


    @Override
    public void initData() {

    }
    public void requestCommunityList(){
        // The mode is kept per request, so a reply replaces or appends as it was asked to.
        final boolean refreshing = isRefreshing;
        ResultCallback<HttpResult<CommunityBean>> callback = new ResultCallback<HttpResult<CommunityBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunityBean> communityBeanHttpResult) {
                // A reply that comes after onDestroyView has nothing left to show.
                if (refreshLayout == null) {
                    return;
                }
                // Non-200 replies show the error image, the same as onError.
                if (communityBeanHttpResult.getCode()==200){
                    if (refreshing){
                        communityList.clear();
                    }
                    communityList.addAll(communityBeanHttpResult.getData().getContent());
                    communityAdapter.setData(communityList,false,1);
                    communityAdapter.notifyDataSetChanged();
                    // The hint replaces the grid when the merged list is empty, e.g. a refresh
                    // that returns an empty page.
                    if (communityList.size()!=0){
                        refreshLayout.setVisibility(View.VISIBLE);
                        hintBackgroundView.setVisibility(View.GONE);
                    }else {
                        refreshLayout.setVisibility(View.GONE);
                        hintBackgroundView.setVisibility(View.VISIBLE);
                        hintBackgroundImg.setBackgroundResource(R.mipmap.no_data);

                    }


                }else {
                    refreshLayout.setVisibility(View.GONE);
                    hintBackgroundView.setVisibility(View.VISIBLE);
                    hintBackgroundImg.setBackgroundResource(R.mipmap.err);

                }

            }

            @Override
            public void onError(String msg) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.setVisibility(View.GONE);
                hintBackgroundView.setVisibility(View.VISIBLE);
                hintBackgroundImg.setBackgroundResource(R.mipmap.err);
            }
        };
        ApiClient.getInstance(getContext()).getMyAttendCommunity(new ProgressSubscriber<HttpResult<CommunityBean>>(callback,getContext(),showLoading),pageNum,pageSize);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and the search click to the view built by the base class; the unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run after the view is bound, or unbinder is null.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts over from page 1 in append mode on an emptied list, with the loading indicator
        // shown.
        if (communityList.size()!=0){
            communityList.clear();
        }
        showLoading=true;
        isRefreshing =false;
        pageNum =1;
        requestCommunityList();
    }

    @OnClick({R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.search:
                //搜索社区
                getContext().startActivity(new Intent(getContext(), SearchCommunityActivity.class));
                break;
        }
    }
}
