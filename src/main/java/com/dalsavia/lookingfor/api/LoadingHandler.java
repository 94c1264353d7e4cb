/*
 * Shows and hides a loading dialog in response to messages: what 1 builds and shows it, and what 2
 * dismisses and drops it. The dialog is created once per show, and while one exists, further show
 * messages do nothing. Dismissing clears the dialog, so the next show builds a new one. Back and
 * cancel both report through the CancelCallback, so the caller can stop its work.
 */
package com.dalsavia.lookingfor.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.ui.MainActivity;

public class LoadingHandler extends Handler {
    private Dialog dialog;
    private CancelCallback callback;
    private boolean cancelable;
    private String message;
    private final Activity activity;
    private Context context;


    /**
     * The context is cast to Activity, so any other kind of context throws here. The handler runs
     * on the looper of the thread that creates it.
     */
    public LoadingHandler(Context context, CancelCallback callback,
                          boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
        this.activity = (Activity) this.context;
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.LoadingDialogStyle);
            dialog.setContentView(R.layout.layout_dialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            TextView msgText = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
            msgText.setText(message);
            msgText.setVisibility(View.GONE);
            dialog.setCancelable(cancelable);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key consumes the event and dismisses the dialog. Unless the
                    // activity is MainActivity.instance, the callback is also cancelled and the
                    // activity finished.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();

                        if (activity != MainActivity.instance && activity != null) {
                            callback.cancel();
                            activity.finish();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // A cancel listener is attached only to cancelable dialogs, and the dialog is also
            // shown only in that case.
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.cancel();
                    }
                });
            }
            if (!dialog.isShowing() && cancelable) {
                dialog.show();
            }
        }
    }


    private void dismissDialog() {
        // A finishing activity still has its window, so the dialog is dismissed then too; only
        // after the activity is destroyed is it left as is.
        if (dialog != null && !activity.isDestroyed()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The codes 1 and 2 are the values ProgressSubscriber sends from showLoading and
        // hideLoading.
        switch (msg.what) {
            case 1://显示对话框
                showDialog();
                break;
            case 2://移除对话框
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
