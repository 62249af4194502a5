/*
 * Robolectric tests of how server pushes about an order reach the app. In the foreground, accept,
 * finish and pay each bring up PushDialogActivity, which leads on to the screen for that order. In
 * the background the same changes post notification 1, whose content intent notifies inspects. A
 * code login ties pushes to this device, so another account's accept leaves the orders tab spot
 * hidden. Each test logs in a fresh account and moves its orders on Host.SERVER.
 */
package com.lordator.truck.custom.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;

import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppManager;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.AssessActivity;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;
import com.lordator.truck.custom.ui.activity.PayOrderActivity;
import com.lordator.truck.custom.ui.activity.PushDialogActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void foregroundPushesOpenTheirScreens() {
        Host host = new Host();
        String cid = Host.login("13900030013").getCustomId();
        Host.pushOn();
        String id = Orders.place(cid);
        host.locate();
        WaitingActivity waiting = host.start(new Intent(Host.app(), WaitingActivity.class).putExtra("orderId", id));
        host.settle();
        Host.SERVER.accept(id);
        // The accept first shows the dialog. The dialog then gives way to OrderOngoingActivity for
        // the same order, and the waiting screen finishes.
        assertTrue(host.runUntil(() -> host.top() instanceof PushDialogActivity));
        assertTrue(host.runUntil(() -> host.top() instanceof OrderOngoingActivity));
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));
        assertTrue(host.runUntil(() -> Host.texts(host.top()).contains("取消订单") && waiting.isFinishing()));

        // The three steps are sent together. The test waits for the dialog that follows finish,
        // whose first text starts with the pay prompt.
        Host.SERVER.arrive(id);
        Host.SERVER.start(id);
        Host.SERVER.finish(id);
        assertTrue(host.runUntil(() -> host.top() instanceof PushDialogActivity));
        assertTrue(Host.texts(host.top()).get(0).startsWith("行程结束，请支付车费"));
        // The dialog's left button opens PayOrderActivity for the order.
        host.top().findViewById(R.id.button_left).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof PayOrderActivity));
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));

        Host.SERVER.pay(id);
        assertTrue(host.runUntil(() -> host.top() instanceof PushDialogActivity));
        // After pay, the left button opens AssessActivity, which takes the id under "orderID" with
        // a capital ID.
        host.top().findViewById(R.id.button_left).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof AssessActivity));
        assertEquals(id, host.top().getIntent().getStringExtra("orderID"));
        host.settle();
    }

    @Test
    public void backgroundPushesNotifyWithTheirScreens() {
        Host host = new Host();
        String cid = Host.login("13900030014").getCustomId();
        Host.pushOn();
        // Two orders are placed because every push posts under notification id 1. Each later check
        // passes only once that notification has been replaced by one carrying the expected order
        // and title.
        String first = Orders.place(cid);
        String id = Orders.place(cid);
        // activityPaused is called until AppManager stops reporting the app in front, so the
        // pushes take the background path.
        while (AppManager.getInstance().isAppInFront()) {
            AppManager.getInstance().activityPaused();
        }
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Host.SERVER.accept(first);
        assertTrue(host.runUntil(() -> notifies(manager, OrderOngoingActivity.class, "orderId", first, "司机")));
        Host.SERVER.accept(id);
        assertTrue(host.runUntil(() -> notifies(manager, OrderOngoingActivity.class, "orderId", id, "司机")));
        Host.SERVER.arrive(id);
        assertTrue(host.runUntil(() -> notifies(manager, OrderOngoingActivity.class, "orderId", id, "司机已到达")));
        Host.SERVER.start(id);
        assertTrue(host.runUntil(() -> notifies(manager, OrderOngoingActivity.class, "orderId", id, "货物已装车")));
        Host.SERVER.finish(id);
        assertTrue(host.runUntil(() -> notifies(manager, PayOrderActivity.class, "orderId", id, "行程结束")));
        Host.SERVER.pay(id);
        assertTrue(host.runUntil(() -> notifies(manager, AssessActivity.class, "orderID", id, "行程已结束")));
        // None of these pushes opened a screen by itself.
        assertTrue(host.top() == null);
        // first was only accepted, so it is cancelled to free its driver.
        Orders.cancel(first);
    }

    /** A code login tells the server this device's push token: its orders' pushes reach the app, another account's don't. */
    @Test
    public void pushesGoToTheDeviceOfTheOrdersAccount() {
        Host host = new Host();
        Activity verify = host.start(new Intent(Host.app(), LoginVerifyActivity.class));
        ((EditText) verify.findViewById(R.id.username_edt)).setText("13900030015");
        // The code arrives inside a toast, and all non-digits are stripped from it below.
        // String.valueOf turns a missing toast into the text "null", so the poll does not throw
        // before the toast exists.
        verify.findViewById(R.id.send_verify_btn).performClick();
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送")));
        ((EditText) verify.findViewById(R.id.verify_edt)).setText(ShadowToast.getTextOfLatestToast().replaceAll("\\D", ""));
        // Focus is put on the code field, as typing into it would leave it.
        shadowOf(verify).setCurrentFocus(verify.findViewById(R.id.verify_edt));
        verify.findViewById(R.id.login_submit_btn).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof HomeActivity));
        // mine belongs to the account saved by the login that just finished.
        String mine = Orders.place(PersistentUtil.loadAccount(Host.app()).getCustomId());
        Host.register("13900030016", "123456");
        // The second account logs in through the API with its own DeviceToken, so pushes for its
        // orders go to another device.
        String theirs = Orders.place(JSON.parseObject(Host.call("PUT", "api/clogin",
                "Phone=13900030016&Pwd=123456&DeviceToken=another-phone")).getJSONObject("data").getString("ID"));
        // This is the spot on the second tab indicator, the marker that a push for this device's
        // order turns on.
        View ordersSpot = ((TabHost) host.top().findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1)
                .findViewById(R.id.tab_spot);

        // An accept of the other account's order must leave the spot hidden, and only this
        // account's accept should show it.
        Host.SERVER.accept(theirs);
        host.settle();
        assertEquals(View.GONE, ordersSpot.getVisibility());
        Host.SERVER.accept(mine);
        assertTrue(host.runUntil(() -> ordersSpot.getVisibility() == View.VISIBLE));
        Orders.cancel(mine);
        Orders.cancel(theirs);
    }

    /** Whether notification 1 opens the screen for the order, from the push whose title starts so. */
    private static boolean notifies(NotificationManager manager, Class<? extends Activity> screen, String key, String id,
            String title) {
        // Only notification id 1 is examined. It is null until some push has posted it.
        Notification notification = shadowOf(manager).getNotification(1);
        if (notification == null) {
            return false;
        }
        // getSavedIntent returns the intent wrapped in the PendingIntent, so its screen class, the
        // id under key and the title extra can be compared.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return intent.getComponent().getClassName().equals(screen.getName()) && id.equals(intent.getStringExtra(key))
                && intent.getStringExtra("title").startsWith(title);
    }
}
