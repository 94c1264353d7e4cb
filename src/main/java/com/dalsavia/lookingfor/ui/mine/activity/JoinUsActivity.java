/*
 * Sets the join-us layout on creation and does nothing else; it extends AppCompatActivity directly
 * instead of MBaseActivity.
 */
package com.dalsavia.lookingfor.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalsavia.lookingfor.R;

/**
 * A static page on how to join the volunteers.
 */
public class JoinUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
    }
}
