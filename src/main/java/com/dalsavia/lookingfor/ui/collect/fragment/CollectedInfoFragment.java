/*
 * Loads the kid list from the server each time the fragment resumes and splits it into two lists.
 * Kids with status 2 go to the collected list and all others to the not-collected list. Each row
 * has edit, view and verify buttons that open other screens with the kid as an extra. Tapping a
 * group's header folds or unfolds that list together with its arrow icon and divider.
 * onViewClicked flips the two fold flags, and onDestroyView resets them so they match the freshly
 * inflated lists, which start expanded.
 */
package com.dalsavia.lookingfor.ui.collect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.ui.collect.activity.AuthActivity;
import com.dalsavia.lookingfor.ui.collect.activity.CollectedPersonInfoActivity;
import com.dalsavia.lookingfor.ui.index.activity.LrisInformationActivity;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectedInfoFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.lv_collected_info)
    ListView lvCollectedInfo;
    @BindView(R.id.lv_not_collected_info)
    ListView lvNotCollectedInfo;
    @BindView(R.id.iv_collect_next)
    ImageView ivCollectNext;
    @BindView(R.id.iv_not_collect_next)
    ImageView ivNotCollectNext;
    @BindView(R.id.v_show1)
    View vShow1;
    @BindView(R.id.v_show2)
    View vShow2;

    /**
     * Both groups start expanded, and again with each new view. Folding state is kept across
     * reloads because showKids never changes list visibility.
     */
    private Boolean notCollectFolded = false;
    private Boolean collectFolded = false;
    /**
     * Both adapters are rebuilt on every showKids call rather than updated in place.
     */
    private CommonAdapter<KidInfoBean> collectedAdapter;
    private CommonAdapter<KidInfoBean> notCollectedAdapter;

    /**
     * Partitions by status: for statuses 2, 0 and 1 the collected list gets one kid and the
     * not-collected list two, and an empty input leaves both groups empty.
     */
    private void showKids(List<KidInfoBean> kids) {
        List<KidInfoBean> collectedKids = new ArrayList<>();
        List<KidInfoBean> notCollectedKids = new ArrayList<>();

        if (kids.size() > 0) {
            for (int i = 0; i < kids.size(); i++) {
                KidInfoBean bean = kids.get(i);
                if (bean.getStatus() != 2) {
                    notCollectedKids.add(bean);
                } else {
                    collectedKids.add(bean);
                }
            }
        }

        collectedAdapter = new CommonAdapter<KidInfoBean>(getActivity(),
                R.layout.item_list_collected_info) {
            @Override
            public void convert(ViewHolder holder, final KidInfoBean kid, int position) {
                super.convert(holder, kid, position);
                View layout = holder.getConvertView();
                if (kid != null) {
                    holder.setText(R.id.tv_kid_name, kid.getName());
                    holder.setText(R.id.tv_kid_bother, kid.getBirthday());
                    holder.setImage(getActivity(), R.id.iv_kid_avatar, kid.getPic());
                    // Both branches set the badge because ListView reuses row views; setting only
                    // one side would leave a reused row showing the previous kid's badge.
                    if (kid.getCollectType() == 0) {
                        layout.findViewById(R.id.lv_gongyi_collected).setVisibility(View.VISIBLE);
                    }else {
                        layout.findViewById(R.id.lv_gongyi_collected).setVisibility(View.GONE);
                    }
                    // verifyStatus 2 shows the verified label, and any other value shows the
                    // verify-action label.
                    holder.setText(R.id.tv_auth_item_collected_info, kid.getVerifyStatus() == 2 ? "已认证" : "认证");
                }
                // Listeners are reattached on every bind, so a reused row's buttons act on the kid
                // it shows now, not the one it held before.
                layout.findViewById(R.id.tv_edit_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CollectedPersonInfoActivity.class);
                        // Sends enterType 1 with the kid's id; for a null kid the id is left out
                        // and the screen still starts.
                        intent.putExtra("enterType", 1);
                        if (kid != null) intent.putExtra("kidId", kid.getId());
                        startActivity(intent);
                    }
                });
                layout.findViewById(R.id.tv_eye_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LrisInformationActivity.class);
                        intent.putExtra("type",1);
                        if (kid!=null) intent.putExtra("Bean",kid);
                        startActivity(intent);
                    }
                });
                layout.findViewById(R.id.tv_auth_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the edit and view buttons, this one starts its screen only when
                        // there is a kid to pass.
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        if (kid!=null){
                            intent.putExtra("Bean",kid);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        notCollectedAdapter = new CommonAdapter<KidInfoBean>(getActivity(),
                R.layout.item_list_not_collected_info) {
            // Same row data and actions as the collected adapter, without setting the collect-type
            // badge or the verify label.
            @Override
            public void convert(ViewHolder holder, final KidInfoBean kid, int position) {
                super.convert(holder, kid, position);
                View layout = holder.getConvertView();
                if (kid != null) {
                    holder.setText(R.id.tv_kid_name, kid.getName());
                    holder.setText(R.id.tv_kid_bother, kid.getBirthday());
                    holder.setImage(getActivity(), R.id.iv_kid_avatar, kid.getPic());
                }
                layout.findViewById(R.id.tv_edit_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CollectedPersonInfoActivity.class);
                        intent.putExtra("enterType", 1);
                        if (kid != null) intent.putExtra("kidId", kid.getId());
                        startActivity(intent);
                    }
                });
                layout.findViewById(R.id.tv_eye_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LrisInformationActivity.class);
                        intent.putExtra("type",1);
                        if (kid!=null) intent.putExtra("Bean",kid);
                        startActivity(intent);
                    }
                });
                layout.findViewById(R.id.tv_auth_item_collected_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AuthActivity.class);
                        if (kid!=null){
                            intent.putExtra("Bean",kid);
                            startActivity(intent);
                        }

                    }
                });
            }
        };

        // An empty group never gets setData, so its new adapter keeps its initial content.
        if (collectedKids.size() > 0) {
            collectedAdapter.setData(collectedKids);
        }
        if (notCollectedKids.size() > 0) {
            notCollectedAdapter.setData(notCollectedKids);
        }
        // Setting a new adapter replaces the previous one, so each load redraws both lists from
        // this call's data.
        lvCollectedInfo.setAdapter(collectedAdapter);
        lvNotCollectedInfo.setAdapter(notCollectedAdapter);
    }

    private void loadKids() {
        ResultCallback<HttpResult<List<KidInfoBean>>> resultCallback = new ResultCallback<HttpResult<List<KidInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<KidInfoBean>> result) {
                if (result.getCode() == 200) {
                    List<KidInfoBean> kids = result.getData();
                    // Null data skips showKids, so the lists from the previous load stay on
                    // screen.
                    if (kids != null) showKids(kids);
                } else {
                    // Any code other than 200 only shows the server message and leaves both lists
                    // unchanged.
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "onError: " + msg);
            }
        };
        ApiClient.getInstance(getActivity()).getKidList(new ProgressSubscriber<>(resultCallback, getActivity(), true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collected_info;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has inflated the layout, because the views are looked up in
        // rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A new view shows both groups expanded again.
        notCollectFolded = false;
        collectFolded = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading runs here rather than in initData, so the lists refresh every time the user
        // returns, for example from the edit or verify screens.
        loadKids();
    }



    @OnClick({R.id.ll_collect_info, R.id.ll_not_collect_info})
    public void onViewClicked(View view) {
        // Both headers share this handler and are told apart by the id of the clicked view.
        switch (view.getId()) {
            case R.id.ll_collect_info: {
                // A folded group is shown again with the up arrow and its divider, and an expanded
                // one is hidden with the down arrow; the flag flips on each click, so the flag and
                // the views stay in step.
                if (collectFolded) {
                    lvCollectedInfo.setVisibility(View.VISIBLE);
                    collectFolded = false;
                    ivCollectNext.setImageResource(R.mipmap.up);
                    vShow1.setVisibility(View.VISIBLE);
                } else {
                    lvCollectedInfo.setVisibility(View.GONE);
                    ivCollectNext.setImageResource(R.mipmap.down);
                    collectFolded = true;
                    vShow1.setVisibility(View.GONE);
                }
                break;
            }

            case R.id.ll_not_collect_info: {
                // Same toggle for the not-collected group, using its own flag, arrow and divider.
                if (notCollectFolded) {
                    lvNotCollectedInfo.setVisibility(View.VISIBLE);
                    ivNotCollectNext.setImageResource(R.mipmap.up);
                    notCollectFolded = false;
                    vShow2.setVisibility(View.VISIBLE);
                } else {
                    lvNotCollectedInfo.setVisibility(View.GONE);
                    ivNotCollectNext.setImageResource(R.mipmap.down);
                    notCollectFolded = true;
                    vShow2.setVisibility(View.GONE);
                }
                break;
            }

            default:
                break;
        }
    }
}
