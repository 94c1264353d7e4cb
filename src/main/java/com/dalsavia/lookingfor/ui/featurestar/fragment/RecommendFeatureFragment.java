/*
 * Builds the recommendation screen. initViews starts requestRecommend, and its callback passes a
 * non-empty response map to handleRecommendResult. That method turns the "recommend" entry into
 * ViewPager stories and each other entry into a titled section, using a Gson round trip.
 * showRecommendIndexList shows the sections in the outer list. Odd rows get a nested list and even
 * rows a nested grid, and a tap on a section title goes to the host's OnTitleClickListener. A tap
 * on any story opens StoryDetailActivity.
 */
package com.dalsavia.lookingfor.ui.featurestar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.PageResultIndexList;
import com.dalsavia.lookingfor.bean.RecommendIndexBean;
import com.dalsavia.lookingfor.bean.StoryListBean;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;
import com.dalsavia.lookingfor.ui.featurestar.adapter.StoryPagerAdapter;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;
import com.dalsavia.lookingfor.widget.MyGridView;
import com.dalsavia.lookingfor.widget.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendFeatureFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind, at the same moments as
     * vpRecommend; onSuccess checks only this field.
     */
    @BindView(R.id.lv_recommend_feature)
    MyListView lvRecommendFeature;
    @BindView(R.id.vp_recommend)
    ViewPager vpRecommend;

    Unbinder unbinder;

    /**
     * Set by the host through setTitleClickListener and read at click time, so it may be set after
     * the rows are built.
     */
    private OnTitleClickListener titleClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_feature;
    }

    public RecommendFeatureFragment() {

    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    /**
     * Needs no arguments, because the recommendation request takes no parameters.
     */
    @Override
    public void initViews() {
        requestRecommend();
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds both lvRecommendFeature and vpRecommend to the view from BaseFragment, and keeps
        // the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The reply data is an untyped map from title to value, so its conversion into beans happens
     * in handleRecommendResult and not in the network layer.
     */
    private void requestRecommend() {
        ResultCallback<HttpResult<Map<String, Object>>> callback = new ResultCallback<HttpResult
                <Map<String, Object>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, Object>> result) {
                // A reply that comes after onDestroyView has nothing left to show.
                if (lvRecommendFeature == null) {
                    return;
                }
                if (result.getCode() == 200) {
                    Log.i("TAG--", "onNext: 请求成功" + String.valueOf(result.getData()));
                    // A 200 reply with an empty map shows nothing; any other code shows the server
                    // message as a toast.
                    if (result.getData().size() > 0) {
                        handleRecommendResult(result.getData());
                    }
                } else {
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("TAG", "onError: " + error);
            }
        };
        ProgressSubscriber<HttpResult<Map<String, Object>>> subscriber = new ProgressSubscriber<>
                (callback, getActivity(), true);
        ApiClient.getInstance(getActivity()).getStoryRecommendData(subscriber);
    }

    /**
     * Each value arrives as generic maps and lists, so it is written back to JSON and read again
     * as the wanted type. Example: {"recommend": [s1, s2], "A": {content: [s3]}} gives two pager
     * stories and one section titled "A" that holds s3.
     */
    private void handleRecommendResult(Map<String, Object> result) {
        Gson gson = new Gson();
        List<StoryListBean> recommendStories = gson.fromJson(gson.toJson(result.get("recommend")),
                new TypeToken<List<StoryListBean>>() {
        }.getType());
        // Removing the pager entry first keeps it out of the section loop, and the sections follow
        // the map's iteration order.
        result.remove("recommend");
        List<RecommendIndexBean> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : result.entrySet()) {
            PageResultIndexList typeList = gson.fromJson(gson.toJson(entry.getValue()),
                    PageResultIndexList.class);
            RecommendIndexBean indexBean = new RecommendIndexBean();
            indexBean.setTitle(entry.getKey());
            indexBean.setStoryList(typeList.getContent());
            list.add(indexBean);
        }
        // Sections are shown even without pager stories; a null or empty "recommend" entry leaves
        // the pager without an adapter.
        showRecommendIndexList(list);
        if (recommendStories!=null&&recommendStories.size()>0){
            showStoryPager(recommendStories);
        }
    }

    /**
     * Does nothing for an empty list. Each row hides one of its two nested views: odd positions
     * use the list and even positions the grid, so position 0 is a grid, 1 a list and 2 a grid.
     */
    private void showRecommendIndexList(final List<RecommendIndexBean> indexBeans) {
        if (indexBeans.size() > 0) {
            CommonAdapter<RecommendIndexBean> adapter = new CommonAdapter<RecommendIndexBean>(getActivity(), R.layout.item_list_recommend_index) {
                @Override
                public void convert(ViewHolder viewHolder, final RecommendIndexBean indexBean, int
                        p) {
                    super.convert(viewHolder, indexBean, p);
                    if (indexBean != null) {
                        viewHolder.setText(R.id.tv_recommend_title, indexBean.getTitle());
                        // Set again each time convert runs, so the listener reports the title of
                        // the indexBean passed in that call.
                        viewHolder.getConvertView().findViewById(R.id.tv_recommend_title_desc)
                                .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                titleClickListener.onTitleClick(indexBean.getTitle());
                            }
                        });
                        MyListView lvType = (MyListView) viewHolder.getConvertView()
                                .findViewById(R.id.lv_recommend_type);
                        MyGridView gvType = (MyGridView) viewHolder.getConvertView()
                                .findViewById(R.id.gv_recommend_type);
                        if (p % 2 != 0) {
                            gvType.setVisibility(View.GONE);
                            lvType.setVisibility(View.VISIBLE);
                            showStoryListView(lvType, indexBean.getStoryList());
                        } else {
                            lvType.setVisibility(View.GONE);
                            gvType.setVisibility(View.VISIBLE);
                            showStoryGrid(gvType, indexBean.getStoryList());
                        }
                    }
                }
            };
            lvRecommendFeature.setAdapter(adapter);
            adapter.setData(indexBeans);
            lvRecommendFeature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {

                }
            });
        }
    }

    /**
     * Gives one nested list its own adapter and click handler over the stories of one section. The
     * captured list is the one the adapter shows, so position p is the tapped story.
     */
    private void showStoryListView(MyListView lvView, final List<StoryListBean> list) {
        CommonAdapter<StoryListBean> adapter = new CommonAdapter<StoryListBean>(getActivity(), R
                .layout.item_list_story) {
            @Override
            public void convert(ViewHolder viewHolder, StoryListBean storyListBean, int p) {
                super.convert(viewHolder, storyListBean, p);
                viewHolder.setText(R.id.tv_title_story_item, storyListBean.getTitle());
                viewHolder.setText(R.id.tv_count_story_item, "\u25b6  \ufe0e" + storyListBean.getPlayCnt());
                viewHolder.setImage(RecommendFeatureFragment.this.getActivity(), R.id.iv_head_story_item, storyListBean
                        .getHomepage(), 30);
            }
        };
        lvView.setAdapter(adapter);
        adapter.setData(list);
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
                intent.putExtra("storyId", list.get(p).getId());
                intent.putExtra("coverImg", list.get(p).getHomepage());
                startActivity(intent);
            }
        });
    }

    /**
     * Works like showStoryListView, with the grid row layout item_grid_story and the same view
     * ids.
     */
    private void showStoryGrid(MyGridView gvView, final List<StoryListBean> list) {
        CommonAdapter<StoryListBean> adapter = new CommonAdapter<StoryListBean>(getActivity(), R
                .layout.item_grid_story) {
            @Override
            public void convert(ViewHolder viewHolder, StoryListBean storyListBean, int p) {
                super.convert(viewHolder, storyListBean, p);
                viewHolder.setText(R.id.tv_title_story_item, storyListBean.getTitle());
                viewHolder.setText(R.id.tv_count_story_item,"\u25b6  \ufe0e" + storyListBean.getPlayCnt());
                viewHolder.setImage(RecommendFeatureFragment.this.getActivity(), R.id.iv_head_story_item, storyListBean
                        .getHomepage(), 30);
            }
        };
        gvView.setAdapter(adapter);
        adapter.setData(list);
        gvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
                intent.putExtra("storyId", list.get(p).getId());
                intent.putExtra("coverImg", list.get(p).getHomepage());
                startActivity(intent);
            }
        });
    }

    private void showStoryPager(List<StoryListBean> list) {
        StoryPagerAdapter adapter = new StoryPagerAdapter(getActivity(), list);
        vpRecommend.setAdapter(adapter);
        // The offscreen limit equals the story count, so with 5 stories all 5 pages stay created
        // while the user swipes.
        vpRecommend.setOffscreenPageLimit(list.size());
    }

    /**
     * Implemented by the host to react to a tap on a section title; the argument is that section's
     * key from the response map.
     */
    public interface OnTitleClickListener {
        void onTitleClick(String title);
    }
}
