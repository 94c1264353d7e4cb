/*
 * Help and feedback screen. It loads a question list from the server, filtered by a keyword, and
 * opens FeedbackActivity with the question id when a question is tapped. Pressing Enter in the
 * search box sets the keyword and reloads the list. The two buttons open ProductProposalActivity
 * with a title for either problem feedback or a product proposal.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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
import com.dalsavia.lookingfor.ui.mine.adapter.HelpFeedbackAdapter;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.util.List;

/***
 *@desc  帮助与反馈页面
 */

public class HelpFeedbackActivity extends MBaseActivity {
    @BindView(R.id.rv_help_feedback)
    RecyclerView rvHelpFeedback;
    @BindView(R.id.search)
    EditText search;
    private HelpFeedbackAdapter questionAdapter;
    /**
     * Starts empty, so the first load in initData sends "" as the keyword; after a search it keeps
     * the last non-empty term.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initViews() {
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Only the key-up of Enter searches, so one press loads once rather than for both
                // down and up.
                if (i == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String strSearch = search.getText().toString().trim();
                    // An empty search shows a hint and keeps the previous keyword instead of
                    // clearing the filter.
                    if (TextUtils.isEmpty(strSearch)) {
                        ToastUtils.show(HelpFeedbackActivity.this, "请输入搜索内容");
                    } else {
                        keyword = strSearch;
                        loadQuestions();
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        rvHelpFeedback.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionAdapter = new HelpFeedbackAdapter(this);
        rvHelpFeedback.setAdapter(questionAdapter);
        loadQuestions();
        questionAdapter.setOnQuestionClickListener(new HelpFeedbackAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(int position, String id) {
                Intent intent = new Intent(HelpFeedbackActivity.this, FeedbackActivity.class);
                intent.putExtra("id", id);
                // The "type" extra tells FeedbackActivity which screen opened it.
                intent.putExtra("type","helpFeedbackActivity");
                startActivity(intent);
            }
        });
    }

    public void loadQuestions() {
        ResultCallback<HttpResult<List<QuestionBean>>> result = new ResultCallback<HttpResult<List<QuestionBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<QuestionBean>> publicResultBean) {
                List<QuestionBean> data = publicResultBean.getData();
                questionAdapter.setQuestions(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors reach the user as a toast with the error text.
                ToastUtils.show(HelpFeedbackActivity.this, errorMsg);
            }
        };
        ApiClient.getInstance(this).getQuestionList(new ProgressSubscriber<>(result, this, true), keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.problem_feedback, R.id.product_proposal})
    public void onViewClicked(View view) {
        // One target screen serves both buttons; only the "title" extra differs.
        Intent intent = new Intent(this, ProductProposalActivity.class);
        String title;
        switch (view.getId()) {
            case R.id.problem_feedback:
                 title = "问题反馈";
                break;
            case R.id.product_proposal:
                 title = "产品建议";
                break;
            // Any other id returns before startActivity, so no screen opens without a title.
            default:
                return;
        }
        intent.putExtra("title",title);
        startActivity(intent);
    }
}
