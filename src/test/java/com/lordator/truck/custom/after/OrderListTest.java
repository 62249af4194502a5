/*
 * Robolectric tests of the orders tab of HomeActivity, which is opened with TabNum "2". Each test
 * logs in a fresh account, places orders through Orders, starts the screen through a Host and
 * polls with runUntil until the ListView's adapter reaches an expected count or a row shows an
 * expected state title. Together they check paging, pull refresh, a reload after a "login"
 * EventBus post, the no-data view, and server-side accepts reaching the open list. rows and state
 * read the adapter, and pull builds a vertical drag out of touch events.
 */
package com.lordator.truck.custom.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.OrderManageData2;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void listPagesRefreshesAndReloads() {
        Host host = new Host();
        LoginData account = Host.login("13900030001");
        String newest = null;
        // Eleven orders is one more than the first page, so the first load shows 10 and a pull-up
        // must fetch the 11th; newest ends up holding the id placed last.
        for (int i = 0; i < 11; i++) {
            newest = Orders.place(account.getCustomId());
        }
        Host.pushOn();
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class).putExtra("TabNum", "2"));
        ListView list = home.findViewById(R.id.order_manage_lv);
        View swipe = home.findViewById(R.id.swipe_refresh);
        // Only 10 rows come in although 11 orders exist, which shows the list is paged.
        assertTrue(host.runUntil(() -> rows(list) == 10));

        // Scrolling to index 9 and letting layout run leaves the list at its bottom, where a drag
        // with negative dy acts as a pull-up for the next page.
        list.setSelection(9);
        host.runFor(200);
        pull(swipe, -400);
        assertTrue(host.runUntil(() -> rows(list) == 11));

        // A post tagged "login" reloads the list from its first page, so the count falls back from
        // 11 to 10.
        EventBus.getDefault().post("ok", "login");
        assertTrue(host.runUntil(() -> rows(list) == 10));

        // newest was placed last and is expected at row 0, so the list puts the newest order
        // first.
        Host.SERVER.accept(newest);
        assertTrue(host.runUntil(() -> "已接单".equals(state(list, 0))));

        // A twelfth order is placed. After a scroll to the top, a downward pull (positive dy)
        // refreshes, the new unaccepted order takes row 0 and the accepted one moves to row 1.
        Orders.place(account.getCustomId());
        list.setSelection(0);
        host.runFor(200);
        pull(swipe, 400);
        assertTrue(host.runUntil(() -> "正在预约".equals(state(list, 0))));
        assertEquals("已接单", state(list, 1));
    }

    /** A new account's first order, its waiting screen left at once, then the driver's accept seen on the list. */
    @Test
    public void theFirstOrderReplacesTheNoDataViewAndTheListFollowsPushesAfterComingBack() throws InterruptedException {
        Host host = new Host();
        String cid = Host.login("13900030002").getCustomId();
        Host.pushOn();
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class).putExtra("TabNum", "2"));
        ListView list = home.findViewById(R.id.order_manage_lv);
        assertTrue(host.runUntil(() -> home.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertTrue(Host.texts(home).contains("暂无订单"));

        String id = Orders.place(cid);
        synchronized (Host.SERVER) { // a slow network: the answers come once the user has left the waiting screen
            WaitingActivity waiting = host.start(new Intent(Host.app(), WaitingActivity.class).putExtra("orderId", id));
            waiting.findViewById(R.id.header_back_tv).performClick();
        }
        Thread.sleep(500); // and before Android has destroyed the screen
        shadowOf(Looper.getMainLooper()).idle();
        host.quiet();
        assertEquals(home, host.top());
        assertEquals(View.GONE, home.findViewById(R.id.no_data).getVisibility());
        assertTrue(Host.texts(home).contains("正在预约"));

        Host.SERVER.accept(id);
        assertTrue(host.runUntil(() -> "已接单".equals(state(list, 0))));
        // Child 1 of the tab widget is the second tab indicator. The accept arrives while the
        // orders tab is shown, and that indicator's spot is expected to stay hidden.
        View ordersTab = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1);
        assertEquals(View.GONE, ordersTab.findViewById(R.id.tab_spot).getVisibility());
        // Cancelling at the end also frees the order's driver.
        Orders.cancel(id);
    }

    @Test
    public void pullUpPastTheLastOrderKeepsTheList() {
        Host host = new Host();
        LoginData account = Host.login("13900030003");
        String id = Orders.place(account.getCustomId());
        Host.pushOn();
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class).putExtra("TabNum", "2"));
        ListView list = home.findViewById(R.id.order_manage_lv);
        // A single order fits in the first page.
        assertTrue(host.runUntil(() -> rows(list) == 1));
        // There is nothing further to load, so this pull-up must keep the one row and keep the
        // no-data view hidden.
        pull(home.findViewById(R.id.swipe_refresh), -400);
        host.settle();
        assertEquals(View.GONE, home.findViewById(R.id.no_data).getVisibility());
        assertTrue(Host.texts(home).contains("正在预约"));
        Host.SERVER.accept(id);
        assertTrue(host.runUntil(() -> "已接单".equals(state(list, 0))));
        // The accept updates the existing row in place rather than adding a second one.
        assertEquals(1, rows(list));
    }

    private static int rows(ListView list) {
        // Returns zero while no adapter is set, so polls that run before the first load do not
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String state(ListView list, int row) {
        // Each row is an OrderManageData2, and the value returned is its order state title.
        return ((OrderManageData2) list.getAdapter().getItem(row)).getOrderStateTitle();
    }

    /** A finger drag on the view: down in the middle, then dy pixels (positive pulls down), then up. */
    static void pull(View view, int dy) {
        // All the events share the down time t. The x and y start at the centre of the view.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events each add a tenth of dy. For dy = -400, y moves from the centre by -40,
        // -80 and so on up to -400, so the gesture reads as a drag rather than a tap.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // UP lands at the full offset, 120 ms after DOWN.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
