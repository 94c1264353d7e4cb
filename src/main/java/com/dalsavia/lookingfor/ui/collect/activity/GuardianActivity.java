/*
 * Lets the user enter up to two guardians, either by typing into two groups of four fields or by
 * picking from GuardianInformationActivity, and returns them as a list. Guardians passed in under
 * "list", and guardians picked on return, are stored in guardianMap under key 1 or 2 and copied
 * into the matching field group by fillGuardianFields. On submit, collectGuardianData rebuilds
 * guardianList from the map and the typed fields. It checks that typed guardians are complete and
 * that any ID card and phone pass RegexUtils, and only then sets result 201 and finishes. Problems
 * are reported by toast and leave the screen open.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.ui.mine.activity.GuardianInformationActivity;
import com.dalsavia.lookingfor.utils.RegexUtils;
import com.dalsavia.lookingfor.utils.StatusBarUtils;
import com.dalsavia.lookingfor.utils.StringUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * --------- Description ---------
 * 添加监护人
 * ------------------------------
 */
public class GuardianActivity extends MBaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. The fields ending in 2 mirror the
     * first group for the second guardian.
     */
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_choose1_guardian)
    TextView tvChoose1Guardian;
    @BindView(R.id.et_name_add_guardian)
    EditText etNameAddGuardian;
    @BindView(R.id.et_card_no_add_guardian)
    EditText etCardNoAddGuardian;
    @BindView(R.id.et_phone_add_guardian)
    EditText etPhoneAddGuardian;
    @BindView(R.id.et_gx_add_guardian)
    EditText etGxAddGuardian;
    @BindView(R.id.tv_choose2_guardian)
    TextView tvChoose2Guardian;
    @BindView(R.id.et_name2_add_guardian)
    EditText etName2AddGuardian;
    @BindView(R.id.et_card_no2_add_guardian)
    EditText etCardNo2AddGuardian;
    @BindView(R.id.et_phone2_add_guardian)
    EditText etPhone2AddGuardian;
    @BindView(R.id.et_gx2_add_guardian)
    EditText etGx2AddGuardian;
    @BindView(R.id.tv_submit_add_guardian)
    TextView tvSubmitAddGuardian;

    // 最终的集合
    private List<GuardianListBean> guardianList = new ArrayList<>();
    // 中间存储数据的集合
    private Map<Integer, GuardianListBean> guardianMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guardian;
    }

    @Override
    protected void initViews() {
        // 接收传过来的监护人数据进行页面的显示,这里只显示已存在的数据
        // 需要先判断数据是否存在
        List<GuardianListBean> list = (List<GuardianListBean>) getIntent().getSerializableExtra("list");
        // The extra is cast without a check. A missing extra gives null and an empty list is
        // skipped, so in both cases the map stays empty.
        if (list != null && list.size() > 0) {
            // 获取到数据,将其填充
            for (int i = 0; i < list.size(); i++) {
                GuardianListBean bean = list.get(i);
                // List position i goes to key i+1, so the first two entries land in slots 1 and 2.
                // Entries from the third on are stored under 3 and up, which fillGuardianFields
                // ignores and collectGuardianData never looks up.
                guardianMap.put(i + 1, bean);
                // Because these beans go into the map, submit treats them like picked guardians:
                // their typed fields are copied back without the completeness checks that typed
                // guardians get.
                fillGuardianFields(i + 1, bean);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views. The view
        // fields stay null until this runs.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
    }

    /**
     * One handler serves all three clickable views. The choose buttons pass their slot number so
     * the picker's result can be routed back to the right field group.
     */
    @OnClick({R.id.tv_choose1_guardian, R.id.tv_choose2_guardian, R.id.tv_submit_add_guardian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose1_guardian:
                openGuardianInfo(1);
                break;
            case R.id.tv_choose2_guardian:
                openGuardianInfo(2);
                break;
            case R.id.tv_submit_add_guardian:
                collectGuardianData();
                break;
        }
    }

    // 将数据填充到对应监护人的输入框上
    private void fillGuardianFields(int key, GuardianListBean bean) {
        // Keys other than 1 and 2 match no case and fill nothing.
        switch (key) {
            case 1:
                etNameAddGuardian.setText(bean.getName());
                etPhoneAddGuardian.setText(bean.getMobile());
                etCardNoAddGuardian.setText(bean.getIdCard());
                etGxAddGuardian.setText(bean.getRelation());
                break;
            case 2:
                etName2AddGuardian.setText(bean.getName());
                etPhone2AddGuardian.setText(bean.getMobile());
                etCardNo2AddGuardian.setText(bean.getIdCard());
                etGx2AddGuardian.setText(bean.getRelation());
                break;
        }
    }

    /*
     * 打开监护人信息页面选择监护人
     * value为1或者2,区分不同的监护人信息
     * */
    private void openGuardianInfo(Integer value) {
        // onActivityResult checks request code 101 and the dataType extra. The picker must return
        // resultCode 102 and echo dataType for the choice to land in a slot.
        Intent intent = new Intent(this, GuardianInformationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("dataType", value);
        startActivityForResult(intent, 101);
    }

    /*
     * 将数据传回到前一个Activity之前,判断数据的完整性和正确性
     * 监护人最多两个,数据可能来自Map集合,也可能来自键盘输入
     * 信息不完整或错误时只用Toast提示,不回传数据
     * */
    private void collectGuardianData(){
        // 清空原数据,避免传回多个二级数据源
        guardianList.clear();
        // Each failed check clears valid instead of returning, so every gap is reported by toast
        // before the method decides. The result is sent only if valid is still true at the end.
        boolean valid = true;
        // Once any guardian has been picked, this branch runs. If only slot 2 was picked, slot 1's
        // typed fields are read as a typed guardian.
        if (guardianMap.size() != 0) {
            // Map集合中的键只能是1或2
            Log.i("TAG", "generateData: " + guardianMap.size());
            // 获取第一监护人,以键盘输入的数据为主
            if (guardianMap.get(1) != null) {
                // The picked bean is edited in place with the typed name, ID card and phone, so
                // edits made on this screen override the picked values, and the map keeps the same
                // object. Unlike typed guardians, these values are not checked for emptiness, and
                // an empty ID card or phone is also skipped by the format checks below.
                GuardianListBean bean1 = guardianMap.get(1);
                bean1.setIdCard(etCardNoAddGuardian.getText().toString());
                bean1.setName(etNameAddGuardian.getText().toString());
                bean1.setMobile(etPhoneAddGuardian.getText().toString());
                // 关系保持选择时的数据
                guardianList.add(bean1);
            } else {
                // Slot 1 typed by hand: filling any one field starts a guardian, checked as slot 2.
                GuardianListBean bean1 = new GuardianListBean();
                if (!StringUtils.isEmpty(etNameAddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etPhoneAddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etCardNoAddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etGxAddGuardian.getText().toString())) {
                    // Name is copied without a check, so only phone, ID card and relation are
                    // required. Each missing one shows the same toast again, so three gaps give
                    // three toasts.
                    bean1.setName(etNameAddGuardian.getText().toString());
                    if (!StringUtils.isEmpty(etPhoneAddGuardian.getText().toString())) {
                        bean1.setMobile(etPhoneAddGuardian.getText().toString());
                    } else {
                        valid = false;
                        showFirstGuardianIncomplete();
                    }
                    if (!StringUtils.isEmpty(etCardNoAddGuardian.getText().toString())) {
                        bean1.setIdCard(etCardNoAddGuardian.getText().toString());
                    } else {
                        valid = false;
                        showFirstGuardianIncomplete();
                    }
                    if (!StringUtils.isEmpty(etGxAddGuardian.getText().toString())) {
                        bean1.setRelation(etGxAddGuardian.getText().toString());
                    } else {
                        valid = false;
                        showFirstGuardianIncomplete();
                    }
                    // The bean is added even when it is incomplete. A false valid is what keeps it
                    // from being returned.
                    guardianList.add(bean1);
                }
            }
            // 获取第二监护人,以键盘输入的数据为主
            if (guardianMap.get(2) != null) {
                // Same in-place overwrite as slot 1: name, ID card and phone come from the typed
                // fields and relation stays as picked.
                GuardianListBean bean2 = guardianMap.get(2);
                bean2.setName(etName2AddGuardian.getText().toString());
                bean2.setIdCard(etCardNo2AddGuardian.getText().toString());
                bean2.setMobile(etPhone2AddGuardian.getText().toString());
                guardianList.add(bean2);
            } else {
                // Slot 2 typed by hand: filling any one field starts a guardian. Phone, ID card
                // and relation are then each required, and every gap clears valid and shows its own
                // toast.
                GuardianListBean bean2 = new GuardianListBean();
                if (!StringUtils.isEmpty(etName2AddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etPhone2AddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etCardNo2AddGuardian.getText().toString()) ||
                        !StringUtils.isEmpty(etGx2AddGuardian.getText().toString())) {
                    bean2.setName(etName2AddGuardian.getText().toString());
                    if (!StringUtils.isEmpty(etPhone2AddGuardian.getText().toString())) {
                        bean2.setMobile(etPhone2AddGuardian.getText().toString());
                    } else {
                        // 键盘输入信息不完整,提示并给其false标记,拦截回传数据
                        valid = false;
                        showSecondGuardianIncomplete();
                    }
                    if (!StringUtils.isEmpty(etCardNo2AddGuardian.getText().toString())) {
                        bean2.setIdCard(etCardNo2AddGuardian.getText().toString());
                    } else {
                        valid = false;
                        showSecondGuardianIncomplete();
                    }
                    if (!StringUtils.isEmpty(etGx2AddGuardian.getText().toString())) {
                        bean2.setRelation(etGx2AddGuardian.getText().toString());
                    } else {
                        valid = false;
                        showSecondGuardianIncomplete();
                    }
                    guardianList.add(bean2);
                }
            }
        }else {
            // With nothing picked, slot 1 must be typed. If all four of its fields are empty, the
            // submit is rejected even when slot 2 is complete, because valid is already false
            // before slot 2 is read.
            GuardianListBean bean1 = new GuardianListBean();
            if (StringUtils.isEmpty(etNameAddGuardian.getText().toString()) &&
                    StringUtils.isEmpty(etPhoneAddGuardian.getText().toString()) &&
                    StringUtils.isEmpty(etCardNoAddGuardian.getText().toString()) &&
                    StringUtils.isEmpty(etGxAddGuardian.getText().toString())) {
                valid = false;
                ToastUtils.showToast(this, "请填写第一监护人信息");
            } else {
                bean1.setName(etNameAddGuardian.getText().toString());
                if (!StringUtils.isEmpty(etPhoneAddGuardian.getText().toString())) {
                    bean1.setMobile(etPhoneAddGuardian.getText().toString());
                } else {
                    // 键盘输入信息不完整,提示并给其false标记,拦截回传数据
                    valid = false;
                    showFirstGuardianIncomplete();
                }
                if (!StringUtils.isEmpty(etCardNoAddGuardian.getText().toString())) {
                    bean1.setIdCard(etCardNoAddGuardian.getText().toString());
                } else {
                    valid = false;
                    showFirstGuardianIncomplete();
                }
                if (!StringUtils.isEmpty(etGxAddGuardian.getText().toString())) {
                    bean1.setRelation(etGxAddGuardian.getText().toString());
                } else {
                    valid = false;
                    showFirstGuardianIncomplete();
                }
                guardianList.add(bean1);
            }
            // 进入判断第二监护人数据，如果第一监护人数据都不存在，在第一监护人的位置存储第二监护人的数据
            GuardianListBean bean2 = new GuardianListBean();
            // Missing second-guardian fields show a toast and clear valid, as in the branch above.
            if (!StringUtils.isEmpty(etName2AddGuardian.getText().toString()) || !StringUtils.isEmpty(etPhone2AddGuardian.getText().toString()) || !StringUtils.isEmpty(etCardNo2AddGuardian.getText().toString()) || !StringUtils.isEmpty(etGx2AddGuardian.getText().toString())) {
                // Example: a name alone in slot 2 gives three second-guardian toasts (phone, ID
                // card, relation). The partial bean is still appended, but valid stays false.
                bean2.setName(etName2AddGuardian.getText().toString());
                if (!StringUtils.isEmpty(etPhone2AddGuardian.getText().toString())) {
                    bean2.setMobile(etPhone2AddGuardian.getText().toString());
                } else {
                    // 键盘输入信息不完整,提示并给其false标记,拦截回传数据
                    valid = false;
                    showSecondGuardianIncomplete();
                }
                if (!StringUtils.isEmpty(etCardNo2AddGuardian.getText().toString())) {
                    bean2.setIdCard(etCardNo2AddGuardian.getText().toString());
                } else {
                    valid = false;
                    showSecondGuardianIncomplete();
                }
                if (!StringUtils.isEmpty(etGx2AddGuardian.getText().toString())) {
                    bean2.setRelation(etGx2AddGuardian.getText().toString());
                } else {
                    valid = false;
                    showSecondGuardianIncomplete();
                }
                // 这里直接添加到集合中
                guardianList.add(bean2);
            }
        }

        // 还需要进行最终正确性校验,检验用户输入的身份证或者手机号是否正确
        if (valid && guardianList != null && guardianList.size() > 0) {
            // Format checks run only when every completeness check passed and at least one
            // guardian was collected. Index 0 is whichever guardian was added first: slot 1 if
            // present, otherwise slot 2. Empty values are skipped rather than rejected.
            if (!StringUtils.isEmpty(guardianList.get(0).getIdCard()) &&
                    !RegexUtils.isIdCard(guardianList.get(0).getIdCard())) {
                ToastUtils.showToast(this, "请填写正确的身份证号");
                valid = false;
            }
            if (!StringUtils.isEmpty(guardianList.get(0).getMobile()) &&
                    !RegexUtils.isMobile(guardianList.get(0).getMobile())) {
                ToastUtils.showToast(this, "请填写正确的手机号");
                valid = false;
            }
            // A second entry exists only when both slots produced a guardian. The list is cleared
            // at the start and each slot adds at most one bean, so it never holds more than two.
            if (guardianList.size() == 2) {
                if (!StringUtils.isEmpty(guardianList.get(1).getIdCard()) &&
                        !RegexUtils.isIdCard(guardianList.get(1).getIdCard())) {
                    ToastUtils.showToast(this, "请填写正确的身份证号");
                    valid = false;
                }
                if (!StringUtils.isEmpty(guardianList.get(1).getMobile()) &&
                        !RegexUtils.isMobile(guardianList.get(1).getMobile())) {
                    ToastUtils.showToast(this, "请填写正确的手机号");
                    valid = false;
                }
            }
        }
        // 信息完整校验成功!
        if (valid) {
            // The list is sent under "guardianBeanList" with result code 201, which the calling
            // screen must match. The cast relies on guardianList being an ArrayList, which is
            // Serializable.
            Intent intent = new Intent(this, CollectedPersonInfoActivity.class);
            intent.putExtra("guardianBeanList", (Serializable) guardianList);
            setResult(201, intent);
            // finish is reached only on success, so any failed check leaves the entered data on
            // screen for correction.
            finish();
        }
    }

    // 第二监护人数据不完整
    private void showSecondGuardianIncomplete(){
        ToastUtils.showToast(this,"第二监护人信息填写不完整");
    }
    // 第一监护人数据不完整
    private void showFirstGuardianIncomplete(){
        ToastUtils.showToast(this,"第一监护人信息填写不完整");
    }

    // 监护人编写信息完成,回传值判断
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: request 101 from openGuardianInfo, result 102 from the
        // picker, and a returned intent. A pick that returns any other result code changes
        // nothing.
        if (requestCode == 101 && data != null && resultCode == 102) {
            GuardianListBean bean = (GuardianListBean) data.getSerializableExtra("Bean");
            // dataType defaults to 0 when it is absent, which matches neither slot, so the
            // returned bean is dropped.
            if (data.getIntExtra("dataType", 0) == 1) {
                // 注意,这里存储到Map集合中的是以1或2为键
                guardianMap.put(1, bean);
                // A pick replaces any earlier bean in that slot and overwrites all four of its
                // fields, discarding text typed there before.
                fillGuardianFields(1, bean);
            } else if (data.getIntExtra("dataType", 0) == 2) {
                guardianMap.put(2, bean);
                fillGuardianFields(2, bean);
            }
        }
    }
}
