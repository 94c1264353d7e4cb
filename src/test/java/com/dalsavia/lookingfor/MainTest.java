/*
 * Drives MainActivity through Robolectric and checks three behaviours. Switching the bottom
 * RadioGroup changes the title and shows or hides the add icon. The add icon starts the collect
 * screen on one tab and opens a two-item popup on the home tab. Start-up asks for permissions and
 * later stores a location fix through SpUtils. Every test builds a fresh activity through main(),
 * which sets the Backend token to "none" first, and each tab switch goes through selectTab, so
 * Backend.idle has run before anything on the screen is read.
 */
package com.dalsavia.lookingfor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.collect.activity.CollectedPersonInfoActivity;
import com.dalsavia.lookingfor.ui.index.activity.EventFamilyActivity;
import com.dalsavia.lookingfor.ui.index.activity.LrisInformationActivity;
import com.dalsavia.lookingfor.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * The token is set before setupActivity because that call runs onCreate through onResume, so
     * anything read at start-up already sees it.
     */
    private MainActivity main() {
        Backend.setToken("none");
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Index 0 is the first child of rg_main_activity. Backend is idled after the click so work
     * started by the switch is done before the caller asserts.
     */
    private static void selectTab(MainActivity main, int index) {
        RadioGroup tabs = main.findViewById(R.id.rg_main_activity);
        tabs.getChildAt(index).performClick();
        Backend.idle();
    }

    @Test
    public void tabsSwitchTitleAndAddButton() {
        MainActivity main = main();
        assertEquals("首页", text(main, R.id.tv_main_title));
        selectTab(main, 1);
        assertEquals("采集", text(main, R.id.tv_main_title));
        // On the collect tab (index 1) the add icon shows, and its click starts
        // CollectedPersonInfoActivity with enterType 0. The -1 default makes a missing extra fail
        // the check.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add_main_title).getVisibility());
        click(main, R.id.iv_add_main_title);
        Intent collect = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectedPersonInfoActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(0, collect.getIntExtra("enterType", -1));
        selectTab(main, 2);
        assertEquals("社区", text(main, R.id.tv_main_title));
        // The community tab (index 2) hides the icon, and going back to index 0 later shows it
        // again.
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_main_title).getVisibility());
        selectTab(main, 3);
        assertEquals("我的", text(main, R.id.tv_main_title));
        selectTab(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add_main_title).getVisibility());
    }

    @Test
    public void addMenuOnHomeOpensKidInfoAndInviteFamily() {
        MainActivity main = main();
        // On the home tab the same icon opens a PopupWindow instead of starting an activity. Its
        // content is a LinearLayout of exactly two items: the first starts LrisInformationActivity
        // with type 0, the second EventFamilyActivity.
        click(main, R.id.iv_add_main_title);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        LinearLayout items = (LinearLayout) popup.getContentView();
        assertEquals(2, items.getChildCount());
        items.getChildAt(0).performClick();
        Intent kids = shadowOf(main).getNextStartedActivity();
        assertEquals(LrisInformationActivity.class.getName(), kids.getComponent().getClassName());
        assertEquals(0, kids.getIntExtra("type", -1));
        // The icon is clicked again and the latest popup fetched anew, so the second item is
        // tapped on a freshly shown window.
        click(main, R.id.iv_add_main_title);
        ((LinearLayout) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertEquals(EventFamilyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationIsAskedForAndAFixIsSaved() {
        MainActivity main = main();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Start-up must request exactly these three permissions in this order; assertArrayEquals
        // fails on any other order or count.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE}, asked);
        // Grants are set in the shadow application and then reported through
        // onRequestPermissionsResult with request code 1 and three grants, as the system would
        // answer. The fix is fed only after that.
        shadowOf(main.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A fix with error code 0 and these fields should come back from SpUtils: the coordinates
        // as Doubles under locationLat and locationLon, and city and address as strings. The reads
        // use 0 and empty-string defaults.
        AMapLocation fix = new AMapLocation("network");
        fix.setErrorCode(0);
        fix.setLatitude(26.65);
        fix.setLongitude(106.63);
        fix.setCity("贵阳市");
        fix.setAddress("贵州省贵阳市南明区");
        main.onLocationChanged(fix);
        // The coordinates are compared within 1e-9, so a Double read back for 26.65 passes even
        // with floating-point rounding.
        assertEquals(26.65, (Double) SpUtils.get(main, "locationLat", 0d), 1e-9);
        assertEquals(106.63, (Double) SpUtils.get(main, "locationLon", 0d), 1e-9);
        assertEquals("贵阳市", SpUtils.get(main, "city", ""));
        assertEquals("贵州省贵阳市南明区", SpUtils.get(main, "locationAddress", ""));
    }
}
