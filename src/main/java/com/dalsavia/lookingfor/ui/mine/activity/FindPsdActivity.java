/*
 * Resets the account password by SMS code. The user requests a code, which starts a 90-second
 * countdown on the button, then submits the code and a password typed twice. The password is
 * MD5-hashed and sent with the phone number. The "login" intent extra decides where the number
 * comes from: 1 reads it from the editable field before each request, and any other value uses the
 * phone of the stored UserInfoBean, shown in a disabled field. A successful reset clears the saved
 * token and restarts the task at LoginActivity.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.CommonBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UserInfoBean;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.utils.Md5Utils;
import com.dalsavia.lookingfor.utils.ObjectStore;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

public class FindPsdActivity extends MBaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.get_verifyCode)
    TextView getVerifyCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.sure_password)
    EditText surePassword;
    /**
     * Read once in initViews from the "login" extra, with 0 as the default; only the value 1 is
     * treated specially.
     */
    private int loginType;
    /**
     * Set from the stored user in initViews, then overwritten from the phone field before each
     * request when loginType is 1. Stays null if no UserInfoBean is stored and loginType is not 1.
     */
    private String phoneNumber;
    /**
     * Runs for 90 s with a 1 s tick. It is started only after a 200 reply to the code request,
     * which also disables the button, so it cannot be restarted mid-countdown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(90000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division of the remaining milliseconds, so 45999 ms shows 45.
            getVerifyCode.setText("(" + (millisUntilFinished / 1000) + "秒)重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the button that requestVerifyCode disabled on a 200 reply.
            getVerifyCode.setEnabled(true);
            getVerifyCode.setText("重新获取");
        }
    };


    /**
     * 修改密码 或者找回密码
     *
     * @param psd
     */
    private void resetPassword(String psd, String verifyCode) {

        // For other login types the field holds the prefixed display text set in initViews, so it
        // is read only in this mode.
        if (loginType == 1) {
            phoneNumber = phone.getText().toString();
        }

        ResultCallback<HttpResult<CommonBean>> result = new ResultCallback<HttpResult<CommonBean>>() {
            @Override
            public void onSuccess(HttpResult<CommonBean> commonBeanHttpResult) {
                if (commonBeanHttpResult.getCode() == 200) {
                    ToastUtils.show(FindPsdActivity.this, commonBeanHttpResult.getMessage());
                    // The token is emptied before LoginActivity starts, and the clear-task flags
                    // drop every activity under this one, so the user must sign in again with the
                    // new password.
                    SpUtils.put(FindPsdActivity.this, "token", "");
                    startActivity(new Intent(FindPsdActivity.this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                } else {
                    // A non-200 reply keeps the screen open so the user can correct the code and
                    // submit again.
                    ToastUtils.show(FindPsdActivity.this, commonBeanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.e("TAG", "onError: "+errorMsg );
            }
        };

        // Only the MD5 digest of the password is passed to the request, never the plain text.
        ApiClient.getInstance(this).resetPassword(new ProgressSubscriber<>(result, this, true),
                phoneNumber,Md5Utils.md5(psd), verifyCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_psd;
    }

    @Override
    protected void initViews() {
        ObjectStore<UserInfoBean> store = new ObjectStore<>(this, "userInfoBean");
        UserInfoBean bean = store.get("userInfoBean", UserInfoBean.class);
        if (bean != null) {
            phoneNumber = bean.getPhone();
        }
        // Must be set before any click, as both request methods branch on loginType.
        loginType = getIntent().getIntExtra("login", 0);
        if (loginType == 1) {
            phone.setEnabled(true);
        } else {
            phone.setEnabled(false);
            // The field gets fixed display text, so in this mode its content is never sent as the
            // number.
            phone.setText("已认证手机号：" + phoneNumber);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
    }

    public void requestVerifyCode() {

        if (loginType == 1) {
            phoneNumber = phone.getText().toString();
        }

        ResultCallback<HttpResult> result = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult commonHttpResult) {
                // Only a 200 reply starts the countdown and locks the button; the server message
                // is shown in every success case.
                if (commonHttpResult.getCode() == 200) {
                    countDownTimer.start();
                    getVerifyCode.setEnabled(false);
                }
                ToastUtils.show(FindPsdActivity.this, commonHttpResult.getMessage());
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("TAG", "onError: " + errorMsg);
            }
        };

        ApiClient.getInstance(this).sendVerifyCode(
                new ProgressSubscriber<>(result, this, true), phoneNumber, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone. Leaving it for a while, e.g. to read the SMS,
        // lets the countdown run on, so onFinish enables the button again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.get_verifyCode, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verifyCode:
                //获取验证码
                requestVerifyCode();
                break;
            case R.id.commit:
                //提交
                String psd = password.getText().toString();
                String verify = verifyCode.getText().toString();
                String surePsd = surePassword.getText().toString();
                // Checks run in order and stop at the first failure: code, then password, then
                // confirmation. An empty confirmation with a filled password ends at the mismatch
                // message.
                if (TextUtils.isEmpty(verify)) {
                    ToastUtils.show(this, "请填写验证码");
                } else if (TextUtils.isEmpty(psd)) {
                    ToastUtils.show(this, "请填写密码");
                } else {
                    if (surePsd.equals(psd)) {
                        resetPassword(psd, verify);
                    } else {
                        ToastUtils.show(this, "两次输入密码不一致");
                    }
                }
                break;
        }
    }
}
