package com.dalsavia.lookingfor.ui.mine.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

/**
 * Lets a signed-in user change the password. initViews reads the stored user's phone,
 * onViewClicked validates the three password fields, and submitNewPassword sends the phone with
 * MD5 values of the current and new passwords through ApiClient.changePassword. On a 200 response
 * the saved token is blanked and the app restarts at LoginActivity in a fresh task. The
 * forget-password link instead opens a confirmation dialog that leads to FindPsdActivity and
 * closes this screen. userPhone is shared state, set in initViews and read on submit.
 */
public class AlterPsdActivity extends MBaseActivity {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.newPassword1)
    EditText newPassword1;
    @BindView(R.id.newPassword2)
    EditText newPassword2;
    /**
     * Set once in initViews from the stored user info, and null until then.
     */
    private String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBar(this);
    }


    /**
     * Both ids share this handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.forget_psd_alter, R.id.complete_alter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_psd_alter:
                showForgetPsdDialog();
                break;
            case R.id.complete_alter:
                // Unlike the guardian form, these values are not trimmed, so leading or trailing
                // spaces become part of the password.
                String currentPassword = password.getText().toString();
                String newPassword = newPassword1.getText().toString();
                String confirmPassword = newPassword2.getText().toString();
                String info = "";
                // Fields are checked in order and only the first empty one is reported.
                if (TextUtils.isEmpty(currentPassword)) {
                    info = "请填写原密码";
                } else if (TextUtils.isEmpty(newPassword)) {
                    info = "请填写新密码";
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    info = "请填写确认密码";
                } else if (newPassword.equals(confirmPassword)) {
                    submitNewPassword(userPhone, currentPassword, newPassword);
                    // Returning skips the toast, because info is empty on this path.
                    return;
                } else {
                    info = "新密码输入不同";
                }

                ToastUtils.show(this, info);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_psd;
    }

    @Override
    protected void initViews() {
        //获取存储的用户数据
        ObjectStore<UserInfoBean> userInfoBeanObjectStore = new ObjectStore<>(this, "userInfoBean");
        // The phone saved under the "userInfoBean" key identifies the account in the change
        // request.
        userPhone = userInfoBeanObjectStore.get("userInfoBean", UserInfoBean.class).getPhone();
    }

    @Override
    protected void initData() {


    }

    private void submitNewPassword(String phone, String currentPassword, String newPassword) {
        ResultCallback<HttpResult<CommonBean>> subscriberOnNextListener =
                new ResultCallback<HttpResult<CommonBean>>() {

                    @Override
                    public void onSuccess(HttpResult<CommonBean> object) {
                        if (object.getCode() == 200) {
                            ToastUtils.show(AlterPsdActivity.this, "修改成功");
                            //退出登录
                            SpUtils.putString(AlterPsdActivity.this, "token", "");
                            // The token is blanked before the login screen starts. NEW_TASK
                            // combined with CLEAR_TASK removes every activity in the task, so Back
                            // cannot return to screens of the old session.
                            startActivity(new Intent(AlterPsdActivity.this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {
                            // On any other code the user stays on the form and sees the server's
                            // message.
                            ToastUtils.show(AlterPsdActivity.this, object.getMessage());
                        }

                    }

                    @Override
                    public void onError(String errorInfo) {
                        // Failures are only logged, and the user gets no message.
                        Log.e("TAG", "onError: " + errorInfo);
                    }
                };
        // The request carries the MD5 values of both passwords rather than the typed text, and it
        // sends the phone unchanged.
        ApiClient.getInstance(this)
                .changePassword(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                        phone, Md5Utils.md5(currentPassword), Md5Utils.md5(newPassword));

    }

    //显示忘记密码dialog
    private void showForgetPsdDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        //获取布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_style2, null);
        TextView cancelTextView = dialogView.findViewById(R.id.cancel_style2);
        TextView sendTextView = dialogView.findViewById(R.id.send_style2);
        TextView titleTextView = dialogView.findViewById(R.id.title);
        titleTextView.setText("你的寻找APP账号当前已绑定手机号，可以通过短信验证码重置寻找APP密码");
        //显示对话框
        final Dialog dialog = alertDialogBuilder.create();

        // The custom view is set on the window after show, because AlertDialog installs its own
        // layout when first shown and would replace content set earlier.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog, so it ends only through its buttons or the
        // Back key.
        dialog.setCanceledOnTouchOutside(false);


        //对话框按钮的点击事件
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(AlterPsdActivity.this, FindPsdActivity.class));
                // Finishing here removes this screen, so going back from FindPsdActivity skips
                // past it.
                finish();
            }
        });
    }
}
