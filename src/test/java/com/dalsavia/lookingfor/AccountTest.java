/*
 * Drives the account screens end to end under Robolectric against the test server. Register and
 * login go through the real activities by typing and clicking, read verify codes from the server
 * log, and wait on toasts or finishing activities. Each test registers a fresh phone, so tests
 * share no account. Outcomes are checked through the stored token and user, the next started
 * activity, or screen text.
 */
package com.dalsavia.lookingfor;

import android.app.Activity;
import android.content.Intent;

import com.dalsavia.lookingfor.bean.UserInfoBean;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.ui.PrivacyContractActivity;
import com.dalsavia.lookingfor.ui.RegisterActivity;
import com.dalsavia.lookingfor.ui.UseContractActivity;
import com.dalsavia.lookingfor.ui.guide.GuideActivity;
import com.dalsavia.lookingfor.ui.mine.activity.FindPsdActivity;
import com.dalsavia.lookingfor.utils.ObjectStore;
import com.dalsavia.lookingfor.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * Shared by all tests in the run and combined with the clock in newPhone.
     */
    private static int phones = 0;

    static String newPhone() {
        // Appends four digits to the prefix: with phones at 0 and a clock remainder of 1234, the
        // result is 13800001234.
        return "1380000" + String.format("%04d", phones++ + (int) (System.nanoTime() % 5000));
    }

    /** Registers through RegisterActivity and returns the phone. */
    static String register(String password) {
        String phone = newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone_register, phone);
        click(register, R.id.tv_get_verify_register);
        // The code appears in the server log only after the send request is answered, so the toast
        // is awaited before lastCode reads it.
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_code_register, Backend.lastCode(phone));
        type(register, R.id.et_password_register, password);
        type(register, R.id.et_sure_password_register, password);
        // Both password fields match; the register screen checks this before any request, as
        // wrongCodeIsRefusedWithServerMessage shows.
        click(register, R.id.btn_register);
        // The screen finishes only after a successful registration, and then the latest toast must
        // be the success message.
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        return phone;
    }

    /**
     * Returns at once after the tap; callers await the outcome themselves.
     */
    static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_account_login, phone);
        type(login, R.id.et_password_login, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registerThenLogInGoesToGuideAndKeepsTokenAndUser() {
        String phone = register("secret1");
        LoginActivity login = login(phone, "secret1");
        Backend.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Login must have stored a non-empty token under the key token.
        assertFalse(((String) SpUtils.get(login, "token", "")).isEmpty());
        // The user is read back from the ObjectStore named userInfoBean and must carry the
        // registered phone.
        UserInfoBean user = new ObjectStore<UserInfoBean>(login, "userInfoBean").get("userInfoBean", UserInfoBean.class);
        assertEquals(phone, user.getPhone());
        Intent next = shadowOf(login).getNextStartedActivity();
        // Without isShowGuide set to false, login leads to the guide screen.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginAfterGuideSeenGoesToMain() {
        String phone = register("secret2");
        // Marks the guide as seen before logging in, which sends login to MainActivity instead.
        SpUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "isShowGuide", false);
        LoginActivity login = login(phone, "secret2");
        Backend.await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String phone = register("right");
        LoginActivity login = login(phone, "wrong");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen stays open and no token is stored.
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.get(login, "token", ""));
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() {
        String phone = newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone_register, phone);
        click(register, R.id.tv_get_verify_register);
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks whichever of two codes differs from the one sent, so the typed code is always
        // wrong.
        type(register, R.id.et_code_register, "000000".equals(Backend.lastCode(phone)) ? "111111" : "000000");
        type(register, R.id.et_password_register, "pw");
        type(register, R.id.et_sure_password_register, "pv");
        click(register, R.id.btn_register);
        // Checked right after the click with no await, so the mismatch is refused on the device
        // before any request.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_sure_password_register, "pw");
        click(register, R.id.btn_register);
        // With matching passwords the request reaches the server, which refuses the code; the
        // screen stays open.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordFromLoginSetsANewOne() {
        String phone = register("old");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_to_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The login screen opens the next screen with the extra login set to 1.
        assertEquals(1, intent.getIntExtra("login", 0));
        // Built from that intent, so FindPsdActivity sees the same extras as when launched from
        // login.
        org.robolectric.android.controller.ActivityController<FindPsdActivity> screen = Robolectric.buildActivity(FindPsdActivity.class, intent).setup();
        FindPsdActivity find = screen.get();
        type(find, R.id.phone, phone);
        click(find, R.id.get_verifyCode);
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Sending a code disables the button for a countdown.
        assertFalse(find.findViewById(R.id.get_verifyCode).isEnabled());
        // The screen is paused and resumed during the countdown, and the button must still
        // re-enable afterwards.
        screen.pause().resume();
        // Advances the main looper's clock by 90 seconds, long enough for the countdown to end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(90));
        assertTrue(find.findViewById(R.id.get_verifyCode).isEnabled());
        type(find, R.id.verifyCode, Backend.lastCode(phone));
        type(find, R.id.password, "new");
        type(find, R.id.sure_password, "new");
        click(find, R.id.commit);
        // A finished FindPsdActivity means the new password was accepted; the login that follows
        // confirms it.
        Backend.await(find::isFinishing);
        LoginActivity again = login(phone, "new");
        Backend.await(again::isFinishing);
    }

    @Test
    public void agreementAndPrivacyShowTheirTexts() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The agreement link starts a screen with the extra type set to 1.
        click(login, R.id.tv_shiyong);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(1, agreement.getIntExtra("type", 0));
        Activity contract = Robolectric.buildActivity(UseContractActivity.class, agreement).setup().get();
        assertTrue(text(contract, R.id.tv_user_contract).startsWith("用户使用协议"));
        // The same login screen is reused; getNextStartedActivity now returns the privacy intent.
        click(login, R.id.tv_yinsi);
        Intent privacy = shadowOf(login).getNextStartedActivity();
        Activity privacyScreen = Robolectric.buildActivity(PrivacyContractActivity.class, privacy).setup().get();
        // Each contract screen must show its text from the start, matched by its opening words.
        assertTrue(text(privacyScreen, R.id.privacy_contract).startsWith("隐私保护声明"));
    }
}
