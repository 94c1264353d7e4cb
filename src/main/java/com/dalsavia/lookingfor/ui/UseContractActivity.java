/*
 * Fills the bound text view with the agreement string resource when the views are set up, and does
 * nothing after that.
 */
package com.dalsavia.lookingfor.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;

/**
 * Shows the user agreement as fixed text. The "type" extra says who opened it (1 login, 2 creating a
 * community); both read the same agreement.
 */
public class UseContractActivity extends MBaseActivity {

    @BindView(R.id.tv_user_contract)
    TextView tvUserContract;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_contract;
    }

    @Override
    protected void initViews() {
        tvUserContract.setText(R.string.user_contract);
    }

    /**
     * Left empty because the text comes from a resource and nothing is fetched.
     */
    @Override
    protected void initData() {

    }
}
