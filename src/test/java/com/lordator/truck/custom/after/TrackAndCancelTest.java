/*
 * Robolectric tests of the ongoing-order screen and of cancelling an order. Orders are placed and
 * moved on the server first. Then OrderOngoingActivity or CancelOrderActivity is started through a
 * Host and polled with runUntil until the map marker, texts, toasts or started intents match. The
 * server's order JSON supplies the driver details the screen should show, and its OrderStateTitle
 * confirms whether a cancel took effect. ongoing builds the screen intent, and near compares map
 * positions.
 */
package com.lordator.truck.custom.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.activity.CancelOrderActivity;
import com.lordator.truck.custom.ui.activity.CancelViewActivity;
import com.lordator.truck.custom.ui.activity.DiverEvaluateList;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackAndCancelTest {

    @Test
    public void trackAnOngoingOrder() {
        Host host = new Host();
        String cid = Host.login("13900030006").getCustomId();
        Host.pushOn();
        // The order is only accepted, so it still has a driver and can still be cancelled.
        String id = Orders.placeUpTo(cid, "accept");
        JSONObject driver = Orders.order(id).getJSONObject("DriverInformation");
        String plate = driver.getString("CarLicense");
        OrderOngoingActivity screen = host.start(ongoing(id, 1));
        AMap map = ((MapView) screen.findViewById(R.id.navi_mapview)).getMap();
        // Once the driver has loaded, the map holds exactly one marker.
        assertTrue(host.runUntil(() -> Host.texts(screen).contains(driver.getString("RealName")) && map.getMarkers().size() == 1));
        screen.findViewById(R.id.drop_down_iv).performClick();
        host.runFor(200);
        // The plate is masked as its first character, two stars, then the part from index 3 on, so
        // "京A12345" shows as "京**2345".
        assertTrue(Host.texts(screen).containsAll(List.of(plate.charAt(0) + "**" + plate.substring(3), "天安门", "西单",
                "未到达", "取消订单")));

        // After arrive, the cancel option disappears and the single marker moves to the first
        // stop's coordinates from Orders.STOPS.
        Host.SERVER.arrive(id);
        assertTrue(host.runUntil(() -> Host.texts(screen).contains("未离开")));
        assertFalse(Host.texts(screen).contains("取消订单"));
        assertTrue(host.runUntil(() -> near(map.getMarkers().get(0).getPosition(), 39.908692, 116.397477)));

        host.runFor(200);
        // The call is only recorded as a started intent, with the driver's phone as its tel: data.
        screen.findViewById(R.id.phone_imgbtn).performClick();
        Intent call = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + driver.getString("Phone"), call.getDataString());
        host.runFor(200);
        // Tapping the driver picture opens DiverEvaluateList, showing plate and car model
        // separated by two spaces.
        screen.findViewById(R.id.driver_img).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof DiverEvaluateList
                && Host.texts(host.top()).contains(plate + "  " + driver.getString("CarModelsTitle"))));
        Orders.cancel(id);
    }

    @Test
    public void anUnknownOrderFailsAndHasNoPhoneToCall() {
        Host host = new Host();
        // The server does not know this id. The load fails with a toast and no phone gets set, so
        // the call button only shows a toast and starts nothing.
        OrderOngoingActivity screen = host.start(ongoing("NO-SUCH-ORDER", 1));
        assertTrue(host.runUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.phone_imgbtn).performClick();
        assertEquals("该司机未设置电话！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        host.settle();
    }

    @Test
    public void cancelAnAcceptedOrder() {
        Host host = new Host();
        Orders.pushOff();
        String cid = Host.login("13900030007").getCustomId();
        String id = Orders.placeUpTo(cid, "accept");
        host.locate();
        OrderOngoingActivity screen = host.start(ongoing(id, 1));
        // The header's right action asks for confirmation in a dialog, and that dialog's negative
        // button leads on to CancelOrderActivity.
        screen.findViewById(R.id.header_right_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.negative_button).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof CancelOrderActivity));
        CancelOrderActivity cancel = (CancelOrderActivity) host.top();
        ListView reasons = cancel.findViewById(R.id.the_cancel);
        // Five cancel reasons are expected.
        assertTrue(host.runUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5));
        TextView service = cancel.findViewById(R.id.phone_num);
        service.performClick();
        // The service number's text becomes the tel: data of the call intent.
        Intent call = shadowOf(cancel).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + service.getText(), call.getDataString());
        host.runFor(100);
        // Committing with no reason shows a custom toast view, read through toast_text, and the
        // order stays accepted on the server.
        cancel.findViewById(R.id.commit_btn).performClick();
        assertEquals("请您告诉我们取消原因", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text)).getText().toString());
        assertEquals("已接单", Orders.order(id).getString("OrderStateTitle"));
        host.runFor(200);
        // Reason 1 is picked. The commit then cancels the order on the server and opens
        // CancelViewActivity with its route.
        reasons.performItemClick(null, 1, 1);
        cancel.findViewById(R.id.commit_btn).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof CancelViewActivity && Host.texts(host.top()).contains("西单")));
        assertEquals("已取消", Orders.order(id).getString("OrderStateTitle"));
        // The loop waits until more than 3 seconds of wall time have passed since the submit. Its
        // result is not asserted, so the wait only gives timed work a chance to run.
        long submitted = System.currentTimeMillis();
        host.runUntil(() -> System.currentTimeMillis() > submitted + 3000);
        // After the top screen is finished, a CancelViewActivity must not be the one on top.
        host.top().finish();
        assertFalse(host.top() instanceof CancelViewActivity);
    }

    /** The driver has finished the order before the cancellation reaches the server: the screen says so and stays. */
    @Test
    public void aRefusedCancellationKeepsTheScreen() {
        Host host = new Host();
        Orders.pushOff();
        String id = Orders.placeUpTo(Host.login("13900030031").getCustomId(), "accept");
        host.locate();
        CancelOrderActivity cancel = host.start(new Intent(Host.app(), CancelOrderActivity.class).putExtra("orderID", id));
        ListView reasons = cancel.findViewById(R.id.the_cancel);
        assertTrue(host.runUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5));
        reasons.performItemClick(null, 1, 1);
        // The driver arrives, starts and finishes before the commit, so the server refuses the
        // cancel because of the order's state.
        assertTrue(Host.SERVER.arrive(id) && Host.SERVER.start(id) && Host.SERVER.finish(id));
        cancel.findViewById(R.id.commit_btn).performClick();
        assertTrue(host.runUntil(() -> "订单状态不允许取消".equals(ShadowToast.getTextOfLatestToast())));
        long refused = System.currentTimeMillis();
        // About 2.5 seconds of wall time pass. After that the screen must still be open and no
        // dialog showing.
        host.runUntil(() -> System.currentTimeMillis() > refused + 2500);
        assertFalse(cancel.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The refused cancel leaves the order waiting for payment.
        assertEquals("等待付款", Orders.order(id).getString("OrderStateTitle"));
    }

    /** A driver who has not set a plate: the tracking screen says so. */
    @Test
    public void aDriverWithoutAPlateShowsItIsNotSet() {
        Host host = new Host();
        Orders.pushOff();
        String cid = Host.login("13900030032").getCustomId();
        // This order uses its own route with titles and coordinates only, car model 7 and city
        // 021. The driver who accepts it is expected to have no plate set.
        String stops = "[{\"Title\":\"人民广场\",\"Lat\":31.2304,\"Lng\":121.4737},"
                + "{\"Title\":\"外滩\",\"Lat\":31.24,\"Lng\":121.49}]";
        Host.call("POST", "api/caskorder", "CustomID=" + cid + "&CarModelsID=7&CityCode=021&Kilometers=2.1"
                + "&WayPointListStr=" + URLEncoder.encode(stops, StandardCharsets.UTF_8));
        // The id of the order just posted.
        String id = Host.SERVER.lastOrderId();
        assertTrue(Host.SERVER.accept(id));
        OrderOngoingActivity screen = host.start(ongoing(id, 1));
        assertTrue(host.runUntil(() -> Host.texts(screen).contains("周杰")));
        screen.findViewById(R.id.drop_down_iv).performClick();
        host.runFor(200);
        assertTrue(Host.texts(screen).contains("车牌号未设置"));
        Orders.cancel(id);
    }

    private static Intent ongoing(String id, int state) {
        // state is passed as an int extra, and every test here uses 1.
        return new Intent(Host.app(), OrderOngoingActivity.class).putExtra("orderId", id).putExtra("state", state);
    }

    private static boolean near(LatLng position, double lat, double lng) {
        // Both coordinates must match to within 1e-6 degrees.
        return Math.abs(position.latitude - lat) < 1e-6 && Math.abs(position.longitude - lng) < 1e-6;
    }
}
