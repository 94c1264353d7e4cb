/*
 * Drives the collect tab and the kid-record screens under Robolectric against the test Backend.
 * Records are seeded through Backend.call, activities are driven with helpers from AppTest and
 * Screens, and each test then checks both the screen state and what the server stored. Every test
 * starts with Backend.loggedIn, whose token lets the kid helper read the server-side kid list
 * back. The form tests submit again and again while filling one field at a time, so each
 * validation toast is checked in the order the form enforces it. Each form flow ends with a save
 * that finishes the activity.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.bean.KidInfoBean;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.collect.activity.AuthActivity;
import com.dalsavia.lookingfor.ui.collect.activity.CollectedPersonInfoActivity;
import com.dalsavia.lookingfor.ui.collect.activity.GuardianActivity;
import com.dalsavia.lookingfor.ui.index.activity.LrisInformationActivity;
import com.dalsavia.lookingfor.ui.map.MapActivity;
import com.dalsavia.lookingfor.ui.mine.activity.GuardianInformationActivity;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectTest extends AppTest {

    /**
     * Scans the kidList response for the given token and returns the first kid whose name matches
     * exactly, or null if none does. Callers dereference the result directly, so a missing name
     * shows up as a NullPointerException rather than an assertion failure.
     */
    private static JsonObject kid(String token, String name) {
        JsonObject kids = Backend.call(token, "kidList", null);
        for (com.google.gson.JsonElement kid : kids.getAsJsonArray("data")) {
            if (kid.getAsJsonObject().get("name").getAsString().equals(name)) {
                return kid.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Only the newest toast is compared. Each call therefore proves which validation message fires
     * first for the current state of the form, not that earlier messages have gone.
     */
    private static void submitExpecting(Activity form, String message) {
        click(form, R.id.tv_submit_collected_info);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectTabHasKidsAndStationsPages() {
        // Moving to the second page must hide the title bar's add icon, and moving back must show
        // it again. Backend.idle sits between each page switch and the visibility check so the
        // switch is handled before the icon is read.
        Backend.loggedIn();
        MainActivity main = Screens.mainOnTab(1);
        ViewPager pager = main.findViewById(R.id.vp_collect_fragment);
        assertEquals("宝贝档案", pager.getAdapter().getPageTitle(0));
        assertEquals("采集站点", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        Backend.idle();
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_main_title).getVisibility());
        pager.setCurrentItem(0);
        Backend.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add_main_title).getVisibility());
    }

    @Test
    public void kidRecordsSplitByCollectionAndRowButtonsOpenTheirScreens() {
        String token = Backend.loggedIn();
        // Seeds one kid with status and verifyStatus both 2 and one with neither set. The first
        // must land in the collected list with the authenticated label, and the second in the
        // not-collected list.
        Backend.call(token, "saveKid", Backend.data("name", "已采", "status", 2, "verifyStatus", 2));
        Backend.call(token, "saveKid", Backend.data("name", "未采"));
        MainActivity main = Screens.mainOnTab(1);
        ListView collected = main.findViewById(R.id.lv_collected_info);
        ListView notCollected = main.findViewById(R.id.lv_not_collected_info);
        // Only the collected list is awaited, and the not-collected count is read immediately
        // afterwards, so both adapters must be filled by the same load.
        Backend.await(() -> collected.getAdapter() != null && collected.getAdapter().getCount() == 1);
        assertEquals(1, notCollected.getAdapter().getCount());
        // The row is built straight from the adapter with getView instead of being laid out, so
        // each click goes to a child view of that inflated row.
        View row = collected.getAdapter().getView(0, null, collected);
        assertEquals("已认证", ((android.widget.TextView) row.findViewById(R.id.tv_auth_item_collected_info)).getText().toString());
        // The edit button must start an activity with enterType 1 and the server id of the kid in
        // the row. editAKidFillsTheFormAndSavesChanges passes the same 1 to open the form in edit
        // mode, while 0 opens it for adding.
        row.findViewById(R.id.tv_edit_item_collected_info).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("enterType", 0));
        assertEquals(kid(token, "已采").get("id").getAsString(), edit.getStringExtra("kidId"));
        // The eye button hands the whole KidInfoBean to LrisInformationActivity as a Serializable
        // "Bean" extra, not just its id.
        row.findViewById(R.id.tv_eye_item_collected_info).performClick();
        Intent eye = shadowOf(main).getNextStartedActivity();
        assertEquals(LrisInformationActivity.class.getName(), eye.getComponent().getClassName());
        assertEquals("已采", ((KidInfoBean) eye.getSerializableExtra("Bean")).getName());
        // In the not-collected list the same auth label view acts as a button and opens
        // AuthActivity.
        notCollected.getAdapter().getView(0, null, notCollected).findViewById(R.id.tv_auth_item_collected_info).performClick();
        Intent auth = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());

        // Each tap on the not-collected header toggles that list's visibility, so a second tap
        // brings it back.
        click(main, R.id.ll_not_collect_info);
        assertEquals(View.GONE, notCollected.getVisibility());
        click(main, R.id.ll_not_collect_info);
        assertEquals(View.VISIBLE, notCollected.getVisibility());
    }

    @Test
    public void addAKidThroughTheWholeForm() throws Exception {
        String token = Backend.loggedIn();
        // enterType 0 opens the form in add mode, which the submit label then confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectedPersonInfoActivity.class).putExtra("enterType", 0);
        CollectedPersonInfoActivity form = Robolectric.buildActivity(CollectedPersonInfoActivity.class, intent).setup().get();
        assertEquals("添加", text(form, R.id.tv_submit_collected_info));
        // The expected messages fix the form's check order: name, nickname, birth date, avatar,
        // household address, home address, area, guardian, ID number. Moving a check inside the
        // form breaks the matching step here.
        submitExpecting(form, "姓名不能为空");
        type(form, R.id.et_name_collected_info, "小花");
        submitExpecting(form, "请输入昵称");
        type(form, R.id.et_nickname_collected_info, "花花");
        submitExpecting(form, "选择出生年月");

        // Confirming the date dialog without changing anything must still write the picker's
        // default date into the field.
        click(form, R.id.tv_show_date_collected_person_info);
        Screens.tapInLatestDialog("确定");
        assertEquals("2018-01-01", text(form, R.id.tv_show_date_collected_person_info));
        submitExpecting(form, "请点击图片上传头像");

        // The avatar is uploaded twice, first from the gallery and then from the camera. Storage
        // permission is granted before the gallery option is tapped and camera permission before
        // the photo option, so each path already holds its permission.
        click(form, R.id.iv_collect_person_head);
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tapInLatestDialog("打开相册");
        Screens.answer(form, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so that the next wait needs a new success toast rather than matching
        // the one left by the gallery upload.
        ShadowToast.reset();
        click(form, R.id.iv_collect_person_head);
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Screens.tapInLatestDialog("拍照");
        // The camera intent names its output file through EXTRA_OUTPUT. The test writes a 200x300
        // PNG under lookingfor/ in external storage using that file's last path segment, then
        // answers RESULT_OK with no data. The form must therefore read the photo from the file it
        // chose, not from the result intent.
        Uri photo = shadowOf(form).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "lookingfor/" + photo.getLastPathSegment()))) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.answer(form, Activity.RESULT_OK, null);
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        submitExpecting(form, "户口地址不能为空");
        type(form, R.id.et_address_collected_info, "贵阳市南明区");
        submitExpecting(form, "家庭地址不能为空");
        type(form, R.id.et_home_address_collected_info, "贵阳市云岩区");
        submitExpecting(form, "请选择所在地区");

        click(form, R.id.tv_choose_area_person_info);
        // Waits until the area dialog exists, contains a confirm button and is showing; tapping
        // earlier would find nothing to press.
        Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Screens.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Screens.tapInLatestDialog("确定");
        // Confirming the default selection writes province, city and district joined with hyphens.
        assertEquals("贵州-毕节-纳雍", text(form, R.id.tv_choose_area_person_info));
        submitExpecting(form, "请添加监护人信息");

        // The guardian screen itself is not run. Its result is simulated with 201 and a
        // guardianBeanList extra, the same code and extra guardiansAreCheckedAndHandedBack shows
        // GuardianActivity returning. The button then shows the first guardian's name.
        click(form, R.id.tv_add_guardian);
        GuardianListBean guardian = new GuardianListBean();
        guardian.setName("花妈");
        guardian.setMobile("13900004444");
        guardian.setIdCard("52010219800101002X");
        guardian.setRelation("母亲");
        ArrayList<GuardianListBean> guardians = new ArrayList<>();
        guardians.add(guardian);
        Screens.answer(form, 201, new Intent().putExtra("guardianBeanList", guardians));
        assertEquals("花妈", text(form, R.id.tv_add_guardian));

        // A malformed ID number is rejected while an empty one gets through, so the kid's ID card
        // is optional.
        type(form, R.id.et_id_card_collected_info, "123");
        submitExpecting(form, "请填写正确的身份证号");
        type(form, R.id.et_id_card_collected_info, "");
        click(form, R.id.tv_submit_collected_info);
        // Once the activity finishes, the stored record must hold the nickname, the default date,
        // the district code from the area picker, the guardian, and a pic path under /files/,
        // which shows the uploaded avatar URL was saved.
        Backend.await(form::isFinishing);
        JsonObject saved = kid(token, "小花");
        assertEquals("花花", saved.get("nickname").getAsString());
        assertEquals("2018-01-01", saved.get("birthday").getAsString());
        assertEquals("520525", saved.get("districtCode").getAsString());
        assertEquals("花妈", saved.getAsJsonArray("guardianList").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(saved.get("pic").getAsString().contains("/files/"));

        // Back on the collect tab, the new kid is the only not-collected record because no
        // collection status was set.
        MainActivity main = Screens.mainOnTab(1);
        ListView notCollected = main.findViewById(R.id.lv_not_collected_info);
        Backend.await(() -> notCollected.getAdapter() != null && notCollected.getAdapter().getCount() == 1);
    }

    @Test
    public void editAKidFillsTheFormAndSavesChanges() {
        String token = Backend.loggedIn();
        // Seeds a kid with every form field set, including a one-element guardianList parsed from
        // JSON, so edit mode has values to prefill.
        Backend.call(token, "saveKid", Backend.data("name", "小刚", "nickname", "刚刚", "sex", "女", "birthday", "2015-03-04",
                "pic", "p", "address", "a", "familyAddr", "f", "provinceCode", "110000", "provinceName", "北京",
                "cityCode", "110100", "cityName", "北京", "districtCode", "110101", "districtName", "东城",
                "guardianList", new com.google.gson.JsonParser().parse("[{\"name\":\"刚爸\",\"mobile\":\"13900005555\"}]")));
        String id = kid(token, "小刚").get("id").getAsString();
        // enterType 1 with kidId loads the stored record. The wait on the nickname text marks the
        // point where that load has filled the form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectedPersonInfoActivity.class)
                .putExtra("enterType", 1).putExtra("kidId", id);
        CollectedPersonInfoActivity form = Robolectric.buildActivity(CollectedPersonInfoActivity.class, intent).setup().get();
        Backend.await(() -> "刚刚".equals(text(form, R.id.et_nickname_collected_info)));
        assertEquals("保存", text(form, R.id.tv_submit_collected_info));
        // The stored sex value must check the women radio button, and the area text is rebuilt
        // from the three stored names.
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.rb_women_collected_info)).isChecked());
        assertEquals("北京-北京-东城", text(form, R.id.tv_choose_area_person_info));
        assertEquals("刚爸", text(form, R.id.tv_add_guardian));
        type(form, R.id.et_nickname_collected_info, "阿刚");
        click(form, R.id.tv_submit_collected_info);
        Backend.await(form::isFinishing);
        assertEquals("阿刚", kid(token, "小刚").get("nickname").getAsString());
        // In edit mode, saving updates the existing record: the list still holds one kid, not a
        // second copy.
        assertEquals(1, Backend.call(token, "kidList", null).getAsJsonArray("data").size());
    }

    @Test
    public void guardiansAreCheckedAndHandedBack() {
        Backend.loggedIn();
        GuardianActivity screen = Robolectric.setupActivity(GuardianActivity.class);
        // Submit order is an empty first guardian, a too-short ID number, a too-short phone
        // number, then a half-filled second guardian. The screen must stay open through all four.
        click(screen, R.id.tv_submit_add_guardian);
        assertEquals("请填写第一监护人信息", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_name_add_guardian, "王五");
        type(screen, R.id.et_card_no_add_guardian, "5201");
        type(screen, R.id.et_phone_add_guardian, "13900006666");
        type(screen, R.id.et_gx_add_guardian, "父亲");
        click(screen, R.id.tv_submit_add_guardian);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_card_no_add_guardian, "520102198001010011");
        type(screen, R.id.et_phone_add_guardian, "12345");
        click(screen, R.id.tv_submit_add_guardian);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone_add_guardian, "13900006666");
        // Filling only the second guardian's name is refused, so the second guardian is either
        // complete or absent.
        type(screen, R.id.et_name2_add_guardian, "孙七");
        click(screen, R.id.tv_submit_add_guardian);
        assertEquals("第二监护人信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Choosing the second guardian starts GuardianInformationActivity for result with type 1.
        // The reply arrives with code 102 and dataType 2, and must be routed into the second
        // guardian's fields.
        click(screen, R.id.tv_choose2_guardian);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GuardianInformationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        GuardianListBean picked = new GuardianListBean();
        picked.setName("赵六");
        picked.setMobile("13900007777");
        picked.setIdCard("520102198202020022");
        picked.setRelation("母亲");
        shadowOf(screen).receiveResult(pick.intent, 102, new Intent().putExtra("Bean", picked).putExtra("dataType", 2));
        assertEquals("赵六", text(screen, R.id.et_name2_add_guardian));
        // With both guardians complete, submit finishes with result code 201 and a
        // guardianBeanList ordered first, then second.
        click(screen, R.id.tv_submit_add_guardian);
        assertTrue(screen.isFinishing());
        assertEquals(201, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        List<GuardianListBean> result = (List<GuardianListBean>) shadowOf(screen).getResultIntent().getSerializableExtra("guardianBeanList");
        assertEquals(2, result.size());
        assertEquals("王五", result.get(0).getName());
        assertEquals("赵六", result.get(1).getName());
    }

    @Test
    public void certificatesAreUploadedAndSent() {
        String token = Backend.loggedIn();
        Backend.call(token, "saveKid", Backend.data("name", "小美"));
        // Gson turns the server record into a KidInfoBean so AuthActivity gets it as its Bean
        // extra, as the kid list would pass it.
        KidInfoBean kid = new com.google.gson.Gson().fromJson(kid(token, "小美"), KidInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("Bean", kid);
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        // Submitting without images is refused. Both certificate images are then picked, and the
        // wait counts upload lines in the server log until at least two uploads have been made.
        click(screen, R.id.tv_submit_auth);
        assertEquals("请上传出生证明", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.iv_birth_cert_auth);
        Screens.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        click(screen, R.id.iv_family_cert_auth);
        Screens.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        Backend.await(() -> Backend.server.log().stream().filter(l -> l.startsWith("upload ")).count() >= 2);
        // Submit is tapped on every poll, so a tap that comes before the uploaded URLs are in
        // place does not fail the test. The loop ends when the activity finishes.
        Backend.await(() -> {
            click(screen, R.id.tv_submit_auth);
            return screen.isFinishing();
        });
        // Sending sets verifyStatus to 1 and stores the birth certificate URL under /files/.
        assertEquals(1, kid(token, "小美").get("verifyStatus").getAsInt());
        assertTrue(kid(token, "小美").get("birthCert").getAsString().contains("/files/"));
    }

    @Test
    public void stationsNearbySearchedAndShownOnTheMap() {
        Backend.loggedIn();
        // The stored city is set before the tab opens so the station page starts with a city value
        // present.
        SpUtils.put(RuntimeEnvironment.getApplication(), "city", "贵阳市");
        MainActivity main = Screens.mainOnTab(1);
        ViewPager pager = main.findViewById(R.id.vp_collect_fragment);
        pager.setCurrentItem(1);
        Backend.idle();
        ListView stations = main.findViewById(R.id.lv_collected_address);
        // In nearby mode, two stations are listed under the nearby tag.
        Backend.await(() -> stations.getAdapter().getCount() == 2);
        assertEquals("附近的采集站", text(main, R.id.tv_show_station_tag));
        type(main, R.id.et_search_station, "纳雍");
        android.widget.EditText search = main.findViewById(R.id.et_search_station);
        // The search box is laid out first so getWidth is nonzero. The touch lands at width minus
        // right padding minus 2 and y 10: for a width of 300 and padding of 20, x is 278.
        Screens.layOut(main.getWindow().getDecorView());
        long t = android.os.SystemClock.uptimeMillis();
        float x = search.getWidth() - search.getPaddingRight() - 2;
        // A DOWN and an UP 10 ms apart at the same point make a tap at the box's right edge. That
        // tap, not the typed text alone, must run the search that leaves one result under the
        // search-result tag.
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, 10, 0));
        Backend.await(() -> "搜索结果".equals(text(main, R.id.tv_show_station_tag)) && stations.getAdapter().getCount() == 1);
        // Clicking the found station opens MapActivity with its coordinates passed as string
        // extras.
        Screens.clickRow(stations, 0);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("26.777", map.getStringExtra("lat"));
        assertEquals("105.382", map.getStringExtra("lon"));
        // Clearing the text switches back to nearby mode, and both stations return.
        type(main, R.id.et_search_station, "");
        Backend.await(() -> "附近的采集站".equals(text(main, R.id.tv_show_station_tag)) && stations.getAdapter().getCount() == 2);
    }
}
