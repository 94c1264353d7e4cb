/*
 * Lets the user write a titled post with up to nine pictures and publish it under the id given in
 * the launching intent. Picked pictures live in two parallel lists, original paths and compressed
 * paths, each ending in an add tile, and every pick, delete or drag changes both at the same
 * position. On send the title is required. With pictures, the originals and then the compressed
 * copies are uploaded one after another, and once the last upload succeeds a Handler message on
 * the main thread pairs the returned URLs into attachments and creates the post. Without pictures
 * the post is created straight away with an empty attachment list.
 */
package com.dalsavia.lookingfor.ui.helplove.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.AttachListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.listener.RecyclerTouchListener;
import com.dalsavia.lookingfor.ui.community.adapter.PublishImageAdapter;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.UrlCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HelpSendPostActivity extends MBaseActivity implements PublishImageAdapter.OnImageDeleteListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.send_post)
    TextView sendPost;
    @BindView(R.id.publish_demand_rv)
    RecyclerView publishDemandRv;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * imagePaths and previewPaths hold the picked files, with the literal "add" as the last entry;
     * that entry is the tile that opens the picker. Once nine pictures are picked, the marker
     * is dropped from both.
     */
    private ArrayList<String> imagePaths;
    private ArrayList<String> previewPaths;
    private PublishImageAdapter imageAdapter;
    /**
     * Upload queue built by prepareFiles: all originals first, then all compressed copies, so both
     * halves have the same length.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    private ArrayList<File> compressedFiles = new ArrayList<>();
    /**
     * imageUrls gets the URLs of the first half of imageFiles and smallUrls those of the second
     * half, so entry i of each belongs to the same picture.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> smallUrls = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Replaced with a new list on every send and filled by the handler; null until the first send.
     */
    private List<AttachListBean> attachList;
    /**
     * Created along with the activity on the main thread, so handleMessage runs there whatever
     * thread finished the last upload, and can read the EditText; what == 1 means every queued
     * file was uploaded.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String contentText = content.getText().toString();
                // Pairs the two URL lists by index, with seq as the order; with three pictures,
                // entries 0 to 2 of each list form three attachments with seq 0, 1 and 2.
                for (int i = 0; i < imageUrls.size(); i++) {
                    AttachListBean attachListBean = new AttachListBean();
                    attachListBean.setUrl(imageUrls.get(i));
                    attachListBean.setSmallUrl(smallUrls.get(i));
                    attachListBean.setSeq(i);
                    attachList.add(attachListBean);
                }
                uploadPost(contentText, attachList);
            }
            super.handleMessage(msg);
        }
    };
    private String postId;

    /**
     * Builds the dialog once and returns the same one afterwards; msg only takes effect on the
     * first call.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
            loadingDialog.setContentView(R.layout.layout_dialog);
            // The setCancelable(false) below overrides this, so the back key does not close the
            // dialog.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tipTextView = loadingDialog.findViewById(R.id.id_tv_loadingmsg);// 提示文字
            tipTextView.setText(msg);// 设置加载信息
            tipTextView.setVisibility(View.VISIBLE);// 设置可见
            loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        }
        return loadingDialog;

    }

    /**
     * Sends postId, the raw title, the URL-encoded content and the attachments in one
     * createArticle call; a 200 code closes the screen, while any other code or an error shows the
     * message and leaves the input in place.
     */
    public void uploadPost(String content, List<AttachListBean> listBeans) {
        ResultCallback callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult bean) {
                if (bean.getCode() == 200) {
                    finish();
                } else {
                    ToastUtils.show(HelpSendPostActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(HelpSendPostActivity.this, msg);
            }
        };
        // Content is encoded with UrlCodec, and HelpPostAdapter decodes it when showing posts; the
        // title goes as typed.
        ApiClient.getInstance(this).createArticle(new ProgressSubscriber<HttpResult>(callback, this, true), postId, etTitle.getText().toString(), UrlCodec.encode(content), listBeans);
    }

    /**
     * 上传图片
     */
    public void uploadFile(final int index) {
        // Recursive chain: each successful upload calls uploadFile(index + 1), so files go one at
        // a time in queue order; reaching index == size, at once if the queue is empty, closes the
        // dialog and hands off to the handler.
        if (index == imageFiles.size()) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
                Message message = new Message();
                message.what = 1;
                uploadHandler.sendMessage(message);

            } else {
            // Each request is started from a new thread; which thread runs the callback depends on
            // ApiClient and ProgressSubscriber, and the Handler above moves the final step onto
            // the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultCallback callback = new ResultCallback<UpFileResultBean>() {
                        @Override
                        public void onSuccess(UpFileResultBean bean) {
                            if (bean.getCode() == 200) {
                                String url = bean.getResult().getImgUrl();
                                // The first half of the queue holds originals and the second half
                                // compressed copies: with 6 files, size / 2 - 1 is 2, so indexes 0
                                // to 2 go to imageUrls and 3 to 5 go to smallUrls.
                                if (index > (imageFiles.size() / 2 - 1)) {
                                    smallUrls.add(url);
                                } else {
                                    imageUrls.add(url);
                                }
                                //上传下一张
                                uploadFile(index + 1);
                            } else {
                                // On a failed upload the dialog closes and the chain stops: later
                                // files are not sent and no post is created.
                                loadingDialog.dismiss();
                                ToastUtils.show(HelpSendPostActivity.this, bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            loadingDialog.dismiss();
                            ToastUtils.show(HelpSendPostActivity.this, msg);
                        }
                    };
                    ApiClient.getInstance(HelpSendPostActivity.this).uploadImage(new ProgressSubscriber<UpFileResultBean>(callback, HelpSendPostActivity.this, false), imageFiles.get(index));
                }
            }).start();
        }
    }

    @Override
    public void onDelete(int position) {
        // The same position is removed from both lists to keep them aligned.
        imagePaths.remove(position);
        previewPaths.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_send_post;
    }

    @Override
    protected void initViews() {
        // Post id from the launching intent; null if the extra is absent, and passed as is to
        // createArticle.
        postId = getIntent().getStringExtra("id");
        imagePaths = new ArrayList<>();
        imagePaths.add("add");
        previewPaths = new ArrayList<>();
        previewPaths.add("add");
        // Three-column grid of the picked pictures followed by the add tile.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        publishDemandRv.setLayoutManager(layoutManager);
        publishDemandRv.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new PublishImageAdapter(this, imagePaths);
        publishDemandRv.setAdapter(imageAdapter);
        imageAdapter.setListener(this);
        new ItemTouchHelper(dragCallback).attachToRecyclerView(publishDemandRv);
        publishDemandRv.addOnItemTouchListener(new RecyclerTouchListener(publishDemandRv) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only the add tile reacts to a tap; tapping a picture does nothing.
                if (imagePaths.get(vh.getAdapterPosition()).equals("add")) {
                    openImagePicker();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The single loading dialog is built here once and reused by every send.
        loadingDialog = createLoadingDialog(this, "上传中...");

    }

    public void prepareFiles() {
        // 两组路径（去掉末尾的add）合成imageFiles，上传; an earlier, failed attempt's files and URLs
        // are dropped first.
        imageFiles.clear();
        imageUrls.clear();
        smallUrls.clear();
        // Each loop stops at the add tile, which is last, so only real paths are queued; when nine
        // pictures are held without the tile, it runs to the end of the list.
        for (int i = 0; i < imagePaths.size() && !imagePaths.get(i).equals("add"); i++) {
            File file = new File(imagePaths.get(i));
            imageFiles.add(file);
        }
        for (int i = 0; i < previewPaths.size() && !previewPaths.get(i).equals("add"); i++) {
            File file = new File(previewPaths.get(i));
            imageFiles.add(file);
        }
        uploadFile(0);
    }

    private ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items drag in all four directions; swiping is off, with flag 0 here and
            // isItemViewSwipeEnabled returning false.
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // A drop onto the add tile is refused so the tile stays last, though true is still
            // returned. Layout positions are swapped in both lists to keep originals and
            // compressed paths aligned.
            if (!imagePaths.get(target.getAdapterPosition()).equals("add")) {
                Collections.swap(imagePaths, source.getLayoutPosition(), target.getLayoutPosition());
                Collections.swap(previewPaths, source.getLayoutPosition(), target.getLayoutPosition());
                imageAdapter.notifyItemMoved(source.getLayoutPosition(), target.getLayoutPosition());
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Full refresh after a drag ends, so every tile rebinds at its final position.
            imageAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in openImagePicker.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("bby", "图片" + selectList.size());
                    Log.e("bby", "图片" + selectList);
                    Log.e("bby", "图片" + selectList.get(0).getCompressPath());
                    List<String> selectPathList = new ArrayList<>();
                    List<String> previewPathList = new ArrayList<>();
                    // The original path goes to imagePaths and the compressed path to
                    // previewPaths, in the same order, keeping the lists parallel.
                    for (LocalMedia localMedia : selectList) {
                        selectPathList.add(localMedia.getPath());
                        previewPathList.add(localMedia.getCompressPath());
                    }
                    // Size 10 means nine pictures plus the add tile: the tile is removed from both
                    // lists and the new picks are discarded.
                    if (imagePaths.size() == 10) {
                        if (imagePaths.size() != 0) {
                            // imagePaths移除添加按钮位置;
                            imagePaths.remove(imagePaths.size() - 1);
                            imageAdapter.notifyDataSetChanged();
                            previewPaths.remove(previewPaths.size() - 1);
                        }
                        return;
                    }
                    // Otherwise the trailing tile is removed, the picks are appended and the tile
                    // is added back; 2 pictures plus the tile and 3 picks give 5 pictures plus the
                    // tile.
                    if (imagePaths.size() != 0) {
                        // imagePaths移除添加按钮位置;
                        imagePaths.remove(imagePaths.size() - 1);
                        previewPaths.remove(previewPaths.size() - 1);
                    }
                    imagePaths.addAll(selectPathList);
                    imagePaths.add("add");
                    imageAdapter.notifyDataSetChanged();
                    previewPaths.addAll(previewPathList);
                    previewPaths.add("add");
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the send_post click to views in the activity's current
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only hides the dialog; uploads already started keep going and may still create the post
        // and finish the screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.send_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_post:
                //发表文章
                String contentText = content.getText().toString();
                // The title must be non-empty; the content may be empty.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.show(this, "请输入标题");
                    return;
                }
                if (imagePaths.size() == 0) {
                    ToastUtils.show(this, "请上传图片");
                } else {
                    attachList = new ArrayList<>();
                    // More than one entry means at least one picture besides the add tile, or nine
                    // without it; a lone entry is just the tile, so the post goes without
                    // attachments.
                    if (imagePaths.size() > 1) {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        prepareFiles();
                    } else {
                        uploadPost(contentText, attachList);
                    }
                }
                break;
        }
    }

    /**
     * The picker shows three columns, offers the camera and asks for compressed copies, whose
     * paths fill previewPaths.
     */
    public void openImagePicker() {
        // 打开图片选择器，结果在onActivityResult中返回
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                // Room for the pictures still missing from nine; at nine, one pick hides the add tile.
                .maxSelectNum(Math.max(1, 10 - imagePaths.size()))
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(false)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .synOrAsy(true)
                .forResult(188);
    }
}
