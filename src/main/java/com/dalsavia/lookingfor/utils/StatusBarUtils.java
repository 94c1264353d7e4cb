/*
 * Styles an activity's status bar in three ways. Each way adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
 * first, because the window paints the colour given to setStatusBarColor only while that flag is
 * set. The primary dark colour is resolved once by init, so init must run before
 * setPrimaryDarkStatusBar.
 */
package com.dalsavia.lookingfor.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsavia.lookingfor.R;

/**
 * setStatusBar gives a screen a white status bar with dark icons; setTransparent lets its content
 * run under a transparent one; setPrimaryDarkStatusBar colours it in the app's primary dark colour,
 * read once at start-up by init.
 */
public class StatusBarUtils {
    /**
     * Stays 0, a fully transparent colour, until init has run.
     */
    private static int primaryDarkColor;

    public static void init(Application application) {
        primaryDarkColor = ContextCompat.getColor(application, R.color.colorPrimaryDark);
    }

    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        // setSystemUiVisibility replaces every flag, so this also clears the full-screen layout
        // flags left by setTransparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setPrimaryDarkStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // System UI visibility is left as it was, so a light-status-bar flag set by an earlier
        // call keeps the icons dark.
        window.setStatusBarColor(primaryDarkColor);
    }
}
