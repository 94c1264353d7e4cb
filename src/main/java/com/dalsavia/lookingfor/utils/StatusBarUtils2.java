package com.dalsavia.lookingfor.utils;

import android.app.Activity;
import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.dalsavia.lookingfor.R;

/**
 * Status bar in the app's primary dark colour, read once at start-up.
 */
public class StatusBarUtils2 {
    private static int statusBarColor;

    public static void init(Application application) {
        statusBarColor = ContextCompat.getColor(application, R.color.colorPrimaryDark);
    }

    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }
}
