/*
 * A settings screen that opens the password change and password recovery screens, reports that the
 * app is current, and offers cache clearing through a confirmation dialog. The cache size string
 * is read once in initData and held in cacheSize, which the dialog displays. Confirming the dialog
 * clears the cache through CacheManager and reads the size again, so the next dialog shows the new
 * value.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.utils.CacheManager;
import com.dalsavia.lookingfor.utils.ToastUtils;

public class SetUpActivity extends MBaseActivity {


    @BindView(R.id.tv_update_set_up)
    TextView tvUpdateSetUp;

    /**
     * Text shown in the clear-cache dialog. It is refreshed only in initData and after a confirmed
     * clear, so it can lag behind cache changes made elsewhere.
     */
    private String cacheSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // The size is read when the screen opens; the cache is cleared only when the dialog is
        // confirmed.
        cacheSize = CacheManager.getInstance().getCacheSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the bound field and click handler are unavailable
        // until then.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.alter_psw_set_up, R.id.clear_set_up, R.id.find_psw_set_up, R.id.update_set_up})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case handles one of the four ids listed in @OnClick. The update entry only shows a
        // fixed toast and makes no request.
        switch (view.getId()) {
            case R.id.alter_psw_set_up:
                intent = new Intent(this, AlterPsdActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_set_up:
                showClearCacheDialog();
                break;
            case R.id.find_psw_set_up:
                intent = new Intent(this, FindPsdActivity.class);
                startActivity(intent);
                break;
            case R.id.update_set_up:
                ToastUtils.showToast(this, "已是最新版本");
                break;
        }
    }

    /**
     * The dialog is built anew on each call, so each opening shows the value cacheSize holds at
     * that moment.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_style1, null);
        TextView cache = inflate.findViewById(R.id.cache);
        TextView sure = inflate.findViewById(R.id.sure);
        TextView cancel = inflate.findViewById(R.id.cancel);

        cache.setText(cacheSize);

        // The inflated layout is installed into the window only after show. The sure and cancel
        // listeners capture this dialog, so each dismisses its own instance.
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A touch outside the dialog leaves it open.
        dialog.setCanceledOnTouchOutside(false);

        // Sure clears the cache and reads its size again; cancel only dismisses the dialog.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheManager.getInstance().clearCache();
                cacheSize = CacheManager.getInstance().getCacheSize();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
