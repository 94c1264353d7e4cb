// Stand-in for MNVideoPlayer's helpers (com.maning.mnvideoplayerlibrary): the screen width in pixels.
package com.maning.mnvideoplayerlibrary.utils;

import android.app.Activity;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
