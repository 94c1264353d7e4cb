/*
 * Shows the stories of one category as a list. newInstance stores a type id in the arguments
 * Bundle, and onViewCreated reads it back and starts requestStoryList only when it is present. The
 * request asks ApiClient for one large page through a ProgressSubscriber. A non-empty content list
 * in the reply goes to showStoryList, which fills the bound ListView through a CommonAdapter and
 * opens StoryDetailActivity on a tap. The bound view is set in onCreateView and nulled in
 * onDestroyView, so the success callback checks it before use.
 */
package com.dalsavia.lookingfor.ui.featurestar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.PageResultList;
import com.dalsavia.lookingfor.bean.StoryListBean;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultFeatureFragment extends BaseFragment {

    /**
     * Non-null only between ButterKnife.bind in onCreateView and unbind in onDestroyView.
     */
    @BindView(R.id.lv_story_content)
    ListView lvStoryContent;
    /**
     * Handle returned by ButterKnife.bind; unbind clears lvStoryContent and throws
     * IllegalStateException if it is called a second time.
     */
    Unbinder unbinder;

    /**
     * Category id read from the "typeId" argument and sent as the typeId request parameter; when
     * it is null, no request is made.
     */
    private String typeId;
    /**
     * Reset on every requestStoryList call to page 1 with a size of 2000, so the whole category is
     * asked for in one response and no later page is requested.
     */
    private int pageNumber;
    private int pageSize;

    /**
     * The view built from this layout must contain lv_story_content, because the binding step
     * requires that view and fails without it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_feature;
    }

    /**
     * Does nothing here; the list is loaded from onViewCreated instead.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the type id
     * travels in the arguments Bundle and not as a constructor parameter.
     */
    public DefaultFeatureFragment() {

    }

    /**
     * Example: newInstance("5") gives a fragment whose arguments hold typeId "5", and
     * onViewCreated later reads that same key back.
     */
    public static DefaultFeatureFragment newInstance(String typeId) {
        DefaultFeatureFragment fragment = new DefaultFeatureFragment();

        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets lvStoryContent before onViewCreated runs and starts the request.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the list field back to null is how a reply that arrives late can tell that the
        // view is gone.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        Log.i("TAG--", "initView: 获取数据");
        Log.i("TAG--", "initView: " + arguments);
        // A missing Bundle or a missing typeId skips the request, and the list stays empty.
        if (arguments != null) {
            typeId = arguments.getString("typeId");
            if (typeId != null) {
                Log.i("TAG--", "onViewCreated: " + typeId);
                requestStoryList();
            }
        }
    }

    /**
     * Builds a new CommonAdapter on each call and attaches it before giving it the data; an empty
     * list changes nothing, so any adapter set earlier stays in place.
     */
    private void showStoryList(final List<StoryListBean> list) {
        if (list.size() > 0) {
            CommonAdapter<StoryListBean> adapter = new CommonAdapter<StoryListBean>(getActivity(),
                    R
                            .layout.item_list_story) {
                @Override
                public void convert(ViewHolder viewHolder, StoryListBean storyListBean, int p) {
                    super.convert(viewHolder, storyListBean, p);
                    // Each row shows the title, the play count after a fixed prefix, and the
                    // homepage image.
                    viewHolder.setText(R.id.tv_title_story_item, storyListBean.getTitle());
                    viewHolder.setText(R.id.tv_count_story_item, "\u25b6  \ufe0e" + storyListBean.getPlayCnt
                            ());
                    viewHolder.setImage(DefaultFeatureFragment.this.getActivity(), R.id.iv_head_story_item, storyListBean
                            .getHomepage(), 30);
                }
            };
            lvStoryContent.setAdapter(adapter);
            adapter.setData(list);
            // The tapped position indexes the same list the adapter holds, so a tap at p opens
            // that story, passing its id and homepage as storyId and coverImg.
            lvStoryContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                    Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
                    intent.putExtra("storyId", list.get(p).getId());
                    intent.putExtra("coverImg", list.get(p).getHomepage());
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Example: typeId "5" sends {typeId: "5", pageNumber: 1, pageSize: 2000} to getStoryList, and
     * the callback goes in a ProgressSubscriber built with the activity and true.
     */
    private void requestStoryList() {
        pageNumber = 1;
        pageSize = 2000;
        Map<String, Object> param = new HashMap<>();
        param.put("typeId", typeId);
        param.put("pageNumber", pageNumber);
        param.put("pageSize", pageSize);
        Log.i("TAG--", "getStoryList: 开始请求数据：" + typeId);
        ResultCallback<HttpResult<PageResultList<StoryListBean>>> callback = new ResultCallback<HttpResult<PageResultList<StoryListBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResultList<StoryListBean>> result) {
                // A reply that comes after onDestroyView has nothing left to show.
                if (lvStoryContent == null) {
                    return;
                }
                // Code 200 with items shows the stories. Code 200 with null data or no items does
                // nothing. Any other code shows the server message as a toast.
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().getContent().size() > 0) {
                        showStoryList(result.getData().getContent());
                    }
                } else {
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Failures are only logged, and the list keeps whatever it showed before.
                Log.e("TAG", "onError: " + error);
            }
        };
        ProgressSubscriber<HttpResult<PageResultList<StoryListBean>>> subscriber = new
                ProgressSubscriber<HttpResult<PageResultList<StoryListBean>>>(callback, getActivity
                (), true);
        ApiClient.getInstance(getActivity()).getStoryList(subscriber, param);
    }

}
