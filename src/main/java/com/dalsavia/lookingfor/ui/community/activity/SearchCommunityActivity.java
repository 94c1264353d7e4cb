/*
 * Drives a community search screen. Each change to non-empty text sends a search whose result
 * names refill the autocomplete dropdown. Pressing the search key, picking a dropdown entry or
 * tapping a hot keyword sends the same search in mode 0, so the results also appear in a grid that
 * replaces the hot-keyword panel. Tapping a grid cell opens CommunityDetailActivity for that
 * community. initData first loads up to eight hot keywords. suggestMode is shared state that is
 * read when each response arrives, not when its request is sent.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.CommunitySearchBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.SearchContentBean;
import com.dalsavia.lookingfor.bean.SearchKeywordBean;
import com.dalsavia.lookingfor.utils.KeyboardUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 功能描述:搜索小区
 */

public class SearchCommunityActivity extends MBaseActivity {

    @BindView(R.id.gv_community_search_result)
    GridView gvCommunitySearchResult;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gv_community_hot_search)
    GridView gvCommunityHotSearch;
    @BindView(R.id.lv_hot_keyword)
    LinearLayout lvHotKeyword;
    @BindView(R.id.autv_community_search)
    AutoCompleteTextView autvCommunitySearch;
    private int suggestMode;//下拉列表，控制显示模式，0代表显示搜索结果，1代表下拉列表显示
    /**
     * Names from the latest non-empty search response, one per item in response order; they back
     * the dropdown adapter.
     */
    private String[] suggestions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_community;
    }

    @Override
    protected void initViews() {

        // The search key runs a full search of the typed text; if the field is empty, a hint toast
        // is shown and no request is sent.
        autvCommunitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!autvCommunitySearch.getText().toString().equals("")) {
                        //发起搜索操作
                        KeyboardUtils.hideKeyboard(autvCommunitySearch, SearchCommunityActivity.this);
                        // Mode 0 is set before the request because the callback reads suggestMode
                        // when the response arrives, and only mode 0 fills the result grid.
                        suggestMode = 0;
                        autvCommunitySearch.dismissDropDown();
                        Map<String, Object> paramsCommanity = new HashMap<>();
                        paramsCommanity.put("keyword", autvCommunitySearch.getText().toString());
                        // Every search on this screen asks for page 1 with a page size of 20, so
                        // at most the first 20 matches can be shown.
                        paramsCommanity.put("pageNumber", 1);
                        paramsCommanity.put("pageSize", 20);
                        requestSearch(paramsCommanity, "searchCommunity", 1);
                    } else {
                        ToastUtils.showHint(SearchCommunityActivity.this, "请先输入关键字，再进行搜索！");
                    }
                    return true;
                }
                return false;
            }
        });
        autvCommunitySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns to the hot-keyword panel without sending a request.
                if (autvCommunitySearch.getText().length() == 0) {
                    gvCommunitySearchResult.setVisibility(View.GONE);
                    lvHotKeyword.setVisibility(View.VISIBLE);
                } else {
                    //实现快速查询
                    suggestMode = 1;
                    // Every non-empty text change sends its own request in mode 1, so the response
                    // only refreshes the dropdown names and leaves the grid as it was.
                    Map<String, Object> paramsCommanity = new HashMap<>();
                    paramsCommanity.put("keyword", autvCommunitySearch.getText().toString());
                    paramsCommanity.put("pageNumber", 1);
                    paramsCommanity.put("pageSize", 20);
                    requestSearch(paramsCommanity, "searchCommunity", 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        autvCommunitySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //发起搜索操作
                suggestMode = 0;
                Map<String, Object> paramsCommanity = new HashMap<>();
                // position indexes the dropdown's entries, which the typed text may have filtered.
                paramsCommanity.put("keyword", parent.getItemAtPosition(position).toString());
                paramsCommanity.put("pageNumber", 1);
                paramsCommanity.put("pageSize", 20);
                requestSearch(paramsCommanity, "searchCommunity", 1);
            }
        });

    }

    @Override
    protected void initData() {
        loadHotKeywords();//获取社区搜索的热门搜索关键词列表
    }

    /**
     * Sends params to the endpoint named by suffix. On code 200 with at least one item, the items
     * go to showSuggestions. An empty list leaves the dropdown and grid unchanged. Any other code
     * shows the server's message. Errors are only logged.
     */
    private void requestSearch(Map<String, Object> params, String suffix, int status) {
        ResultCallback<HttpResult<CommunitySearchBean>> callback = new ResultCallback<HttpResult<CommunitySearchBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunitySearchBean> response) {
                if (response.getCode() == 200) {
                    final List<SearchContentBean> items = response.getData().getContent();
                    //用于下拉列表自动补充提示
                    if (items.size() > 0) {
                        showSuggestions(items);//用于展示输入时自动提示下拉列表
                    }
                } else {
                    ToastUtils.showMessage(SearchCommunityActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };
        ApiClient.getInstance(this).searchCommunity(new ProgressSubscriber<HttpResult<CommunitySearchBean>>(callback, this,false)
                , params, suffix);
    }

    //自动补充小区名称
    private void showSuggestions(List<SearchContentBean> items) {

        // Rebuilt on each non-empty response and set as a fresh adapter, so the dropdown lists
        // only the latest matches.
        suggestions = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            suggestions[i] = items.get(i).getName();
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, suggestions);
        autvCommunitySearch.setAdapter(arrayAdapter);
        // In mode 1 only the dropdown changes; in mode 0 the same items also fill the result grid.
        if (suggestMode == 0) {//执行搜索操作显示窗口
            showResultGrid(items);
        }
    }

    //显示搜索结果
    private void showResultGrid(final List<SearchContentBean> items) {

        // A cell whose item has an empty name gets neither text nor picture, because both setters
        // sit inside the name check.
        CommonAdapter<SearchContentBean> adapter = new CommonAdapter<SearchContentBean>(this, R.layout.item_rv_grid_community) {
            @Override
            public void convert(ViewHolder holder, SearchContentBean itemBean, int position) {
                super.convert(holder, itemBean, position);
                if (itemBean != null) {
                    if (!StringUtils.isEmpty(itemBean.getName())) {
                        holder.setText(R.id.name, itemBean.getName());
                        holder.setImage(SearchCommunityActivity.this, R.id.picture, itemBean.getPicPath());
                    }
                }
            }
        };
        // A new adapter is built for each response, and the click listeners below capture this
        // same items list, so grid positions map straight onto it.
        gvCommunitySearchResult.setAdapter(adapter);
        adapter.setData(items);
        gvCommunitySearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchCommunityActivity.this, CommunityDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("title", items.get(position).getName());
                startActivity(intent);
            }
        });
        //最后展示控制热门关键词与搜索结果
        gvCommunitySearchResult.setVisibility(View.VISIBLE);
        lvHotKeyword.setVisibility(View.GONE);
        // A tap on a result cell shows a toast, then opens CommunityDetailActivity with the tapped
        // item's id and name passed as the "id" and "title" extras.
        gvCommunitySearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ToastUtils.showMessage(SearchCommunityActivity.this, "进入社区详情");
                Intent intent = new Intent(SearchCommunityActivity.this, CommunityDetailActivity.class);
                intent.putExtra("id", items.get(i).getId());
                intent.putExtra("title", items.get(i).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the hot-keyword list, then hides the result grid and shows the hot-keyword panel
     * without waiting for the response. A non-empty list goes to showHotKeywords. A non-200 code
     * shows the server's message. Errors are only logged.
     */
    private void loadHotKeywords() {
        Map<String, Object> paramsHotkes = new HashMap<>();
        requestSearch(paramsHotkes, "keywordList", 1);
        ResultCallback<HttpResult<List<SearchKeywordBean>>> callback = new ResultCallback<HttpResult<List<SearchKeywordBean>>>() {
            @Override
            public void onSuccess(final HttpResult<List<SearchKeywordBean>> response) {
                if (response.getCode() == 200) {
                    final List<SearchKeywordBean> items = response.getData();
                    if (items.size() > 0) {
                        showHotKeywords(items);
                    }
                } else {
                    ToastUtils.showMessage(SearchCommunityActivity.this, response.getMessage() );
                }
            }

            @Override
            public void onError(String e) {
                Log.e("TAG", "onError: " + e);
            }
        };
        ApiClient.getInstance(this).searchKeywords(new ProgressSubscriber<HttpResult<List<SearchKeywordBean>>>(callback, this,true)
                , paramsHotkes, "keywordList");
        gvCommunitySearchResult.setVisibility(View.GONE);
        lvHotKeyword.setVisibility(View.VISIBLE);

    }

    private void showHotKeywords(final List<SearchKeywordBean> items) {

        // Each cell shows one keyword; null items are left blank.
        CommonAdapter<SearchKeywordBean> hotKeywordAdapter = new CommonAdapter<SearchKeywordBean>(this, R.layout.item_gv_search_keyword) {
            @Override
            public void convert(ViewHolder holder, SearchKeywordBean itemBean, int position) {
                super.convert(holder, itemBean, position);
                if (itemBean != null) {
                    holder.setText(R.id.tv_hot_keyword_name, itemBean.getKeyword());
                }
            }
        };
        gvCommunityHotSearch.setAdapter(hotKeywordAdapter);
        Log.i("TAG", "initListViewData: " + items.size());
        //最多显示8个热门搜索关键字
        if (items.size() > 8) {
            // With 12 keywords, only items 0 to 7 are shown; because subList keeps the head of the
            // list, the click handler below can index the full items list by grid position.
            hotKeywordAdapter.setData(items.subList(0, 8));
        } else {
            hotKeywordAdapter.setData(items);
        }
        gvCommunityHotSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //自动发起搜索
                autvCommunitySearch.setText(items.get(position).getKeyword());
                // setText has already run onTextChanged, which set mode 1 and sent its own
                // request; resetting to 0 here means responses handled after this point fill the
                // result grid.
                suggestMode = 0;
                Map<String, Object> paramsCommanity = new HashMap<>();
                paramsCommanity.put("keyword", items.get(position).getKeyword());
                paramsCommanity.put("pageNumber", 1);
                paramsCommanity.put("pageSize", 20);
                requestSearch(paramsCommanity, "searchCommunity", 1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the views of this activity.
        ButterKnife.bind(this);
    }
}
