package com.dalsavia.lookingfor.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dalsavia.lookingfor.bean.QuestionBean;
import com.dalsavia.lookingfor.utils.ToastUtils;

/**
 * Shows one help question and its answer, loaded from the server by the "id" extra, and links to
 * further help screens. initViews reads the extras, hides the related-question and bottom sections
 * when type is "relateQuestion", and then calls loadQuestion, whose callback writes the texts. Two
 * onViewClicked overloads handle taps. The no-argument one forwards the current question id to
 * ProblemFeedbackActivity. The other routes by view id to the feedback and proposal screens, to
 * back navigation, or to the phone dialer.
 */
public class FeedbackActivity extends MBaseActivity {

    @BindView(R.id.more_feedback_question)
    LinearLayout moreFeedbackQuestion;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.relate_question_view)
    LinearLayout relateQuestionView;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.ll_ok_feedback)
    LinearLayout llOkFeedback;
    /**
     * Taken from the launching intent in initViews, then used both for the fetch and when
     * forwarding to ProblemFeedbackActivity.
     */
    private String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.more_feedback_question)
    public void onViewClicked() {
        Intent intent = new Intent(this, ProblemFeedbackActivity.class);
        intent.putExtra("id", questionId);
        startActivity(intent);
        // This screen closes after forwarding, so Back from the next screen skips it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        questionId = getIntent().getStringExtra("id");

        String type = getIntent().getStringExtra("type");
        // The intent must carry a "type" extra; without one, type is null and this call throws a
        // NullPointerException.
        if (type.equals("relateQuestion")) {
            relateQuestionView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
        // Loading starts only after questionId is set, because the request sends that id.
        loadQuestion();
    }

    @Override
    protected void initData() {

    }

    public void loadQuestion() {
        ResultCallback<HttpResult<QuestionBean>> subscriberOnNextListener = new ResultCallback<HttpResult<QuestionBean>>() {
            @Override
            public void onSuccess(HttpResult<QuestionBean> object) {
                // The texts are set only on success; on error the views keep whatever the layout
                // gave them.
                question.setText("问：" + object.getData().getQuestion());
                answer.setText("答：" + object.getData().getAnswer());
            }

            @Override
            public void onError(String errorInfo) {
                // Unlike the other screens here, a failure is shown to the user as a toast.
                ToastUtils.show(FeedbackActivity.this, errorInfo);

            }
        };

        ApiClient.getInstance(this)
                .getQuestionInfo(new ProgressSubscriber<>(subscriberOnNextListener, this, true),
                        questionId);
    }

    @OnClick({R.id.problem_feedback, R.id.ll_ok_feedback, R.id.product_proposal, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.problem_feedback:
                // Opened without an id, unlike the no-argument handler, which forwards questionId.
                intent = new Intent(this, ProblemFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ok_feedback:
                // Acts like the Back key and returns to the previous screen.
                onBackPressed();//返回上一个页面
                break;
            case R.id.product_proposal:
                intent = new Intent(this, ProductProposalActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_call_phone:
                callPhone("010-00000000");
                break;
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // confirm the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


    }
}
