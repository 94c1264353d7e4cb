/*
 * Form that collects a guardian's name, ID number and phone, checks them locally and sends them to
 * the server through ApiClient.addGuardian. ButterKnife fills the view fields in onCreate. A tap
 * on btn_complete_add runs onViewClicked, which either toasts the first problem it finds or passes
 * the three values to submitGuardian. The server callback toasts the returned message on both
 * success and failure, and only a code of 200 closes the screen.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.dalsavia.lookingfor.utils.RegexUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

/**
 * 描述：添加第一监护人
 */
public class AddGuardianInformationActivity extends MBaseActivity {

    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.firstIdentity)
    EditText firstIdentity;
    @BindView(R.id.firstRelation)
    EditText firstRelation;
    @BindView(R.id.btn_complete_add)
    Button btnCompleteAdd;
    @BindView(R.id.guardian_info_view)
    RelativeLayout guardianInfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields annotated with @BindView stay null until this call fills them from the
        // activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_guardian_information;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_complete_add)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty; for example, "  " becomes "" and
        // triggers the name prompt.
        String name = firstName.getText().toString().trim();
        String identity = firstIdentity.getText().toString().trim();
        // The value read from firstRelation is checked as the phone and is sent as the relation
        // argument of submitGuardian.
        String phone = firstRelation.getText().toString().trim();
        String info = "";
        // Checks run in order and only the first missing field is reported; with name and identity
        // both empty, only the name prompt is shown.
        if (TextUtils.isEmpty(name)) {
            info = "请填写第一监护人姓名";
        } else if (TextUtils.isEmpty(identity)) {
            info = "请填写第一监护人身份证";
        } else if (TextUtils.isEmpty(phone)) {
            info = "请填写手机号";
        } else {
            // The ID number's format is checked only after all three fields are non-empty.
            if (RegexUtils.isIdCard(identity)) {
                submitGuardian(name, identity, phone);
                // Returning here skips the toast below, because info is still empty on the submit
                // path.
                return;
            } else {
                info = "请填写正确的第一监护人身份证";
            }
        }
        ToastUtils.show(this, info);
    }

    private void submitGuardian(String name, String identity, String relation) {
        ResultCallback<HttpResult<CommonBean>> subscriberOnNextListener =
                new ResultCallback<HttpResult<CommonBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CommonBean> object) {
                        // Any code other than 200 leaves the form open with the server's message
                        // so the user can correct the input.
                        if (object.getCode() == 200) {
                            ToastUtils.show(AddGuardianInformationActivity.this, object.getMessage());
                            finish();
                        } else {
                            ToastUtils.show(AddGuardianInformationActivity.this, object.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorInfo) {
                        // Network or parse failures are only logged, and the user sees no toast on
                        // this path.
                        Log.e("TAG", "onError: "+errorInfo );
                    }
                };
        ApiClient.getInstance(this)
                .addGuardian(new ProgressSubscriber<HttpResult<CommonBean>>(subscriberOnNextListener, this, true),
                        name, identity, relation);

    }
}
