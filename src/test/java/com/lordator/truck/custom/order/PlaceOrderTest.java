/*
 * Drives the home screen's order tab through a Host and the Flow helpers: the banner and
 * nearby-driver count, switching to another city and back, the location receiver before the first
 * fix, and opening the order form from a car type. Each test waits on runUntil for views that fill
 * from server replies, then reads view texts or intent extras.
 */
package com.lordator.truck.custom.order;

import static com.lordator.truck.custom.order.Flow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.lordator.truck.custom.Host;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.widget.viewflow.ViewFlow;
import com.lordator.truck.custom.model.CarTypeData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.HomeActivity;
import com.lordator.truck.custom.ui.activity.NowCityChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car types of the city, changing the city, picking a car type. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    private final Host host = new Host();

    @Test
    public void homeShowsTheBannerPagesAndTheNearbyDrivers() {
        HomeActivity home = home(host);
        LocationData here = AppContext.getInstance().getCurrentLocationData();
        // Asks the server for the nearby-driver count at the current coordinates and takes its Num
        // field as the text the home screen must come to show.
        String nearby = get("api/cnearbydrivers?lat=" + here.getLatitude() + "&lng=" + here.getLongitude()).getString("Num");
        assertTrue(host.runUntil(() -> text(home, R.id.driver_num).equals(nearby)));
        ViewFlow banner = home.findViewById(R.id.viewflow);
        for (int page = 0; page < 4; page++) {
            // Four pages over three pictures: page % 3 + 1 gives 1, 2, 3, 1 for pages 0 to 3, so
            // the fourth page repeats the first picture.
            assertTrue(((String) banner.getAdapter().getItem(page)).endsWith("/img/banner_beijing_" + (page % 3 + 1) + ".png"));
        }
    }

    @Test
    public void anotherCityBringsItsCarTypesAndTheCurrentCityBringsThemBack() {
        HomeActivity home = home(host);
        AdapterView<?> cars = home.findViewById(R.id.order_activity_listview);
        click(home, R.id.city);
        NowCityChooseActivity choose = open(host, NowCityChooseActivity.class);
        AdapterView<?> grid = choose.findViewById(R.id.grid_gv);
        assertTrue(host.runUntil(() -> grid.getCount() == 2));
        item(grid, 1);
        back(home, choose);
        // The other city's car-type list holds three entries, and the 28.0 text appears only with
        // it.
        assertTrue(host.runUntil(() -> cars.getCount() == 3));
        assertEquals("上海市", text(home, R.id.city));
        assertTrue(Host.texts(home).contains("28.0"));

        click(home, R.id.city);
        synchronized (Host.SERVER) { // a slow network: the city list comes once the screen is closed and gone
            NowCityChooseActivity current = open(host, NowCityChooseActivity.class);
            assertEquals("上海市", text(current, R.id.header_title));
            click(current, R.id.city_name);
            back(home, current);
            // The block is left only after the chooser is destroyed, so whatever it asked the
            // server is answered with the screen gone; picking the current city must still bring
            // back the four entries on home.
            assertTrue(host.runUntil(current::isDestroyed));
        }
        assertTrue(host.runUntil(() -> cars.getCount() == 4));
        assertEquals("北京市", text(home, R.id.city));
        assertFalse(Host.texts(home).contains("28.0"));
    }

    /** Before the first fix the tab waits for it, with one receiver however often it resumes, and none once loaded. */
    @Test
    public void theTabWaitsForTheFirstFixWithOneReceiver() {
        HomeActivity home = host.start(new Intent(Host.app(), HomeActivity.class));
        host.settle();
        // Pausing and resuming before the fix runs the resume path again while the tab still
        // waits; the count below checks that no location receiver remains once the list has
        // loaded.
        host.pauseAndResume();
        host.locate();
        AdapterView<?> cars = home.findViewById(R.id.order_activity_listview);
        assertTrue(host.runUntil(() -> cars.getCount() > 0));
        assertEquals(0, shadowOf(Host.app()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("intent_location_action")).count());
    }

    @Test
    public void aCarTypeOpensTheOrderFormWithIt() {
        AddOrderInfoActivity form = form(host, 1);
        assertEquals("完善订单信息", text(form, R.id.header_title_tv));
        CarTypeData car = (CarTypeData) form.getIntent().getSerializableExtra("CarTypeData");
        assertEquals("中面包车", car.getTitle());
        // A zero delta makes the double comparison exact.
        assertEquals(45, car.getPricestart(), 0);
    }
}
