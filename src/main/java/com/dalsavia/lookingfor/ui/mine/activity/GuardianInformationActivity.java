/*
 * Guardian information screen. On every resume it fetches the guardian list from the server and
 * shows it, or shows a no-data or error image in its place. When opened with the "type" extra set
 * to 1, tapping a guardian returns that entry to the caller with result code 102 and echoes back
 * the caller's "dataType". A form for two guardians, each with name, ID card and relation, is
 * checked field by field and sent with updateGuardianInfo; the screen closes on a 200 reply. The
 * add icon opens AddGuardianInformationActivity, and the list reloads when this screen resumes.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.ui.collect.activity.GuardianActivity;
import com.dalsavia.lookingfor.ui.mine.adapter.GuardianInformationAdapter;
import com.dalsavia.lookingfor.utils.RegexUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 *@desc  监护人信息页面
 */
public class GuardianInformationActivity extends MBaseActivity {
    @BindView(R.id.rv_guardian)
    RecyclerView rvGuardian;
    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.firstIdentity)
    EditText firstIdentity;
    @BindView(R.id.firstRelation)
    EditText firstRelation;
    @BindView(R.id.secondName)
    EditText secondName;
    @BindView(R.id.secondIdentity)
    EditText secondIdentity;
    @BindView(R.id.secondRelation)
    EditText secondRelation;
    @BindView(R.id.guardian_info_view)
    RelativeLayout guardianInfoView;
    @BindView(R.id.hint_background_view)
    RelativeLayout hintBackgroundView;
    @BindView(R.id.hint_background_img)
    ImageView hintBackgroundImg;
    private GuardianInformationAdapter guardianAdapter;
    /**
     * Starts empty and is replaced by the server list. Item clicks index into it, so it must stay
     * the same list the adapter shows.
     */
    private List<GuardianListBean> guardianList = new ArrayList<>();
    /**
     * Both are read from the intent in onResume: sourceType 1 turns on picking a guardian, and
     * dataType is only passed back to the caller.
     */
    private int sourceType,dataType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guardian_information;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        rvGuardian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        guardianAdapter = new GuardianInformationAdapter(this);
        rvGuardian.setAdapter(guardianAdapter);
        guardianAdapter.setOnItemClickListener(new GuardianInformationAdapter.OnGuardianClickListener() {
            @Override
            public void onItemClick(int position) {
                // With any other source type a tap does nothing.
                if (sourceType==1){
                    Intent intent = new Intent(GuardianInformationActivity.this, GuardianActivity.class);
                    intent.putExtra("dataType", dataType);
                    // The bean is cast to Serializable so it can travel as an intent extra.
                    intent.putExtra("Bean", (Serializable) guardianList.get(position));
                    // Result code 102 reaches the caller's onActivityResult together with the
                    // extras; setResult does not start GuardianActivity.
                    setResult(102, intent);
                    finish();
                }
            }
        });
    }

    private void submitGuardians(String firstNameS, String firstIdentityS,
                                 String firstRelationS, String secondNameS,
                                 String secondIdentityS, String secondRelationS) {
        ResultCallback<HttpResult<CommonBean>> result = new ResultCallback<HttpResult<CommonBean>>() {
            @Override
            public void onSuccess(HttpResult<CommonBean> commonBeanHttpResult) {
                // Any other code shows the server message and leaves the form as filled in.
                if (commonBeanHttpResult.getCode() == 200) {
                    finish();
                } else {
                    ToastUtils.show(GuardianInformationActivity.this,commonBeanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.e("TAG", "onError: " + errorMsg);
            }
        };

        // The first argument is an empty string, followed by the six trimmed form values in form
        // order.
        ApiClient.getInstance(this).updateGuardianInfo(new ProgressSubscriber<>(result, this, true)
                , "", firstNameS, firstIdentityS, firstRelationS, secondNameS, secondIdentityS, secondRelationS);
    }

    private void loadGuardians() {
        ResultCallback<HttpResult<List<GuardianListBean>>> result = new ResultCallback<HttpResult<List<GuardianListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GuardianListBean>> guardianListBeanHttpResult) {
                if (guardianListBeanHttpResult.getCode() == 200) {
                    // guardianList is replaced with the server list, not appended to. An empty
                    // list shows the no_data image, while a non-200 code or an error shows the err
                    // image; a list with guardians shows the list again.
                    guardianList = guardianListBeanHttpResult.getData();
                    guardianAdapter.setGuardians(guardianList);
                    if (guardianList.size() == 0) {
                        rvGuardian.setVisibility(View.GONE);
                        hintBackgroundView.setVisibility(View.VISIBLE);
                        hintBackgroundImg.setBackgroundResource(R.mipmap.no_data);
                    } else {
                        rvGuardian.setVisibility(View.VISIBLE);
                        hintBackgroundView.setVisibility(View.GONE);
                    }
                } else {
                    rvGuardian.setVisibility(View.GONE);
                    hintBackgroundView.setVisibility(View.VISIBLE);
                    hintBackgroundImg.setBackgroundResource(R.mipmap.err);
                }
            }

            @Override
            public void onError(String errorMsg) {
                rvGuardian.setVisibility(View.GONE);
                hintBackgroundView.setVisibility(View.VISIBLE);
                hintBackgroundImg.setBackgroundResource(R.mipmap.err);
            }
        };
        // Called from onResume, so coming back from the add screen refreshes the list.
        ApiClient.getInstance(this).getGuardianList(new ProgressSubscriber<>(result, this, true));
    }

    @OnClick({R.id.toolbar_back, R.id.iv_add_guardian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // The toolbar back button acts like the system back key.
                onBackPressed();
                break;
            case R.id.iv_add_guardian:
                startActivity(new Intent(this, AddGuardianInformationActivity.class));
                break;
        }
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty.
     */
    public void complete(View view) {
        String firstNameS = firstName.getText().toString().trim();
        String firstIdentityS = firstIdentity.getText().toString().trim();
        String firstRelationS = firstRelation.getText().toString().trim();
        String secondNameS = secondName.getText().toString().trim();
        String secondIdentityS = secondIdentity.getText().toString().trim();
        String secondRelationS = secondRelation.getText().toString().trim();

        Log.e("bby", "firstNameS" + firstNameS);
        // All six empty checks run first, in form order, and only the first gap is reported; ID
        // format is checked only afterwards, first guardian before second. For example, a bad
        // first ID together with an empty second relation reports the missing relation.
        if (TextUtils.isEmpty(firstNameS)) {
            ToastUtils.show(this, "请填写第一监护人姓名");
        } else if (TextUtils.isEmpty(firstIdentityS)) {
            ToastUtils.show(this, "请填写第一监护人身份证");
        } else if (TextUtils.isEmpty(firstRelationS)) {
            ToastUtils.show(this, "请填写与被采集人关系");
        } else if (TextUtils.isEmpty(secondNameS)) {
            ToastUtils.show(this, "请填写第二监护人姓名");
        } else if (TextUtils.isEmpty(secondIdentityS)) {
            ToastUtils.show(this, "请填写第二监护人身份证");
        } else if (TextUtils.isEmpty(secondRelationS)) {
            ToastUtils.show(this, "请填写与被采集人关系");
        } else {
            if (!RegexUtils.isIdCard(firstIdentityS)) {
                ToastUtils.show(this, "请填写正确的第一监护人身份证");
            } else if (RegexUtils.isIdCard(secondIdentityS)) {
                submitGuardians(firstNameS, firstIdentityS, firstRelationS, secondNameS, secondIdentityS, secondRelationS);
            } else {
                ToastUtils.show(this, "请填写正确的第二监护人身份证");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sourceType and dataType are read when a guardian is tapped, not when the list loads, so
        // reading them after the request starts is enough.
        loadGuardians();
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("type",0);
            dataType = intent.getIntExtra("dataType",0);
        }
    }
}
