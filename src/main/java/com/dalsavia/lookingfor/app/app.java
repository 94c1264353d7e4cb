/*
 * An Application subclass that, on creation, stores itself for getInstance, registers activity
 * lifecycle callbacks and initializes StatusBarUtils. getInstance returns null before onCreate
 * runs.
 */
package com.dalsavia.lookingfor.app;

import android.app.Application;

import com.dalsavia.lookingfor.utils.AppActivityCallbacks;
import com.dalsavia.lookingfor.utils.StatusBarUtils;

public class app extends Application {
    private static app instance;

    /**
     * The running application, for helpers that are not handed a context.
     */
    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
        StatusBarUtils.init(this);
    }
}
