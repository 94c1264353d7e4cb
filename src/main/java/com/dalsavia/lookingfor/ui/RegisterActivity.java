/*
 * Registration screen: the user enters a phone number, asks for a verification code, and then
 * submits a password typed twice along with that code. ButterKnife fills the view fields in
 * onCreate, and both clickable views lead into onViewClicked, which starts either the code request
 * or the submit. Each request goes through ApiClient wrapped in a ProgressSubscriber built with
 * this activity, and its ResultCallback shows a toast. A successful registration closes the
 * screen.
 */
package com.dalsavia.lookingfor.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UserInfoBean;
import com.dalsavia.lookingfor.utils.Md5Utils;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

public class RegisterActivity extends MBaseActivity {


    /**
     * Kept as a field after initViews configures it: a white status bar with dark icons, with
     * content fitted to the system windows.
     */
    protected ImmersionBar immersionBar;

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * These fields are read as plain strings only when a request is sent. Nothing here trims them
     * or checks that they are non-empty.
     */
    @BindView(R.id.et_phone_register)
    EditText etPhoneRegister;
    @BindView(R.id.et_code_register)
    EditText etCodeRegister;

    @BindView(R.id.et_password_register)
    EditText etPasswordRegister;
    @BindView(R.id.et_sure_password_register)
    EditText etSurePasswordRegister;
    @BindView(R.id.btn_register)
    Button btnRegister;


    /**
     * 用户注册
     */
    private void submitRegister() {
        // The confirmation must match the password exactly, so "abc" against "abc " stops here
        // with a toast and sends nothing. Two empty fields count as a match and pass through.
        if (!etSurePasswordRegister.getText().toString().equals(etPasswordRegister.getText().toString())) {
            ToastUtils.show(this, "两次输入密码不一致");
            return;
        }
        ResultCallback<HttpResult<UserInfoBean>> resultCallback = new ResultCallback<HttpResult<UserInfoBean>>() {
                @Override
                public void onSuccess(HttpResult<UserInfoBean> userInfoBeanHttpResult) {
                    // Only code 200 counts as registered. Any other code toasts the server's
                    // message and leaves the screen open so the user can edit the input.
                    if (userInfoBeanHttpResult.getCode() == 200){
                        ToastUtils.show(RegisterActivity.this,"注册成功");
                        // Finishing returns to whichever screen launched this one.
                        finish();
                    }else {
                        ToastUtils.show(RegisterActivity.this,userInfoBeanHttpResult.getMessage());
                    }
                }
                @Override
                public void onError(String msg){
                    // Failures are only logged here; this callback shows the user nothing.
                    Log.e("TAG", "onError: "+ msg);
                }

            };
        // The password is sent as its MD5 digest, while the phone and code go exactly as typed.
        ApiClient.getInstance(this).login(
                new ProgressSubscriber<>(resultCallback, this, true),
                etPhoneRegister.getText().toString(),
                Md5Utils.md5(etPasswordRegister.getText().toString()),
                etCodeRegister.getText().toString()
                );

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initData() {

    }


    /**
     * 发送验证码
     */
    public void sendVerifyCode(){
        // The reply body is not inspected. Whatever message the server returns, for success or
        // refusal, is shown as a toast.
        ResultCallback<HttpResult> resultCallback = new ResultCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                ToastUtils.show(RegisterActivity.this,httpResult.getMessage());
                Log.i("TAG", "onNext: "+httpResult.toString());
            }

            @Override
            public void onError(String msg) {
                Log.i("TAG", "onError: "+msg);
            }
        };
        // Sends the phone text as typed, so an empty field is still sent.
        ApiClient.getInstance(this).sendVerifyCode(
                new ProgressSubscriber<>(resultCallback,this,true),
                etPhoneRegister.getText().toString(),
                1
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's current content, so it has to run
        // once the layout is in place. It throws if a required view is missing.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
    }



    @OnClick({R.id.tv_get_verify_register, R.id.btn_register})
    public void onViewClicked(View view) {
        // Dispatches on the ids listed in @OnClick. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_get_verify_register:  //获取验证码
                sendVerifyCode();
                break;
            case R.id.btn_register:  //注册
                submitRegister();
                break;
        }
    }

}
