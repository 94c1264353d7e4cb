/*
 * Lets the user view and replace a kid's two certificate images and then submit them. initData
 * reads the kid from the intent and shows the stored image addresses. Tapping an image opens the
 * gallery under that image's request code; onActivityResult uploads the chosen file, and a
 * successful reply replaces that slot's address and preview. birthCert and familyCert hold the
 * addresses that submit sends: they start as the kid's stored values and change only after an
 * upload that returns code 200.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.bean.UpFileResultBean;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Certification of a kid (the "Bean" extra): upload the birth certificate and the household register,
 * then send both for review.
 */
public class AuthActivity extends MBaseActivity implements View.OnClickListener {
    /**
     * Request codes for the gallery; onActivityResult and upload use them to tell which image a
     * picked file belongs to.
     */
    private static final int BIRTH_CERT = 1;
    private static final int FAMILY_CERT = 2;

    private KidInfoBean kid;
    private ImageView ivBirthCert;
    private ImageView ivFamilyCert;
    /**
     * Server addresses of the images to submit. They are seeded from the kid in initData and
     * overwritten by each successful upload.
     */
    private String birthCert;
    private String familyCert;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        ivBirthCert = (ImageView) findViewById(R.id.iv_birth_cert_auth);
        ivFamilyCert = (ImageView) findViewById(R.id.iv_family_cert_auth);
        ivBirthCert.setOnClickListener(this);
        ivFamilyCert.setOnClickListener(this);
        findViewById(R.id.tv_submit_auth).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The caller must put a KidInfoBean under "Bean"; the lines after this dereference it
        // without checking.
        kid = (KidInfoBean) getIntent().getSerializableExtra("Bean");
        ((TextView) findViewById(R.id.tv_name_auth)).setText(kid.getName());
        TextView status = (TextView) findViewById(R.id.tv_status_auth);
        // A verifyStatus of 2 shows the fixed certified text. Any other status shows the server's
        // reason, or the fixed uncertified text when the reason is empty.
        status.setText(kid.getVerifyStatus() == 2 ? "已认证" : StringUtils.isEmpty(kid.getAuthReason()) ? "未认证" : kid.getAuthReason());
        birthCert = kid.getBirthCert();
        familyCert = kid.getFamilyCert();
        Glide.with(this).load(birthCert).into(ivBirthCert);
        Glide.with(this).load(familyCert).into(ivFamilyCert);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_birth_cert_auth:
                pickPicture(BIRTH_CERT);
                break;
            case R.id.iv_family_cert_auth:
                pickPicture(FAMILY_CERT);
                break;
            case R.id.tv_submit_auth:
                submit();
                break;
        }
    }

    /**
     * Opens the gallery for images only, with selectionMode 1 and no compression. The pick comes
     * back through onActivityResult with the same request code.
     */
    private void pickPicture(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .compress(false)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an accepted result for one of the two codes that has at least one file;
        // only the first picked file is uploaded.
        if (resultCode == RESULT_OK && (requestCode == BIRTH_CERT || requestCode == FAMILY_CERT)
                && !PictureSelector.obtainMultipleResult(data).isEmpty()) {
            upload(requestCode, new File(PictureSelector.obtainMultipleResult(data).get(0).getPath()));
        }
    }

    /**
     * requestCode is final so the callback can tell which slot to fill when the reply arrives,
     * after the method has returned.
     */
    private void upload(final int requestCode, File file) {
        ResultCallback<UpFileResultBean> callback = new ResultCallback<UpFileResultBean>() {
            @Override
            public void onSuccess(UpFileResultBean result) {
                // A non-200 reply shows the server's message and leaves the previous address and
                // preview in place.
                if (result.getCode() != 200) {
                    ToastUtils.show(AuthActivity.this, result.getMessage());
                    return;
                }
                String url = result.getResult().getImgUrl();
                if (requestCode == BIRTH_CERT) {
                    birthCert = url;
                    Glide.with(AuthActivity.this).load(url).into(ivBirthCert);
                } else {
                    familyCert = url;
                    Glide.with(AuthActivity.this).load(url).into(ivFamilyCert);
                }
            }

            @Override
            public void onError(String message) {
            }
        };
        ApiClient.getInstance(this).uploadImage(new ProgressSubscriber<UpFileResultBean>(callback, this, true), file);
    }

    private void submit() {
        // Both addresses must be non-empty before anything is sent. The birth certificate is
        // checked first, and each missing image stops with its own prompt.
        if (StringUtils.isEmpty(birthCert)) {
            ToastUtils.show(this, "请上传出生证明");
            return;
        }
        if (StringUtils.isEmpty(familyCert)) {
            ToastUtils.show(this, "请上传户口本");
            return;
        }
        ResultCallback<HttpResult> callback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show(AuthActivity.this, result.getMessage());
                // The server's message is shown in every case; only code 200 closes the screen.
                if (result.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(String message) {
            }
        };
        // Sends the kid's id with the two addresses, not files, so both images must already be
        // uploaded or be the stored ones.
        ApiClient.getInstance(this).submitCertInfo(new ProgressSubscriber<HttpResult>(callback, this, true), kid.getId(), birthCert, familyCert);
    }
}
