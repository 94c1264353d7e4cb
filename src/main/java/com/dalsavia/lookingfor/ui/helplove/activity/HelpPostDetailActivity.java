/*
 * Shows one post in detail with its paged comment list and nested replies, and lets the user
 * comment, reply, delete, praise and report. initViews reads the post id and ownership flag from
 * the launching intent and wires pull-to-refresh, then initData loads the post body and the first
 * comment page. Shared fields carry state between steps: page, replaceData and showProgress shape
 * each comment request, targetId names what a new comment replies to or what a delete removes, and
 * praiseId names the comment to praise. Successful sends and deletes reset to page 1 and reload
 * both the post and its comments.
 */
package com.dalsavia.lookingfor.ui.helplove.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.dalsavia.lookingfor.ui.community.activity.ImageBrowseActivity;
import com.dalsavia.lookingfor.ui.community.adapter.ArticlePictureAdapter;
import com.dalsavia.lookingfor.utils.KeyboardUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.UrlCodec;
import com.dalsavia.lookingfor.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HelpPostDetailActivity extends MBaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_share_help_post)
    ImageView ivShareHelpPost;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    /**
     * Delete-post button, shown only when the isOwner intent extra is true.
     */
    @BindView(R.id.dustbin)
    LinearLayout dustbin;
    @BindView(R.id.rv_comment_List)
    RecyclerView rvCommentList;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String communityName;
    /**
     * Id of the post shown, read from the intent. It is sent with every detail, comment-list,
     * reply and delete-post request.
     */
    private String postId;
    /**
     * Comment pages start at 1. Load-more adds one, while refresh, a sent comment or a deleted
     * comment set it back to 1.
     */
    private int page = 1;
    /**
     * Number of comments requested per page.
     */
    private int pageSize = 10;
    /**
     * Read when a comment page is requested. True clears the list before
     * the new page is added, and false appends to what is already shown. Every path that sets page
     * back to 1 also sets this to true.
     */
    private boolean replaceData = false;
    /**
     * Passed to ProgressSubscriber for detail and comment-list loads. It starts true so the first
     * loads show progress. Refresh, load-more, sending a comment and deleting a comment set it to
     * false, and nothing sets it back to true.
     */
    private boolean showProgress = true;
    /**
     * Backing list for all loaded pages. The adapter is given this same list, so what is cleared
     * or appended here is what it shows after setComments.
     */
    private List<ArticleReplyListBean.ContentBean> comments;
    private HelpPostDetailActivity.CommentAdapter commentAdapter;
    /**
     * Created on the first showCommentPopup call and reused after that.
     */
    private PopupWindow commentPopup;//底部弹框
    private EditText commentEditText;//输入评论
    private InputMethodManager inputMethodManager;
    /**
     * Comment input layout, inflated once in initViews and used as the popup's content.
     */
    private View commentView = null;
    /**
     * Empty when commenting on the post itself from the share bar, and set to a comment or reply
     * id when one is tapped. sendComment passes it as the reply target and deleteComment deletes
     * it, so it must be set before the popup or the delete dialog opens.
     */
    private String targetId;//操作对象id
    /**
     * Set by a comment's praise icon just before praiseComment sends it.
     */
    private String praiseId;//点赞id
    /**
     * Comes from the isOwner intent extra, default false, and decides whether the delete-post
     * button is visible.
     */
    private boolean isOwner;//是否自己发帖

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_post_detail;
    }

    /**
     * Wires refresh and load-more, reads the intent extras and sets up the comment list. It uses
     * the ButterKnife-bound views, so those must already be bound when this runs.
     */
    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(Color.BLACK));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                showProgress = false;
                replaceData = false;
                page += 1;
                loadCommentList();
                layout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                replaceData = true;
                showProgress = false;
                page = 1;
                loadPostDetail();
                loadCommentList();
                layout.finishRefresh();
            }
        });
        comments = new ArrayList<>();
        communityName = getIntent().getStringExtra("communityName");
        postId = getIntent().getStringExtra("postId");
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        if (isOwner) {
            dustbin.setVisibility(View.VISIBLE);
        } else {
            dustbin.setVisibility(View.GONE);
        }
        //评论
        int commendDialogId = R.layout.dialog_public_commend;
        commentView = getLayoutInflater().inflate(commendDialogId, null);
        rvCommentList.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommentList.setNestedScrollingEnabled(false);
        // One adapter serves the whole lifetime of the activity; later loads only hand it the
        // list.
        commentAdapter = new HelpPostDetailActivity.CommentAdapter();
        rvCommentList.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        loadPostDetail();
        loadCommentList();
    }

    /**
     * Colors the whole text with a single blue foreground span. It is used for both nicknames in a
     * reply line.
     */
    private SpannableString highlightText(String text, int type) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1FA1EC")),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dustbin, R.id.et_share_help_post, R.id.ll_toushu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_share_help_post:
                targetId = "";
                showCommentPopup();
                break;
            case R.id.ll_toushu:
                showReportDialog();
                break;
            case R.id.dustbin:
                showDeletePostDialog("删除帖子，将删除帖子有关的数据");
                break;
        }
    }

    /**
     * Asks for confirmation before deleting the whole post. Only the confirm button deletes, and
     * touches outside the dialog are ignored.
     */
    private void showDeletePostDialog(String hint) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_style3, null);
        TextView tvHint = view.findViewById(R.id.hint);
        TextView tvSure = view.findViewById(R.id.sure);
        TextView tvCancel = view.findViewById(R.id.cancel);
        tvHint.setText(hint);
        final Dialog mDialog = dialog.create();
        mDialog.show();
        // The custom view is set on the window after show(), so it replaces the dialog's own
        // content.
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the delete request and closes the dialog without waiting. The activity
                // finishes only when the server returns 200.
                deletePost();
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as for the post, but confirm deletes whatever targetId holds, which the tapped
     * comment or reply has set.
     */
    private void showDeleteCommentDialog(String hint) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_style3, null);
        TextView tvHint = view.findViewById(R.id.hint);
        TextView tvSure = view.findViewById(R.id.sure);
        TextView tvCancel = view.findViewById(R.id.cancel);
        tvHint.setText(hint);
        final Dialog mDialog = dialog.create();
        mDialog.show();
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Asks for report text in a dialog holding a plain EditText. Confirm shows a success toast and
     * cancel just closes the dialog.
     */
    private void showReportDialog() {
        EditText editText = new EditText(this);
        editText.setHint("请输入举报内容");
        editText.setHeight((int) getResources().getDimension(R.dimen.y321));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(editText);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showToast(HelpPostDetailActivity.this, "举报成功");
            }
        }).show();
    }

    /**
     * Toggles the bottom comment popup. The first call builds it around commentView and installs
     * its listeners, and later calls reuse it. Opening dims the window to half alpha and toggles
     * the soft keyboard. Closing, whether by tap, keyboard hide or dismiss, restores full alpha.
     */
    private void showCommentPopup() {
        if (commentPopup == null) {
            commentPopup = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            commentPopup.setTouchable(true);
            commentPopup.setFocusable(true);
            commentPopup.setOutsideTouchable(true);
            // A background drawable is set so touches outside the popup can dismiss it.
            commentPopup.setBackgroundDrawable(new BitmapDrawable());
            commentEditText = commentView.findViewById(R.id.edit_text_commend_dialog);
            commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Every dismissal restores the window and clears the typed text, so the next popup
            // starts empty whether or not the last comment was sent.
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
                    // Only the send action submits. Blank or all-whitespace text shows
                    // a hint instead of sending. Returning false leaves the action to default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String commentText = commentEditText.getText().toString().trim();
                        if (TextUtils.isEmpty(commentText)) {
                            ToastUtils.showToast(HelpPostDetailActivity.this, "请输入评论");
                        } else {
                            sendComment(commentText);
                        }

                    }
                    return false;
                }
            });
        }
        // Calling this again while the popup is open closes it, for example when the share bar is
        // tapped twice.
        if (commentPopup.isShowing()) {
            commentPopup.dismiss();
            setWindowAlpha(1.0f);
        } else {
            commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Hiding the keyboard also closes the popup, so the input box never stays up without the
        // keyboard.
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
     * Sets the alpha of the whole window: 0.5 while the comment popup is open and 1.0 after it
     * closes. FLAG_DIM_BEHIND is added on each call.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 发布评论
     *
     * @param commendText 评论内容
     */
    public void sendComment(String commendText) {
        // The text is URL-encoded by UrlCodec and posted as a reply to postId, with targetId as
        // the target. On 200 the popup closes and the post and page 1 of comments reload in
        // replace mode. Any other code, or an error, shows the message and leaves the popup open
        // with its text.
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    ToastUtils.showToast(HelpPostDetailActivity.this, "发布评论成功");
                    if (commentPopup.isShowing()) {
                        commentPopup.dismiss();
                        setWindowAlpha(1.0f);
                    }
                    // These are reset before reloading, so the list shows the fresh first page
                    // instead of appending it to what was already loaded.
                    page = 1;
                    showProgress = false;
                    replaceData = true;
                    loadPostDetail();
                    loadCommentList();
                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        // Progress is always shown when sending, whatever showProgress holds.
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultCallback, this, true);
        String encodeComment = UrlCodec.encode(commendText);
        ApiClient.getInstance(this).replyArticle(subscriber, postId, targetId, encodeComment);
    }

    /**
     * 帖子详情
     */
    public void loadPostDetail() {
        // Fetches the post and fills the header, body and picture grid. It runs on start, on
        // refresh and after a sent comment, a deleted comment or a praise, and each call builds a
        // fresh picture adapter.
        ResultCallback<HttpResult<ArticleDetailBean>> resultCallback = new ResultCallback<HttpResult<ArticleDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleDetailBean> httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    ArticleDetailBean result = httpResult.getData();
                    // DiskCacheStrategy.NONE keeps avatars out of Glide's disk cache. The
                    // placeholder image also stands in when loading fails.
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.not_login_img)
                            .error(R.mipmap.not_login_img).diskCacheStrategy(DiskCacheStrategy.NONE);
                    // setResource is overridden so the bitmap is wrapped in a circular drawable
                    // before it reaches the view.
                    Glide.with(HelpPostDetailActivity.this).asBitmap().load(result.getUser().getAvatar()).apply(requestOptions).
                            into(new BitmapImageViewTarget(head) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    // 要裁成圆形的设置这个，如果不设置就是圆角矩形
                                    drawable.setCircular(true);
                                    head.setImageDrawable(drawable);
                                }
                            });
                    userName.setText(result.getUser().getNickname());
                    // Decoded with UrlCodec, the counterpart of the encoding that sendComment
                    // applies to comments.
                    content.setText(UrlCodec.decode(result.getContent()));
                    time.setText(result.getCreateTime());
                    // Pictures are laid out in three columns.
                    rvPicture.setLayoutManager(new GridLayoutManager(HelpPostDetailActivity.this, 3));
                    rvPicture.setNestedScrollingEnabled(false);
                    ArticlePictureAdapter articlePictureAdapter = new ArticlePictureAdapter(HelpPostDetailActivity.this);
                    rvPicture.setAdapter(articlePictureAdapter);
                    //图片显示
                    articlePictureAdapter.setData(result.getAttachList());
                    //放大图片
                    ArrayList<String> imageUrls = new ArrayList<>();
                    // URLs come from the same attach list the grid is given, so a tapped index
                    // points at the matching URL. Tapping the second thumbnail passes index 1,
                    // which selects imageUrls[1].
                    for (int i = 0; i < result.getAttachList().size(); i++) {
                        imageUrls.add(result.getAttachList().get(i).getUrl());
                    }
                    articlePictureAdapter.setListener(new ArticlePictureAdapter.OnPictureClickListener() {
                        @Override
                        public void onPictureClick(int index) {
                            Intent imageIntent = new Intent(HelpPostDetailActivity.this, ImageBrowseActivity.class);
                            imageIntent.putStringArrayListExtra("imageList", imageUrls);
                            imageIntent.putExtra("index", index);
                            startActivity(imageIntent);
                        }
                    });

                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        // Progress follows showProgress: it shows on the first load and stays hidden on later
        // reloads.
        ProgressSubscriber<HttpResult<ArticleDetailBean>> subscriber = new ProgressSubscriber<>(resultCallback, this, showProgress);
        ApiClient.getInstance(this).getArticleDetail(subscriber, postId);
    }

    /**
     * 评论适配器
     */
    public class CommentAdapter extends RecyclerView.Adapter {

        private List<ArticleReplyListBean.ContentBean> comments;

        /**
         * Holds the list by reference. The activity passes its own comments list, so this full
         * rebind after each load is what makes cleared or appended items appear.
         */
        public void setComments(List<ArticleReplyListBean.ContentBean> comments) {
            this.comments = comments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list before the first load counts as zero items.
            return comments != null ? comments.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return inflateComment(viewGroup, viewType);
        }

        public HelpPostDetailActivity.CommentAdapter.CommentViewHolder inflateComment(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(HelpPostDetailActivity.this).inflate(R.layout.item_help_rv_all_commend_view, parent, false);
            return new HelpPostDetailActivity.CommentAdapter.CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindComment((HelpPostDetailActivity.CommentAdapter.CommentViewHolder) viewHolder, position);
        }

        /**
         * Listeners capture the bind position and read comments when clicked. Every load rebinds
         * through notifyDataSetChanged, so the position matches the list shown.
         */
        public void bindComment(final HelpPostDetailActivity.CommentAdapter.CommentViewHolder holder, final int position) {
            holder.praiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment id is stored first because praiseComment reads it from the
                    // field, not from an argument.
                    praiseId = comments.get(position).getId();
                    praiseComment();
                }
            });
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is set first, so the delete dialog or the reply popup acts on
                    // this comment. The user's own comment offers deletion, and anyone else's
                    // opens a reply.
                    targetId = comments.get(position).getId();
                    if (comments.get(position).isOwner()) {
                        showDeleteCommentDialog("确认删除此评论？");
                    } else {
                        showCommentPopup();
                    }
                }
            });
            holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns false so a long press is not consumed.
                    return false;
                }
            });
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.not_login_img)
                    .error(R.mipmap.not_login_img).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(HelpPostDetailActivity.this).asBitmap().load(comments.get(position).getCreateUser().getAvatar()).apply(requestOptions).
                    into(new BitmapImageViewTarget(holder.avatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            // 要裁成圆形的设置这个，如果不设置就是圆角矩形
                            drawable.setCircular(true);
                            holder.avatar.setImageDrawable(drawable);
                        }
                    });
            holder.userName.setText(comments.get(position).getCreateUser().getNickname());
            holder.contentView.setText(UrlCodec.decode(comments.get(position).getContent()));
            holder.time.setText(comments.get(position).getCreateTime());
            holder.replyList.setLayoutManager(new FullyLinearLayoutManager(HelpPostDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            holder.replyList.setNestedScrollingEnabled(false);
            // A new ReplyAdapter is made on each bind, so a recycled row never keeps another
            // comment's replies.
            HelpPostDetailActivity.ReplyAdapter replyListAdapter = new HelpPostDetailActivity.ReplyAdapter(HelpPostDetailActivity.this);
            holder.replyList.setAdapter(replyListAdapter);
            replyListAdapter.setReplies(comments.get(position).getReplyList(), position);
        }

        class CommentViewHolder extends RecyclerView.ViewHolder {
            private final ImageView avatar;
            private final TextView userName;
            private final TextView time;
            private final LinearLayout dustbin;
            private final TextView contentView;
            private final RecyclerView replyList;
            private final ImageView replyIcon;
            private final ImageView praiseIcon;

            public CommentViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.head);
                userName = itemView.findViewById(R.id.user_name);
                time = itemView.findViewById(R.id.time);
                dustbin = itemView.findViewById(R.id.dustbin);
                contentView = itemView.findViewById(R.id.content);
                replyList = itemView.findViewById(R.id.rvReply);
                replyIcon = itemView.findViewById(R.id.comment_iv);
                praiseIcon = itemView.findViewById(R.id.praise_iv);
            }
        }
    }

    /**
     * 评论列表
     */
    public void loadCommentList() {
        // Read when the request is sent, so each reply replaces or appends as it was asked to.
        final boolean replace = replaceData;
        ResultCallback<HttpResult<ArticleReplyListBean>> resultCallback = new ResultCallback<HttpResult<ArticleReplyListBean>>() {
            @Override
            public void onSuccess(HttpResult<ArticleReplyListBean> httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    if (replace) {
                        comments.clear();
                    }
                    // An empty page appends nothing and leaves the list as it was, unless replace
                    // mode has just cleared it.
                    comments.addAll(httpResult.getData().getContent());
                    commentAdapter.setComments(comments);
                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        // Progress follows showProgress, as in loadPostDetail.
        ProgressSubscriber<HttpResult<ArticleReplyListBean>> subscriber = new ProgressSubscriber<>(resultCallback, this, showProgress);
        ApiClient.getInstance(this).getArticleReplyList(subscriber, postId, page, pageSize);
    }

    /**
     * Lists the replies under one comment as lines of sender, 回复, receiver and text. Tapping a
     * reply targets it for deletion or a reply, the same way top-level comments work.
     */
    public class ReplyAdapter extends RecyclerView.Adapter {
        private List<ArticleReplyListBean.ContentBean.ReplyListBean> replies;
        private Context context;
        private int position;

        //回复适配器
        public ReplyAdapter(Context context) {
            this.context = context;
        }

        /**
         * Called during the parent comment's bind, right after this adapter is attached to the
         * reply list.
         */
        public void setReplies(List<ArticleReplyListBean.ContentBean.ReplyListBean> replies, int position) {
            this.replies = replies;
            this.position = position;
        }

        @Override
        public int getItemCount() {
            // A null reply list counts as zero items.
            return replies != null ? replies.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return inflateReply(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindReply((HelpPostDetailActivity.ReplyAdapter.ReplyViewHolder) viewHolder, position);
        }

        public HelpPostDetailActivity.ReplyAdapter.ReplyViewHolder inflateReply(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rv_all_commend_next_rv_view, parent, false);
            return new HelpPostDetailActivity.ReplyAdapter.ReplyViewHolder(view);
        }

        /**
         * Only the last reply shows its divider. With three replies, position 2 shows it while
         * positions 0 and 1 hide it.
         */
        public void bindReply(HelpPostDetailActivity.ReplyAdapter.ReplyViewHolder holder, final int pos) {

            if (pos == (replies.size() - 1)) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
            // Both nicknames get the blue highlight, and the reply content is URL-decoded before
            // it is appended.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(highlightText(replies.get(pos).getCreateUser().getNickname(), 1));
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(highlightText(replies.get(pos).getReplyUser().getNickname(), 2));
            spannableStringBuilder.append(": ");
            spannableStringBuilder.append(UrlCodec.decode(replies.get(pos).getContent()));
            holder.contentView.setText(spannableStringBuilder);
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply's own id becomes the target: the user's own reply opens the delete
                    // dialog, and any other reply opens the reply popup.
                    targetId = replies.get(pos).getId();
                    if (replies.get(pos).isOwner()) {
                        showDeleteCommentDialog("确认删除此评论？");
                    } else {
                        showCommentPopup();
                    }
                }
            });
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            private final TextView contentView;
            private final View divider;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.tv_children_commend);
                divider = itemView.findViewById(R.id.line_children_commend);
            }
        }
    }


    /**
     * 删除帖子
     */
    public void deletePost() {
        // Deletes this post without a progress view and closes the screen on 200. Any other code,
        // or an error, keeps the screen open and shows the message.
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    finish();
                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultCallback, this, false);
        ApiClient.getInstance(this).deleteArticle(subscriber, postId);
    }

    /**
     * 删除评论
     */
    public void deleteComment() {
        // Deletes targetId, which may be a top-level comment or a reply. On 200 it resets to page
        // 1 in replace mode and reloads the post and comments, so the removed item disappears.
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    page = 1;
                    showProgress = false;
                    replaceData = true;
                    loadPostDetail();
                    loadCommentList();
                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultCallback, this, false);
        ApiClient.getInstance(this).deleteReply(subscriber, targetId);
    }

    /**
     * 点赞
     */
    public void praiseComment() {
        // Approves praiseId with progress shown. On 200 only the post detail reloads, and the
        // comment list is left as it is.
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                int code = httpResult.getCode();
                if (code == 200) {
                    loadPostDetail();
                } else {
                    ToastUtils.showToast(HelpPostDetailActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(HelpPostDetailActivity.this, message);

            }
        };
        ProgressSubscriber<HttpResult> subscriber = new ProgressSubscriber<>(resultCallback, this, true);
        ApiClient.getInstance(this).approveArticle(subscriber, praiseId);
    }
}
