/*
 * Robolectric tests of paying for a finished order, of the details of a paid order and of the view
 * of a cancelled order. Orders are moved on the server through Orders.placeUpTo or Host.SERVER
 * before any screen opens. Expected amounts are read back from the server's order JSON (PayPrice)
 * and formatted with ONE_DECIMAL so they match the screen text. Pushes are switched off before
 * each test, so only the test's own calls drive the screens.
 */
package com.lordator.truck.custom.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.PaidBilling;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.MemberMealData;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.CancelViewActivity;
import com.lordator.truck.custom.ui.activity.ChooseCouponsActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.OrderDetailsActivity;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;
import com.lordator.truck.custom.ui.activity.PayOrderActivity;
import com.lordator.truck.custom.ui.activity.PayPromptlyActivity;

import java.text.DecimalFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayAndDetailsTest {
    /**
     * Formats with exactly one decimal place, so 45 becomes "45.0", which matches how the screens
     * print fees.
     */
    private static final DecimalFormat ONE_DECIMAL = new DecimalFormat("0.0");

    @Before
    public void setUp() {
        // With pushes off, the state changes these tests make on the server do not bring up push
        // screens of their own.
        Orders.pushOff();
    }

    @Test
    public void payWithACouponFromTheBalance() {
        String cid = Host.login("13900030008").getCustomId();
        // The order goes through accept, arrive, start and finish, which leaves it waiting for
        // payment, as the "等待付款" check further down confirms.
        String id = Orders.placeUpTo(cid, "finish");
        // The amount due comes from the server, so the fare is not hard-coded here.
        double price = Orders.order(id).getDoubleValue("PayPrice");
        Host host = new Host();
        // Home and the ongoing screen are started under the pay screen. This lets the test check
        // that a successful payment finishes the ongoing screen and lands on home's tab "2".
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class));
        OrderOngoingActivity ongoing = host.start(new Intent(Host.app(), OrderOngoingActivity.class).putExtra("orderId", id));
        PayOrderActivity pay = host.start(new Intent(Host.app(), PayOrderActivity.class).putExtra("orderId", id).putExtra("code", 1));
        TextView due = pay.findViewById(R.id.altogether);
        assertTrue(host.runUntil(() -> due.getText().toString().equals(ONE_DECIMAL.format(price))));
        assertTrue(Host.texts(pay).containsAll(List.of("天安门", "西单")));
        // Expanding the fee breakdown reveals the starting-fee line with 30.0.
        pay.findViewById(R.id.down_imgbtn).performClick();
        assertTrue(Host.texts(pay).containsAll(List.of("起步价", "30.0")));

        // Sending with no method chosen only shows a toast. A WeChat attempt then ends with the
        // pay_fail_error toast and leaves the order unpaid on the server.
        pay.findViewById(R.id.sended_btn).performClick();
        assertEquals(Host.app().getString(R.string.choose_pay_methods_tip), ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.weixin_pay_ll).performClick();
        pay.findViewById(R.id.sended_btn).performClick();
        assertEquals(Host.app().getString(R.string.pay_fail_error), ShadowToast.getTextOfLatestToast());
        assertEquals("等待付款", Orders.order(id).getString("OrderStateTitle"));

        pay.findViewById(R.id.coupons_item_ll).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof ChooseCouponsActivity));
        ChooseCouponsActivity choose = (ChooseCouponsActivity) host.top();
        ListView coupons = choose.findViewById(R.id.coupons_listview);
        // The account is expected to hold two coupons, and the first one is picked.
        assertTrue(host.runUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() == 2));
        coupons.performItemClick(null, 0, 0);
        // The chooser's result is handed back to the pay screen by hand, because Robolectric does
        // not deliver activity results by itself.
        Orders.returnResult(pay, choose);
        assertEquals("-10.0", ((TextView) pay.findViewById(R.id.coupons_price)).getText().toString());
        // The coupon takes 10 off, so for a price of 45.0 the due text becomes "35.0".
        assertEquals(ONE_DECIMAL.format(price - 10), due.getText().toString());

        // Paying from the balance should finish both the pay screen and the ongoing screen, mark
        // the order "已付款", and lower the balance from 500 by the discounted price.
        pay.findViewById(R.id.remain_pay_ll).performClick();
        pay.findViewById(R.id.sended_btn).performClick();
        assertTrue(host.runUntil(() -> pay.isFinishing() && ongoing.isFinishing()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已付款", Orders.order(id).getString("OrderStateTitle"));
        // The 0.001 delta absorbs floating-point error in price - 10.
        assertEquals(500 - (price - 10), JSON.parseObject(Orders.get("api/Ccenterv2/" + cid)).getJSONObject("data")
                .getDoubleValue("Balance"), 0.001);
        assertEquals("2", ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        host.settle();
    }

    /**
     * PaidBilling is installed as a shadow for this test only. With it in place, the Alipay and
     * WeChat routes reach the success toast.
     */
    @Test
    @Config(shadows = PaidBilling.class)
    public void aPaidAnswerOfWeChatOrAlipayClosesTheOrderAndPackagePayments() {
        String cid = Host.login("13900030017").getCustomId();
        String id = Orders.placeUpTo(cid, "finish");
        Host host = new Host();
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class));
        PayOrderActivity pay = host.start(new Intent(Host.app(), PayOrderActivity.class).putExtra("orderId", id));
        // Seeing the route text shows the order has loaded before the pay button is pressed.
        assertTrue(host.runUntil(() -> Host.texts(pay).contains("西单")));
        pay.findViewById(R.id.zhifubao_pay_ll).performClick();
        pay.findViewById(R.id.sended_btn).performClick();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After success the screens unwind to home, showing the orders tab.
        assertTrue(host.runUntil(() -> host.top() == home));
        assertEquals("2", ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTabTag());

        // A member package priced 300 is paid by WeChat once the agreement box is ticked, and
        // success finishes that screen.
        MemberMealData meal = new MemberMealData();
        meal.setPrice(300);
        Activity member = host.start(new Intent(Host.app(), PayPromptlyActivity.class).putExtra("memberMealData", meal));
        member.findViewById(R.id.pay_agreement_cbx).performClick();
        member.findViewById(R.id.weixin_pay_ll).performClick();
        member.findViewById(R.id.pay_promptly_btn).performClick();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(member.isFinishing());
    }

    @Test
    public void detailsShowTheFeeLinesThatAreNotZero() {
        String cid = Host.login("13900030009").getCustomId();
        // A tip of 5 makes the tip line appear with "5.0" among the fee lines.
        String id = Orders.place(cid, 5);
        // These calls step the order from accept to pay directly on the server, the same steps
        // placeUpTo(cid, "pay") takes.
        Host.SERVER.accept(id);
        Host.SERVER.arrive(id);
        Host.SERVER.start(id);
        Host.SERVER.finish(id);
        Host.SERVER.pay(id);
        Host host = new Host();
        OrderDetailsActivity details = host.start(new Intent(Host.app(), OrderDetailsActivity.class).putExtra("orderId", id));
        // The expected total is read from the server and formatted the way the screen formats it.
        String total = ONE_DECIMAL.format(Orders.order(id).getDoubleValue("PayPrice"));
        assertTrue(host.runUntil(() -> Host.texts(details).contains(total)));
        assertTrue(Host.texts(details).containsAll(List.of("天安门", "西单", "起步价", "30.0", "小费", "5.0")));
        // These fee rows are expected to be hidden, since their amounts are zero for this order.
        for (int row : new int[] {R.id.linearLayout30, R.id.linearLayout70, R.id.linearLayout60, R.id.linearLayout100}) {
            assertEquals(View.GONE, details.findViewById(row).getVisibility());
        }
    }

    @Test
    public void aCancelledOrderShowsItsRouteAndOrdersAgain() {
        String cid = Host.login("13900030010").getCustomId();
        String id = Orders.place(cid);
        // The order is cancelled before any screen opens, so CancelViewActivity has a cancelled
        // order to show.
        Orders.cancel(id);
        Host host = new Host();
        CancelViewActivity view = host.start(new Intent(Host.app(), CancelViewActivity.class).putExtra("orderId", id));
        assertTrue(host.runUntil(() -> Host.texts(view).containsAll(List.of("小面包车", "天安门", "西单"))));
        // Ordering again should start AddOrderInfoActivity with the same orderId and code 1, and
        // finish the cancelled view.
        view.findViewById(R.id.button1).performClick();
        // getNextStartedActivity returns the recorded intent without running the new activity.
        Intent again = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(AddOrderInfoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(id, again.getStringExtra("orderId"));
        assertEquals(1, again.getIntExtra("code", 0));
        assertTrue(view.isFinishing());
        host.settle();
    }
}
