/*
 * Lets the user write a post for the community whose id arrives in the intent, attach up to nine
 * gallery pictures, reorder them by dragging, delete them and then publish. Picture paths live in
 * two parallel lists, one of originals and one of compressed copies. While fewer than nine
 * pictures are chosen, each list ends with an "add" tile that opens the picker. A text-only post
 * goes straight to submitPost. Otherwise uploadAllImages queues every original and then every
 * compressed file, and uploadImage sends them one by one. When the last one succeeds, a handler
 * message builds the attachment list and calls submitPost.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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

/**
 *  发布帖子
 */

public class SendPostActivity extends MBaseActivity implements PublishImageAdapter.OnImageDeleteListener {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.up_image)
    ImageView upImage;
    @BindView(R.id.send_post)
    TextView sendPost;
    @BindView(R.id.publish_demand_rv)
    RecyclerView publishDemandRv;
    /**
     * Built once by createLoadingDialog and shown while pictures upload; it is dismissed when the
     * chain ends or fails, or when the activity pauses.
     */
    private Dialog loadingDialog;
    private ArrayList<String> imagePaths;//要发布的图片路径
    private ArrayList<String> compressPaths;//要发布的压缩图片路径
    private PublishImageAdapter imageAdapter;
    /**
     * Filled by uploadAllImages with all originals first and then all compressed copies in the
     * same order, so index i and index i plus half the size belong to one picture.
     */
    private ArrayList<File> uploadFiles = new ArrayList<>();
    private ArrayList<File> smallFiles = new ArrayList<>();
    /**
     * URLs returned for the originals here and for the compressed copies in smallImageUrls; entry
     * i of each list is the same picture, because the uploads finish strictly in queue order.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> smallImageUrls = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * message 1 means every upload has finished.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String contentsStr = content.getText().toString();
                // Pairs the two URL lists by index and numbers the attachments in grid order, e.g.
                // three pictures get seq 0, 1 and 2.
                for (int i = 0; i < imageUrls.size(); i++) {
                    AttachListBean bean = new AttachListBean();
                    bean.setUrl(imageUrls.get(i));
                    bean.setSmallUrl(smallImageUrls.get(i));
                    bean.setSeq(i);
                    attachList.add(bean);
                }
                submitPost(contentsStr, attachList);

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Replaced by an empty list on each send tap; for picture posts the handler fills it before
     * calling submitPost.
     */
    private List<AttachListBean> attachList;
    private String communityId;

    /**
     * Builds the dialog only on the first call; later calls return the same instance and ignore
     * msg. The last setCancelable call means neither back nor a touch outside closes it.
     */
    public Dialog createLoadingDialog(Context context, String msg) {

        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
            loadingDialog.setContentView(R.layout.layout_dialog);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = loadingDialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            TextView tv = (TextView) loadingDialog.findViewById(R.id.id_tv_loadingmsg);
            tv.setText(msg);
            tv.setVisibility(View.VISIBLE);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_post;
    }

    @Override
    protected void initViews() {
        // Community the post goes to; passed unchanged to createArticle.
        communityId = getIntent().getStringExtra("id");
        imagePaths = new ArrayList<>();
        // Sentinel tile kept as the last entry of both lists; every edit below keeps the two lists
        // the same length and order.
        imagePaths.add("add");
        compressPaths = new ArrayList<>();
        compressPaths.add("add");
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        publishDemandRv.setLayoutManager(gridLayoutManager);
        //设置RecyclerView添加与删除时的动画效果
        publishDemandRv.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new PublishImageAdapter(this, imagePaths);
        publishDemandRv.setAdapter(imageAdapter);
        imageAdapter.setListener(this);
        //拖拽排序
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        //将拖拽处理类与RecyclerView进行关联
        itemTouchHelper.attachToRecyclerView(publishDemandRv);

        publishDemandRv.addOnItemTouchListener(new RecyclerTouchListener(publishDemandRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vho) {
                // Only a tap on the sentinel does anything; taps on pictures are ignored here.
                if (imagePaths.get(vho.getAdapterPosition()).equals("add")) {
                    openImagePicker();//打开图片选择器
                }
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vho) {
                //长按事件
            }
        });
    }
    @Override
    protected void initData() {
        loadingDialog = createLoadingDialog(this,"上传中...");
    }
    /**
     * Sends the URL-encoded text with the attachments. Code 200 closes the screen, while any other
     * code or an error shows a toast and leaves the draft in place.
     */
    public void submitPost(String contentsStr, List<AttachListBean> attachLists){
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.getCode()==200){
                    finish();

                }else {
                    ToastUtils.showToast(SendPostActivity.this,result.getMessage());
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(SendPostActivity.this,msg);
            }
        };
        ApiClient.getInstance(this).createArticle(new ProgressSubscriber<HttpResult>(callback,SendPostActivity.this,true),communityId, UrlCodec.encode(contentsStr),attachLists);

    }
    /**
     * Uploads one file at a time and calls itself with index+1 only after a 200 reply. A failed
     * upload closes the dialog, shows a toast and ends the chain, so the post is not sent.
     */
    public void uploadImage(final int index) {
        // All files are done, so the dialog closes and posting is handed to the main-thread
        // handler rather than done inside this callback.
        if (index == uploadFiles.size()) {
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            Message message = new Message();
            message.what = 1;
            uiHandler.sendMessage(message);
        } else {

            // Each request is issued from a new thread; the next one starts only from the success
            // callback, so a chain has one file in flight at a time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ResultCallback<UpFileResultBean> callback = new ResultCallback<UpFileResultBean>() {
                        @Override
                        public void onSuccess(UpFileResultBean bean) {
                            if (bean.getCode()==200){
                                String imgUrl = bean.getResult().getImgUrl();
                                // With three pictures the queue holds six files and size / 2 - 1
                                // is 2, so indexes 0 to 2 go to imageUrls and 3 to 5 go to
                                // smallImageUrls.
                                if (index > uploadFiles.size() / 2 - 1) {//前一半是大图，后一半是小图
                                    smallImageUrls.add(imgUrl);
                                } else {
                                    imageUrls.add(imgUrl);
                                }
                                uploadImage(index+1);
                            }else {
                                loadingDialog.dismiss();
                                ToastUtils.showToast(SendPostActivity.this,bean.getMessage());
                            }

                       }

                        @Override
                        public void onError(String msg) {
                            loadingDialog.dismiss();
                            ToastUtils.showToast(SendPostActivity.this,msg);
                        }
                    };
                    ApiClient.getInstance(SendPostActivity.this).uploadImage(new ProgressSubscriber<UpFileResultBean>(callback,SendPostActivity.this,false),uploadFiles.get(index));
                }
            }).start();
        }
    }

    /**
     * Drag-only reordering of the grid; swiping is switched off and onSwiped does nothing.
     */
    private  ItemTouchHelper.Callback itemTouchCallback = new ItemTouchHelper.Callback() {

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder vho) {
            //拖拽标志
            int dragFlags = 15;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder vho, int direction) {

        }



        // Swaps only when the target is a picture, so the sentinel stays last. Both lists are
        // swapped at the same positions to keep originals and compressed copies paired, and true
        // is returned even when nothing moved.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            //得到当拖拽的viewHolder的Position
            if (!imagePaths.get(target.getAdapterPosition()).equals("add")){
                Collections.swap(imagePaths, source.getLayoutPosition(), target.getLayoutPosition());
                Collections.swap(compressPaths, source.getLayoutPosition(), target.getLayoutPosition());
                //和被拖拽的View互换
                imageAdapter.notifyItemMoved(source.getLayoutPosition(), target.getLayoutPosition());
            }
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder vho) {
            super.clearView(recyclerView, vho);
            // Rebinds the whole grid once the drag ends.
            imageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 删除图片
     */
    @Override
    public void onDelete(int position) {
        // Removes the same position from both lists so they stay paired.
        imagePaths.remove(position);
        compressPaths.remove(position);
        imageAdapter.notifyDataSetChanged();
    }
    /**
     * 上传所有图片
     */
    public void uploadAllImages() {
        // Files and URLs of an earlier, failed attempt are dropped first.
        uploadFiles.clear();
        imageUrls.clear();
        smallImageUrls.clear();
        // Stops at the trailing "add" sentinel, which is gone once nine pictures are picked.
        for (int i = 0; i < imagePaths.size() && !imagePaths.get(i).equals("add"); i++) {
            File file = new File(imagePaths.get(i));
            uploadFiles.add(file);
        }
        // Compressed copies are queued after all originals, which the half split in uploadImage
        // relies on.
        for (int i = 0; i < compressPaths.size() && !compressPaths.get(i).equals("add"); i++) {
            File file = new File(compressPaths.get(i));
            uploadFiles.add(file);
        }
        // Starts the chain at the first file; it ends in the handler or stops at the first
        // failure.
        uploadImage(0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code passed to forResult in openImagePicker.
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    Log.e("bby", "图片" + localMedia.size());
                    Log.e("bby", "图片" + localMedia);
                    Log.e("bby", "图片" + localMedia.get(0).getCompressPath());
                    List<String> imagesStr = new ArrayList();
                    List<String> compress = new ArrayList();
                    for (LocalMedia item : localMedia) {
                        imagesStr.add(item.getPath());
                        compress.add(item.getCompressPath());

                    }
                    // Ten entries means nine pictures plus the sentinel, where the picker allowed
                    // only one pick. The sentinel is removed and the pick is not added, leaving
                    // nine pictures and no add tile.
                    if (imagePaths.size() == 10) {
                        if (imagePaths.size() != 0) {
                            imagePaths.remove(imagePaths.size() - 1);
                            imageAdapter.notifyDataSetChanged();
                            compressPaths.remove(compressPaths.size() - 1);
                        }

                    } else {
                        // Otherwise the sentinel is taken off, the picks appended and the sentinel
                        // put back, e.g. 3 pictures plus sentinel and 6 picks give 9 pictures plus
                        // sentinel.
                        if (imagePaths.size() != 0) {
                            imagePaths.remove(imagePaths.size() - 1);

                            compressPaths.remove(compressPaths.size() - 1);

                        }

                        imagePaths.addAll(imagesStr);

                        imagePaths.add("add");

                        imageAdapter.notifyDataSetChanged();

                        // Compressed paths get the same steps so they line up with imagePaths.
                        compressPaths.addAll(compress);
                        compressPaths.add("add");
                    }


                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog whenever the screen leaves the foreground.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.up_image, R.id.send_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_post:
                String contentsStr = content.getText().toString();
                // Size 1 means only the sentinel is left, so empty text with no pictures is
                // refused.
                if (TextUtils.isEmpty(contentsStr) && imagePaths.size() == 1) {
                    ToastUtils.showToast(this,"请输入内容或上传图片");
                    return;
                } else {
                    attachList= new ArrayList<>();
                    // With pictures, the dialog stays up through the upload chain, which ends in
                    // submitPost; without pictures, the empty list is posted at once.
                    if (imagePaths.size() >1){
                        if (!loadingDialog.isShowing()){
                            loadingDialog.show();
                        }
                        uploadAllImages();
                    }else {
                        submitPost(contentsStr, attachList);
                    }
                }
                break;

        }
    }
    /**
     * Opens the gallery with the camera option and compression turned on; the picks come back to
     * onActivityResult under request code 188.
     */
    public  void openImagePicker() {
        //打开图片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                // Room for the pictures still missing from nine; at nine, one pick hides the add tile.
                .maxSelectNum(Math.max(1, 10 - imagePaths.size()))
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(false)
                .sizeMultiplier(0.5F)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .synOrAsy(true)
                .forResult(188);

    }


}
