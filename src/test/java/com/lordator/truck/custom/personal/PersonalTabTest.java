/*
 * Exercises the account tab and the screens it leads to: login, the guest login prompts, balance,
 * coupons, member packages and their payment, web pages, notices and the location fix, plus two
 * dialogs on their own. Tests seed server state with Host.login, Host.register and spend, then
 * wait on runUntil for views filled from server replies. Small helpers open a tab by tag, pull a
 * refresh, read texts from view trees and tell whether a dialog or a refresh spinner is still up.
 */
package com.lordator.truck.custom.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContant;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.BlanceData;
import com.lordator.truck.custom.model.CouponsData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.MemberMealData;
import com.lordator.truck.custom.ui.activity.BlanceActivity;
import com.lordator.truck.custom.ui.activity.ChooseCouponsActivity;
import com.lordator.truck.custom.ui.activity.CouponsActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.LoginActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.MemberMealActivity;
import com.lordator.truck.custom.ui.activity.NoticeDetailActivity;
import com.lordator.truck.custom.ui.activity.PayPromptlyActivity;
import com.lordator.truck.custom.ui.activity.RegistActivity;
import com.lordator.truck.custom.ui.activity.WebViewActivity;
import com.lordator.truck.custom.ui.adapter.BlanceAdapter;
import com.lordator.truck.custom.ui.dialog.EditDialog;
import com.lordator.truck.custom.ui.dialog.PromptDialog;


import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own Host.
     */
    private final Host host = new Host();

    /**
     * ButterKnife's click debounce and the app's ImageLoader keep static state that a runnable left in the main
     * looper when an earlier test ended would leave stuck: clicks swallowed, pictures never delivered.
     */
    @Test
    public void accountSummaryShowsLoggedOutThenTheAccountAfterLogin() {
        Host.register("13900050001", "123456");
        // Before any login only the logged-out block of tab 4 is visible.
        View tab = tab("4");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.not_login_ll).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.logined_ll).getVisibility());
        tab.findViewById(R.id.phone_login_btn).performClick();
        // Login goes through the verification screen first; its header right button leads on to
        // the password login screen.
        host.runUntil(() -> host.top() instanceof LoginVerifyActivity);
        host.top().findViewById(R.id.header_right_tv).performClick();
        host.runUntil(() -> host.top() instanceof LoginActivity);
        Activity login = host.top();
        // the user's tap on the field; Robolectric's getCurrentFocus answers only what is set
        shadowOf(login).setCurrentFocus(login.findViewById(R.id.username_edt));
        ((EditText) login.findViewById(R.id.username_edt)).setText("13900050001");
        ((EditText) login.findViewById(R.id.password_edt)).setText("123456");
        login.findViewById(R.id.login_submit_btn).performClick();
        // The coupon count is the value waited for; the balance and phone are read right after, so
        // they must be filled by the time it is.
        assertTrue(host.runUntil(() -> text(tab, R.id.individ_tv2).equals("2张可用")));
        assertEquals("500元", text(tab, R.id.individ_tv1));
        assertEquals("13900050001", text(tab, R.id.phone));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.logined_ll).getVisibility());
    }

    @Test
    public void guestTapsAskForLoginAndAnUnknownAccountShowsTheServerMessage() {
        View tab = tab("4");
        for (int id : new int[] {R.id.account_balance_ll, R.id.coupon_ll, R.id.common_route_ll}) {
            tab.findViewById(id).performClick();
            // Idling the main looper runs the click's posted work so the start request is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity hands back started intents one at a time in order, so each
            // pass sees the intent from its own click.
            Intent next = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(LoginVerifyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(4, next.getIntExtra("state", 0));
        }
        LoginData stale = new LoginData();
        stale.setCustomId("NO-SUCH-ID");
        // A saved account whose id the server does not know; reopening the tab makes it ask for
        // that id and show the server's message as a toast.
        PersistentUtil.saveAccount(Host.app(), stale);
        // Closes the login prompt the last pass left on top before the tab is opened again.
        host.top().finish();
        tab("4");
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("账号不存在")));
    }

    @Test
    public void balanceListsTheTopUpAndTheSpending() {
        LoginData account = Host.login("13900050002");
        // Coupon id 0 pays the order from the balance with no coupon, so the list holds the top-up
        // and one spending line.
        JSONObject paid = spend(account, "0");
        tab("4").findViewById(R.id.account_balance_ll).performClick();
        host.runUntil(() -> host.top() instanceof BlanceActivity && Host.texts(host.top()).contains("消费"));
        List<String> texts = Host.texts(host.top());
        assertTrue(texts.contains("￥" + paid.getString("Balance")));
        // The masked phone keeps the first four and last three digits of 13900050002: 1390, four
        // stars, 002; the spending line is a dash, a space and PayPrice as a double.
        assertTrue(texts.containsAll(Arrays.asList("充值", "1390****002", "+500.0", "- " + paid.getDoubleValue("PayPrice"), "个人账户")));
    }

    /** A top-up row reused for a top-up that carries no phone shows none, not the last row's. */
    @Test
    public void aReusedTopUpRowDropsTheLastPhone() {
        BlanceAdapter adapter = new BlanceAdapter();
        adapter.setData(Arrays.asList(topUp("13900050009"), topUp(null)));
        // A null convertView makes the adapter inflate a new row, which is then passed back as the
        // convertView for position 1 so the same views are refilled.
        View row = adapter.getView(0, null, null);
        assertEquals("1390****009", text(row, R.id.blance_phone));
        adapter.getView(1, row, null);
        assertEquals("", text(row, R.id.blance_phone));
    }

    private static BlanceData topUp(String phone) {
        BlanceData line = new BlanceData();
        line.setConsume("In");
        line.setBlanceTime("2016-03-01 10:00");
        line.setPhone(phone);
        return line;
    }

    /** With no request to wait for (no location yet, a fix without a city code) no progress is shown. */
    @Test
    public void screensWithNothingToAskShowNoProgress() {
        host.start(new Intent(Host.app(), MemberMealActivity.class));
        host.settle();
        assertFalse(anyDialogShowing());
        LocationData nowhere = new LocationData();
        nowhere.setCity("");
        nowhere.setCityCode("");
        AppContext.getInstance().setLocationData(nowhere);
        tab("3");
        // Settling lets any posted work run before checking that no dialog came up.
        host.settle();
        assertFalse(anyDialogShowing());
    }

    @Test
    public void memberPackageOpensItsPaymentWhichTheBillingServiceLeavesUnpaid() {
        Host.login("13900050003");
        host.locate();
        ListView list = host.start(new Intent(Host.app(), MemberMealActivity.class))
                .findViewById(R.id.listview_member_setmeal);
        // Three member packages are expected; the rest of the test checks row 1, the second.
        host.runUntil(() -> list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("300", text(row, R.id.num_title_tv));
        assertEquals("50", text(row, R.id.sumnumber_tv));
        // texts reads the grid's cells in order, so this pins both the values and their order.
        assertEquals(Arrays.asList("￥10", "10元优惠券", "￥10", "10元优惠券"), texts(row.findViewById(R.id.member_gv)));
        // Position 1 and id 1 match the row taken above, which opens the payment screen for that
        // package.
        list.performItemClick(row, 1, 1);
        host.runUntil(() -> host.top() instanceof PayPromptlyActivity);
        Activity pay = host.top();
        assertTrue(Host.texts(pay).containsAll(Arrays.asList("13900050003", "300元", "50元", "10元优惠券×2")));
        pay.findViewById(R.id.pay_agreement_cbx).performClick();
        pay.findViewById(R.id.weixin_pay_ll).performClick();
        pay.findViewById(R.id.pay_promptly_btn).performClick();
        // The expected toast is read from resources, so the check follows the string table rather
        // than a fixed text.
        assertEquals(Host.app().getString(R.string.pay_fail_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentNeedsTheAgreementAndAWayToPay() {
        Host.login("13900050004");
        MemberMealData meal = new MemberMealData();
        meal.setPrice(100);
        Activity pay = host.start(new Intent(Host.app(), PayPromptlyActivity.class).putExtra("memberMealData", meal));
        // Checks run in a fixed order: without the agreement ticked the agreement toast comes even
        // though no way to pay is chosen either.
        pay.findViewById(R.id.pay_promptly_btn).performClick();
        assertEquals("请先阅读并同意支付协议", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.pay_agreement_cbx).performClick();
        pay.findViewById(R.id.pay_promptly_btn).performClick();
        // With the agreement ticked and still no way to pay, the second check gives its own toast.
        assertEquals(Host.app().getString(R.string.choose_pay_methods_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsListRefreshesAfterOneIsUsed() {
        LoginData account = Host.login("13900050005");
        tab("4").findViewById(R.id.coupon_ll).performClick();
        host.runUntil(() -> host.top() instanceof CouponsActivity);
        Activity coupons = host.top();
        ListView list = coupons.findViewById(R.id.coupons_listview);
        host.runUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("新用户专享券", "￥10", "下单付款立减10元")));
        // Spends the first listed coupon on a paid order, so the server no longer offers it.
        spend(account, ((CouponsData) list.getItemAtPosition(0)).getID());
        // The list changes only after a pull-to-refresh, leaving one coupon.
        pull(coupons.findViewById(R.id.swipe_refresh));
        assertTrue(host.runUntil(() -> list.getChildCount() == 1));
        assertEquals("全城通用券", text(list.getChildAt(0), R.id.coupons_tv));
        coupons.findViewById(R.id.header_back_tv).performClick();
        // Leaving through the header back button sets result code 2 on the screen.
        assertEquals(2, shadowOf(coupons).getResultCode());
    }

    @Test
    public void couponsOfAnAccountTheServerLacksShowItsMessageAndStopRefreshing() {
        LoginData stale = new LoginData();
        stale.setCustomId("NO-SUCH-ID");
        PersistentUtil.saveAccount(Host.app(), stale);
        Activity coupons = host.start(new Intent(Host.app(), CouponsActivity.class));
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("账号不存在")));
        View swipe = coupons.findViewById(R.id.swipe_refresh);
        pull(swipe);
        host.quiet();
        // Two toasts: one from the first load and one from the refresh, which fails the same way.
        assertEquals(2, ShadowToast.shownToastCount());
        // After the failure the refresh spinner is released, not left holding the content down.
        assertFalse(refreshing(swipe));
    }

    @Test
    public void choosingACouponForAnOrderReturnsItsPriceAndId() {
        Host.login("13900050006");
        Activity choose = chooseCoupon();
        ListView list = choose.findViewById(R.id.coupons_listview);
        host.runUntil(() -> list.getChildCount() == 2);
        // The chosen coupon comes back as result code 2, its price as a string and its id, the id
        // compared with the list's own item at that position.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(2, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("20.0", chosen.getStringExtra("couponsPrice"));
        assertEquals(((CouponsData) list.getItemAtPosition(1)).getID(), chosen.getStringExtra("customCouponId"));
        Activity none = chooseCoupon();
        none.findViewById(R.id.no_use_coupons).performClick();
        // Declining a coupon returns the button's own label as couponsPrice, a CharSequence extra,
        // so it is read with getCharSequenceExtra.
        assertEquals(text(none.getWindow().getDecorView(), R.id.no_use_coupons),
                shadowOf(none).getResultIntent().getCharSequenceExtra("couponsPrice").toString());
    }

    @Test
    public void webPagesShowTheirTitleAndLoadTheirUrl() {
        tab("4").findViewById(R.id.about_us).performClick();
        // Each page call waits for the web screen, then checks its title, whether its header right
        // button shows and the last URL its WebView loaded; only the member help page shows the
        // button.
        page("关于我们", "http://www.truckapp.example/apph5/c/about_us.html", View.INVISIBLE);
        host.start(new Intent(Host.app(), RegistActivity.class)).findViewById(R.id.regist_tv).performClick();
        page("注册协议", "http://www.host.example/apph5/c/zcxy.html", View.INVISIBLE);
        host.start(new Intent(Host.app(), MemberMealActivity.class)).findViewById(R.id.header_right_tv).performClick();
        page("会员说明", "http://www.freight-app.example/apph5/c/hysm.html", View.VISIBLE);
    }

    @Test
    public void noticesFailThenRefreshAndOpenADetailWithItsPicture() {
        host.locate();
        // SERVER_HOST is a mutable static seen by every later test, so the old value is kept and
        // put back in the finally block even if an assertion fails.
        String server = AppContant.SERVER_HOST;
        // Appending a path makes the announcement request miss, giving the HTTP 404 toast whose
        // text joins the status and the endpoint.
        AppContant.SERVER_HOST = server + "/gone";
        View tab;
        try {
            tab = tab("3");
            assertTrue(host.runUntil(() -> ShadowToast.showedToast("HTTP 404--api/CAnnouncement")));
            // A failed load must not leave a progress dialog up, and a failed refresh must let the
            // spinner go.
            assertFalse(anyDialogShowing());
            pull(tab.findViewById(R.id.swipe_refresh));
            host.quiet();
            assertFalse(refreshing(tab.findViewById(R.id.swipe_refresh)));
        } finally {
            AppContant.SERVER_HOST = server;
        }
        ListView list = tab.findViewById(R.id.notice_lv);
        // With the host restored a fresh pull loads the three notices.
        pull(tab.findViewById(R.id.swipe_refresh));
        assertTrue(host.runUntil(() -> list.getChildCount() == 3));
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("北京地区夜间服务费调整通知", "2016-03-01")));
        // The detail screen shows the title with the date and the time as separate texts.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.runUntil(() -> host.top() instanceof NoticeDetailActivity);
        Activity detail = host.top();
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("北京地区夜间服务费调整通知", "2016-03-01", "09:30:00")));
        ImageView poster = detail.findViewById(R.id.poster);
        // the server's pictures are 64 px wide, the default portrait 96
        assertTrue(host.runUntil(() -> poster.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) poster.getDrawable()).getBitmap().getWidth() == 64));
    }

    @Test
    public void locationFixFromTheServiceLetsTheOrderTabLoad() {
        // No location is stored at the start, so the list below can fill only after a fix arrives.
        assertNull(AppContext.getInstance().getLocationData());
        View tab = tab("1");
        ListView cars = tab.findViewById(R.id.order_activity_listview);
        assertTrue(host.runUntil(() -> cars.getChildCount() > 0));
        assertEquals("北京市", text(tab, R.id.city));
        // The fix is stored with city code 010, and the current coordinates match to within 1e-6.
        assertEquals("010", AppContext.getInstance().getLocationData().getCityCode());
        assertEquals(39.908692, AppContext.getInstance().getCurrentLocationData().getLatitude(), 1e-6);
    }

    @Test
    public void editAndPromptDialogsOpenWithTheirViewsBound() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The dialogs are built on a plain Robolectric activity, with no app screen around them.
        EditDialog edit = new EditDialog(activity);
        edit.setTitleText(R.string.prompt_title);
        edit.setEditText("仓库", "东长安街");
        String[] got = new String[2];
        edit.setOnEditListener((merch, address) -> {
            got[0] = merch;
            got[1] = address;
        });
        edit.show();
        View view = edit.getWindow().getDecorView();
        // The tree walk reads the title, both prefilled fields and the two buttons in layout
        // order.
        assertEquals(Arrays.asList("提示", "仓库", "东长安街", "取消", "确定"), texts(view));
        // Confirming passes both field values to the listener and dismisses the dialog.
        view.findViewById(R.id.positive_button).performClick();
        assertEquals(Arrays.asList("仓库", "东长安街"), Arrays.asList(got));
        assertFalse(edit.isShowing());

        PromptDialog prompt = new PromptDialog(activity, 2);
        prompt.setConfirmText(R.string.cancel);
        prompt.show();
        // The progress text is set after show, so the showing dialog must pick up the change.
        prompt.setProgressText("40%");
        assertEquals(Arrays.asList("提示", "40%", "取消"), texts(prompt.getWindow().getDecorView()));
        boolean[] confirmed = {false};
        prompt.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onPositiveButton() {
                confirmed[0] = true;
            }

            @Override
            public void onNegativeButton() {
            }
        });
        host.runFor(100);
        // The confirm button, labelled from R.string.cancel here, still calls onPositiveButton and
        // dismisses the dialog.
        prompt.findViewById(R.id.confirm_btn).performClick();
        assertTrue(confirmed[0]);
        assertFalse(prompt.isShowing());
    }

    /**
     * Starts home with the tag as the TabNum extra and waits until the fragment with that tag
     * exists; the view returned is that fragment's root, so views looked up in it belong to the
     * live fragment.
     */
    private View tab(String tag) {
        FragmentActivity home = host.start(new Intent(Host.app(), HomeActivity.class).putExtra("TabNum", tag));
        host.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Starts the coupon chooser for order id 1.
     */
    private Activity chooseCoupon() {
        return host.start(new Intent(Host.app(), ChooseCouponsActivity.class).putExtra("orderID", "1"));
    }

    /**
     * Waits for the web screen to be on top; rightVisibility is the expected visibility of its
     * header right button.
     */
    private void page(String title, String url, int rightVisibility) {
        host.runUntil(() -> host.top() instanceof WebViewActivity);
        Activity page = host.top();
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.header_title_tv));
        assertEquals(rightVisibility, page.findViewById(R.id.header_right_tv).getVisibility());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Places an order, has the driver carry it and pays it from the balance, with a coupon id or "0". */
    private static JSONObject spend(LoginData account, String couponId) {
        // The stops travel as a URL-encoded JSON array in the form body.
        String stops = URLEncoder.encode("[{\"Title\":\"天安门\",\"Lat\":39.9087,\"Lng\":116.3975},"
                + "{\"Title\":\"王府井\",\"Lat\":39.9148,\"Lng\":116.4103}]", StandardCharsets.UTF_8);
        // The reply's data.OrderID names the new order, placed in city 010 with car model 1.
        String order = JSON.parseObject(Host.call("POST", "api/caskorder", "CityCode=010&CarModelsID=1&CustomID="
                + account.getCustomId() + "&WayPointListStr=" + stops)).getJSONObject("data").getString("OrderID");
        // The order moves through accept, arrive, start and finish in that order; && stops at the
        // first call that returns false, so the assertion fails there.
        assertTrue(Host.SERVER.accept(order) && Host.SERVER.arrive(order) && Host.SERVER.start(order)
                && Host.SERVER.finish(order));
        // PayType remain pays from the balance; the reply's data object holds the Balance and
        // PayPrice that callers read.
        return JSON.parseObject(Host.call("POST", "api/cpayorder", "PayType=remain&OrderID=" + order
                + "&CustomCouponID=" + couponId)).getJSONObject("data");
    }

    /** Whether the pull-to-refresh holds its content down in the refreshing place. */
    private static boolean refreshing(View swipe) {
        // Any positive top of the first child counts as refreshing; a top of 0 does not.
        return ((ViewGroup) swipe).getChildAt(0).getTop() > 0;
    }

    private static boolean anyDialogShowing() {
        // A dialog shown and since dismissed does not count.
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    private static void pull(View swipe) {
        // The gesture goes down at y 10, moves to 100 and 1500 and lifts at 1500, all at x 50 and
        // 20 ms apart, so the four events carry times t, t+20, t+40 and t+60 from one down time t.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 100, 1500, 1500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events go through dispatchTouchEvent on the refresh layout itself, so its own drag
            // handling decides whether a refresh starts.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0));
        }
    }

    private static String text(View root, int id) {
        // The view must be a TextView; any other type fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        // Walks the tree depth-first, parent before children; a view that is not VISIBLE hides its
        // whole subtree, and empty texts are skipped.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            // The instanceof test in the loop condition ends the loop at once for a view that is
            // not a ViewGroup.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
