/*
 * Shows a user's profile (name, phone, sex, avatar and background image) taken from intent extras,
 * and lets the user edit it. The screen starts read-only; the first press on edit unlocks the
 * inputs, and the second press runs submitInfo, which saves name, avatarUrl and sex. Tapping the
 * avatar or the background sets pickTarget and opens a gallery/camera sheet. The cropped image
 * returns through onActivityResult to uploadImage, where pickTarget decides whether the new URL
 * becomes the avatar or is saved as the background through updateBgImage. Leaving by the back
 * button, the system back key or a successful submit returns name, avatar and bgImg with result
 * code 101.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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
import com.dalsavia.lookingfor.utils.GlideUtils;
import com.dalsavia.lookingfor.utils.LogUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料界面
 */

public class PersonalInformationActivity extends MBaseActivity {

    /**
     * Acts as a toggle: its first press relabels it and enters edit mode, and later presses
     * submit.
     */
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.tv_sex)
    TextView tv_sex;

    /**
     * Set to true on the first edit press and never set back to false. Edit mode ends only when
     * the activity finishes, so a failed submit leaves the screen editable.
     */
    private boolean isEditing = false;
    /**
     * Value sent by submitInfo: the sex the screen was opened with, or the one picked in
     * showSexDialog.
     */
    private String sex = "";
    /**
     * Starts as the "avatar" extra and is replaced by the URL from a successful avatar upload. It
     * reaches the server only through submitInfo, and goes back to the caller on exit.
     */
    private String avatarUrl = "";
    /**
     * Starts as the "bgImg" extra and is replaced only after changeBackgroundImage succeeds in
     * updateBgImage. Until then a failed save leaves the old background shown and returned.
     */
    private String bgImgUrl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initViews() {
        // getStringExtra gives null for a missing extra, so each of these values can be null.
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        // Kept in the sex field, so submitInfo sends it back unless the picker changes it.
        sex = getIntent().getStringExtra("sex");
        avatarUrl = getIntent().getStringExtra("avatar");
        bgImgUrl = getIntent().getStringExtra("bgImg");

        // Avatar request: centre-cropped, with a fallback image on error, and no disk caching, so
        // each open fetches the image again.
        RequestOptions options = new
                RequestOptions().centerCrop().
                error(R.mipmap.not_login_img).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loads into a custom target instead of headMine directly, so the bitmap is shown through
        // a circular RoundedBitmapDrawable.
        Glide.with(this).
                asBitmap().
                load(avatarUrl).
                apply(options)
                .into(new BitmapImageViewTarget(headMine) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        bitmapDrawable.setCircular(true);
                        headMine.setImageDrawable(bitmapDrawable);
                    }
                });
        RequestOptions backgroundOptions = new
                RequestOptions().centerCrop().
                error(R.drawable.ds).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).
                asBitmap().
                load(bgImgUrl).
                apply(backgroundOptions)
                .into(bgIv);

        // Fills in the values and then locks the screen for viewing. The edit branch of
        // onViewClicked undoes each of these settings.
        etPersonEditName.setText(name);
        tvPhone.setText(phone);
        tv_sex.setText(sex);
        // A disabled view does not fire its click listener, so the avatar tap below only works
        // after edit mode is entered.
        headMine.setEnabled(false);
        ivPersonEditTag1.setVisibility(View.GONE);
        ivPersonEditTag2.setVisibility(View.GONE);
        etPersonEditName.setEnabled(false);
        sexView.setEnabled(false);
        // pickTarget is set before the sheet opens because the upload callback reads it only after
        // the picker returns.
        headMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 1;
                showAvatarPickDialog();
            }
        });
        // bgIv is never disabled here, so the background can be changed outside edit mode as well.
        bgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 2;
                showBgPickDialog();
            }
        });
    }



    @Override
    protected void initData() {

    }


    /**
     * ButterKnife wires this to the back, edit and sex_view clicks through
     * PersonalInformationActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.edit, R.id.sex_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Returns the same extras as onBackPressed. The name is whatever text the field
                // holds, even if it was never submitted.
                Intent intent = new Intent();
                intent.putExtra("name",etPersonEditName.getText().toString());
                intent.putExtra("avatar",avatarUrl);
                intent.putExtra("bgImg",bgImgUrl);
                setResult(101, intent);
                finish();
                break;
            case R.id.edit:
                // In edit mode the press submits; otherwise it enters edit mode and changes
                // nothing on the server.
                if (isEditing) {
                    submitInfo();
                } else {
                    edit.setText(R.string.complate);
                    isEditing = true;
                    headMine.setEnabled(true);
                    ivPersonEditTag1.setVisibility(View.VISIBLE);
                    ivPersonEditTag2.setVisibility(View.VISIBLE);
                    etPersonEditName.setEnabled(true);
                    sexView.setEnabled(true);
                }
                break;

            // Reachable only once sexView is enabled, which means only in edit mode.
            case R.id.sex_view:
                showSexDialog();
                break;
        }
    }

    /**
     * 提交个人信息
     */
    private void submitInfo() {
        String name = etPersonEditName.getText().toString();
        // An empty name, as judged by StringUtils.isEmpty, only shows a toast, and no request is
        // sent.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "昵称不能为空");
        } else {
            ResultCallback<HttpResult> subscriberOnNextListener = new ResultCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult result) {
                    // Only code 200 counts as saved. The screen then closes with the same extras
                    // as the back path, while any other code shows the server message and stays in
                    // edit mode.
                    if (result.getCode() == 200) {
                        Intent intent = new Intent();
                        intent.putExtra("name",etPersonEditName.getText().toString());
                        intent.putExtra("avatar",avatarUrl);
                        intent.putExtra("bgImg",bgImgUrl);
                        setResult(101, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(PersonalInformationActivity.this, result.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    // Errors are only logged; the user stays on the screen in edit mode.
                    Log.e("TAG", "onError: " + msg);
                }
            };
            // bgImgUrl is not in this request, because updateBgImage already saved it on its own.
            ApiClient.getInstance(this).updateUserInfo(new ProgressSubscriber<HttpResult>(subscriberOnNextListener, this, true), name, avatarUrl, sex);
        }

    }

    /**
     * 选择性别dialog
     */
    public void showSexDialog() {
        // Builds a two-option picker: index 0 is the first option and index 1 the second.
        final cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker(this, new String[]{"男", "女"});
        View dcview = LayoutInflater.from(this).inflate(R.layout.dailog_choose_view, null);
        picker.setHeaderView(dcview);
        picker.setCanceledOnTouchOutside(false);
        picker.setUseWeight(false);
        picker.setDividerVisible(false);
        // Every wheel move writes straight into sex, so while the picker is open the field follows
        // the wheel.
        picker.setOnWheelListener(new cn.qqtheme.framework.picker.SinglePicker.OnWheelListener<String>() {

            @Override
            public void onWheeled(int i, String s) {
                sex = s;
            }
        });
        final String shownSex = sex;
        // The start value is the one tv_sex shows, or the first option when it is empty. It is
        // written into sex so that pressing sure without moving the wheel keeps it. Example: empty
        // tv_sex gives sex = "男" and index 0.
        String curSex = tv_sex.getText().toString();
        sex = TextUtils.isEmpty(curSex) ? "男" : curSex;
        if (sex.equals("男")) {
            picker.setSelectedIndex(0);
        } else {
            picker.setSelectedIndex(1);
        }
        picker.setTextColor(getResources().getColor(R.color.color333333));
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.show();
        dcview.findViewById(R.id.cancel_dc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching tv_sex, and puts back the sex it shows.
                sex = shownSex;
                picker.dismiss();
            }
        });
        dcview.findViewById(R.id.sure_dc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only updates the label, because sex already holds the choice that submitInfo
                // will send.
                tv_sex.setText(sex);
                picker.dismiss();
            }
        });
    }


    /**
     * 头像或者背景上传标记
     */
    private int pickTarget = 0;

    /**
     * 弹出头像选择框
     */
    private void showAvatarPickDialog() {
        // Reuses the nagination_choose_dialog sheet with its cancel button and relabels its two
        // action buttons as album and camera.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.nagination_choose_dialog, null);
        Button cancleButton = (Button) layout.findViewById(R.id.btn_cancle);
        cancleButton.setTextColor(Color.parseColor("#0076FF"));
        Button baiduButton = (Button) layout.findViewById(R.id.btn_baidu_navigation);
        baiduButton.setText("打开相册");
        baiduButton.setTextColor(Color.parseColor("#0076FF"));
        Button gaodeButton = (Button) layout.findViewById(R.id.btn_gaode_navigation);
        gaodeButton.setText("拍照");
        gaodeButton.setTextColor(Color.parseColor("#0076FF"));
        final Dialog dialog = new Dialog(PersonalInformationActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The window is placed at x 0 with y set to the display height, at full width and content
        // height. These attributes take effect through onWindowAttributesChanged.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        baiduButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick with a fixed 1:1 crop, no compression and hidden crop controls. The
                // result comes back to onActivityResult with request code 188.
                PictureSelector.create(PersonalInformationActivity.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);
                dialog.dismiss();
            }
        });
        gaodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1:1 crop settings as the gallery option, but with the image taken by the
                // camera.
                PictureSelector.create(PersonalInformationActivity.this).openCamera(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出背景图选择框
     */
    private void showBgPickDialog() {
        // Same sheet as showAvatarPickDialog; only the crop settings of the two actions differ.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.nagination_choose_dialog, null);
        Button cancleButton = (Button) layout.findViewById(R.id.btn_cancle);
        cancleButton.setTextColor(Color.parseColor("#0076FF"));
        Button baiduButton = (Button) layout.findViewById(R.id.btn_baidu_navigation);
        baiduButton.setText("打开相册");
        baiduButton.setTextColor(Color.parseColor("#0076FF"));
        Button gaodeButton = (Button) layout.findViewById(R.id.btn_gaode_navigation);
        gaodeButton.setText("拍照");
        gaodeButton.setTextColor(Color.parseColor("#0076FF"));
        final Dialog dialog = new Dialog(PersonalInformationActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(layout, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        baiduButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background crop starts at 9:4, but free-style cropping and the bottom crop
                // controls are enabled, so the user can change the ratio.
                PictureSelector.create(PersonalInformationActivity.this).openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(false)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(9, 4)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);
                dialog.dismiss();
            }
        });
        gaodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(PersonalInformationActivity.this).openCamera(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(true)
                        .compress(false)
                        .withAspectRatio(9, 4)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(true)
                        .forResult(188);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four picker actions use request code 188. As a result, pickTarget, not the request
        // code, tells an avatar result apart from a background result.
        List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Uses the crop output of the first selected item; every picker action here turns
            // cropping on.
            File avatarFile = new File(mSelectList.get(0).getCutPath());
            uploadImage(avatarFile);
        }
    }

    /**
     * Uploads the file, then routes the returned URL by pickTarget. An avatar URL is only kept
     * locally until submitInfo saves it, while a background URL is saved to the profile at once.
     */
    public void uploadImage(File file) {
        ResultCallback<UpFileResultBean> subscriberOnNextListener = new ResultCallback<UpFileResultBean>() {
            @Override
            public void onSuccess(UpFileResultBean response) {
                if (response.getCode() == 200) {
                    // The success toast appears only for avatars; a background upload says nothing
                    // until updateBgImage finishes.
                    if (pickTarget == 1) {
                        ToastUtils.showToast(PersonalInformationActivity.this, "上传成功");
                        avatarUrl = response.getResult().getImgUrl();
                        GlideUtils.loadRoundedImage(PersonalInformationActivity.this, avatarUrl, headMine);
                    }
                    if (pickTarget == 2) {
                        updateBgImage(response.getResult().getImgUrl());
                    }
                } else {
                    ToastUtils.showToast(PersonalInformationActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                // A failed upload is only logged, and both URLs keep their previous values.
                LogUtils.logError(msg);
            }
        };
        ApiClient.getInstance(this).uploadImage(new ProgressSubscriber<UpFileResultBean>(subscriberOnNextListener, this, true), file);
    }

    private void updateBgImage(final String imgUrl) {
        ResultCallback<HttpResult> subscriberOnNextListener = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (result.getCode() == 200) {
                    // Stored only after the server accepts it, so a rejected change leaves both
                    // the field and the image as they were.
                    bgImgUrl = imgUrl;

                    RequestOptions options = new
                            RequestOptions().centerCrop().
                            error(R.drawable.ds).
                            diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Reloads the background with the same options used in initViews.
                    Glide.with(PersonalInformationActivity.this).
                            asBitmap().
                            load(bgImgUrl).
                            apply(options)
                            .into(bgIv);
                } else {
                    ToastUtils.showToast(PersonalInformationActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "onError: " + msg);
            }
        };
        ApiClient.getInstance(this).changeBackgroundImage(new ProgressSubscriber<HttpResult>(subscriberOnNextListener, this, true), imgUrl);
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed and finishes with the same extras and code 101 as the back
        // button.
        Intent intent = new Intent();
        intent.putExtra("name",etPersonEditName.getText().toString());
        intent.putExtra("avatar",avatarUrl);
        intent.putExtra("bgImg",bgImgUrl);
        setResult(101, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up onViewClicked through the generated binding
        // class. Until this runs, those view fields are null.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    /**
     * These are filled by PersonalInformationActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.et_person_edit_name)
    EditText etPersonEditName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.head_mine)
    CircleImageView headMine;
    @BindView(R.id.iv_person_edit_tag1)
    ImageView ivPersonEditTag1;
    @BindView(R.id.iv_person_edit_tag2)
    ImageView ivPersonEditTag2;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.sex_view)
    LinearLayout sexView;

    private static final String photoFileName = System.currentTimeMillis() + ".jpg";
}
