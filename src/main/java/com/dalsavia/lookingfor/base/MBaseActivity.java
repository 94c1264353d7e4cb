/*
 * A base activity that sets the content from getLayoutId, binds ButterKnife, then runs initViews
 * and initData in that order. It also hides the soft keyboard when a touch starts outside the
 * focused EditText.
 */
package com.dalsavia.lookingfor.base;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @describe Activity基类，用于管理生命周期和事件绑定
 */
public abstract class MBaseActivity extends AppCompatActivity {
    //初始化Activity需要的工作
    //获取布局id，用于加载
    public abstract int getLayoutId();
    protected abstract void initViews();
    protected abstract void initData();
    private Unbinder unbinder;

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The bounds come from the view's window location and size and are compared strictly, so a
     * touch on an edge counts as outside. For example, an EditText at (100, 200) sized 300 by 50
     * keeps focus for 100 < x < 400 and 200 < y < 250, while a tap at (150, 260) clears focus and
     * returns true. Views that are not an EditText return false.
     */
    private boolean shouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            //点击在输入框外，清除焦点
            v.clearFocus();
            return true;
        }
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so once per gesture. The event is always passed on,
        // so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideInput(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, since ButterKnife looks up views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑控件
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
