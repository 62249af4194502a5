/*
 * Drives the order form through the helpers in Flow under Robolectric and checks what the user
 * would see: screen texts, toasts, prices and dialogs. It also checks the order that Host.SERVER
 * ends up holding. Most tests first log in a phone number and call Host.pushOn, and only then
 * build the route; the saved-route test opens the form before logging in so that it can see the
 * redirect to login. Prices are read only after the "正在估算价格" text has gone, because every stop or
 * time change starts a new estimate. pickToday changes the JVM default time zone and always
 * restores it, so later tests see the real clock.
 */
package com.lordator.truck.custom.order;

import static com.lordator.truck.custom.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.PoiItem;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.DateUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.widget.wheel.DateObject;
import com.lordator.truck.custom.common.widget.wheel.WheelView;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.CarFareActivity;
import com.lordator.truck.custom.ui.activity.CargoAddInputActivity;
import com.lordator.truck.custom.ui.activity.ChargeActivity;
import com.lordator.truck.custom.ui.activity.ChooseLineActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.NowCityChooseActivity;
import com.lordator.truck.custom.ui.activity.SendMessageActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order form, its stops, time, services, note, fare and saved routes. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host and its own
     * stack of screens.
     */
    private final Host host = new Host();

    @Test
    public void aStopComesBackIntoTheListThePriceFollowsAndTheLastThreePlacesAreKept() {
        // Each test logs in a different phone number, so that the history and orders kept by the
        // shared server do not mix between tests.
        Host.login("13900020001");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020001");
        assertTrue(Host.texts(form).containsAll(Arrays.asList("天安门广场", "张三", "13900020001", "北京站")));
        // The route from Flow.route prices at ￥37.5. That is 天安门广场 to 北京站, 3 km, tomorrow at
        // 12:00.
        assertEquals("￥37.5", text(form, R.id.money));
        // Refilling row 1 replaces the end, so the last stop ends up as 中山公园 and the price moves
        // to ￥32.5.
        stop(host, form, 1, "国贸大厦", "", "");
        stop(host, form, 1, "中山公园", "", "");
        assertEquals("￥32.5", text(form, R.id.money));

        item(form.findViewById(R.id.add_order_inf_listview), 1);
        CargoAddInputActivity input = open(host, CargoAddInputActivity.class);
        AdapterView<?> places = input.findViewById(R.id.cargo_address_lv);
        // The test waits for more than three rows so that index 3, the first search hit after the
        // history, exists before it is read.
        assertTrue(host.runUntil(() -> places.getCount() > 3));
        for (int i = 0; i < 4; i++) {
            PoiItem place = (PoiItem) places.getAdapter().getItem(i);
            // An empty PoiId marks a history row, so the first three rows must be history and row
            // 3 must come from the search.
            assertEquals(i < 3, place.getPoiId().isEmpty());
            // The places picked were 天安门广场, 北京站, 国贸大厦 and 中山公园. The history keeps only the last
            // three, newest first, so 天安门广场 has dropped out.
            assertTrue(i == 3 || place.getTitle().equals(new String[] {"中山公园", "国贸大厦", "北京站"}[i]));
        }
    }

    @Test
    public void theStopChecksItsContactAndPhone() {
        Host.login("13900020002");
        Host.pushOn();
        AddOrderInfoActivity form = form(host, 0);
        CargoAddInputActivity start = input(host, form, 0, "天安门广场");
        // The start stop's phone field is prefilled with the logged-in number.
        assertEquals("13900020002", text(start, R.id.cargo_address_phone_edt));
        enter(start, R.string.contact_not_empty);
        type(start, R.id.cargo_address_contacts_edt, "张三");
        type(start, R.id.cargo_address_phone_edt, "");
        enter(start, R.string.phone_not_empty);
        // "1390002000" has only ten digits, so it is rejected as a malformed phone number rather
        // than an empty one.
        type(start, R.id.cargo_address_phone_edt, "1390002000");
        enter(start, R.string.correct_phone);
        CargoAddInputActivity end = input(host, form, 1, "北京站");
        // The end stop checks the phone format too, even though Flow.route leaves the end's
        // contact empty. Here an eleven-digit number that starts with 2 is refused.
        type(end, R.id.cargo_address_phone_edt, "23900020002");
        enter(end, R.string.correct_phone);
    }

    /**
     * Clicks confirm on a stop and expects the toast from that string resource, with the stop
     * screen left open. This is how every rejected input is asserted.
     */
    private static void enter(CargoAddInputActivity input, int toast) {
        click(input, R.id.cargo_address_enter_btn);
        assertEquals(Host.app().getString(toast), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void wayPointsGoUpToFiveAndOnlyTheMiddleOnesCanBeRemoved() {
        Host.login("13900020003");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020003");
        AdapterView<?> stops = form.findViewById(R.id.add_order_inf_listview);
        // The route already has two stops. Five clicks add the five allowed way points, giving 7
        // rows, and the sixth click is refused.
        for (int i = 0; i < 6; i++) {
            click(form, R.id.add_order_address);
        }
        assertEquals(7, stops.getCount());
        // This toast uses a custom view, so its text is read from R.id.toast_text rather than
        // through ShadowToast.getTextOfLatestToast.
        assertEquals("最多只能添加五个途径点", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // While way points are left empty, the price shows only the currency sign.
        assertEquals("￥", text(form, R.id.money));
        // Rows 0 and 6 are the start and the end. Long-pressing them must not open a new dialog,
        // which the test checks by comparing against the dialog that was latest before.
        Dialog before = dialog();
        longPress(stops, 0);
        longPress(stops, 6);
        assertEquals(before, dialog());
        // Each long press on row 2 opens a confirm dialog, and its positive button removes the
        // row. Four removals bring the list from 7 rows down to 3.
        for (int i = 0; i < 4; i++) {
            longPress(stops, 2);
            press(dialog().findViewById(R.id.positive_button));
        }
        stop(host, form, 2, "中山公园", "", "");
        assertEquals("￥45.0", text(form, R.id.money));
        longPress(stops, 1);
        press(dialog().findViewById(R.id.positive_button));
        host.runUntil(() -> !text(form, R.id.waiting).equals("正在估算价格"));
        // Removing the middle row leaves two stops, and the price falls back to ￥32.5, the
        // two-stop price from the first test.
        assertEquals(2, stops.getCount());
        assertEquals("￥32.5", text(form, R.id.money));
    }

    /** The picker opens on 立即用车 (now), so confirming it at once is now, not a time in the past. */
    @Test
    public void theTimeSetsTheNightSurchargeAndConfirmingAtOnceIsNowWithNoBooking() {
        // The route is priced for 12:00 tomorrow. Moving it to 23:00 raises ￥37.5 to ￥57.5, which
        // is ￥20 more for the night hour.
        Host.login("13900020004");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020004");
        click(form, R.id.use_car_time_ll);
        when(1, 23);
        assertEquals("明天 23:00", text(form, R.id.add_order_inf_time));
        host.runUntil(() -> !text(form, R.id.waiting).equals("正在估算价格"));
        assertEquals("￥57.5", text(form, R.id.money));
        click(form, R.id.use_car_time_ll);
        // The picker is confirmed without turning any wheel, so it stays on its opening position,
        // 立即用车.
        press(shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.positive_button));
        assertEquals("现在", text(form, R.id.add_order_inf_time));
        host.runUntil(() -> !text(form, R.id.waiting).equals("正在估算价格"));
        place(host, form);
        // IsAppoint 0 means the order is not booked ahead, because its time is now.
        assertEquals(0, order(Host.SERVER.lastOrderId()).getIntValue("IsAppoint"));
    }

    /** At a quarter to the hour none of its quarters is left: the picker starts with the next hour, all four quarters. */
    @Test
    public void atAQuarterToTheHourTheNextHourCanBePicked() {
        // The clock is set to 10:45:05. Hour item 1 must then already be 11, because 10 has no
        // quarter left.
        assertEquals("今天 11:00", pickToday(10 * 60 + 45, 1));
    }

    /** At 10:10 the hour 10 offers 15, 30 and 45; moving on to 11 offers 0 to 45, and the shown 0 is what is picked. */
    @Test
    public void aLaterHourTakesTheMinuteItShows() {
        // The clock is set to 10:10:05, and the hour wheel is turned to item 1 and then to item 2.
        // The minute shown after the second turn is the one that must be taken.
        assertEquals("今天 11:00", pickToday(10 * 60 + 10, 1, 2));
    }

    /** The time picked with the clock at that minute of the day (and 5 s), turning the hour wheel to each item. */
    private String pickToday(int minuteOfDay, int... hourItems) {
        // The current default time zone is saved so that the finally block can put it back even if
        // the test fails.
        TimeZone zone = TimeZone.getDefault();
        long day = 24 * 3600 * 1000L;
        // The offset is the local time wanted minus the UTC time of day, taken modulo one day. For
        // example, at 03:00:00 UTC and a target of 10:45:05, it is (38,705,000 − 10,800,000 +
        // 86,400,000) mod 86,400,000 = 27,905,000 ms, which is 7:45:05 ahead.
        long offset = ((minuteOfDay * 60 + 5) * 1000L - System.currentTimeMillis() % day + day) % day;
        // Offsets over half a day are shifted back by one day, so the raw offset stays within ±12
        // hours and the local time of day stays the same.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "picked now"));
        try {
            AddOrderInfoActivity form = form(host, 0);
            click(form, R.id.use_car_time_ll);
            View picker = shadowOf(Host.app()).getLatestPopupWindow().getContentView();
            // The wheels are turned in order, so a later item sees the minute wheel that the
            // earlier turn left behind.
            for (int item : hourItems) {
                ((WheelView) picker.findViewById(R.id.hour_wheelview)).setCurrentItem(item);
            }
            press(picker.findViewById(R.id.positive_button));
            return text(form, R.id.add_order_inf_time);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The day labels: a past day shows its date, and the days after the 31st of December are in January. */
    @Test
    public void pastDaysShowTheirDateAndDecemberRollsIntoJanuary() throws ParseException {
        // A time from yesterday is formatted as yyyy/MM/dd HH:mm:ss, and DateUtils.formatDateTime
        // is expected to return it without the "yyyy/" prefix.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String text = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(yesterday.getTime());
        assertEquals(text.substring(5), DateUtils.formatDateTime(text));

        int last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day number is made to run past the end of the month. It is expected to roll over
        // into January 2027 and land on day 2.
        DateObject next = new DateObject(2026, 12, last + 2, 1);
        assertEquals(2027, next.getYear());
        assertEquals(1, next.getMonth());
        assertEquals(2, next.getDay());
    }

    @Test
    public void extraServicesGoWithTheOrderAndTheAmountIsDigitsUpTo10000() {
        Host.login("13900020005");
        Host.pushOn();
        AddOrderInfoActivity first = form(host, 0);
        // A box is ticked on a form that is then left. The second form's click on that same box
        // must leave it ticked, so the tick must not carry over.
        click(first, R.id.add_order_inf_cbox1);
        click(first, R.id.header_back_tv);
        AddOrderInfoActivity form = route(host, "13900020005");
        for (int box : new int[] {R.id.add_order_inf_cbox1, R.id.add_order_inf_cbox2, R.id.add_order_inf_cbox3}) {
            click(form, box);
        }
        // The fourth box opens a dialog for an amount instead of toggling straight away.
        click(form, R.id.add_order_inf_cbox4);
        EditText amount = dialog().findViewById(R.id.order_edit_dialog_money);
        assertEquals("最高10000元", amount.getHint().toString());
        amount.requestFocus();
        // The keys are really sent to the field, not set with setText, so its input filter runs:
        // the letter A is dropped and "12" remains.
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2}) {
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("12", amount.getText().toString());
        amount.setText("12000");
        // Setting a value above the maximum clamps it to 10000.
        assertEquals("10000", amount.getText().toString());
        press(dialog().findViewById(R.id.positive_button));
        assertEquals("10000", text(form, R.id.add_order_inf_cbox4_tvtwo));
        place(host, form);
        StringBuilder services = new StringBuilder();
        for (Object service : order(Host.SERVER.lastOrderId()).getJSONArray("AddtionalService")) {
            services.append(((JSONObject) service).getString("Title")).append(((JSONObject) service).getIntValue("Amout"));
        }
        // Each service is written as its title followed by its amount. The three plain boxes go
        // out with 0, and the fourth goes out with the amount typed.
        assertEquals("小推车0回单0搬运0回款10000", services.toString());
    }

    @Test
    public void aNoteForTheDriverWithinItsLengthGoesWithTheOrder() {
        Host.login("13900020006");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020006");
        click(form, R.id.add_order_inf_ll);
        SendMessageActivity note = open(host, SendMessageActivity.class);
        // Builds a string of 61 copies of 货, which is over the note's limit.
        type(note, R.id.sendmessage_edt, new String(new char[61]).replace('\0', '货'));
        click(note, R.id.sendmessage_sure_btn);
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());
        type(note, R.id.sendmessage_edt, "请带上绳子");
        click(note, R.id.sendmessage_sure_btn);
        back(form, note);
        click(form, R.id.add_order_inf_ll);
        SendMessageActivity again = open(host, SendMessageActivity.class);
        assertEquals("请带上绳子", text(again, R.id.sendmessage_edt));
        // The counter shows the length of the kept note, which is 5 characters.
        assertEquals("5", text(again, R.id.sendmessage_init_tv));
        click(again, R.id.sendmessage_sure_btn);
        back(form, again);
        place(host, form);
        assertEquals("请带上绳子", order(Host.SERVER.lastOrderId()).getString("Messages"));

        // On a new form, a note is written and then cleared. The cleared note must go out as an
        // empty string, not as the earlier text.
        AddOrderInfoActivity next = route(host, "13900020006");
        click(next, R.id.add_order_inf_ll);
        SendMessageActivity written = open(host, SendMessageActivity.class);
        type(written, R.id.sendmessage_edt, "请带上绳子");
        click(written, R.id.sendmessage_sure_btn);
        back(next, written);
        click(next, R.id.add_order_inf_ll);
        SendMessageActivity clear = open(host, SendMessageActivity.class);
        type(clear, R.id.sendmessage_edt, "");
        click(clear, R.id.sendmessage_sure_btn);
        back(next, clear);
        place(host, next);
        assertEquals("", order(Host.SERVER.lastOrderId()).getString("Messages"));
    }

    @Test
    public void theFareShowsTheRouteAndATipGoesWithTheOrder() {
        Host.login("13900020007");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020007");
        click(form, R.id.carfare);
        CarFareActivity fare = open(host, CarFareActivity.class);
        // The fare is built from a 30.0 starting fare plus a 7.5 mileage fee for 3.0 km, which
        // gives 37.5.
        assertEquals(Arrays.asList("小面包车", "3.0", "7.5", "30.0", "37.5"), Arrays.asList(text(fare, R.id.type_car_tv),
                text(fare, R.id.mileage_num_tv), text(fare, R.id.mileage_fee_tv),
                text(fare, R.id.starting_fare_num_tv), text(fare, R.id.add_up_money_tv)));
        // The night-service row stays hidden because the time is 12:00.
        assertEquals(View.GONE, fare.findViewById(R.id.night_service).getVisibility());
        MapView map = fare.findViewById(R.id.navi_mapview);
        // The map on the fare screen must draw exactly one route.
        assertTrue(host.runUntil(() -> map.getMap().getRoutes().size() == 1));
        click(fare, R.id.tip_ll);
        // Wheel item 1 is a tip of 10.0, which raises the total from 37.5 to 47.5.
        pick(1);
        assertEquals("10.0元", text(fare, R.id.add_tip_price));
        assertEquals("47.5", text(fare, R.id.add_up_money_tv));
        click(fare, R.id.header_back_tv);
        // The tip reaches the form only after the fare screen's result is handed back to it.
        back(form, fare);
        assertEquals("10.0", text(form, R.id.small_price));
        place(host, form);
        assertEquals(10, order(Host.SERVER.lastOrderId()).getDoubleValue("TipPrice"), 0);
    }

    @Test
    public void theFeeStandardPageFollowsTheChosenCity() {
        Host.login("13900020008");
        Host.pushOn();
        AddOrderInfoActivity form = route(host, "13900020008");
        click(form, R.id.carfare);
        click(open(host, CarFareActivity.class), R.id.header_right_tv);
        ChargeActivity charge = open(host, ChargeActivity.class);
        WebView page = charge.findViewById(R.id.the_webView);
        assertEquals("收费标准-北京市", text(charge, R.id.charge_title));
        // The page URL carries the city code, 010 for 北京市, and it changes to 021 after 上海市 is
        // chosen.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("fee.html?citycode=010"));
        click(charge, R.id.charge_title);
        NowCityChooseActivity choose = open(host, NowCityChooseActivity.class);
        AdapterView<?> grid = choose.findViewById(R.id.grid_gv);
        // The city grid is waited on until both cities have loaded, so that row 1 exists.
        assertTrue(host.runUntil(() -> grid.getCount() == 2));
        item(grid, 1);
        back(charge, choose);
        assertEquals("收费标准-上海市", text(charge, R.id.charge_title));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("fee.html?citycode=021"));
    }

    @Test
    public void aSavedRouteFillsAllStopsOnceLoggedIn() {
        AddOrderInfoActivity form = form(host, 0);
        click(form, R.id.header_right_tv);
        // Without a login, the saved-routes button leads to the login screen with state 5.
        assertEquals(5, open(host, LoginVerifyActivity.class).getIntent().getIntExtra("state", 0));
        Host.login("13900020009");
        Host.pushOn();
        // A three-point route is saved on the server under the logged-in customer, directly
        // through the API rather than through the screens.
        String points = "[" + point("天安门广场", 39.903182, 116.397755) + "," + point("北京站", 39.9029, 116.4271)
                + "," + point("中山公园", 39.9109, 116.3937) + "]";
        // The body is form-encoded, and the Chinese title and the JSON list are URL-encoded in
        // UTF-8.
        Host.call("POST", "api/CUsualAddress", "CustomID=" + PersistentUtil.loadAccount(Host.app()).getCustomId()
                + "&CityCode=010&Title=" + URLEncoder.encode("送货", StandardCharsets.UTF_8)
                + "&WayPointList=" + URLEncoder.encode(points, StandardCharsets.UTF_8));
        click(form, R.id.use_car_time_ll);
        when(1, 12);
        click(form, R.id.header_right_tv);
        ChooseLineActivity lines = open(host, ChooseLineActivity.class);
        AdapterView<?> list = lines.findViewById(R.id.choose_listView);
        assertTrue(host.runUntil(() -> list.getCount() == 1));
        item(list, 0);
        back(form, lines);
        host.runUntil(() -> !text(form, R.id.waiting).equals("正在估算价格"));
        // The saved route fills all three stops of the form that was opened before the login. It
        // is priced at ￥45.0, the same as the way-point test's result.
        assertEquals(3, ((AdapterView<?>) form.findViewById(R.id.add_order_inf_listview)).getCount());
        assertTrue(Host.texts(form).containsAll(Arrays.asList("天安门广场", "北京站", "中山公园")));
        assertEquals("￥45.0", text(form, R.id.money));
    }

    /**
     * Builds one stop's JSON by plain concatenation, with no escaping, so a title must not contain
     * quotes or backslashes.
     */
    private static String point(String title, double lat, double lng) {
        return "{\"Title\":\"" + title + "\",\"TitleBackup\":\"北京市" + title + "\",\"Lat\":" + lat + ",\"Lng\":" + lng
                + ",\"Name\":\"\",\"Phone\":\"\"}";
    }
}
