/*
 * Shows a paged three-column grid of recommended community items fetched through ApiClient, with
 * pull-to-refresh and pull-up paging from a SmartRefreshLayout. Both gestures and onResume set the
 * shared fields currentPage, isRefresh and showLoading and then call loadData. In its callback,
 * loadData clears communityList or appends to it, then hands the whole list to the adapter. The
 * callback also switches between the grid and a hint view that shows a no-data or error image.
 * Tapping an item opens CommunityDetailActivity, and the search button opens
 * SearchCommunityActivity.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dalsavia.lookingfor.ui.community.adapter.CommunityAdapter;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.community.activity.SearchCommunityActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hint_background_view)
    RelativeLayout hintBackgroundView;
    @BindView(R.id.hint_background_img)
    ImageView hintBackgroundImg;
    private CommunityAdapter adapter;
    /**
     * Backing list shared by the adapter and the item click listener; positions reported by the
     * adapter index into it.
     */
    private List<CommunityBean.ContentBean> communityList;
    /**
     * Page number sent with each request, starting at 1; it is reset to 1 on refresh and on resume
     * and incremented on load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Read when the request is sent. If it is true then, the old items are cleared before the new
     * page is added.
     */
    private boolean isRefresh = false;
    /**
     * Passed to ProgressSubscriber as its third argument; onResume sets it true and both gestures
     * set it false before loading.
     */
    private boolean showLoading = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initViews() {
        // Header
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(Color.BLACK));
        // Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                showLoading = false;
                isRefresh = false;
                // Advancing the page while isRefresh is false makes the next page be appended to
                // the items already held; for example, after pages 1 and 2 are shown, currentPage
                // becomes 3.
                currentPage++;
                loadData();
                // finishLoadMore runs as soon as the request is issued, because loadData returns
                // without waiting for the response.
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                isRefresh = true;
                showLoading = false;
                // Page 1 with isRefresh true makes the callback replace the list with the first
                // page instead of appending to it.
                currentPage = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });

        communityList = new ArrayList<>();
        // Three items per row.
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new CommunityAdapter(getContext());
        gridView.setAdapter(adapter);

        adapter.setListener(new CommunityAdapter.OnCommunityItemListener() {
            @Override
            public void onItemClick(int position, String imgUrl) {
                // The extra named "id" carries the imgUrl value the adapter passes, and the title
                // is read from communityList at the same position, so the list and the adapter's
                // data must stay in step.
                Intent intent = new Intent(getContext(), CommunityDetailActivity.class);
                intent.putExtra("id", imgUrl);
                intent.putExtra("title", communityList.get(position).getName());
                getContext().startActivity(intent);

            }

            @Override
            public void onItemLongClick(int position, String id) {

            }

            @Override
            public void onDeleteClick(int position, String id) {

            }
        });
    }

    @Override
    public void initData() {

    }

    public void loadData() {
        // The callback reads this local rather than the field, so a gesture made while the request
        // is in flight cannot change whether this response clears the list.
        final boolean refresh = isRefresh;
        ResultCallback<HttpResult<CommunityBean>> callback = new ResultCallback<HttpResult<CommunityBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunityBean> result) {
                // Only code 200 counts as success; any other code shows the error image even
                // though a response arrived.
                if (result.getCode() == 200) {
                    if (refresh) {
                        communityList.clear();
                    }
                    // Appends this page; on a refresh the list was just cleared, so it then holds
                    // only the first page.
                    communityList.addAll(result.getData().getContent());
                    // The whole accumulated list is passed, not only the new page, and the adapter
                    // is then told that everything changed.
                    adapter.setData(communityList, false, 0);
                    adapter.notifyDataSetChanged();
                    // A successful but empty result, such as a first page with no content, shows
                    // the no-data image and hides the refresh layout itself, so pull gestures are
                    // unavailable until a later load fills the list.
                    if (communityList.size() != 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        hintBackgroundView.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        hintBackgroundView.setVisibility(View.VISIBLE);
                        hintBackgroundImg.setBackgroundResource(R.mipmap.no_data);
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    hintBackgroundView.setVisibility(View.VISIBLE);
                    hintBackgroundImg.setBackgroundResource(R.mipmap.err);
                }
            }

            @Override
            public void onError(String msg) {
                // Failures reported through onError take the same path as a non-200 code.
                refreshLayout.setVisibility(View.GONE);
                hintBackgroundView.setVisibility(View.VISIBLE);
                hintBackgroundImg.setBackgroundResource(R.mipmap.err);
            }
        };
        // currentPage, pageSize and isRefresh are read now, when the request is made.
        ApiClient.getInstance(getContext()).getRecommendCommunity(new ProgressSubscriber<HttpResult<CommunityBean>>
                (callback, getContext(), showLoading), currentPage, pageSize
        );
    }

    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        // Only the search view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.search:
                getContext().startActivity(new Intent(getContext(), SearchCommunityActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing here and loading page 1 with the loading indicator rebuilds the grid on each
        // return to the fragment; isRefresh can be false because the list is already empty.
        if (communityList.size()!=0){
            communityList.clear();
        }
        showLoading = true;
        isRefresh = false;
        currentPage = 1;
        loadData();
    }
}
