/*
 * An abstract subclass of MBaseActivity whose onCreate only calls through to it.
 */
package com.dalsavia.lookingfor.base;

import android.os.Bundle;

public abstract class ToolbarActivity extends MBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
