/*
 * Exercises the Mine tab and the screens reached from it, end to end against Backend: profile
 * editing, settings, help and feedback, guardians and log-out. Navigation is followed by taking
 * the intent the shadow activity recorded, checking its target class, and building that activity
 * from the same intent, so extras arrive as the app sent them. Server state is read back through
 * me, which calls getUserInfo with the test's token. Waits use Backend.await on a condition rather
 * than a fixed delay.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.dalsavia.lookingfor.bean.GuardianListBean;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.mine.activity.AboutUsActivity;
import com.dalsavia.lookingfor.ui.mine.activity.AddGuardianInformationActivity;
import com.dalsavia.lookingfor.ui.mine.activity.AlterPsdActivity;
import com.dalsavia.lookingfor.ui.mine.activity.FeedbackActivity;
import com.dalsavia.lookingfor.ui.mine.activity.FindPsdActivity;
import com.dalsavia.lookingfor.ui.mine.activity.GuardianInformationActivity;
import com.dalsavia.lookingfor.ui.mine.activity.HelpFeedbackActivity;
import com.dalsavia.lookingfor.ui.mine.activity.JoinUsActivity;
import com.dalsavia.lookingfor.ui.mine.activity.PersonalInformationActivity;
import com.dalsavia.lookingfor.ui.mine.activity.ProblemFeedbackActivity;
import com.dalsavia.lookingfor.ui.mine.activity.ProductProposalActivity;
import com.dalsavia.lookingfor.ui.mine.activity.SetUpActivity;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    /**
     * Returns the data object of the getUserInfo reply. Gson gives null when data is absent, so
     * callers chaining get on it would throw.
     */
    private static JsonObject me(String token) {
        return Backend.call(token, "getUserInfo", null).getAsJsonObject("data");
    }

    /**
     * Takes the next started intent, fails if it targets another class, and builds the target
     * through create, start and resume with that intent. getNextStartedActivity removes what it
     * returns, so repeated calls on one activity see successive starts.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() {
        // The profile is written on the server before the tab is built, so the shown name has to
        // come from a fetch; await polls until name_mine holds it.
        String token = Backend.loggedIn();
        Backend.call(token, "updateUserInfo", Backend.data("nickname", "小王", "sex", "女"));
        MainActivity main = Screens.mainOnTab(3);
        Backend.await(() -> "小王".equals(text(main, R.id.name_mine)));
        assertEquals(me(token).get("phone").getAsString(), text(main, R.id.phone_mine));
        click(main, R.id.join_us_mine);
        JoinUsActivity join = follow(main, JoinUsActivity.class);
        // The first child of the content frame is the page's layout root. It must be a TextView,
        // and only its prefix is checked.
        assertTrue(text(((android.view.ViewGroup) join.findViewById(android.R.id.content)).getChildAt(0)).startsWith("加入我们"));
        // The join intent was already taken off the queue, so this follow sees the start made by
        // the about row.
        click(main, R.id.about_us_mine);
        follow(main, AboutUsActivity.class);
    }

    @Test
    public void profileRowWaitsForTheProfile() {
        // With an expired token and every request finished, no profile is loaded, so tapping
        // person_mine must start nothing for result.
        Backend.setToken("expired");
        MainActivity main = Screens.mainOnTab(3);
        Backend.finishRequests();
        // Clearing here keeps any start made during setup from being taken for one made by the
        // click.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.person_mine);
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void editTheProfileAndTheTabShowsIt() {
        String token = Backend.loggedIn();
        Backend.call(token, "updateUserInfo", Backend.data("nickname", "旧名", "sex", "男"));
        MainActivity main = Screens.mainOnTab(3);
        Backend.await(() -> "旧名".equals(text(main, R.id.name_mine)));
        click(main, R.id.person_mine);
        // The profile screen opens for result. Its intent is kept so the screen's result can be
        // handed back to main at the end.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        PersonalInformationActivity screen = Robolectric.buildActivity(PersonalInformationActivity.class, open.intent).setup().get();
        // The name field starts disabled; the first edit click enables editing and relabels the
        // button 完成.
        assertFalse(screen.findViewById(R.id.et_person_edit_name).isEnabled());
        click(screen, R.id.edit);
        assertEquals("完成", text(screen, R.id.edit));
        // Saving with an empty nickname is refused with a toast and the screen stays in edit mode,
        // so the name can be typed again.
        type(screen, R.id.et_person_edit_name, "");
        click(screen, R.id.edit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_person_edit_name, "新名");

        // The sex picker is a dialog holding a NumberPicker. setValue from code does not notify
        // the listener, so onValueChange is called by hand (old 0, new 1), and sure_dc then
        // applies it: value 1 shows 女.
        click(screen, R.id.sex_view);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = findWheel(wheels);
        wheel.setValue(1);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_dc).performClick();
        assertEquals("女", text(screen, R.id.tv_sex));
        // The second pass moves the wheel back to 0 but presses cancel_dc, so the shown sex stays
        // 女, which is also what the server later holds.
        click(screen, R.id.sex_view);
        NumberPicker again = findWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        again.setValue(0);
        shadowOf(again).getOnValueChangeListener().onValueChange(again, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_dc).performClick();

        // The avatar opens a chooser dialog; 打开相册 starts a picker for result, and answer hands
        // back a copied PNG as the data URI.
        screen.findViewById(R.id.head_mine).performClick();
        Screens.tapInLatestDialog("打开相册");
        Screens.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        // The avatar upload counts as done when the 上传成功 toast shows. The background is checked on
        // the server instead, by waiting for a bgImg field in the profile.
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.bg_iv).performClick();
        Screens.tapInLatestDialog("打开相册");
        Screens.answer(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screens.picture())));
        Backend.await(() -> me(token).has("bgImg"));

        // The final edit click saves and finishes the screen. The avatar is only checked to
        // contain /files/, since the rest of its value comes from the server.
        click(screen, R.id.edit);
        Backend.await(screen::isFinishing);
        JsonObject saved = me(token);
        assertEquals("新名", saved.get("nickname").getAsString());
        assertEquals("女", saved.get("sex").getAsString());
        assertTrue(saved.get("avatar").getAsString().contains("/files/"));
        // Main is given the screen's result code and intent through receiveResult, and after that
        // its name row shows the new name.
        shadowOf(main).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("新名", text(main, R.id.name_mine));
    }

    /**
     * Depth-first search in child order for the first NumberPicker under the view; returns null
     * when there is none.
     */
    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsClearTheCacheAndChangeThePassword() throws Exception {
        // Registers an account with password old1 and logs in through the login screen, waiting
        // until it finishes, so the settings screen runs with that account's token.
        String phone = AccountTest.register("old1");
        LoginActivity login = AccountTest.login(phone, "old1");
        Backend.await(login::isFinishing);
        // The 2048-byte file is what the clear dialog must report: 2048 / 1024 = 2.0, found as the
        // exact text 2.0KB in the dialog.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SetUpActivity settings = Robolectric.setupActivity(SetUpActivity.class);
        assertTrue(cached.exists());
        click(settings, R.id.clear_set_up);
        assertTrue(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2.0KB") != null);
        // Confirming with 确定 deletes the cached file. The version check that follows answers with
        // the 已是最新版本 toast.
        Screens.tapInLatestDialog("确定");
        assertFalse(cached.exists());
        click(settings, R.id.update_set_up);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.alter_psw_set_up);
        AlterPsdActivity alter = follow(settings, AlterPsdActivity.class);
        // Validation order: an empty original password gives 请填写原密码, two different new passwords
        // give 新密码输入不同, and only matching ones send the change.
        click(alter, R.id.complete_alter);
        assertEquals("请填写原密码", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.password, "old1");
        type(alter, R.id.newPassword1, "new1");
        type(alter, R.id.newPassword2, "new2");
        click(alter, R.id.complete_alter);
        assertEquals("新密码输入不同", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.newPassword2, "new1");
        click(alter, R.id.complete_alter);
        // A successful change finishes the screen and empties the stored token, so the next login
        // must use new1.
        Backend.await(alter::isFinishing);
        assertEquals("", SpUtils.get(alter, "token", ""));
        LoginActivity again = AccountTest.login(phone, "new1");
        Backend.await(again::isFinishing);

        // The settings activity outlives the login, so its find-password row still opens
        // FindPsdActivity. There the phone field is disabled and prefilled with the registered
        // number after 已认证手机号：.
        click(settings, R.id.find_psw_set_up);
        FindPsdActivity find = follow(settings, FindPsdActivity.class);
        assertFalse(find.findViewById(R.id.phone).isEnabled());
        assertEquals("已认证手机号：" + phone, text(find, R.id.phone));
    }

    @Test
    public void helpQuestionsAnswersRelatedAndFeedback() {
        HelpFeedbackActivity help = Robolectric.setupActivity(HelpFeedbackActivity.class);
        RecyclerView questions = help.findViewById(R.id.rv_help_feedback);
        // The help list loads five questions. Searching 密码 with Enter narrows it to two, and row 1
        // opens its answer page.
        Backend.await(() -> Screens.count(questions) == 5);
        android.widget.EditText search = help.findViewById(R.id.search);
        search.setText("密码");
        // Enter is sent to the search field as a key event, the way a hardware or soft keyboard
        // would deliver it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Backend.await(() -> Screens.count(questions) == 2);
        Screens.row(questions, 1).performClick();
        FeedbackActivity answer = follow(help, FeedbackActivity.class);
        // The answer text is awaited by its 答： prefix; the question is shown with a 问： prefix and
        // compared in full.
        Backend.await(() -> text(answer, R.id.answer).startsWith("答："));
        assertEquals("问：如何修改密码？", text(answer, R.id.question));
        // more_feedback_question opens ProblemFeedbackActivity, whose related list ends up with
        // one row for this question.
        click(answer, R.id.more_feedback_question);
        ProblemFeedbackActivity related = follow(answer, ProblemFeedbackActivity.class);
        RecyclerView relatedList = related.findViewById(R.id.rv_problem_feedback);
        Backend.await(() -> Screens.count(relatedList) == 1);

        // Starts are recorded per activity, so the proposal page is followed from help, where its
        // row was tapped.
        click(help, R.id.product_proposal);
        ProductProposalActivity proposal = follow(help, ProductProposalActivity.class);
        assertEquals("产品建议", text(proposal, R.id.title));
        // Committing with no content is refused with 请填写内容. With content and a phone the request
        // goes out, the screen finishes, and the server log holds a line joining the phone and the
        // text.
        click(proposal, R.id.commit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(proposal, R.id.ed_content, "希望增加夜间模式");
        type(proposal, R.id.ed_phone, "13900008888");
        click(proposal, R.id.commit);
        Backend.await(proposal::isFinishing);
        assertTrue(Backend.server.log().contains("feedback from 13900008888: 希望增加夜间模式"));
    }

    @Test
    public void guardiansListedAddedPickedAndTheTwoGuardianForm() {
        String token = Backend.loggedIn();
        org.robolectric.android.controller.ActivityController<GuardianInformationActivity> screen =
                Robolectric.buildActivity(GuardianInformationActivity.class).setup();
        GuardianInformationActivity list = screen.get();
        // The account has no guardians yet, so the list shows its empty hint once loading is done.
        Backend.await(() -> list.findViewById(R.id.hint_background_view).getVisibility() == View.VISIBLE);
        click(list, R.id.iv_add_guardian);
        AddGuardianInformationActivity add = follow(list, AddGuardianInformationActivity.class);
        type(add, R.id.firstName, "李四");
        // An ID of 123 is refused with a toast naming the first guardian's ID. The 18-character
        // number is then accepted and the add screen finishes.
        type(add, R.id.firstIdentity, "123");
        type(add, R.id.firstRelation, "13900009999");
        click(add, R.id.btn_complete_add);
        assertEquals("请填写正确的第一监护人身份证", ShadowToast.getTextOfLatestToast());
        type(add, R.id.firstIdentity, "520102198001010011");
        click(add, R.id.btn_complete_add);
        Backend.await(add::isFinishing);
        // After a pause and resume the list shows the guardian just added, is itself visible, and
        // the empty hint is gone.
        screen.pause().resume();
        RecyclerView guardians = list.findViewById(R.id.rv_guardian);
        Backend.await(() -> Screens.count(guardians) == 1 && guardians.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.hint_background_view).getVisibility());

        // Opened with type 1 the list acts as a picker. Tapping a row sets result code 102 and
        // returns the dataType it was given (2), with the chosen GuardianListBean under Bean.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), GuardianInformationActivity.class).putExtra("type", 1).putExtra("dataType", 2);
        GuardianInformationActivity picker = Robolectric.buildActivity(GuardianInformationActivity.class, pick).setup().get();
        RecyclerView choices = picker.findViewById(R.id.rv_guardian);
        Backend.await(() -> Screens.count(choices) == 1);
        Screens.row(choices, 0).performClick();
        assertEquals(102, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("dataType", 0));
        assertEquals("李四", ((GuardianListBean) shadowOf(picker).getResultIntent().getSerializableExtra("Bean")).getName());

        // The list screen also holds a two-guardian form. complete(null) submits it as its button
        // would, and the saved profile then has the second guardian's name under
        // guardianInfo.secondName.
        type(list, R.id.firstName, "甲");
        type(list, R.id.firstIdentity, "520102198001010011");
        type(list, R.id.firstRelation, "父亲");
        type(list, R.id.secondName, "乙");
        type(list, R.id.secondIdentity, "520102198202020022");
        type(list, R.id.secondRelation, "母亲");
        list.complete(null);
        Backend.await(list::isFinishing);
        assertEquals("乙", me(token).getAsJsonObject("guardianInfo").get("secondName").getAsString());
    }

    @Test
    public void logOutClearsTheTokenAndOpensLogin() {
        Backend.loggedIn();
        MainActivity main = Screens.mainOnTab(3);
        click(main, R.id.logout_mine);
        // The logout confirmation's hint view reads 确定退出登录吗？. Confirming clears the token,
        // finishes main and starts LoginActivity.
        assertEquals("确定退出登录吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView().getRootView().findViewById(R.id.hint)));
        Screens.tapInLatestDialog("确定");
        assertEquals("", SpUtils.get(main, "token", ""));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads a TextView's text; any other kind of view throws ClassCastException.
     */
    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
