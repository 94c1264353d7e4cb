/*
 * Shows the login form, sends each tapped link to the screen it names, and submits the login
 * request. onViewClicked sends every bound click to one switch. attemptLogin passes the typed
 * account and an MD5 digest of the typed password to ApiClient.login, and its callback handles the
 * result. On code 200 the user info is saved with ObjectStore and the token with SpUtils. The app
 * then opens the guide or the main screen and closes this one. ButterKnife.bind in onCreate fills
 * the view fields, so they are null until that call.
 */
package com.dalsavia.lookingfor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalsavia.lookingfor.ui.guide.GuideActivity;
import com.dalsavia.lookingfor.ui.mine.activity.FindPsdActivity;
import com.dalsavia.lookingfor.utils.Md5Utils;
import com.dalsavia.lookingfor.utils.ObjectStore;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

public class LoginActivity extends MBaseActivity {

    protected ImmersionBar immersionBar;

    @BindView(R.id.tv_to_forget_password)
    TextView tvToForgetPassword;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_account_login)
    EditText etAccountLogin;
    @BindView(R.id.et_password_login)
    EditText etPasswordLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // The bar is kept in a field. fitsSystemWindows(true) keeps content below the status bar,
        // and the dark font stays readable on the white bar colour.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler. Any code that touches
        // those views must run after this call.
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * One handler serves all five ids. A view whose id is not in this list never reaches the
     * switch, so any new clickable view needs its id added here and a matching case below.
     */
    @OnClick({R.id.tv_to_forget_password, R.id.tv_to_register, R.id.btn_login, R.id.tv_shiyong, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_forget_password:
                Intent intent = new Intent(this, FindPsdActivity.class);
                intent.putExtra("login",1);
                startActivity(intent);
                break;
            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_shiyong:
                Intent intent1 = new Intent(this, UseContractActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, PrivacyContractActivity.class));
                break;
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // Only code 200 counts as success. Any other code shows the server's message as a toast,
        // and transport failures are only logged, so the user stays on this screen in both cases.
        ResultCallback<HttpResult<UserInfoBean>> callback = new ResultCallback<HttpResult<UserInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> httpResult) {
                if (httpResult.getCode() == 200) {
                    UserInfoBean userInfo = httpResult.getData();
                    // The user info is saved under the key "userInfoBean", and the result of save
                    // is written to the log.
                    Log.i("TAG", "onNext: " + new ObjectStore(LoginActivity.this, "userInfoBean").save("userInfoBean", userInfo));
                    //保存登录信息
                    SpUtils.put(LoginActivity.this, "token", userInfo.getToken());

                    ToastUtils.show(LoginActivity.this, "登录成功");
                    // The key defaults to true, so when no value has been stored the guide opens.
                    // The cast needs the stored value to be a boolean.
                    if ((Boolean) SpUtils.get(LoginActivity.this, "isShowGuide", true)) {
                        startActivity(new Intent(LoginActivity.this, GuideActivity.class));
                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    // Closes the login screen so that Back from the next screen does not return to
                    // it.
                    finish();
                } else {
                    ToastUtils.show(LoginActivity.this, httpResult.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "onError: " + msg);
            }
        };

        // The password travels as the MD5 digest of the typed text. Both fields are sent as typed,
        // including empty ones, and the last argument is an empty string.
        ApiClient.getInstance(this)
                .login(new ProgressSubscriber<>(callback, this, true),
                        etAccountLogin.getText().toString(),
                        Md5Utils.md5(etPasswordLogin.getText().toString()),
                        "");
    }
}
