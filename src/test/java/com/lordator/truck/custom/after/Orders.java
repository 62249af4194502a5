package com.lordator.truck.custom.after;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.Host;
import com.umeng.message.PushAgent;


import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Orders placed and moved on straight on the server stand-in, and what the tests need of the host besides Host. */
final class Orders {
    static final String STOPS = "[{\"Title\":\"天安门\",\"TitleBackup\":\"北京市东城区东长安街\",\"Lat\":39.908692,"
            + "\"Lng\":116.397477,\"Name\":\"张三\",\"Phone\":\"13900030000\"},{\"Title\":\"西单\","
            + "\"TitleBackup\":\"北京市西城区西单北大街\",\"Lat\":39.913,\"Lng\":116.374}]";

    private Orders() {
    }

    /** Places an order for the account as AddOrderInfoActivity does and returns its id. */
    static String place(String customId) {
        return place(customId, 0);
    }

    static String place(String customId, int tip) {
        Host.call("POST", "api/caskorder", "CustomID=" + customId + "&CarModelsID=1&CityCode=010&Kilometers=4.2"
                + "&TipPrice=" + tip + "&Messages=&WayPointListStr=" + URLEncoder.encode(STOPS, StandardCharsets.UTF_8));
        return Host.SERVER.lastOrderId();
    }

    /** Places an order and moves it through the driver's side, "accept" to "pay", up to step. */
    static String placeUpTo(String customId, String step) {
        String id = place(customId);
        for (String action : new String[] {"accept", "arrive", "start", "finish", "pay"}) {
            Host.call("POST", "control/" + action + "/" + id, "");
            if (action.equals(step)) {
                break;
            }
        }
        return id;
    }

    /** Cancels the order with a reason as CancelOrderActivity does, which also frees its driver. */
    static void cancel(String orderId) {
        get("api/CWorkingCancel?CancelReasonID=2&OrderID=" + orderId);
    }

    static String get(String path) {
        return Host.call("GET", path, null);
    }

    /** Drops the pushes the server control sends, as a fresh install before any login does. */
    static void pushOff() {
        PushAgent.getInstance(Host.app()).disable(s -> { });
    }

    /** The order as the server holds it (api/corderallinfo). */
    static JSONObject order(String orderId) {
        return JSON.parseObject(get("api/corderallinfo/" + orderId)).getJSONObject("data");
    }

    /** Hands the result of the finished activity to the one that started it for a result, as Android does. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
