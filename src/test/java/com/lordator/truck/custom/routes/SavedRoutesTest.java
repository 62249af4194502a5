/*
 * Covers saved routes: choosing one for an order, the login prompt from the account tab, adding,
 * editing, deleting and viewing routes, and the checks that keep an incomplete route from being
 * sent. Routes are seeded and read back straight from the server through Host.call while the
 * screens are driven in Robolectric. The stop helper answers the place picker's start request with
 * a ready place as its result. Each test logs in and takes a location fix first, since routes are
 * listed per account and city code.
 */
package com.lordator.truck.custom.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.model.CargoAddressData;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.ui.activity.AddLineActivity;
import com.lordator.truck.custom.ui.activity.AmendLineActivity;
import com.lordator.truck.custom.ui.activity.CargoAddInputActivity;
import com.lordator.truck.custom.ui.activity.ChooseLineActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.LookLineActivity;
import com.lordator.truck.custom.ui.activity.ManageLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedRoutesTest {
    private final Host host = new Host();

    @Test
    public void pickingARouteReturnsItForTheOrder() {
        LoginData account = account("13900040001");
        // Two routes are seeded, one in the located city and one under city code 020; the chooser
        // lists only the first.
        String id = seed(account, city(), "仓库到门店");
        seed(account, "020", "别的城市");
        ChooseLineActivity choose = host.start(new Intent(Host.app(), ChooseLineActivity.class));
        ListView list = rows(choose, R.id.choose_listView, 1);
        List<String> texts = Host.texts(choose);
        // The seeded route has two stops; its row names the first as the start and counts the one
        // left as a destination.
        assertTrue(texts.containsAll(List.of("仓库到门店", "1个目的地", "北京站")));
        assertFalse(texts.contains("别的城市"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(choose.isFinishing());
        // Picking a row finishes the chooser with result code 1 and the route in the
        // chooseLineData extra, stops in seed order, so index 1 is the second seeded stop.
        assertEquals(1, shadowOf(choose).getResultCode());
        ChooseLineData picked = (ChooseLineData) shadowOf(choose).getResultIntent().getSerializableExtra("chooseLineData");
        assertEquals(id, picked.getId());
        assertEquals("天安门", picked.getUsualAddressDetailsList().get(1).getTitle());
    }

    @Test
    public void commonRoutesAskForLoginThenOpenManagement() {
        host.locate();
        // Child 3 of the tab widget is the fourth tab, the one holding the common-routes entry.
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class));
        ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
        host.settle();
        click(home, R.id.common_route_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginVerifyActivity));

        // The login happens only after the prompt; the prompt is then closed and the same entry
        // tapped again.
        LoginData account = Host.login("13900040002");
        seed(account, city(), "常跑的线");
        host.top().finish();
        click(home, R.id.common_route_ll);
        assertTrue(host.runUntil(() -> host.top() instanceof ManageLineActivity));
        rows(host.top(), R.id.manage_line_listView, 1);
        assertTrue(Host.texts(host.top()).containsAll(List.of("常跑的线", "始发地：北京站")));

        ChooseLineActivity choose = host.start(new Intent(Host.app(), ChooseLineActivity.class));
        // The chooser's header right button leads to the same management screen.
        click(choose, R.id.header_right_tv);
        assertTrue(host.runUntil(() -> host.top() instanceof ManageLineActivity));
    }

    @Test
    public void addingARouteSavesItOnTheServer() {
        LoginData account = account("13900040003");
        ManageLineActivity manage = host.start(new Intent(Host.app(), ManageLineActivity.class));
        click(manage, R.id.manage_add_line);
        assertTrue(host.runUntil(() -> host.top() instanceof AddLineActivity));
        AddLineActivity add = (AddLineActivity) host.top();
        // Each stop row is filled through the place picker's result, first the start, then the
        // next stop.
        ListView stops = add.findViewById(R.id.add_line_listview);
        stop(add, stops, 0, "北京站");
        stop(add, stops, 1, "天安门");
        ((EditText) add.findViewById(R.id.add_edit)).setText("站到广场");
        click(add, R.id.add_line_btn);
        // The add screen finishes once the save is done; the server is then read directly to check
        // what was sent.
        assertTrue(host.runUntil(add::isFinishing));

        JSONObject saved = routes(account).getJSONObject(0);
        assertEquals("站到广场", saved.getString("Title"));
        assertEquals(city(), saved.getString("CityCode"));
        JSONArray points = saved.getJSONArray("UsualAddressDetailsList");
        // Stops keep the order they were entered in.
        assertEquals(List.of("北京站", "天安门"), List.of(points.getJSONObject(0).getString("Title"),
                points.getJSONObject(1).getString("Title")));
    }

    @Test
    public void editingARouteUpdatesItOnTheServer() {
        LoginData account = account("13900040004");
        String id = seed(account, city(), "旧名字");
        ManageLineActivity manage = host.start(new Intent(Host.app(), ManageLineActivity.class));
        ListView list = rows(manage, R.id.manage_line_listView, 1);
        // Tapping a row opens the edit screen prefilled with that route.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(host.runUntil(() -> host.top() instanceof AmendLineActivity));
        AmendLineActivity amend = (AmendLineActivity) host.top();
        EditText name = amend.findViewById(R.id.amend_edit);
        assertEquals("旧名字", name.getText().toString());

        // Only stop 1 is replaced; on the edit screen the stops sit in add_order_inf_listview.
        stop(amend, amend.findViewById(R.id.add_order_inf_listview), 1, "王府井");
        name.setText("新名字");
        click(amend, R.id.amend_btn);
        assertTrue(host.runUntil(amend::isFinishing));

        JSONObject saved = routes(account).getJSONObject(0);
        // The same ID shows the route was updated rather than added as a new one.
        assertEquals(id, saved.getString("ID"));
        assertEquals("新名字", saved.getString("Title"));
        assertEquals("王府井", saved.getJSONArray("UsualAddressDetailsList").getJSONObject(1).getString("Title"));
    }

    @Test
    public void longPressDeletesARouteAfterConfirming() {
        LoginData account = account("13900040005");
        seed(account, city(), "要删的线");
        ManageLineActivity manage = host.start(new Intent(Host.app(), ManageLineActivity.class));
        ListView list = rows(manage, R.id.manage_line_listView, 1);
        // Calls the long-click listener directly rather than simulating a long touch.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals("确定删除该目的地么？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        // The server is polled until the list is empty; the screen then shows its no-data view.
        assertTrue(host.runUntil(() -> routes(account).isEmpty()));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.no_data).getVisibility());
        assertFalse(Host.texts(manage).contains("要删的线"));
    }

    @Test
    public void rowButtonShowsTheRouteDetails() {
        LoginData account = account("13900040006");
        seed(account, city(), "看看这条");
        ChooseLineActivity choose = host.start(new Intent(Host.app(), ChooseLineActivity.class));
        // The button inside the row, not the row itself, opens the detail screen.
        rows(choose, R.id.choose_listView, 1).getChildAt(0).findViewById(R.id.item_line_choose_btn).performClick();
        assertTrue(host.runUntil(() -> host.top() instanceof LookLineActivity));
        assertTrue(Host.texts(host.top()).containsAll(List.of("看看这条", "北京站", "天安门")));
    }

    @Test
    public void routeWithoutNameOrWithAnEmptyStopIsNotSent() {
        LoginData account = account("13900040007");
        AddLineActivity add = host.start(new Intent(Host.app(), AddLineActivity.class));
        click(add, R.id.add_line_btn);
        // An empty name is refused before any stop is looked at.
        assertEquals("输入路线名称能够方便记忆哦！", toast());
        stop(add, add.findViewById(R.id.add_line_listview), 0, "北京站");
        ((EditText) add.findViewById(R.id.add_edit)).setText("缺终点");
        click(add, R.id.add_line_btn);
        // A name with only the first stop filled is still refused.
        assertEquals("请您完善路线信息", toast());

        seed(account, city(), "改成空名");
        // The seeded route read back as the data object the edit screen takes in its addressList
        // extra.
        ChooseLineData line = JSON.parseObject(routes(account).getString(0), ChooseLineData.class);
        AmendLineActivity amend = host.start(new Intent(Host.app(), AmendLineActivity.class).putExtra("addressList", line));
        // image_wrong leaves the name empty, as the name toast that follows shows.
        click(amend, R.id.image_wrong);
        click(amend, R.id.amend_btn);
        assertEquals("输入路线名称能够方便记忆哦！", toast());

        ChooseLineData bare = new ChooseLineData(); // a route that came without its stops
        bare.setTitle("没有地点");
        AmendLineActivity empty = host.start(new Intent(Host.app(), AmendLineActivity.class).putExtra("addressList", bare));
        // On a route with no stops, adding a stop gives one empty row, and saving with it still
        // empty is refused.
        click(empty, R.id.add_order_address);
        assertEquals(1, ((ListView) empty.findViewById(R.id.add_order_inf_listview)).getAdapter().getCount());
        click(empty, R.id.amend_btn);
        assertEquals("请您完善路线信息", toast());

        // After everything settles none of the three screens has finished and the server still
        // holds the one route under its seeded name, so nothing was sent.
        host.settle();
        assertFalse(add.isFinishing() || amend.isFinishing() || empty.isFinishing());
        assertEquals("改成空名", routes(account).getJSONObject(0).getString("Title"));
        assertEquals(1, routes(account).size());
    }

    private LoginData account(String phone) {
        LoginData account = Host.login(phone);
        // The location fix gives city() a city code for seeding and listing.
        host.locate();
        return account;
    }

    private static String city() {
        // Throws a NullPointerException if no location is set, so callers locate first.
        return AppContext.getInstance().getLocationData().getCityCode();
    }

    private ListView rows(Activity screen, int listId, int count) {
        ListView list = screen.findViewById(listId);
        // Lets pending work finish before the rows are counted, then waits for exactly count rows.
        host.quiet();
        assertTrue(host.runUntil(() -> list.getChildCount() == count));
        return list;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the stop's row and hands back the place as CargoAddInputActivity would. */
    private static void stop(Activity screen, ListView stops, int row, String title) {
        // Position and id are both the row index.
        stops.performItemClick(stops.getChildAt(row), row, row);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(CargoAddInputActivity.class.getName(), request.getComponent().getClassName());
        // The result is routed back with the request code taken from the cargoAddressType extra,
        // -1 if absent, and the place in the poiItem extra.
        assertEquals(2, request.getIntExtra("lineinfoflag", 0));
        CargoAddressData place = new CargoAddressData();
        place.setTitle(title);
        place.setSnippet(title + "附近");
        place.setLatitude(39.9);
        // Every place gets the same coordinates; only title and snippet differ.
        place.setLongitude(116.4);
        shadowOf(screen).receiveResult(request, request.getIntExtra("cargoAddressType", -1),
                new Intent().putExtra("poiItem", place));
    }

    private static String toast() {
        // Reads the text from the toast's own view through its toast_text child.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static String seed(LoginData account, String city, String title) {
        // Every seeded route has the same two stops, 北京站 then 天安门.
        String stops = "[{\"Title\":\"北京站\",\"TitleBackup\":\"毛家湾胡同\",\"Lat\":39.90,\"Lng\":116.42},"
                + "{\"Title\":\"天安门\",\"TitleBackup\":\"长安街\",\"Lat\":39.91,\"Lng\":116.39}]";
        // The title and the waypoint JSON are URL-encoded for the form body; the reply's data.ID
        // names the new route.
        String reply = Host.call("POST", "api/CUsualAddress", "CustomID=" + account.getCustomId() + "&CityCode=" + city
                + "&Title=" + encode(title) + "&WayPointList=" + encode(stops));
        return JSON.parseObject(reply).getJSONObject("data").getString("ID");
    }

    private static JSONArray routes(LoginData account) {
        // Reads the account's routes straight from the server as the reply's data array.
        return JSON.parseObject(Host.call("GET", "api/CUsualAddress?id=" + account.getCustomId(), null)).getJSONArray("data");
    }

    private static String encode(String text) {
        // UTF-8 form encoding keeps the Chinese text and JSON punctuation intact in the body.
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
