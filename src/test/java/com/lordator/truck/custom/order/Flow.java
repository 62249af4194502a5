package com.lordator.truck.custom.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.wheel.WheelView;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.CargoAddInputActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;

import org.robolectric.shadows.ShadowDialog;


/** The steps of placing an order, as a user takes them on the screens. */
final class Flow {
    private Flow() {
    }

    static HomeActivity home(Host host) {
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class).putExtra("TabNum", "1"));
        AdapterView<?> cars = home.findViewById(R.id.order_activity_listview);
        assertTrue(host.runUntil(() -> cars.getCount() > 0));
        return home;
    }

    /** The order form for the car type in that row of the home screen. */
    static AddOrderInfoActivity form(Host host, int carRow) {
        AdapterView<?> cars = home(host).findViewById(R.id.order_activity_listview);
        item(cars, carRow);
        return open(host, AddOrderInfoActivity.class);
    }

    /** The 小面包车 form for tomorrow 12:00 with the start 天安门广场 (contact 张三) and the end 北京站: 3 km, ￥37.5. */
    static AddOrderInfoActivity route(Host host, String phone) {
        AddOrderInfoActivity form = form(host, 0);
        click(form, R.id.use_car_time_ll);
        when(1, 12);
        stop(host, form, 0, "天安门广场", "张三", phone);
        stop(host, form, 1, "北京站", "", "");
        return form;
    }

    /** Places the order and returns the screen that waits for it (not an earlier order's). */
    static WaitingActivity place(Host host, AddOrderInfoActivity form) {
        String before = Host.SERVER.lastOrderId();
        click(form, R.id.place_order_btn);
        assertTrue(host.runUntil(() -> host.top() instanceof WaitingActivity && Host.SERVER.lastOrderId() != null
                && !Host.SERVER.lastOrderId().equals(before)
                && Host.SERVER.lastOrderId().equals(host.top().getIntent().getStringExtra("orderId"))));
        return (WaitingActivity) host.top();
    }

    static <T extends Activity> T open(Host host, Class<T> type) {
        assertTrue(type.getSimpleName(), host.runUntil(() -> type.isInstance(host.top())));
        return type.cast(host.top());
    }

    /** Hands the result the finished screen set to the screen that started it. */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    static void item(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Clicks, then lets the main looper run, as a user can't click twice in one frame (ButterKnife drops a click until then). */
    static void click(Activity screen, int id) {
        press(screen.findViewById(id));
    }

    static void press(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills the stop in that row: searches the place, picks it among the hits, gives the contact, and waits for the price. */
    static void stop(Host host, AddOrderInfoActivity form, int row, String place, String contact, String phone) {
        CargoAddInputActivity input = input(host, form, row, place);
        type(input, R.id.cargo_address_contacts_edt, contact);
        type(input, R.id.cargo_address_phone_edt, phone);
        click(input, R.id.cargo_address_enter_btn);
        assertTrue(input.isFinishing());
        back(form, input);
        host.runUntil(() -> !text(form, R.id.waiting).equals("正在估算价格"));
    }

    /** Opens the stop in that row and picks the place among the search hits. */
    static CargoAddInputActivity input(Host host, AddOrderInfoActivity form, int row, String place) {
        item(form.findViewById(R.id.add_order_inf_listview), row);
        CargoAddInputActivity input = open(host, CargoAddInputActivity.class);
        AdapterView<?> places = input.findViewById(R.id.cargo_address_lv);
        type(input, R.id.cargo_address_search_edt, place);
        assertTrue(host.runUntil(() -> row(places, place) >= 0));
        item(places, row(places, place));
        return input;
    }

    /** The row of the list that shows that place from the search (not from the history). */
    static int row(AdapterView<?> places, String place) {
        for (int i = 0; i < places.getCount(); i++) {
            PoiItem item = (PoiItem) places.getAdapter().getItem(i);
            if (item.getTitle().equals(place) && !item.getPoiId().isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** Picks a time in the open time popup: day 0 is now, day 1 tomorrow at that hour. */
    static void when(int day, int hour) {
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        WheelView date = popup.getContentView().findViewById(R.id.date_wheelview);
        date.setCurrentItem(1 - day);
        date.setCurrentItem(day);
        ((WheelView) popup.getContentView().findViewById(R.id.hour_wheelview)).setCurrentItem(hour);
        press(popup.getContentView().findViewById(R.id.positive_button));
    }

    /** Picks that item of the open wheel of choices. */
    static void pick(int item) {
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.data_wheelview)).setCurrentItem(item);
        press(popup.getContentView().findViewById(R.id.positive_button));
    }

    static void longPress(AdapterView<?> list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list),
                position, position);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The order as the server holds it. */
    static JSONObject order(String id) {
        return get("api/corderallinfo/" + id);
    }

    /** The data of the server's answer to a GET. */
    static JSONObject get(String path) {
        return JSON.parseObject(Host.call("GET", path, null)).getJSONObject("data");
    }
}
