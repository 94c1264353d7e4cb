/*
 * Shows a list of news items under a header that holds an image carousel and two recommended
 * community pictures, filled from three server requests. initViews inflates the header and wires
 * the list, the pull-to-refresh layout and the adapter; initData sends the banner, news and
 * community requests. The fields pageNo and loadMore are shared between the refresh listener and
 * loadNews: a pull-down resets to page 1 and replaces the list, while a pull-up moves to the next
 * page and appends. lvIndexNews and refreshLayout are bound in onCreateView and cleared in
 * onDestroyView, and onStart and onStop start and stop the carousel's auto-play.
 */
package com.dalsavia.lookingfor.ui.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.BannerBean;
import com.dalsavia.lookingfor.bean.CommunityBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.NewsBean;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.index.activity.NewsDetailActivity;
import com.dalsavia.lookingfor.utils.GlideImageLoader;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainIndexFragment extends BaseFragment {

    @BindView(R.id.lv_index_news)
    ListView lvIndexNews;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Carousel found inside the inflated list header in initViews; it is null until then, which is
     * why onStart checks it.
     */
    Banner banner;
    private View headerView;
    /**
     * Backing list for the adapter and for item clicks. A refresh replaces it and a pull-up
     * appends to it.
     */
    private List<NewsBean.NewsContentBean> newsList;
    private CommonAdapter<NewsBean.NewsContentBean> newsAdapter;
    /**
     * True for pull-up appends and false for pull-down replacement; the refresh listener sets it
     * right before each loadNews call.
     */
    private boolean loadMore = false;
    /**
     * 1-based page requested by loadNews, and also sent as the page for loadCommunity. A pull-up
     * raises it before the request, and loadNews lowers it again when an appended page is empty or
     * fails. For example, if page 3 comes back empty, pageNo drops to 2, so the next pull-up asks
     * for page 3 again.
     */
    private int pageNo = 1;

    public MainIndexFragment() {
    }

    /**
     * Called on every successful banner reply, so each refresh configures and starts the carousel
     * again with the new image list.
     */
    private void initBanner(List<BannerBean> data) {

        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerAnimation(Transformer.Default);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        List<String> imagePathList = new ArrayList<>();
        // Keeps the server order, so carousel position n shows data.get(n).
        for (int i = 0; i < data.size(); i++) {
            imagePathList.add(data.get(i).getUrl());
        }
        banner.setImages(imagePathList);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Requests page pageNo with 15 rows per page. When appending, an empty page only shows a toast
     * and leaves the list as it is, and it or a failure steps pageNo back for the next pull-up.
     * Any code other than 200 shows the server message.
     */
    private void loadNews() {
        // The mode is kept per request, so a reply appends or replaces as it was asked to.
        final boolean append = loadMore;
        ResultCallback<HttpResult<NewsBean>> callback = new ResultCallback<HttpResult<NewsBean>>() {
            @Override
            public void onSuccess(HttpResult<NewsBean> result) {
                if (result.getCode() == 200) {
                    if (append) {
                        if (result.getData().getContent().size() == 0) {
                            ToastUtils.show(getActivity(), "没有数据了~");
                            pageNo--;
                            return;
                        }
                        newsList.addAll(result.getData().getContent());
                    } else {
                        // Uses the reply's own list object as the new backing list, so later
                        // appends go into it.
                        newsList = result.getData().getContent();
                    }
                    // Hands the updated list to the adapter, which redraws the rows.
                    newsAdapter.setData(newsList);
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                    if (append) pageNo--;
                }
            }

            @Override
            public void onError(String error) {
                if (append) pageNo--;
                Log.e("TAG", "新闻列表 onError: " + error);
            }
        };

        // pageNo is read when the request is built, after the refresh listener has already moved
        // it.
        ApiClient.getInstance(getActivity())
                .getNewsList(new ProgressSubscriber<HttpResult<NewsBean>>(callback, getActivity(), true), pageNo, 15);
    }

    /**
     * Fetches banners and passes a 200 reply to initBanner. Other codes show the server message,
     * and errors are only logged. The 9 is passed through unchanged as the request argument.
     */
    private void loadBanners() {

        ResultCallback<HttpResult<List<BannerBean>>> callback = new ResultCallback<HttpResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {

                if (result.getCode() == 200) {
                    initBanner(result.getData());
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("TAG", "banner列表 onError: " + error);
            }
        };

        ApiClient.getInstance(getActivity())
                .getBannerList(new ProgressSubscriber<HttpResult<List<BannerBean>>>(callback, getActivity(), true), 9);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    @Override
    public void initViews() {

        // The header is inflated with no parent and added to the ListView, so it takes position 0
        // and each news row's position is its newsList index plus one.
        headerView = View.inflate(getActivity(), R.layout.layout_index_lv_head, null);
        banner = (Banner) headerView.findViewById(R.id.index_banner);
        lvIndexNews.addHeaderView(headerView);

        lvIndexNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list header takes position 0 and opens nothing
                if (i == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // Position i maps to newsList index i - 1. For example, tapping the first news row
                // gives i = 1 and opens newsList.get(0).
                intent.putExtra("newsId", newsList.get(i - 1).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(Color.BLACK));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // loadMore and pageNo must be set before loadNews reads them, so the request asks
                // for the next page in append mode.
                loadMore = true;
                pageNo = pageNo + 1;
                loadNews();
                // Ends the footer animation right away, without waiting for the reply.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down goes back to page 1 in replace mode and also reloads the banners;
                // the community pictures are not requested again here.
                loadMore = false;
                pageNo = 1;
                loadNews();
                loadBanners();
                refreshlayout.finishRefresh();
            }
        });

        // Each row binds one news item's image, title, update time and summary.
        newsAdapter = new CommonAdapter<NewsBean.NewsContentBean>(getActivity(), R.layout.item_list_index_fragment) {

            @Override
            public void convert(ViewHolder holder, NewsBean.NewsContentBean newsContentBean, int position) {
                super.convert(holder, newsContentBean, position);
                holder.setImage(getActivity(), R.id.iv_index_fragment_lv, newsContentBean.getHomepage());
                holder.setText(R.id.tv_news_title, newsContentBean.getTitle());
                holder.setText(R.id.tv_news_time, newsContentBean.getUpdateTime());
                holder.setText(R.id.tv_news_remark, newsContentBean.getSummary());
            }
        };
        lvIndexNews.setAdapter(newsAdapter);
    }

    /**
     * The three requests are sent together; each reply only updates its own part of the screen.
     */
    @Override
    public void initData() {
        loadBanners();
        loadNews();
        loadCommunity();
    }

    /**
     * Fetches recommended communities for the current pageNo with a size of 2. It fills the
     * header's left and right pictures only when exactly two items come back. Any other count, a
     * non-200 code or an error leaves the pictures as they were.
     */
    public void loadCommunity() {
        ResultCallback<HttpResult<CommunityBean>> callback = new ResultCallback<HttpResult<CommunityBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunityBean> result) {
                if (result.getCode() == 200) {
                    List<CommunityBean.ContentBean> items = result.getData().getContent();
                    if (items != null && items.size() == 2) {
                        ImageView leftImg = (ImageView) headerView.findViewById(R.id.iv_index_left);
                        ImageView rightImg = (ImageView) headerView.findViewById(R.id.iv_index_right);
                        // Both pictures share one option that rounds their corners by 12 pixels.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
                        Glide.with(getActivity()).load(items.get(0).getPicPath()).apply(options).into(leftImg);
                        Glide.with(getActivity()).load(items.get(1).getPicPath()).apply(options).into(rightImg);

                        // Each picture opens the community detail screen with the id and name of
                        // its own item, taken from the items captured from this reply.
                        leftImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
                                intent.putExtra("id", items.get(0).getId());
                                intent.putExtra("title", items.get(0).getName());
                                startActivity(intent);
                            }
                        });
                        rightImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
                                intent.putExtra("id", items.get(1).getId());
                                intent.putExtra("title", items.get(1).getName());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        };
        ApiClient.getInstance(getContext())
                .getRecommendCommunity(new ProgressSubscriber<HttpResult<CommunityBean>>(callback, getContext(), true), pageNo, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the Unbinder stored in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // banner is only set once initViews has run, so it is checked for null here.
        super.onStart();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops automatic paging while the fragment is stopped; onStart resumes it.
        banner.stopAutoPlay();
    }

}
