/*
 * Drives the app's account flows through their real screens under Robolectric: password and
 * SMS-code login, registration, password reset, logout, update offers and exit. Each test types
 * into fields, taps buttons, then waits on Host until the server's asynchronous reply shows up as
 * a toast, a new top screen or a saved account read back with PersistentUtil. The mistake helper
 * checks each input rule by its toast, and smsCode reads the code from the toast that follows a
 * send-code tap, so that tap must come first. Tests that raise the server's latest version put it
 * back to null in a finally block.
 */
package com.lordator.truck.custom.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.ui.activity.ForgetPwdActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.LoginActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.RegistActivity;
import com.lordator.truck.custom.ui.activity.WebViewActivity;
import com.lordator.truck.custom.ui.dialog.TipDialog;
import com.umeng.message.PushAgent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tasks, each from its screen against the server stand-in. Phones 1390001xxxx. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit builds a new test object for each method, so every test gets its own Host to start
     * screens, run the looper until a condition holds and settle.
     */
    private final Host host = new Host();

    @Test
    public void passwordLoginSavesTheAccountAndOpensTheStateTabOfTheOneHome() {
        Host.register("13900010001", "123456");
        // Starts as a guest on tab 1, so the login below can be shown to come back to this same
        // HomeActivity rather than a new one.
        Activity guest = host.start(intent(HomeActivity.class).putExtra("TabNum", "1"));
        assertFalse(Host.texts(guest).contains("13900010001"));
        // The state 4 given to the login screen picks the home tab, which the fragment tag "4"
        // then confirms.
        HomeActivity home = passwordLogin("13900010001", 4);
        assertSame(guest, home);
        assertEquals("4", home.getCurrentFragment().getTag());
        assertTrue(Host.texts(home).contains("13900010001"));
        LoginData account = PersistentUtil.loadAccount(Host.app());
        assertEquals("13900010001", account.getPhone());
        assertNotNull(account.getCustomId());
    }

    @Test
    public void passwordLoginChecksTheInputAndShowsTheServerRefusal() {
        Host.register("13900010002", "123456");
        Activity login = start(LoginActivity.class);
        // Each mistake call retypes only the fields it names, so later calls keep earlier text;
        // for example, the second keeps password 123456 and enters a ten-digit phone.
        mistake(login, R.id.login_submit_btn, R.string.username_null, R.id.username_edt, "", R.id.password_edt, "123456");
        mistake(login, R.id.login_submit_btn, R.string.phone_not_correct, R.id.username_edt, "1390001000");
        mistake(login, R.id.login_submit_btn, R.string.new_password_null, R.id.username_edt, "13900010002",
                R.id.password_edt, "");
        mistake(login, R.id.login_submit_btn, R.string.password_illegal, R.id.password_edt, "12345");
        // Settling first lets any late toast appear, so the count of exactly four shows one toast
        // per mistake and no request sent.
        host.settle();
        assertEquals(4, ShadowToast.shownToastCount());
        type(login, R.id.password_edt, "654321");
        click(login, R.id.login_submit_btn);
        // The refusal arrives asynchronously, so the looper runs until its toast text matches;
        // afterwards no account is saved and the login screen is still the one settled on.
        assertTrue(host.runUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(PersistentUtil.loadAccount(Host.app()));
        assertEquals(login, host.settle());
    }

    @Test
    public void smsCodeLoginOpensTheOrdersTabOfTheOneHome() {
        Activity guest = host.start(intent(HomeActivity.class));
        // State 2 should bring back the guest home on its orders tab, tag "2".
        Activity verify = host.start(intent(LoginVerifyActivity.class).putExtra("state", 2));
        type(verify, R.id.username_edt, "13900010003");
        click(verify, R.id.send_verify_btn);
        Button send = verify.findViewById(R.id.send_verify_btn);
        // While smsCode waits for the sent toast, the send button counts down, disabled, with a
        // seconds label.
        type(verify, R.id.verify_edt, smsCode());
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+秒重新获取"));
        click(verify, R.id.login_submit_btn);
        // Success finishes the verify screen and returns to the existing guest home instead of
        // starting another.
        assertTrue(host.runUntil(() -> host.top() == guest));
        assertTrue(verify.isDestroyed());
        assertEquals("2", ((HomeActivity) guest).getCurrentFragment().getTag());
        assertEquals("13900010003", PersistentUtil.loadAccount(Host.app()).getPhone());
    }

    @Test
    public void smsCodeIsSentOnlyForAGoodPhone() {
        Activity verify = start(LoginVerifyActivity.class);
        mistake(verify, R.id.send_verify_btn, R.string.username_null, R.id.username_edt, "");
        // This eleven-digit number starts with 2, so it fails the format check; the expected toast
        // is a literal string, not a resource.
        mistake(verify, R.id.send_verify_btn, "手机号码格式错误", R.id.username_edt, "2390001000");
        host.settle();
        assertEquals(2, ShadowToast.shownToastCount());
        // Both refusals leave the send button enabled because no countdown starts.
        assertTrue(verify.findViewById(R.id.send_verify_btn).isEnabled());
    }

    @Test
    public void codeLoginShowsTheAgreementAndSwitchesToPasswordLoginForTheCaller() {
        Host.register("13900010004", "123456");
        Activity verify = host.start(intent(LoginVerifyActivity.class).putExtra("state", 5));
        // The agreement link opens a WebViewActivity whose texts include the agreement title; its
        // back button then closes it.
        click(verify, R.id.gvrp_tv);
        assertTrue(host.runUntil(() -> host.top() instanceof WebViewActivity));
        assertTrue(Host.texts(host.top()).contains("注册协议"));
        click(host.top(), R.id.header_back_tv);
        // The header's right button switches to password login; after logging in there, both that
        // screen and the verify screen under it must finish.
        click(verify, R.id.header_right_tv);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity));
        Activity login = host.top();
        type(login, R.id.username_edt, "13900010004");
        type(login, R.id.password_edt, "123456");
        click(login, R.id.login_submit_btn);
        assertTrue(host.runUntil(() -> login.isFinishing() && verify.isFinishing()));
        assertEquals("13900010004", PersistentUtil.loadAccount(Host.app()).getPhone());
    }

    @Test
    public void registerWithACodeOpensLogin() {
        Activity regist = start(RegistActivity.class);
        type(regist, R.id.username_edt, "13900010005");
        click(regist, R.id.send_verify_btn);
        type(regist, R.id.verify_edt, smsCode());
        type(regist, R.id.new_password_edt, "123456");
        click(regist, R.id.regist_submit_btn);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity));
        // Registration is confirmed straight against the server: a PUT to api/clogin with the new
        // phone and password must answer result "1".
        assertEquals("1", JSON.parseObject(Host.call("PUT", "api/clogin", "Phone=13900010005&Pwd=123456"))
                .getString("result"));
    }

    @Test
    public void registerChecksTheInputAndShowsTheServerRefusal() {
        Host.register("13900010006", "123456");
        Activity regist = start(RegistActivity.class);
        mistake(regist, R.id.send_verify_btn, R.string.username_null, R.id.username_edt, "");
        // Phone "" was refused by the send button; here the submit button refuses a ten-digit
        // phone, then a missing code, then a missing password, each call keeping the fields typed
        // before.
        mistake(regist, R.id.regist_submit_btn, "手机号码格式错误", R.id.username_edt, "1390001000");
        mistake(regist, R.id.regist_submit_btn, R.string.verify_null, R.id.username_edt, "13900010006");
        mistake(regist, R.id.regist_submit_btn, R.string.new_password_null, R.id.verify_edt, "1234");
        host.settle();
        assertEquals(4, ShadowToast.shownToastCount());
        type(regist, R.id.new_password_edt, "123456");
        click(regist, R.id.regist_submit_btn);
        // The phone was registered above, so submitting the valid form ends in the server's
        // refusal toast and the screen stays open.
        assertTrue(host.runUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(regist, host.settle());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() {
        Host.register("13900010007", "123456");
        Activity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.username_edt, "13900010007");
        click(forget, R.id.send_verify_btn);
        type(forget, R.id.verify_edt, smsCode());
        type(forget, R.id.new_password_edt, "654321");
        type(forget, R.id.repeat_password_edt, "654321");
        click(forget, R.id.reset_login_btn);
        // A reset logs in directly, so the saved account afterwards holds the new password 654321.
        assertTrue(host.runUntil(() -> host.top() instanceof HomeActivity));
        assertTrue(ShadowToast.showedToast("登录成功"));
        LoginData account = PersistentUtil.loadAccount(Host.app());
        assertEquals("13900010007", account.getPhone());
        assertEquals("654321", account.getPwd());
    }

    @Test
    public void resetPasswordChecksTheTwoPasswords() {
        Activity forget = start(ForgetPwdActivity.class);
        // Phone and code are typed without a send-code tap so the checks reach the password
        // comparison without any server call.
        type(forget, R.id.username_edt, "13900010008");
        type(forget, R.id.verify_edt, "1234");
        // The passwords differ only in the last digit, 654321 against 654322.
        mistake(forget, R.id.reset_login_btn, "前后密码不一致", R.id.new_password_edt, "654321",
                R.id.repeat_password_edt, "654322");
        // The two now match but are five characters, one fewer than the six the other tests use.
        mistake(forget, R.id.reset_login_btn, R.string.password_illegal, R.id.new_password_edt, "12345",
                R.id.repeat_password_edt, "12345");
        host.settle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutClearsTheAccountStopsPushAndOpensLogin() {
        Host.register("13900010009", "123456");
        HomeActivity home = passwordLogin("13900010009", 4);
        click(home, R.id.logout_btn);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity));
        assertTrue(home.isFinishing());
        assertNull(PersistentUtil.loadAccount(Host.app()));
        // With the token the push agent holds, a delivered message after logout must start no
        // service once the looper idles.
        PushAgent.deliver(AppContext.UMtoken, "{\"body\":{\"text\":\"{}\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(Host.app()).getNextStartedService());
    }

    @Test
    public void homeOffersANewerVersionAndDownloadsIt() {
        // 9.9 is the server's latest version here, so the home screen offers an update; the
        // finally block resets it so other tests see no newer version.
        Host.SERVER.setLatestVersion("9.9");
        try {
            start(HomeActivity.class);
            Dialog offer = offer();
            click(offer, R.id.positive_button);
            // The download's final toast is awaited; by then the progress dialog is closed at 100
            // percent and the file exists with some bytes.
            assertTrue(host.runUntil(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast())));
            Dialog progress = ShadowDialog.getLatestDialog();
            assertFalse(progress.isShowing());
            assertEquals(100, ((ProgressBar) progress.findViewById(R.id.update_progressbar)).getProgress());
            assertEquals("100%", ((TextView) progress.findViewById(R.id.update_progresstext)).getText().toString());
            assertTrue(new File(Host.app().getExternalFilesDir(null), "51truckUser.apk").length() > 0);
        } finally {
            Host.SERVER.setLatestVersion(null);
        }
    }

    @Test
    public void personalCheckUpdatesTellsThereIsNoneOrOffersTheNewerOne() {
        // Opening tab 4 runs one update check by itself, so the tap below yields a second toast
        // with the same text.
        Activity home = host.start(intent(HomeActivity.class).putExtra("TabNum", "4"));
        assertTrue(host.runUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        click(home, R.id.check_updates_ll);
        assertTrue(host.runUntil(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        Host.SERVER.setLatestVersion("9.9");
        try {
            click(home, R.id.check_updates_ll);
            click(offer(), R.id.positive_button);
            // This download from the personal tab is saved as truck.apk, a different name from the
            // home screen's 51truckUser.apk.
            File apk = new File(Host.app().getExternalFilesDir(null), "truck.apk");
            assertTrue(host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && apk.length() > 0));
        } finally {
            Host.SERVER.setLatestVersion(null);
        }
    }

    @Test
    public void twoBackPressesCloseEveryScreen() {
        Activity login = start(LoginActivity.class);
        HomeActivity home = start(HomeActivity.class);
        host.settle();
        // The first press only shows the exit tip; the second finishes home and also the login
        // screen started beneath it.
        home.onBackPressed();
        assertEquals(Host.app().getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * Always types password 123456, so callers must register the phone with that password first.
     */
    private HomeActivity passwordLogin(String phone, int state) {
        Activity login = host.start(intent(LoginActivity.class).putExtra("state", state));
        type(login, R.id.username_edt, phone);
        type(login, R.id.password_edt, "123456");
        click(login, R.id.login_submit_btn);
        assertTrue(host.runUntil(() -> host.top() instanceof HomeActivity));
        return (HomeActivity) host.settle();
    }

    /**
     * Waits until the latest dialog is a showing TipDialog, then checks its text for version 9.9,
     * so it only passes while the server's latest version is 9.9.
     */
    private Dialog offer() {
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("版本号:9.9\n更新说明:", ((TextView) offer.findViewById(R.id.dialog_content)).getText().toString());
        return offer;
    }

    /** Types the fields (id, text pairs), presses the button, and expects the code's toast for the mistake. */
    private static void mistake(Activity activity, int button, Object toast, Object... fields) {
        // Fields come as id, text pairs, so the array length must be even.
        for (int i = 0; i < fields.length; i += 2) {
            type(activity, (Integer) fields[i], (String) fields[i + 1]);
        }
        click(activity, button);
        // An Integer toast is a string resource id and is resolved first; anything else is
        // compared as the literal text.
        assertEquals(toast instanceof Integer ? Host.app().getString((Integer) toast) : toast,
                ShadowToast.getTextOfLatestToast());
    }

    private String smsCode() {
        // String.valueOf turns a missing toast text into "null" so startsWith cannot throw while
        // waiting.
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送")));
        // Strips every non-digit, so a toast like "验证码已发送 1234" yields "1234"; any other digits in
        // it would join the code.
        return ShadowToast.getTextOfLatestToast().replaceAll("\\D", "");
    }

    private <T extends Activity> T start(Class<T> type) {
        return host.start(intent(type));
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(Host.app(), type);
    }

    private static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        // Focus is moved to the field and recorded on the shadow activity, so code reading the
        // focused view sees this field before its text changes.
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** A tap, then the frame after it (ButterKnife takes clicks again only once the main looper has run). */
    private static void click(View view) {
        // performClick returns true only when a click listener is attached, so the assertion fails
        // if the button has no handler.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
