/*
 * Shows kid info records in a ListView, taken either from one record passed in the launching
 * intent or from a list fetched from the server. initViews picks the source from the intent's
 * "type" extra. With 1 it adds the serialized "Bean" to kidInfoList and builds the adapter at once
 * through initData. Any other value starts an asynchronous fetch, whose success callback hands the
 * returned list to the adapter. Each row shows a head image, a name, an id and a QR image.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 儿童信息
 */
public class LrisInformationActivity extends MBaseActivity {
    @BindView(R.id.lv_lris_information_activity)
    ListView lvLrisInformationActivity;
    /**
     * Row adapter created in initData; loadKidInfoList's success callback writes into it, so it
     * must exist before that callback runs.
     */
    private CommonAdapter<KidInfoBean> adapter;
    /**
     * Starts as an empty mutable list so the type 1 path can add the passed record; a successful
     * fetch replaces it with the list from the response.
     */
    private List<KidInfoBean> kidInfoList = new ArrayList<>();

    /**
     * 获取儿童信息列表
     */
    private void loadKidInfoList() {
        ResultCallback resultCallback = new ResultCallback<HttpResult<List<KidInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<KidInfoBean>> data) {
                // Only code 200 counts as success; any other code shows the server's message as a
                // short toast and leaves kidInfoList as it was.
                if (data.getCode() == 200) {
                    kidInfoList = data.getData();
                    // A 200 response with null data is still assigned to kidInfoList but is not
                    // pushed to the adapter, so the rows on screen stay unchanged.
                    if (kidInfoList != null) {
                        adapter.setData(kidInfoList);
                    }
                } else {
                    ToastUtils.showShort(LrisInformationActivity.this, data.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                // Errors are only logged, and the list keeps whatever rows it had.
                Log.e("TAG", "onError: " + e);
            }
        };

        // The subscriber wraps the callback, and getKidList reports its result through it.
        ProgressSubscriber subscriber = new ProgressSubscriber(resultCallback,
                this, true);
        ApiClient.getInstance(this).getKidList(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lris_information;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which takes the fetch path.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            // A type 1 launch is expected to carry a KidInfoBean under "Bean"; if the extra is
            // missing, null is added and convert leaves that row's views unfilled.
            KidInfoBean bean = (KidInfoBean) intent.getSerializableExtra("Bean");
            kidInfoList.add(bean);
            initData();
        } else {
            loadKidInfoList();
        }
    }

    @Override
    protected void initData() {
        adapter = new CommonAdapter<KidInfoBean>(this, R.layout.item_list_lris_information) {
            @Override
            public void convert(ViewHolder holder, KidInfoBean item, int position) {
                super.convert(holder, item, position);
                if (item != null) {
                    holder.setImage(LrisInformationActivity.this, R.id.iv_lri_head, item.getPic());
                    holder.setText(R.id.tv_lri_nickname, item.getName());
                    holder.setText(R.id.tv_lri_id_card, item.getId());
                    // getQrCodeUrl is appended unchanged to the QR host (the system property
                    // lookingfor.qrHost, or the product's), so it must begin with "/", e.g. "/qr/7.png".
                    holder.setImage(LrisInformationActivity.this, R.id.iv_lri_qr_code, System.getProperty("lookingfor.qrHost", "https://api.backend.example:18443") + item.getQrCodeUrl());
                }
            }
        };
        // setData runs before setAdapter, so the first layout already sees the initial list: one
        // record for type 1, otherwise empty.
        adapter.setData(kidInfoList);
        lvLrisInformationActivity.setAdapter(adapter);
    }
}
