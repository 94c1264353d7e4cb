/*
 * Runs full screen with no title bar. The timed check is tied to visibility: it is posted when the
 * screen starts and cleared when it stops. The screen finishes after launching the next activity,
 * so back navigation skips it.
 */
package com.dalsavia.lookingfor.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.ui.guide.GuideActivity;
import com.dalsavia.lookingfor.utils.SpUtils;

/**
 * @ClassName 开屏页
 *
 * 两秒后判断是否已经存在安全令牌
 * 如果 有，直接显示主页，
 * 如果 无，则显示引导页，
 */
public class SplashActivity extends MBaseActivity {


    @Override
    public int getLayoutId() {
        // requestWindowFeature only works before the content is set, so these calls rely on
        // getLayoutId being asked before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Created with the activity on the main thread, so the delayed Runnable also runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stored default is the empty string, so a missing token and an empty one both
                // lead to the guide.
                String token = (String) SpUtils.get(SplashActivity.this,"token","");
                if (token!=null&&!token.equals("")){
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }else {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                }
                // Runs in both branches, so the splash screen never stays behind the screen it
                // opened.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving before the delay ends starts nothing; onStart posts the delay again on return.
        handler.removeCallbacksAndMessages(null);
    }
}
