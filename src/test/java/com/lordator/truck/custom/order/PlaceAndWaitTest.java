/*
 * Places orders from a full route and follows them through the waiting screen to a driver
 * accepting, a cancel, or a timeout with an offer to order again. Host.SERVER.lastOrderId
 * identifies the order just placed, and Flow.order reads back what the server stored for it. Each
 * test logs in its own phone number and calls Host.pushOn before ordering; the exception is the
 * test that checks an order is refused without a login. Server events such as an accept are driven
 * through Host.SERVER and Host.call, and the app's reaction is then awaited with host.runUntil.
 */
package com.lordator.truck.custom.order;

import static com.lordator.truck.custom.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.model.WaitingData;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.BespeakAgainActivity;
import com.lordator.truck.custom.ui.activity.CancelViewActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;
import com.lordator.truck.custom.ui.activity.PushDialogActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Placing the order, waiting for a driver, cancelling, and ordering again. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAndWaitTest {
    /**
     * Each test gets its own Host, because JUnit builds a new instance for every test method.
     */
    private final Host host = new Host();

    @Test
    public void theOrderGoesOutWithItsRouteAndTimeThenWaits() {
        Host.login("13900020101");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020101");
        click(form, R.id.place_order_btn);
        // A success dialog is shown before the app moves to the waiting screen, and the form
        // finishes.
        assertTrue(host.runUntil(() -> dialog() instanceof SuccessDialog && dialog().isShowing()));
        open(host, WaitingActivity.class);
        assertTrue(form.isFinishing());
        JSONObject order = order(Host.SERVER.lastOrderId());
        // Car model 1 comes from car row 0 of the home screen. 3.0 km and 37.5 are the route's
        // estimate, and IsAppoint 1 marks the order as booked for tomorrow.
        assertEquals(Arrays.asList(1, 3.0, 37.5, 1), Arrays.asList(order.getIntValue("CarModelsID"),
                order.getDoubleValue("Kilometers"), order.getDoubleValue("PayPrice"), order.getIntValue("IsAppoint")));
        assertTrue(order.getString("DepartTime").endsWith(" 12:00:00"));
        JSONArray stops = order.getJSONArray("WayPointList");
        assertEquals(Arrays.asList("天安门广场", "张三", "13900020101", "北京站"), Arrays.asList(
                stops.getJSONObject(0).getString("Title"), stops.getJSONObject(0).getString("Name"),
                stops.getJSONObject(0).getString("Phone"), stops.getJSONObject(1).getString("Title")));
    }

    @Test
    public void anOrderNeedsALoginACityAndEveryStop() {
        // The route is built before any login; the phone number is used only as the start's
        // contact.
        AddOrderInfoActivity form = route(host, "13900020102");
        String last = Host.SERVER.lastOrderId();
        click(form, R.id.place_order_btn);
        assertEquals(5, open(host, LoginVerifyActivity.class).getIntent().getIntExtra("state", 0));
        Host.login("13900020102");
        Host.pushOn();
        AppContext.getInstance().setLocationData(null);
        // With the location cleared, the full route is refused for lack of a city.
        click(form, R.id.place_order_btn);
        assertEquals("请选择城市信息", ShadowToast.getTextOfLatestToast());
        click(form, R.id.add_order_address);
        click(form, R.id.place_order_btn);
        // The location is still null here, yet the route toast is the one shown, so the check for
        // incomplete stops comes before the city check.
        assertEquals("请您完善路线信息",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        host.settle();
        // The last order id is unchanged, so none of the three attempts created an order.
        assertEquals(last, Host.SERVER.lastOrderId());
    }

    @Test
    public void waitingShowsTheOrderAndTheDriversUntilOneAccepts() {
        Host.login("13900020103");
        Host.pushOn();
        WaitingActivity waiting = place(host, route(host, "13900020103"));
        assertTrue(host.runUntil(() -> Host.texts(waiting).contains("¥37.5")));
        assertTrue(Host.texts(waiting).containsAll(Arrays.asList("明天 12:00:00", "天安门广场", "北京站")));
        // The text must be in mm:ss form, between 04:00 and 05:59.
        assertTrue(text(waiting, R.id.when_long_tv).matches("0[45]:\\d\\d"));
        AdapterView<?> drivers = waiting.findViewById(R.id.bespeak_connection_gv);
        // The test waits until the grid holds five drivers and the last one is visible.
        assertTrue(host.runUntil(() -> drivers.getCount() == 5
                && ((WaitingData) drivers.getAdapter().getItem(4)).getVisible()));
        assertTrue(((WaitingData) drivers.getAdapter().getItem(0)).getPath().contains("/img/driver"));

        String id = Host.SERVER.lastOrderId();
        // The accept is made on the server side, and the app learns of it through the push screen.
        assertTrue(Host.SERVER.accept(id));
        open(host, PushDialogActivity.class);
        assertEquals("预约成功", ((TextView) dialog().findViewById(R.id.success_tv)).getText().toString());
        OrderOngoingActivity ongoing = open(host, OrderOngoingActivity.class);
        // The waiting screen finishes once the ongoing screen opens, and the driver's name from
        // the server must then show up there.
        assertTrue(waiting.isFinishing());
        String driver = order(id).getJSONObject("DriverInformation").getString("RealName");
        assertTrue(host.runUntil(() -> Host.texts(ongoing).contains(driver)));
    }

    @Test
    public void aWaitingOrderCancelsUnlessTheServerRefuses() {
        Host.login("13900020104");
        Host.pushOn();
        WaitingActivity waiting = place(host, route(host, "13900020104"));
        String id = Host.SERVER.lastOrderId();
        cancel(waiting);
        assertTrue(host.runUntil(() -> dialog() instanceof SuccessDialog && dialog().isShowing()));
        assertEquals("订单取消成功", ((TextView) dialog().findViewById(R.id.success_tv)).getText().toString());
        assertEquals(id, open(host, CancelViewActivity.class).getIntent().getStringExtra("orderId"));
        assertEquals("已取消", order(id).getString("OrderStateTitle"));

        WaitingActivity late = place(host, route(host, "13900020104"));
        // The order is deleted on the server first, so the app's later cancel is refused.
        Host.call("DELETE", "api/cappointorder/" + Host.SERVER.lastOrderId(), "");
        cancel(late);
        assertTrue(host.runUntil(() -> "订单状态不允许取消".equals(ShadowToast.getTextOfLatestToast())));
        // After a refused cancel, the waiting screen stays open.
        assertFalse(late.isFinishing());
    }

    /**
     * The cancel is confirmed through the dialog's negative button.
     */
    private static void cancel(WaitingActivity waiting) {
        click(waiting, R.id.header_right_tv);
        press(dialog().findViewById(R.id.negative_button));
    }

    @Test
    public void whenNoDriverComesTheOrderIsRepeatedOrItsTipRaised() {
        Host.login("13900020105");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020105");
        click(form, R.id.add_order_inf_cbox1);
        WaitingActivity waiting = place(host, form);
        assertTrue(host.runUntil(() -> Host.texts(waiting).contains("¥37.5")));
        // Advances the main looper's clock by 300 seconds with no driver accepting, which leads to
        // the failure dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals("预约失败", ((TextView) dialog().findViewById(R.id.success_tv)).getText().toString());
        BespeakAgainActivity again = open(host, BespeakAgainActivity.class);
        assertTrue(host.runUntil(waiting::isFinishing));
        assertTrue(Host.texts(again).containsAll(Arrays.asList("预约失败", "明天 12:00:00", "¥37.5", "天安门广场", "北京站")));

        click(again, R.id.bespeak_connection_addips_sendagain_btn);
        // Wheel item 1 raises the tip by 10.0 and reopens the order form with it.
        pick(1);
        AddOrderInfoActivity raised = open(host, AddOrderInfoActivity.class);
        host.quiet();
        assertEquals("约", text(raised, R.id.waiting));
        assertEquals("10.0", text(raised, R.id.small_price));
        place(host, raised);
        JSONObject order = order(Host.SERVER.lastOrderId());
        assertEquals(10, order.getDoubleValue("TipPrice"), 0);
        // The raised order keeps the one extra service ticked on the first order.
        assertEquals(1, order.getJSONArray("AddtionalService").size());

        click(again, R.id.bespeak_connection_sendagain_btn);
        AddOrderInfoActivity repeat = open(host, AddOrderInfoActivity.class);
        host.quiet();
        assertEquals("约", text(repeat, R.id.waiting));
        assertTrue(Host.texts(repeat).containsAll(Arrays.asList("天安门广场", "张三", "北京站")));
        place(host, repeat);
        order = order(Host.SERVER.lastOrderId());
        // The repeated order keeps both stops and the single service 小推车.
        assertEquals(2, order.getJSONArray("WayPointList").size());
        assertEquals("小推车", order.getJSONArray("AddtionalService").getJSONObject(0).getString("Title"));
        assertEquals(1, order.getJSONArray("AddtionalService").size());
    }
}
