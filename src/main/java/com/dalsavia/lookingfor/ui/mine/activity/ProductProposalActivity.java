/*
 * Collects a feedback text and a phone number and submits them to the server. initViews sets the
 * title from the launching intent's "title" extra, and initData attaches a watcher that mirrors
 * the content length into textNum. A tap on commit checks both fields before submitProposal sends
 * them through ApiClient. The result comes back through a ResultCallback: success shows a toast
 * and closes the screen, while failure shows the returned message and leaves the input in place.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.utils.ToastUtils;

public class ProductProposalActivity extends MBaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_proposal;
    }

    @Override
    protected void initViews() {
        title.setText(this.getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the untrimmed character count, so typing "ab " displays 3 even though only
                // "ab" would be sent.
                textNum.setText(edContent.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler; those
        // fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Both values are trimmed, so input of only spaces counts as empty and is rejected
                // below. The first check that fails shows its toast and returns without sending a
                // request.
                String content = edContent.getText().toString().trim();
                String phone = edPhone.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "请填写内容");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请填写手机号");
                    return;
                }
                submitProposal(content, phone);

                break;
        }
    }

    public void submitProposal(String content, String phone) {
        // The server is reached only through this subscriber, and the callback runs on the
        // response, so the screen closes only after a successful reply.
        ProgressSubscriber<HttpResult<String>> subscriber = new ProgressSubscriber<>(
                new ResultCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> bean) {
                        ToastUtils.showToast(ProductProposalActivity.this, "提交成功，我们会尽快与您联系");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(ProductProposalActivity.this, msg);
                    }
                }, this, true
        );
        // Phone is passed before content, matching the parameter order of sendFeedback.
        ApiClient.getInstance(this).sendFeedback(subscriber, phone, content);
    }
}
