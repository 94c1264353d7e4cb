/*
 * Every show variant except showLong funnels into show, so they differ only by name and all give a
 * short toast.
 */
package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts under the names the screens use; showLong stays longer.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // The application context is used, so the toast holds no reference to the activity passed
        // in.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showShort(Context context, String message) {
        show(context, message);
    }

    public static void showHint(Context context, String message) {
        show(context, message);
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
