/*
 * Runs a story search screen. initData fetches hot keywords into a grid. Tapping a keyword, or the
 * keyboard's search action on typed text, calls searchStory, which fetches the first page of at
 * most 20 matches into the result list. Tapping a result row opens StoryDetailActivity with the
 * story's id and cover. resultAdapter is created in initViews and used by both the search callback
 * and the row click, so no search may run before initViews has finished.
 */
package com.dalsavia.lookingfor.ui.featurestar.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.PageResultList;
import com.dalsavia.lookingfor.bean.SearchKeywordBean;
import com.dalsavia.lookingfor.bean.StoryListBean;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Story search: hot keywords on open, a search by the typed or tapped keyword, and a result list whose
 * rows open the story.
 */
public class SearchStoryActivity extends MBaseActivity {
    private EditText etSearchStory;
    private GridView gvHotKeyword;
    private ListView lvSearchResult;
    /**
     * Backs the result list. searchStory's callback fills it, and the row click reads from it by
     * position.
     */
    private CommonAdapter<StoryListBean> resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_story;
    }

    @Override
    protected void initViews() {
        etSearchStory = (EditText) findViewById(R.id.et_search_story);
        gvHotKeyword = (GridView) findViewById(R.id.gv_hot_keyword_story);
        lvSearchResult = (ListView) findViewById(R.id.lv_search_story_result);
        etSearchStory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it; returning false
                // leaves every other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so input made only of spaces becomes empty and shows a hint instead
                    // of starting a search.
                    String keyword = etSearchStory.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)) {
                        ToastUtils.showHint(SearchStoryActivity.this, "请先输入关键字，再进行搜索！");
                    } else {
                        searchStory(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        resultAdapter = new CommonAdapter<StoryListBean>(this, R.layout.item_list_story) {
            @Override
            public void convert(ViewHolder holder, StoryListBean story, int position) {
                super.convert(holder, story, position);
                holder.setText(R.id.tv_title_story_item, story.getTitle());
                holder.setText(R.id.tv_count_story_item, "\u25b6  \ufe0e" + story.getPlayCnt());
                holder.setImage(SearchStoryActivity.this, R.id.iv_head_story_item, story.getHomepage(), 30);
            }
        };
        lvSearchResult.setAdapter(resultAdapter);
        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The story is taken from the adapter by the clicked position, so it is the one
                // shown in that row.
                StoryListBean story = resultAdapter.getItem(position);
                Intent intent = new Intent(SearchStoryActivity.this, StoryDetailActivity.class);
                // These are the same extra keys that StoryPagerAdapter uses to open the same
                // screen.
                intent.putExtra("storyId", story.getId());
                intent.putExtra("coverImg", story.getHomepage());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches the hot keywords once, when the screen opens. If the call fails, the grid simply
        // stays empty.
        ResultCallback<HttpResult<List<SearchKeywordBean>>> callback = new ResultCallback<HttpResult<List<SearchKeywordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<SearchKeywordBean>> result) {
                // A non-200 reply shows the server message, and the grid then gets no adapter.
                if (result.getCode() == 200) {
                    showHotKeywords(result.getData());
                } else {
                    ToastUtils.showMessage(SearchStoryActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String message) {
            }
        };
        // Sends no parameters besides "keywordList". Unlike the story search, this call passes
        // false to ProgressSubscriber.
        ApiClient.getInstance(this).searchKeywords(new ProgressSubscriber<HttpResult<List<SearchKeywordBean>>>(callback, this, false),
                new HashMap<String, Object>(), "keywordList");
    }

    /**
     * keywords is final because the grid's click listener reads entries by position from this same
     * list.
     */
    private void showHotKeywords(final List<SearchKeywordBean> keywords) {
        // A new adapter and click listener are made on every call, replacing any grid adapter set
        // before.
        CommonAdapter<SearchKeywordBean> adapter = new CommonAdapter<SearchKeywordBean>(this, R.layout.item_gv_search_keyword) {
            @Override
            public void convert(ViewHolder holder, SearchKeywordBean keyword, int position) {
                super.convert(holder, keyword, position);
                holder.setText(R.id.tv_hot_keyword_name, keyword.getKeyword());
            }
        };
        gvHotKeyword.setAdapter(adapter);
        adapter.setData(keywords);
        gvHotKeyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped keyword is written into the box before searching, so the box shows
                // what the results are for.
                etSearchStory.setText(keywords.get(position).getKeyword());
                searchStory(keywords.get(position).getKeyword());
            }
        });
    }

    /**
     * Always asks for page 1 with a page size of 20, so at most the first 20 matches are shown and
     * no later page is requested.
     */
    private void searchStory(String keyword) {
        ResultCallback<HttpResult<PageResultList<StoryListBean>>> callback = new ResultCallback<HttpResult<PageResultList<StoryListBean>>>() {
            @Override
            public void onSuccess(HttpResult<PageResultList<StoryListBean>> result) {
                if (result.getCode() == 200) {
                    // The list gets the new content even when it is empty, and an empty page also
                    // shows a not-found message.
                    resultAdapter.setData(result.getData().getContent());
                    if (result.getData().getContent().isEmpty()) {
                        ToastUtils.show(SearchStoryActivity.this, "没有找到相关故事");
                    }
                } else {
                    // A non-200 reply only shows the server message and leaves the list as it was.
                    ToastUtils.showMessage(SearchStoryActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String message) {
            }
        };
        Map<String, Object> data = new HashMap<>();
        data.put("keyword", keyword);
        data.put("pageNumber", 1);
        data.put("pageSize", 20);
        ApiClient.getInstance(this).searchStory(new ProgressSubscriber<HttpResult<PageResultList<StoryListBean>>>(callback, this, true), data);
    }
}
