/*
 * Form screen that lets the user pick or shoot a square-cropped picture, uploads it right away,
 * and then sends a community name, description and the returned image URL to the server. Tapping
 * the picture opens a bottom sheet, and either choice starts the picture selector with request
 * code 188. The selector's result arrives in onActivityResult and is handed to uploadImage. A
 * successful upload stores the server URL in imageUrl and shows it in the picture view. The create
 * button checks that field and both text boxes before calling createCommunity, so a create request
 * can only go out after an upload has succeeded.
 */
package com.dalsavia.lookingfor.ui.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.ui.UseContractActivity;
import com.dalsavia.lookingfor.utils.EmojiChecker;
import com.dalsavia.lookingfor.utils.LogUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.UrlCodec;

import java.io.File;
import java.util.List;

/**
 * 创建社区页面
 */
public class CreateCommunityActivity extends MBaseActivity {

    @BindView(R.id.community_pic)
    ImageView communityPic;
    @BindView(R.id.community_name)
    EditText communityName;
    @BindView(R.id.community_memo)
    EditText communityMemo;
    @BindView(R.id.create_community_bt)
    TextView createCommunityBt;

    /**
     * URL returned by the last successful upload. It stays null until then, and the create button
     * refuses to submit while TextUtils.isEmpty reports it empty.
     */
    private String imageUrl;

    /**
     * Builds a bottom sheet from a shared choose-dialog layout and relabels two of its buttons as
     * album and camera. Each choice launches the picture selector with request code 188 and
     * dismisses the sheet; cancel or a tap outside only dismisses it.
     */
    private void showPickerDialog() {
        //底部弹出Dialog
        View inflate = this.getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
        Button btnCancle = inflate.findViewById(R.id.btn_cancle);
        btnCancle.setTextColor(Color.parseColor("#0076FF"));
        Button btnBaiduNav = inflate.findViewById(R.id.btn_baidu_navigation);
        btnBaiduNav.setText("打开相册");
        btnBaiduNav.setTextColor(Color.parseColor("#0076FF"));
        Button btnGaodeNav = inflate.findViewById(R.id.btn_gaode_navigation);
        btnGaodeNav.setText("拍照");
        btnGaodeNav.setTextColor(Color.parseColor("#0076FF"));
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//新位置X坐标
        // A y offset equal to the whole display height pushes the window toward the bottom edge,
        // and the full-width, wrap-height size makes it read as a bottom sheet.
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); //新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Album pick: one image, no camera tile, cropped at a 1:1 starting ratio with free-style
        // cropping allowed, and left uncompressed. onActivityResult reads the crop path, so
        // enableCrop has to stay on.
        btnBaiduNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册选择
                PictureSelector.create(CreateCommunityActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        // Camera capture uses the same crop settings and request code as the album path, so both
        // results land in the same onActivityResult branch.
        btnGaodeNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                PictureSelector.create(CreateCommunityActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);//结果回调onActivityResult code

                dialog.dismiss();
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(File file) {
        // Only code 200 stores the URL and loads it into the picture view. Any other code shows
        // the server message and keeps the previous imageUrl, and errors reported to onError are
        // only logged, with no toast.
        ResultCallback callback=new ResultCallback<UpFileResultBean>() {
            @Override
            public void onSuccess(UpFileResultBean result) {
                if (result.getCode() == 200) {
                    imageUrl = result.getResult().getImgUrl();
                    Glide.with(CreateCommunityActivity.this).load(imageUrl).into(communityPic);
                } else {
                    ToastUtils.show(CreateCommunityActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogUtils.logError(errorMessage);
            }
        };
        ApiClient.getInstance(CreateCommunityActivity.this).uploadImage(new ProgressSubscriber<UpFileResultBean>(callback,CreateCommunityActivity.this,true),file);
    }

    /**
     * 创建社区
     */
    public void createCommunity(String communityName,String memo,String communityPic) {
        // The server message is shown, and only code 200 closes the screen. onError does nothing,
        // so the form stays open after a failure.
        ResultCallback callback=new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show(CreateCommunityActivity.this, result.getMessage());
                if (result.getCode() == 200) {
                    CreateCommunityActivity.this.finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        };
        ApiClient.getInstance(CreateCommunityActivity.this).createCommunity(new ProgressSubscriber<HttpResult>(callback,CreateCommunityActivity.this,true),communityName,memo,communityPic);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_community;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a resultCode other than RESULT_OK, or with a request code other than 188,
        // are ignored.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    //图片选择结果回调
                    uploadImage(new File(selectList.get(0).getCutPath()));
                    break;
            }
        }
    }

    /**
     * One handler serves the picture, the create button and the contract link, branching on the
     * clicked view's id.
     */
    @OnClick({R.id.community_pic, R.id.create_community_bt, R.id.tv_enter_use_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.community_pic:
                //选择图片
                showPickerDialog();
                break;
            case R.id.create_community_bt:
                String communityNameText = communityName.getText().toString();
                String memoText = communityMemo.getText().toString();
                // Checks run in a fixed order: picture, then name, then emoji in the name, then
                // description. Only the first failure is reported, so an empty name with no
                // picture uploaded shows only the upload prompt.
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (!TextUtils.isEmpty(communityNameText)) {
                        if(!EmojiChecker.containsEmoji(communityNameText)){
                            if (!TextUtils.isEmpty(memoText)) {
                                // Only the description is URL-encoded before sending; the name
                                // goes through as typed, and only after the emoji check has
                                // passed.
                                createCommunity(communityNameText, UrlCodec.encode(memoText),imageUrl);
                            } else {
                                ToastUtils.show(this,"请填写输入话题简介");
                            }
                        }else {
                            ToastUtils.show(this,"名称不允许表情符号");
                        }
                    } else {
                        ToastUtils.show(this,"请填写话题名称");
                    }
                } else {
                    ToastUtils.show(this,"请上传图片");
                }
                break;
            case R.id.tv_enter_use_contract:
                // Opens the usage-contract screen with the extra "type" set to 2.
                Intent intent = new Intent(CreateCommunityActivity.this, UseContractActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }
}
