/*
 * Lists posts for one forum section with pull-to-refresh and paged load-more, and lets the user
 * start a new post after reading a rules dialog. Each resume resets paging and first asks the
 * server for the section id ("loveSection"); only a successful, non-empty reply triggers the first
 * page load. Later pages are requested with that id, and the shared refreshing flag decides, per
 * request, whether the reply replaces or extends the article list. showLoading is passed to each
 * ProgressSubscriber to choose whether it shows its loading indicator.
 */
package com.dalsavia.lookingfor.ui.helplove;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.ArticleListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.helplove.activity.HelpSendPostActivity;
import com.dalsavia.lookingfor.ui.helplove.adapter.HelpPostAdapter;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpLoveActivity extends MBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.toolbar_main_title)
    Toolbar toolbarMainTitle;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HelpPostAdapter adapter;
    /**
     * Stays null until the loveSection reply arrives; article requests and the send screen both
     * use whatever it holds at that moment.
     */
    private String sectionId;
    /**
     * 1-based page index: refresh and resume reset it to 1, load-more adds 1 before requesting.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean refreshing = false;
    private boolean showLoading = true;
    /**
     * Accumulated posts across pages; the adapter is handed this same list after every successful
     * page.
     */
    private List<ArticleListBean.ContentBean> articles = new ArrayList<>();

    private void loadSectionId() {
        ResultCallback callback = new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
                // Replies with any other code are ignored without a message; only onError shows a
                // toast.
                if (response.getCode() == 200) {
                    sectionId = response.getData();
                    // An empty or missing id stops here, so no article request is made with it.
                    if (!StringUtils.isEmpty(sectionId))
                        loadArticles();
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(HelpLoveActivity.this, msg);
            }
        };
        ApiClient.getInstance(this).requestMethod(new ProgressSubscriber(callback, this, showLoading), "loveSection");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_love;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(Color.BLACK));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends (refreshing false) and skips the loading indicator; for
                // example, after pages 1 and 2, this requests page 3 and adds its items after the
                // first 20.
                showLoading = false;
                refreshing = false;
                pageNum = pageNum + 1;
                loadArticles();
                // The footer is closed as soon as the request is sent, not when the reply arrives.
                refreshLayout.finishLoadMore();

            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh replaces the list with page 1 and, unlike resume, shows no loading
                // indicator.
                refreshing = true;
                showLoading = false;
                pageNum = 1;
                loadArticles();
                refreshLayout.finishRefresh();
            }
        });
        rvPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HelpPostAdapter(this);
        rvPost.setAdapter(adapter);
    }

    public void loadArticles() {
        // Captured at send time so a later refresh or load-more changing the field cannot alter
        // how this reply is applied.
        final boolean replace = refreshing;
        ResultCallback callback = new ResultCallback<HttpResult<ArticleListBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleListBean> response) {
                if (response.getCode() == 200) {
                    // refreshing is read when the request is sent, so each reply replaces or
                    // appends as it was asked to.
                    if (replace) {
                        articles.clear();
                    }
                    // The page's items are added at the end, after clearing only when the request
                    // was a refresh.
                    articles.addAll(response.getData().getContent());
                    adapter.setPosts(articles);
                }


            }

            @Override

            public void onError(String msg) {
                ToastUtils.show(HelpLoveActivity.this, msg);
            }
        };
        ApiClient.getInstance(this).getArticleList(
                new ProgressSubscriber(callback, this, showLoading),
                sectionId, pageNum, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 with replace set means returning to this screen, such as from the
        // send screen, reloads a fresh first page instead of appending.
        pageNum = 1;
        showLoading = true;
        refreshing = true;
        // The section id and its first page are fetched here only, so the first open loads once.
        loadSectionId();
    }

    @OnClick({R.id.back, R.id.tv_send})
    public void onViewClicked(View view) {
        // Both bound views route here through the generated binding, so the id picks the action.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_send:
                showNoticeDialog();
                break;
        }
    }

    /**
     * Builds a dialog with the posting rules; only its positive button continues to
     * HelpSendPostActivity, and dismissing it opens nothing.
     */
    protected void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("1、严禁发布虚假消息 \n2、严禁发布违法犯罪消息 \n3、严禁发布恐吓消息");
        builder.setTitle("注意事项");


        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(HelpLoveActivity.this, HelpSendPostActivity.class);
                // The section id is passed under the key "id"; it may still be null if the section
                // reply has not arrived.
                intent.putExtra("id", sectionId);
                startActivity(intent);
            }
        });

        builder.create().show();


    }


}
