/*
 * Covers the home tab and the screens it leads to: banner, news paging and refresh, community
 * links, news detail, the kid information list, inviting family from contacts, and map navigation.
 * Backend state is arranged before each screen is built. The tests then poll until the screen's
 * adapters reach the expected counts, because data arrives after setup rather than during it.
 */
package com.dalsavia.lookingfor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.community.activity.CommunityDetailActivity;
import com.dalsavia.lookingfor.ui.index.MainIndexFragment;
import com.dalsavia.lookingfor.ui.index.activity.EventFamilyActivity;
import com.dalsavia.lookingfor.ui.index.activity.LrisInformationActivity;
import com.dalsavia.lookingfor.ui.index.activity.NewsDetailActivity;
import com.dalsavia.lookingfor.ui.map.MapActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexTest extends AppTest {

    /**
     * The list's adapter count includes header views, so headers are subtracted to count news
     * rows. For example, one header plus 15 news items gives an adapter count of 16 and 15 rows.
     */
    private static int newsRows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void homeShowsBannerNewsAndTwoCommunitiesAndPages() {
        String owner = Backend.newUser();
        // Two communities are created so the home screen has two to show; the left image links to
        // the first one.
        Backend.call(owner, "createCommunity", Backend.data("name", "守护", "memo", "m", "picPath", "p1"));
        Backend.call(owner, "createCommunity", Backend.data("name", "互助", "memo", "m", "picPath", "p2"));
        Backend.loggedIn();
        MainActivity main = Screens.mainOnTab(0);
        ListView news = main.findViewById(R.id.lv_index_news);
        Backend.await(() -> news.getAdapter() != null && newsRows(news) == 15);
        ViewPager bannerPager = (ViewPager) ((Banner) main.findViewById(R.id.index_banner)).getChildAt(0);
        Backend.await(() -> bannerPager.getAdapter() != null && bannerPager.getAdapter().getCount() == 3);

        // The left image gets its click listener only once communities have loaded, so clicking
        // earlier would start nothing.
        Backend.await(() -> main.findViewById(R.id.iv_index_left).hasOnClickListeners());
        main.findViewById(R.id.iv_index_left).performClick();
        Intent community = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), community.getComponent().getClassName());
        // The expected community is the first one returned by recommendCommunity for page 1 with
        // size 2, matching what the home screen shows.
        com.google.gson.JsonObject first = Backend.call("", "recommendCommunity", Backend.data("pageNumber", 1, "pageSize", 2))
                .getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals(first.get("name").getAsString(), community.getStringExtra("title"));
        assertEquals(first.get("id").getAsString(), community.getStringExtra("id"));

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Scrolling to the last row makes the upward pull count as load-more. The first page of 15
        // grows to 17, and the next pull finds nothing more, shows a toast and keeps 17 rows.
        Screens.scrollTo(news, news.getAdapter().getCount() - 1);
        Screens.pull(refresh, -300);
        Backend.await(() -> newsRows(news) == 17);
        Screens.scrollTo(news, news.getAdapter().getCount() - 1);
        Screens.pull(refresh, -300);
        Backend.await(() -> "没有数据了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(17, newsRows(news));
        // Pulling down at the top refreshes from the first page, so the list returns to 15 rows
        // instead of keeping 17.
        Screens.scrollTo(news, 0);
        Screens.pull(refresh, 300);
        Backend.await(() -> newsRows(news) == 15);
    }

    @Test
    public void newsRowOpensItsDetail() {
        Backend.loggedIn();
        MainActivity main = Screens.mainOnTab(0);
        ListView news = main.findViewById(R.id.lv_index_news);
        Backend.await(() -> news.getAdapter() != null && newsRows(news) == 15);
        // Earlier starts are cleared so a null next activity after clicking position 0 proves that
        // this position starts nothing.
        shadowOf(main).clearNextStartedActivities();
        Screens.clickRow(news, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        Screens.clickRow(news, 2);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("n2", detail.getStringExtra("newsId"));
        NewsDetailActivity screen = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        WebView web = screen.findViewById(R.id.wv_news_detail_index);
        // The detail screen loads its body with loadDataWithBaseURL, and the shadow records the
        // last such call, so the check waits until one exists.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全省采集站点已达三十个"));
    }

    @Test
    public void kidInformationListsTheUsersKids() {
        String token = Backend.loggedIn();
        // Two kids are saved for this user, so the list must show exactly two rows, with the
        // second named as saved second.
        Backend.call(token, "saveKid", Backend.data("name", "小明", "pic", "p"));
        Backend.call(token, "saveKid", Backend.data("name", "小红", "pic", "p"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LrisInformationActivity.class).putExtra("type", 0);
        LrisInformationActivity screen = Robolectric.buildActivity(LrisInformationActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_lris_information_activity);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("小红", ((android.widget.TextView) row.findViewById(R.id.tv_lri_nickname)).getText().toString());
        // Each row is inflated fresh and the test waits until its QR image view has a drawable,
        // which arrives after the list fills.
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView qr = list.getAdapter().getView(i, null, list).findViewById(R.id.iv_lri_qr_code);
            Backend.await(() -> qr.getDrawable() != null);
        }
    }

    /**
     * The fake cursor serves two contacts at the phone content URI. READ_CONTACTS is granted
     * before setup so the screen can query them when it is created.
     */
    private static EventFamilyActivity inviteScreenWithContacts() {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        cursor.setResults(new Object[][]{{"妈妈", "13900001111"}, {"爸爸", "13900002222"}});
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        return Robolectric.setupActivity(EventFamilyActivity.class);
    }

    @Test
    public void inviteFamilyFiltersContactsAndInvites() {
        Backend.loggedIn();
        EventFamilyActivity screen = inviteScreenWithContacts();
        ListView contacts = screen.findViewById(R.id.lvEventFamily);
        assertEquals(2, contacts.getAdapter().getCount());
        // Typing part of a name filters the contacts down to the one matching row. Clicking that
        // row invites its number, which is visible in the sendInvitation log entry.
        type(screen, R.id.et_input_phone, "爸");
        assertEquals(1, contacts.getAdapter().getCount());
        Screens.clickRow(contacts, 0);
        Backend.await(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.server.log().contains("call sendInvitation {\"phone\":\"13900002222\"}"));
        // With the input cleared, the input button shows the empty-phone toast instead of
        // inviting.
        type(screen, R.id.et_input_phone, "");
        click(screen, R.id.btn_event_input);
        Backend.await(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteWithoutLoginOpensLogin() {
        // Without a login, inviting a typed number shows a toast and opens the login screen.
        EventFamilyActivity screen = inviteScreenWithContacts();
        type(screen, R.id.et_input_phone, "13900003333");
        click(screen, R.id.btn_event_input);
        assertEquals("请先登录再邀请亲友", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapShowsStationAndNavigatesWithTheChosenApp() {
        // Only the com.autonavi.minimap package is installed. The other navigation button
        // therefore falls back to a not-installed toast, while btn_gaode_navigation starts a route
        // intent.
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("lat", "26.570").putExtra("lon", "106.713").putExtra("name", "贵阳南明采集站");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        Backend.idle();
        assertEquals("贵阳南明采集站", text(map, R.id.tv_addr_name_map));
        click(map, R.id.iv_position_icon_map);
        android.app.Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.findViewById(R.id.btn_baidu_navigation).performClick();
        assertEquals("没有安装百度地图客户端，请先下载该地图应用", ShadowToast.getTextOfLatestToast());
        click(map, R.id.iv_position_icon_map);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gaode_navigation).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        // The route uses the coordinates as numbers, so the extra "26.570" appears as 26.57 while
        // "106.713" stays unchanged.
        assertEquals("androidamap://route?sourceApplication=imovie&dlat=26.57&dlon=106.713&dname=贵阳南明采集站&dev=0&style=0&t=0",
                route.getData().toString());
    }
}
