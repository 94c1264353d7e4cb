/*
 * Lifecycle callbacks that act only when an activity starts; every other hook is left empty. They
 * take effect only after being registered with the Application.
 */
package com.dalsavia.lookingfor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.dalsavia.lookingfor.R;

/**
 * Gives every screen's toolbar_back, where the screen sets no handler of its own, the job of closing
 * the screen.
 */
public class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        View back = activity.findViewById(R.id.toolbar_back);
        // This runs on every start. The hasOnClickListeners check keeps it from replacing a
        // screen's own handler, and from adding a second one on later starts. Screens without
        // toolbar_back are skipped.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener holds the activity it was made for and closes only that one.
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
