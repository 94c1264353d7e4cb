/*
 * Lists the questions related to one question id taken from the intent, and opens FeedbackActivity
 * for a tapped question. initViews reads the id and starts the request; initData sets up the
 * RecyclerView, the adapter and the tap listener. The request callback fills the adapter, so
 * adapter must already be created by the time the response arrives.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.QuestionBean;
import com.dalsavia.lookingfor.ui.mine.adapter.HelpFeedbackAdapter;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.util.List;

public class ProblemFeedbackActivity extends MBaseActivity {
    /**
     * Taken from the "id" extra, and null if the extra is missing; it is sent unchanged as the
     * request parameter.
     */
    private String questionId;
    private HelpFeedbackAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    protected void initViews() {
        questionId = getIntent().getStringExtra("id");
        loadQuestions();
    }

    @Override
    protected void initData() {
        rvProblemFeedback.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HelpFeedbackAdapter(this);
        rvProblemFeedback.setAdapter(adapter);
        adapter.setOnQuestionClickListener(new HelpFeedbackAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(int position, String id) {
                // Passes the tapped question's id and marks the type as relateQuestion for
                // FeedbackActivity.
                Intent intent = new Intent(ProblemFeedbackActivity.this, FeedbackActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "relateQuestion");
                startActivity(intent);
            }
        });
    }


    public void loadQuestions() {
        ResultCallback<HttpResult<List<QuestionBean>>> subscriberOnNextListener = new ResultCallback<HttpResult<List<QuestionBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<QuestionBean>> response) {
                // The data goes to the adapter without any check of the response code. An error
                // only shows its message as a toast, and the list stays as it was.
                List<QuestionBean> relateQuestions = response.getData();
                adapter.setQuestions(relateQuestions);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(ProblemFeedbackActivity.this, msg);
            }
        };
        ApiClient.getInstance(this).getRelateQuestions(new ProgressSubscriber<HttpResult<List<QuestionBean>>>(subscriberOnNextListener, this, true), questionId);
    }

    @BindView(R.id.rv_problem_feedback)
    RecyclerView rvProblemFeedback;
}
