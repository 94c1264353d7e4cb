/*
 * Shows one community post with its paged comment list and nested replies, and lets the user
 * comment, reply, like and delete. The post id and owner flag come from the launching Intent.
 * initViews wires the refresh control and the comment list, and initData sends the first detail
 * and comment requests. The shared fields pageNum, isRefresh and showLoading decide how each
 * comment load behaves: pull-down and successful writes go back to page 1 and rebuild the list,
 * while pull-up moves to the next page and appends. Click handlers set commentId or approveId just
 * before calling the method that reads it.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.ArticleDetailBean;
import com.dalsavia.lookingfor.bean.ArticleReplyListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.community.adapter.ArticlePictureAdapter;
import com.dalsavia.lookingfor.utils.KeyboardUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.UrlCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能定述：贴子详情类
 */
public class PostDetailActivity extends MBaseActivity {

    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.dustbin)
    LinearLayout dustbin;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.comment_iv)
    ImageView commentIv;
    @BindView(R.id.comment_nums)
    TextView commentNums;
    @BindView(R.id.praise_iv)
    ImageView praiseIv;
    @BindView(R.id.praise_nums)
    TextView praiseNums;
    @BindView(R.id.rv_comment_List)
    RecyclerView rvCommentList;

    /**
     * Backing list for the comment RecyclerView. setComments hands the adapter this same object,
     * so clearing or appending here changes what the adapter shows once it is notified.
     */
    private List<ArticleReplyListBean.ContentBean> comments;

    private CommentAdapter commentAdapter;
    /**
     * Built lazily on the first toggleCommentPopup call and reused for every later comment or
     * reply.
     */
    private PopupWindow commentPopup;
    private EditText commentEditText;
    /**
     * Fetched in onCreate; toggleCommentPopup uses it to toggle the soft keyboard when the popup
     * opens.
     */
    private InputMethodManager inputMethodManager;
    /**
     * 1-based page index sent to getArticleReplyList. Resets set it to 1, pull-up adds 1, and a
     * failed next-page load subtracts it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True when the next comment load should replace the list, false when it should append a page.
     */
    private boolean isRefresh = false;
    /**
     * Passed as the third ProgressSubscriber argument by loadPostDetail and loadComments. It
     * starts true for the loads from initData, and every later refresh, load-more or post-write
     * reload sets it to false first.
     */
    private boolean showLoading = true;
    /**
     * Inflated in initViews; toggleCommentPopup wraps it in the PopupWindow and finds the EditText
     * inside it.
     */
    private View commentPopupView = null;
    /**
     * Empty when the post's own comment button opened the popup, or the id of the tapped comment
     * or reply. publishComment sends it as the reply target, and deleteComment sends it as the id
     * to delete.
     */
    private String commentId;
    /**
     * Holds either postId or a comment id; praisePost sends whichever was set last to
     * approveArticle.
     */
    private String approveId;
    private String communityName;
    private String postId;
    /**
     * From the "isOwner" Intent extra, which defaults to false; it decides whether the delete
     * button is visible.
     */
    private boolean isOwner;

    /**
     * 高亮展现指定的文本
     */
    private SpannableString highlightText(String text, final int flag) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#1FA1EC"));
        int start = 0;
        int end = spannableString.length();
        // The span runs from 0 to the full length, so the whole name is coloured.
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right after it in a
        // SpannableStringBuilder, so " 回复 " stays uncoloured.
        spannableString.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 功能描述:点击删除帖子后的提示对话框
     */
    private void showDeletePostDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_style3, null);
        TextView hint = (TextView) inflate.findViewById(R.id.hint);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        hint.setText(message);
        // The dialog is shown before setContentView, once AlertDialog has built its own layout.
        // That way the inflated layout replaces AlertDialog's layout instead of being overwritten
        // by it.
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A tap outside does not close the dialog, so the sure and cancel buttons are the intended
        // ways out.
        dialog.setCanceledOnTouchOutside(false);
        // deletePost only sends the request. The activity finishes later, in that request's
        // success callback, not here.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除帖子
                deletePost();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 功能描述:点击删除评论后的提示对话框
     */
    private void showDeleteCommentDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_style3, null);
        TextView hint = (TextView) inflate.findViewById(R.id.hint);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        hint.setText(message);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        // Confirms deleteComment, which deletes whatever commentId the row click stored before
        // opening this dialog.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除评论
                deleteComment();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 功能描述:发表评论PopupWindow
     */
    private void toggleCommentPopup() {
        // Setup runs once. It depends on commentPopupView, which initViews inflates.
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            commentPopup.setTouchable(true);
            // Focusable so the EditText inside the popup can take keyboard input.
            commentPopup.setFocusable(true);
            commentPopup.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable, so a touch outside the
            // popup dismisses it.
            commentPopup.setBackgroundDrawable(new BitmapDrawable());
            commentEditText = ((EditText) commentPopupView.findViewById(R.id.edit_text_commend_dialog));
            commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Every way the popup closes passes through here, so the window brightness is restored
            // and the draft is cleared each time. This covers an outside touch, the keyboard
            // hiding, and a successful publish.
            commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                    commentEditText.setText("");
                }
            });

            commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME send action is handled. Returning false leaves the editor's
                    // default handling in place.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String trim = commentEditText.getText().toString().trim();
                        // Input made only of spaces trims to an empty string and is rejected with
                        // a toast instead of being sent.
                        if (TextUtils.isEmpty(trim)) {
                            ToastUtils.show(PostDetailActivity.this, "请输入评论");
                        } else {
                            publishComment(trim);
                        }
                    }
                    return false;
                }
            });
        }

        // The same call opens or closes the popup depending on whether it is already showing.
        if (commentPopup.isShowing()) {
            commentPopup.dismiss();
            setWindowAlpha(1.0f);
        } else {
            commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
            // Opening the popup also toggles the soft keyboard so the user can type right away.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //键盘收起时关闭评论框
        KeyboardUtils.setListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {

            }

            @Override
            public void onKeyboardHide(int height) {
                if (commentPopup.isShowing()) {
                    commentPopup.dismiss();
                    setWindowAlpha(1.0f);
                }
            }
        });
    }

    /**
     * 功能描述:设置背景半透明
     */
    public void setWindowAlpha(float f) {
        // Called with 0.5 while the comment popup is open and 1.0 when it closes. FLAG_DIM_BEHIND
        // is added on every call, including the 1.0 restore.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 功能描述:贴子详情界面-发表评论
     */
    public void publishComment(String content) {
        // On code 200 the popup closes and the screen resets to page 1 in replace mode. The post
        // is reloaded for its counts and the comment list is rebuilt.
        ResultCallback<HttpResult> replyArticleResultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                if (response.getCode() == 200) {
                    ToastUtils.show(PostDetailActivity.this, "发布评论成功");
                    if (commentPopup.isShowing()) {
                        commentPopup.dismiss();
                        setWindowAlpha(1.0f);
                    }
                    pageNum = 1;
                    showLoading = false;
                    isRefresh = true;
                    loadPostDetail();
                    loadComments();
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
            }
        };
        // Passes true here, whereas deleteComment and deletePost pass false.
        ProgressSubscriber<HttpResult> replyArticleProgressSubscriber = new ProgressSubscriber<HttpResult>(replyArticleResultCallback, PostDetailActivity.this, true);
        // The text is URL-encoded before sending and shown later through UrlCodec.decode. An empty
        // commentId sends a comment on the post; a comment id sends a reply to it.
        ApiClient.getInstance(this).replyArticle(replyArticleProgressSubscriber, postId, commentId, UrlCodec.encode(content));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initViews() {
        //初始化刷新控件
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(Color.BLACK));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up: append mode with no loading flag, asking for the page after the current
                // one.
                showLoading = false;
                isRefresh = false;
                // Incremented before the request. For example, 2 becomes 3, and a failed response
                // puts it back to 2.
                ++pageNum;
                loadComments();
                // The footer is finished immediately. New rows appear later, when the loadComments
                // callback adds them to the list.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down: back to page 1 in replace mode, reloading both the post and the
                // comments.
                isRefresh = true;
                showLoading = false;
                pageNum = 1;
                loadPostDetail();
                loadComments();
                refreshlayout.finishRefresh();
            }
        });
        // Created before any request, so loadComments callbacks can clear it and append to it.
        comments = new ArrayList<>();
        Intent intent = getIntent();
        communityName = intent.getStringExtra("communityName");
        postId = intent.getStringExtra("postId");
        isOwner = intent.getBooleanExtra("isOwner", false);
        navTitle.setText("帖子详情");
        // Only the post's owner sees the delete button that opens showDeletePostDialog.
        if (isOwner) {
            dustbin.setVisibility(View.VISIBLE);
        } else {
            dustbin.setVisibility(View.GONE);
        }
        //评论PopupWindow
        commentPopupView = getLayoutInflater().inflate(R.layout.dialog_public_commend, null);
        //初始化评论列表
        rvCommentList.setLayoutManager(new LinearLayoutManager(PostDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no list and shows zero rows until the first loadComments success
        // calls setComments.
        commentAdapter = new CommentAdapter();
        rvCommentList.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        // The two requests are independent, so either response may arrive first.
        loadPostDetail();
        loadComments();
    }

    /**
     * 功能描述:贴子详情界面-删除评论
     */
    public void deleteComment() {
        ResultCallback<HttpResult> deleteReplyResultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                // A successful delete reloads the post for its reply count and rebuilds the
                // comments from page 1. Unlike a publish, it shows no toast.
                if (response.getCode() == 200) {
                    pageNum = 1;
                    showLoading = false;
                    isRefresh = true;
                    loadPostDetail();
                    loadComments();
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
            }
        };
        ProgressSubscriber<HttpResult> deleteReplyProgressSubscriber = new ProgressSubscriber<HttpResult>(deleteReplyResultCallback, PostDetailActivity.this, false);
        // Deletes the comment or reply whose id the row click stored in commentId.
        ApiClient.getInstance(this).deleteReply(deleteReplyProgressSubscriber, commentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate and read by toggleCommentPopup when the popup opens.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //点击事件
    @OnClick({R.id.back, R.id.comment_iv, R.id.dustbin, R.id.praise_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.comment_iv:
                // Cleared so the popup publishes a comment on the post, not a reply to the last
                // comment tapped.
                commentId = "";
                toggleCommentPopup();
                break;
            case R.id.dustbin://删除贴子
                showDeletePostDialog("删除帖子，将删除帖子有关的数据");
                break;
            case R.id.praise_iv://给帖子点赞
                // Pointing approveId at the post makes praisePost like the post itself, not a
                // comment.
                approveId = postId;
                praisePost();
                break;
        }
    }

    /**
     * 功能描述:贴子详情界面-删除贴子
     */
    public void deletePost() {
        ResultCallback<HttpResult> deleteArticleResultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                if (response.getCode() == 200) {
                    // On success the screen closes, since the post it shows no longer exists.
                    finish();
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
            }
        };
        ProgressSubscriber<HttpResult> deleteArticleProgressSubscriber = new ProgressSubscriber<HttpResult>(deleteArticleResultCallback, PostDetailActivity.this, false);
        ApiClient.getInstance(this).deleteArticle(deleteArticleProgressSubscriber, postId);
    }

    /**
     * 功能描述:贴子详情界面-加载贴子详情
     */
    public void loadPostDetail() {
        ResultCallback<HttpResult<ArticleDetailBean>> articleDetailResultCallback = new ResultCallback<HttpResult<ArticleDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleDetailBean> response) {
                if (response.getCode() == 200) {
                    final ArticleDetailBean articleDetailBean = response.getData();
                    // The avatar is not disk-cached, so it is fetched again on each detail load.
                    // The same image serves as both placeholder and error image.
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.not_login_img)
                            .error(R.mipmap.not_login_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // The bitmap target is overridden so the avatar is shown as a circular
                    // drawable instead of the raw square bitmap.
                    Glide.with(PostDetailActivity.this).asBitmap().load(articleDetailBean.getUser().getAvatar()).apply(requestOptions).into(new BitmapImageViewTarget(head) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            head.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    userName.setText(articleDetailBean.getUser().getNickname());
                    content.setText(UrlCodec.decode(articleDetailBean.getContent()));
                    // The counts are turned into strings first; passing an int to setText would
                    // treat it as a resource id.
                    commentNums.setText(articleDetailBean.getReplyCnt() + "");
                    praiseNums.setText(articleDetailBean.getApproveCnt() + "");
                    time.setText(articleDetailBean.getCreateTime());
                    //加载图片列表
                    rvPicture.setLayoutManager(new GridLayoutManager(PostDetailActivity.this, 3));
                    ArticlePictureAdapter articlePictureAdapter = new ArticlePictureAdapter(PostDetailActivity.this);
                    rvPicture.setAdapter(articlePictureAdapter);
                    articlePictureAdapter.setData(articleDetailBean.getAttachList());
                    //加载大图列表
                    final ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < articleDetailBean.getAttachList().size(); i++) {
                        imageList.add(articleDetailBean.getAttachList().get(i).getUrl());
                    }
                    articlePictureAdapter.setListener(new ArticlePictureAdapter.OnPictureClickListener() {
                        @Override
                        public void onPictureClick(int position) {
                            Intent intent = new Intent(PostDetailActivity.this, ImageBrowseActivity.class);
                            intent.putStringArrayListExtra("imageList", imageList);
                            intent.putExtra("index", position);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
            }
        };
        // showLoading is read when the request is built, so it must be set before this method is
        // called.
        ProgressSubscriber<HttpResult<ArticleDetailBean>> articleDetailProgressSubscriber = new ProgressSubscriber<HttpResult<ArticleDetailBean>>(articleDetailResultCallback, PostDetailActivity.this,showLoading);
        ApiClient.getInstance(this).getArticleDetail(articleDetailProgressSubscriber, postId);
    }

    /**
     * 功能描述:贴子详情界面-加载评论列表
     */
    public void loadComments() {
        final boolean refresh = isRefresh;
        ResultCallback<HttpResult<ArticleReplyListBean>> articleReplyListResultCallback = new ResultCallback<HttpResult<ArticleReplyListBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleReplyListBean> response) {
                if (response.getCode() == 200) {
                    // isRefresh is read when the request is sent. A reload clears the list before
                    // refilling it, while a next-page load appends to it.
                    if (refresh) {
                        comments.clear();
                    }
                    // A page is appended after earlier ones. For example, page 1 with 10 rows
                    // followed by page 2 with 10 rows leaves 20 rows.
                    comments.addAll(response.getData().getContent());
                    // Hands over the same list object and triggers a full redraw of the comment
                    // rows.
                    commentAdapter.setComments(comments);
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                    // A non-200 reply to a next-page load undoes the increment. For example,
                    // pageNum goes from 3 back to 2, so the next pull-up asks for page 3 again.
                    // Replace-mode loads are already at 1 and leave it there.
                    if (!refresh) pageNum--;
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
                // A next page that failed is asked for again on the next pull-up.
                if (!refresh) pageNum--;
            }
        };
        ProgressSubscriber<HttpResult<ArticleReplyListBean>> articleReplyListProgressSubscriber = new ProgressSubscriber<HttpResult<ArticleReplyListBean>>(articleReplyListResultCallback, PostDetailActivity.this, showLoading);
        // Uses pageNum and pageSize as they are when the request is sent, so callers must update
        // pageNum first.
        ApiClient.getInstance(this).getArticleReplyList(articleReplyListProgressSubscriber, postId, pageNum, pageSize);
    }

    /**
     * 功能描述:给贴子点赞
     */
    public void praisePost() {
        ResultCallback<HttpResult> approveArticleResultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                if (response.getCode() == 200) {
                    // Only the post detail is reloaded, which refreshes the like count; the
                    // comment list is left as it is.
                    loadPostDetail();
                } else {
                    ToastUtils.show(PostDetailActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(PostDetailActivity.this, msg);
            }
        };
        ProgressSubscriber<HttpResult> approveArticleProgressSubscriber = new ProgressSubscriber<HttpResult>(approveArticleResultCallback, PostDetailActivity.this, true);
        // The same endpoint handles likes on the post and on comments, depending on whether
        // approveId holds postId or a comment id.
        ApiClient.getInstance(this).approveArticle(approveArticleProgressSubscriber, approveId);
    }

    /**
     * 功能描述:评论列表适配器
     */
    public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
        /**
         * The activity's comments list, shared by reference. It stays null until setComments,
         * which makes getItemCount return 0.
         */
        private List<ArticleReplyListBean.ContentBean> commentList;

        @Override
        public int getItemCount() {
            return commentList != null ? commentList.size() : 0;
        }

        public void setComments(List<ArticleReplyListBean.ContentBean> comments) {
            commentList = comments;
            notifyDataSetChanged();
        }

        public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(PostDetailActivity.this).inflate(R.layout.item_rv_all_commend_view, parent, false);
            CommentViewHolder commentViewHolder = new CommentViewHolder(itemView);
            return commentViewHolder;
        }

        /**
         * Holders are recycled, so every listener and view value is reset on each bind for the row
         * at this position.
         */
        public void bindCommentViewHolder(CommentViewHolder holder, final int position) {
            //评论列表适配器-点赞事件
            holder.praiseIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the comment's id in approveId before praisePost, so the like goes to
                    // this comment and not the post.
                    approveId = commentList.get(position).getId();
                    praisePost();
                }
            });
            //评论列表适配器-回复和删除事件
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commentId is set before either branch. deleteComment and publishComment both
                    // read it.
                    commentId = commentList.get(position).getId();
                    // The author of a comment gets the delete dialog on tap; anyone else gets the
                    // reply popup aimed at that comment.
                    if (commentList.get(position).isOwner()) {
                        showDeleteCommentDialog("确认删除此评论？");
                    } else {
                        toggleCommentPopup();
                    }
                }
            });
            holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.not_login_img)
                    .error(R.mipmap.not_login_img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Avatars load the same way as the post header: no disk cache, fallback image, and a
            // circular crop in setResource.
            Glide.with(PostDetailActivity.this).asBitmap().load(commentList.get(position).getCreateUser().getAvatar()).apply(requestOptions).into(new BitmapImageViewTarget(holder.avatarView) {
                @Override
                protected void setResource(Bitmap resource) {
                    final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                    drawable.setCircular(true);
                    holder.avatarView.setImageDrawable(drawable);
                }
            });
            holder.userNameView.setText(commentList.get(position).getCreateUser().getNickname());
            holder.contentView.setText(UrlCodec.decode(commentList.get(position).getContent()));
            holder.timeView.setText(commentList.get(position).getCreateTime());
            holder.replyListView.setLayoutManager(new LinearLayoutManager(PostDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            // Each bind creates a new reply adapter for this comment's reply list, together with
            // its row position.
            ChildCommentAdapter articleReplyListNextRvAdapter = new ChildCommentAdapter(PostDetailActivity.this);
            holder.replyListView.setAdapter(articleReplyListNextRvAdapter);
            articleReplyListNextRvAdapter.setData(commentList.get(position).getReplyList(), position);
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createCommentViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(CommentViewHolder viewHolder, int i) {
            bindCommentViewHolder(viewHolder, i);
        }

        /**
         * Looks up the row's views once per holder, so bindCommentViewHolder only fills them in.
         */
        class CommentViewHolder extends RecyclerView.ViewHolder {
            private final ImageView avatarView;//头像
            private final TextView userNameView;//昵称
            private final TextView timeView;//时间
            private final LinearLayout deleteView;//删除按钮
            private final TextView contentView;//评论
            private final RecyclerView replyListView;//回复列表
            private final ImageView commentIconView;//点评按钮
            private final ImageView praiseIconView;//点赞按钮

            public CommentViewHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.head);
                userNameView = itemView.findViewById(R.id.user_name);
                timeView = itemView.findViewById(R.id.time);
                deleteView = itemView.findViewById(R.id.dustbin);
                contentView = itemView.findViewById(R.id.content);
                replyListView = itemView.findViewById(R.id.rvReply);
                commentIconView = itemView.findViewById(R.id.comment_iv);
                praiseIconView = itemView.findViewById(R.id.praise_iv);
            }
        }
    }

    /**
     * 功能描述:回复列表适配器
     */
    public class ChildCommentAdapter extends RecyclerView.Adapter<ChildCommentAdapter.ChildCommentViewHolder> {

        /**
         * Replies of one parent comment. When null, getItemCount returns 0.
         */
        private List<ArticleReplyListBean.ContentBean.ReplyListBean> replyList;
        private Context context;
        private int replyPosition;

        /**
         * The context is used only to inflate reply rows.
         */
        public ChildCommentAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return replyList != null ? replyList.size() : 0;
        }

        public ChildCommentViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_all_commend_next_rv_view, parent, false);
            ChildCommentViewHolder childCommendViewHolder = new ChildCommentViewHolder(itemView);
            return childCommendViewHolder;
        }

        public void bindChildViewHolder(final ChildCommentViewHolder holder, final int position) {
            //回复列表适配器-只在最后一项显示分割线
            if (position == replyList.size() - 1) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }
            // Builds "creator 回复 target: text" with both names coloured. For example, names A and
            // B with content "hi" give "A 回复 B: hi", where only "A" and "B" are coloured.
            SpannableStringBuilder userName = new SpannableStringBuilder();
            SpannableString createName = highlightText(replyList.get(position).getCreateUser().getNickname(), 1);
            userName.append(createName);
            SpannableString replyContent = new SpannableString(" 回复 ");
            userName.append(replyContent);
            SpannableString replyUserName = highlightText(replyList.get(position).getReplyUser().getNickname(), 2);
            userName.append(replyUserName);
            userName.append(": ");
            userName.append(UrlCodec.decode(replyList.get(position).getContent()));
            holder.contentView.setText(userName);
            // LinkMovementMethod makes the TextView handle clickable spans inside the built text.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replies behave like top-level comments. The author gets the delete dialog,
                    // and anyone else opens the popup with this reply's id as the reply target.
                    commentId = replyList.get(position).getId();
                    if (replyList.get(position).isOwner()) {
                        showDeleteCommentDialog("确认删除此评论？");
                    } else {
                        toggleCommentPopup();
                    }
                }
            });
        }

        @Override
        public ChildCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createChildViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(ChildCommentViewHolder viewHolder, int i) {
            bindChildViewHolder(viewHolder, i);
        }

        /**
         * This does not notify the adapter itself. bindCommentViewHolder calls it right after
         * constructing and attaching the adapter.
         */
        public void setData(List<ArticleReplyListBean.ContentBean.ReplyListBean> replyList, int position) {
            this.replyList = replyList;
            this.replyPosition = position;
        }

        /**
         * Holds the reply text and the divider whose visibility bindChildViewHolder sets per
         * position.
         */
        class ChildCommentViewHolder extends RecyclerView.ViewHolder {
            private final TextView contentView;//评论
            private final View dividerView;//分割线

            public ChildCommentViewHolder(View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.tv_children_commend);
                dividerView = itemView.findViewById(R.id.line_children_commend);
            }
        }
    }
}
