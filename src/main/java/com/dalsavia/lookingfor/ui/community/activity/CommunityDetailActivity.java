/*
 * Shows one community: its header details, a follow or delete control, and a paged list of its
 * posts with pull-down refresh and pull-up loading. Entering the screen and pulling down both
 * fetch the detail first, and posts are requested only from the detail's success callback.
 * pageIndex, refreshing and showLoading are shared flags that each caller sets before loadArticles
 * runs; loadArticles reads them to choose between replacing and appending the list. Deleting the
 * community and deleting a post both go through one confirmation dialog, whose type argument picks
 * the action.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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
import com.dalsavia.lookingfor.bean.CommonBean;
import com.dalsavia.lookingfor.bean.CommunityDetailBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.community.adapter.PostAdapter;
import com.dalsavia.lookingfor.utils.TextFormatUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区详情界面
 */
public class CommunityDetailActivity extends MBaseActivity {

    @BindView(R.id.community_title)
    TextView communityTitle;
    @BindView(R.id.iv_add_article)
    ImageView ivAddArticle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hostImg)
    ImageView hostImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.praise_num)
    TextView praiseNum;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.delete_community)
    TextView deleteCommunity;
    @BindView(R.id.avatar_detail)
    CircleImageView avatarDetail;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;

    // 当前社区详情
    private CommunityDetailBean communityDetail;
    // 社区id
    private String communityId;
    // 当前是否已关注
    private boolean attended;
    // 是否有删除权限
    private boolean owner;
    // 当前社区名称
    private String communityName;
    // 当前页
    private int pageIndex = 1;
    // 每页大小
    private int pageSize = 10;
    // 社区人数
    private int userCount;
    // 文章列表
    private List<ArticleListBean.ContentBean> articles;
    /**
     * One adapter serves every page load, and setData receives the whole accumulated list each
     * time.
     */
    private PostAdapter postAdapter;
    // 刷新状态
    private boolean refreshing = false;
    // 是否显示loading
    private boolean showLoading = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initViews() {

        // 刷新样式
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(Color.BLACK));

        // 加载更多样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // 刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Clearing refreshing makes this page's results append to articles instead of
            // replacing them. pageIndex moves forward before the request, for example from 1 to 2
            // on the first pull-up.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 加载下一页
                // 是否显示正在加载效果
                showLoading = false;
                refreshing = false;
                pageIndex ++;
                loadArticles();
                // The footer closes straight away and does not wait for the request to return.
                refreshLayout.finishLoadMore();
            }

            // Setting refreshing makes loadArticles clear the list before adding page 1. Here the
            // posts are requested by the detail's success callback, not directly.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 从第一页重新加载
                refreshing = true;
                showLoading = false;
                pageIndex = 1;
                loadCommunityDetail();
                refreshLayout.finishRefresh();
            }
        });

        // 社区的文章列表
        articles = new ArrayList<>();

        // The community id and name come from the launching intent's "id" and "title" extras. The
        // detail, post list, follow, unfollow and community-delete requests are all keyed by
        // communityId.
        communityId = getIntent().getStringExtra("id");
        communityName = getIntent().getStringExtra("title");
        communityTitle.setText(communityName);

        // 文章的列表展示
        rvPost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        postAdapter = new PostAdapter(this,communityName);
        rvPost.setAdapter(postAdapter);

        // 点击删除文章
        postAdapter.setListener(new PostAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(String articleId) { // 删除一条文章
                // Type 2, or any value other than 1, sends the confirmation to deletePost with
                // this article id.
                showConfirmDialog("删除帖子，将删除帖子有关的数据",2,articleId);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on first display and again each time the user comes back, for example from
     * SendPostActivity. The reload starts at page 1 with showLoading true, whereas a pull-down
     * passes false.
     */
    @Override
    protected void onResume() {
        super.onResume();

        pageIndex = 1;
        // 显示加载效果
        showLoading = true;
        refreshing = true;

        // 详情
        loadCommunityDetail();
    }


    /**
     * 社区详情
     */
    public void loadCommunityDetail() {
        // id查看社区详情
        ResultCallback<HttpResult<CommunityDetailBean>> callback = new ResultCallback<HttpResult<CommunityDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<CommunityDetailBean> content) {
                // Fills the header and stores the follow state, owner flag and member count that
                // the click handlers use. Only then are posts requested, so a failed detail call
                // fetches no posts.
                communityDetail = content.getData();

                // 图标
                Glide.with(CommunityDetailActivity.this)
                        .load(communityDetail.getPicPath())
                        .into(hostImg);

                // 头像
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_login_img)
                        .error(R.mipmap.not_login_img)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // The avatar is loaded as a bitmap so that setResource can wrap it in a circular
                // RoundedBitmapDrawable. It is not kept in Glide's disk cache, and not_login_img
                // is shown while it loads or if it fails.
                Glide.with(CommunityDetailActivity.this)
                        .asBitmap()
                        .load(communityDetail.getUser().getAvatar())
                        .apply(options)
                        .into(new BitmapImageViewTarget(avatarDetail) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularQRNDrawable =
                                        RoundedBitmapDrawableFactory.create(CommunityDetailActivity.this.getResources(), resource);
                                circularQRNDrawable.setCircular(true);
                                avatarDetail.setImageDrawable(circularQRNDrawable);
                            }

                        });

                // 标题
                title.setText(communityDetail.getName());

                // 描述
                desc.setText((TextFormatUtils.formatText(communityDetail.getUser().getNickname())));

                // 帖子的数量
                commentNum.setText(communityDetail.getArticleCnt() + "");

                // 社区人数
                userCount = communityDetail.getUserCnt();
                // The count is kept in userCount so that follow and unfollow can change the shown
                // number locally without a refetch.
                praiseNum.setText(String.valueOf(userCount));

                // 是否已关注
                attended = communityDetail.isAttended();

                // 是否有权限删除
                owner = communityDetail.isOwner();

                // Owners get the delete button and everyone else gets the follow button. Only the
                // chosen one is made visible here; the other is left as it was.
                TextView view = communityDetail.isOwner() ? deleteCommunity : follow;
                view.setVisibility(View.VISIBLE);
                // The follow label is set from attended even when the follow button is not the one
                // shown.
                follow.setText(attended ? "已关注" : "+ 关注");

                // 加载文章列表
                loadArticles();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        // showLoading holds whatever the caller last set: true from onResume, false from a
        // pull-down.
        ApiClient.getInstance(this).getCommunityDetail(new ProgressSubscriber<>(callback,this,showLoading),communityId);
    }

    @OnClick({R.id.back, R.id.delete_community, R.id.follow, R.id.iv_add_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.delete_community:
                // 删除社区 -- 有关的所有动态
                showConfirmDialog("删除社区将删除关于当前社区的所有内容", 1,"");
                break;

            // The branch reads attended, which comes from the detail response and is flipped only
            // in the success callbacks of follow and unfollow. A failed request therefore leaves
            // both the label and the state unchanged.
            case R.id.follow:
                // 关注/取关
                if (attended) {
                    // 取关
                    unfollowCommunity();
                } else {
                    // 关注
                    followCommunity();
                }
                break;

            case R.id.iv_add_article: // 添加帖子
                Log.e("bby","comid---"+ communityId);
                // Only the community id is passed on; the post list reloads through onResume when
                // the user returns.
                Intent intent = new Intent(this,SendPostActivity.class);
                intent.putExtra("id",communityId);
                startActivity(intent);
                break;
        }
    }

    // 加载帖子
    public void loadArticles() {
        // pageIndex, pageSize, refreshing and showLoading are read when this runs, so callers must
        // set them first.
        ResultCallback<HttpResult<ArticleListBean>> callback = new ResultCallback<HttpResult<ArticleListBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleListBean> result) {
                // Responses other than 200 show the server message, and a next page that failed
                // is asked for again on the next pull-up.
                if (result.getCode() == 200) {
                    // 刷新
                    if (refreshing) {
                        // A refresh drops the old pages so that page 1 replaces them; otherwise
                        // the new page is appended. For example, after two pull-ups the list holds
                        // pages 1 to 3, up to 30 posts at pageSize 10.
                        articles.clear();
                    }
                    ArticleListBean listBean = result.getData();
                    articles.addAll(listBean.getContent());
                    // 显示帖子列表
                    postAdapter.setData(articles);
                } else {
                    ToastUtils.showToast(CommunityDetailActivity.this, result.getMessage());
                    if (!refreshing) pageIndex--;
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Only the message is shown; pageIndex is left unchanged on this path.
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        ApiClient.getInstance(this).getArticleList(
                new ProgressSubscriber<HttpResult<ArticleListBean>>(callback,this,showLoading),
                communityId,pageIndex,pageSize);
    }

    // 关注社区
    public void followCommunity() {
        // The screen updates locally without reloading the detail: the label switches, the member
        // count goes up by one (for example 10 becomes 11) and attended becomes true.
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

                follow.setText("已关注");
                userCount++;
                praiseNum.setText(String.valueOf(userCount));
                attended = true;

            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        ApiClient.getInstance(this).attendCommunity(new ProgressSubscriber<HttpResult>(callback,this, false),communityId);
    }

    // 取关社区
    public void unfollowCommunity() {
        // Works like followCommunity in reverse: the count drops by one and attended is cleared,
        // again without a reload.
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {

                follow.setText("+ 关注");
                userCount--;
                praiseNum.setText(String.valueOf(userCount));
                attended = false;
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        ApiClient.getInstance(this).cancelAttend(new ProgressSubscriber<>(callback,this, false),communityId);
    }

    // 删除社区
    public void removeCommunity() {
        ResultCallback<HttpResult<CommonBean>> callback = new ResultCallback<HttpResult<CommonBean>>() {
            @Override
            public void onSuccess(HttpResult<CommonBean> result) {
                // The screen closes only on code 200. Any other code ends here with no message,
                // and the screen stays open.
                if (result.getCode() == 200) {
                    CommunityDetailActivity.this.finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        ApiClient.getInstance(this).deleteCommunity(new ProgressSubscriber<HttpResult<CommonBean>>(callback,this, false),communityId);
    }

    // 删除帖子
    public void deletePost(String articleId) {
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                // A successful delete rebuilds the list from page 1 alone, so extra loaded pages
                // are dropped; for example, 30 loaded posts become the first 10 again. refreshing
                // makes loadArticles clear the list, and showLoading is false, as on a pull-down.
                if (httpResult.getCode() == 200) {
                    // 刷新一遍
                    pageIndex = 1;
                    showLoading = false;
                    refreshing = true;
                    loadArticles();
                } else {
                    ToastUtils.showToast(CommunityDetailActivity.this,httpResult.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showToast(CommunityDetailActivity.this,errorMessage);
            }
        };
        ApiClient.getInstance(this).deleteArticle(new ProgressSubscriber<>(callback,this,false),articleId);
    }

    /**
     * 设置对话框参数
     */
    private void showConfirmDialog(String msg, final int type, final String articleId) {
        // type 1 deletes the community, and articleId is then unused; any other type deletes the
        // post with articleId.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_style3, null);
        TextView hintTv = (TextView) v.findViewById(R.id.hint);
        TextView cancelBtn = (TextView) v.findViewById(R.id.cancel);
        TextView confirmBtn = (TextView) v.findViewById(R.id.sure);

        hintTv.setText(msg);
        // 显示对话框
        final AlertDialog dialog = builder.create();
        // setContentView is called after show(), once AlertDialog has installed its own content,
        // so the custom layout replaces that content.
        dialog.show();
        dialog.getWindow().setContentView(v);

        dialog.getWindow().setGravity(Gravity.CENTER);
        // 设置
        dialog.setCanceledOnTouchOutside(false);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认删除
                if (type == 1) {
                    removeCommunity();
                } else {
                    deletePost(articleId);
                }
                // The dialog closes as soon as the request starts, not when it completes.
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
