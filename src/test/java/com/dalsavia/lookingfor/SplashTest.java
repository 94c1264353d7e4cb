/*
 * Checks where the splash screen sends the user once it has run: to the guide when no token is
 * set, and to the main screen when one is. Both tests share afterSplash, which runs the splash and
 * returns the Intent it started.
 */
package com.dalsavia.lookingfor;

import android.content.Intent;

import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.SplashActivity;
import com.dalsavia.lookingfor.ui.guide.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /**
     * Runs SplashActivity through create, start and resume, then moves the main looper's clock on
     * by 2000 ms so that anything the splash posted with a delay up to that long runs. It asserts
     * that the splash is finishing and returns the Intent it started; that Intent is null if
     * nothing started, and the callers would then fail on getComponent.
     */
    private Intent afterSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void withoutTokenGoesToGuide() {
        assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void withTokenGoesToMain() {
        // The token is set before afterSplash builds the activity, so it is already in place when
        // the splash runs.
        Backend.setToken("t1");
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
