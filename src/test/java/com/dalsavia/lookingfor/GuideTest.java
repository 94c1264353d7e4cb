/*
 * Checks the four-page guide. Entering the app from the last page finishes the guide and stores
 * isShowGuide as false. It then routes to the login screen when no token is set, or to the main
 * screen when Backend.setToken has stored one.
 */
package com.dalsavia.lookingfor;

import android.support.v4.view.ViewPager;

import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.guide.GuideActivity;
import com.dalsavia.lookingfor.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTest {

    /**
     * Both tests share this path. The flag is read with a default of true, so reading false proves
     * the guide wrote it; page 3 is the last of the four pages.
     */
    private GuideActivity enterFromLastPage() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        Backend.idle();
        click(guide, R.id.ll_enter_app);
        assertTrue(guide.isFinishing());
        assertEquals(false, SpUtils.get(guide, "isShowGuide", true));
        return guide;
    }

    @Test
    public void enterWithoutTokenGoesToLogin() {
        GuideActivity guide = enterFromLastPage();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterWithTokenGoesToMain() {
        Backend.setToken("t2");
        GuideActivity guide = enterFromLastPage();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
