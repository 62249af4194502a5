/*
 * Stands in for the truck app's backend: the HTTP API under /api/ that the customer app reaches
 * through RequestManager (AppContant.SERVER_HOST + "/" + relative path). The real server can't be
 * had, so this is a small working replacement: a JDK HttpServer on 127.0.0.1, in-memory state
 * (accounts, SMS codes, balance and ledger, coupons, saved routes, orders, drivers and their
 * ratings) and the catalogue (cities, car types, banners, notices, recharge packages, cancel
 * reasons, rating labels, drivers) read from server/catalogue.json on the class path.
 *
 * The driver's side of an order is not the app's: tests and the start drive it through the
 * control methods accept/arrive/start/finish/pay (also POST /control/{action}/{orderId}), which
 * hand the push, addressed to the device token of the order's customer, to the app through the
 * push stand-in (com.umeng.message.PushAgent.deliver).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class TruckServer {

    private static final String CATALOGUE = "/server/catalogue.json";

    private static final String SEARCHING = "正在预约";
    private static final String ACCEPTED = "已接单";
    private static final String PICKED_UP = "已接驾";
    private static final String ONGOING = "进行中";
    private static final String AWAITING_PAYMENT = "等待付款";
    private static final String PAID = "已付款";
    private static final String DONE = "已完成";
    private static final String CANCELLED = "已取消";
    private static final String AUTO_CANCELLED = "自动取消";

    private final HttpServer mHttp;
    private final ExecutorService mExecutor;
    private final JSONObject mCatalogue;
    private final String mDefaultCity;
    private final Random mRandom = new Random();

    private final Map<String, Account> mAccountsByPhone = new LinkedHashMap<>();
    private final Map<String, Account> mAccountsById = new LinkedHashMap<>();
    private final Map<String, String> mSmsCodes = new LinkedHashMap<>();
    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private final Map<String, Order> mOrders = new LinkedHashMap<>();
    private final Map<String, Driver> mDrivers = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> mCarTypes = new LinkedHashMap<>();
    private int mNextCouponId = 1;
    private int mOrderSeq;
    private String mLatestVersion;
    private String mLastOrderId;

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public TruckServer(int port) throws IOException {
        mCatalogue = loadCatalogue();
        mDefaultCity = mCatalogue.getString("DefaultCity");
        JSONObject carTypes = mCatalogue.getJSONObject("CarTypes");
        for (String city : carTypes.keySet()) {
            for (Object o : carTypes.getJSONArray(city)) {
                JSONObject car = (JSONObject) o;
                mCarTypes.put(car.getInteger("ID"), car);
            }
        }
        for (Object o : mCatalogue.getJSONArray("Drivers")) {
            Driver driver = new Driver((JSONObject) o);
            mDrivers.put(key(driver.mId), driver);
        }
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "truck-server");
            t.setDaemon(true);
            return t;
        });
        mHttp.setExecutor(mExecutor);
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    public static TruckServer start(int port) throws IOException {
        return new TruckServer(port);
    }

    /** Runs the server on its own: port from -Dtruck.server.port (default 6001). */
    public static void main(String[] args) throws IOException {
        TruckServer server = start(Integer.getInteger("truck.server.port", 6001));
        System.out.println("TruckServer listening on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** A newer version makes api/AppUpdate offer it; null means no update. */
    public synchronized void setLatestVersion(String version) {
        mLatestVersion = version;
    }

    /** The id of the order placed last through api/caskorder, or null. */
    public synchronized String lastOrderId() {
        return mLastOrderId;
    }

    // ---- the driver's side (control) ----

    /** The nearest free driver takes the order (正在预约 → 已接单), push type "1". */
    public boolean accept(String orderId) {
        return "1".equals(control("accept", orderId).mResult);
    }

    /** The driver reaches the first stop (已接单 → 已接驾), push type "2". */
    public boolean arrive(String orderId) {
        return "1".equals(control("arrive", orderId).mResult);
    }

    /** The goods are loaded and the trip starts (已接驾 → 进行中), push type "2". */
    public boolean start(String orderId) {
        return "1".equals(control("start", orderId).mResult);
    }

    /** The trip ends and the price is computed (进行中 → 等待付款), push type "3". */
    public boolean finish(String orderId) {
        return "1".equals(control("finish", orderId).mResult);
    }

    /** The customer paid the driver directly (等待付款 → 已付款), push type "4". */
    public boolean pay(String orderId) {
        return "1".equals(control("pay", orderId).mResult);
    }

    private Reply control(String action, String orderId) {
        List<String[]> pushes = new ArrayList<>();
        Reply reply;
        synchronized (this) {
            reply = doControl(action, orderId, pushes);
        }
        deliver(pushes);
        return reply;
    }

    private Reply doControl(String action, String orderId, List<String[]> pushes) {
        Order order = order(orderId);
        if (order == null) {
            return fail("订单不存在");
        }
        String now = format(new Date(), "HH:mm");
        JSONObject first = order.mWayPoints.getJSONObject(0);
        JSONObject last = order.mWayPoints.getJSONObject(order.mWayPoints.size() - 1);
        switch (action) {
            case "accept": {
                if (!SEARCHING.equals(order.mState)) {
                    return fail("订单状态不允许接单");
                }
                Driver driver = nearestFreeDriver(order);
                if (driver == null) {
                    return fail("附近没有空闲的司机");
                }
                order.mDriver = driver;
                order.mState = ACCEPTED;
                driver.moveTo(first.getDoubleValue("Lat"), first.getDoubleValue("Lng"), travelSeconds());
                pushes.add(push("1", order, "司机" + driver.mRealName + "已接单，正在赶来"));
                break;
            }
            case "arrive":
                if (!ACCEPTED.equals(order.mState)) {
                    return fail("订单状态不允许到达");
                }
                order.mState = PICKED_UP;
                first.put("ArriveTime", now);
                order.mDriver.placeAt(first.getDoubleValue("Lat"), first.getDoubleValue("Lng"));
                pushes.add(push("2", order, "司机已到达装货地点"));
                break;
            case "start":
                if (!PICKED_UP.equals(order.mState)) {
                    return fail("订单状态不允许开始");
                }
                order.mState = ONGOING;
                first.put("LeaveTime", now);
                order.mDriver.moveTo(last.getDoubleValue("Lat"), last.getDoubleValue("Lng"), travelSeconds());
                pushes.add(push("2", order, "货物已装车，开始运送"));
                break;
            case "finish":
                if (!ONGOING.equals(order.mState)) {
                    return fail("订单状态不允许结束");
                }
                for (Object o : order.mWayPoints) {
                    JSONObject point = (JSONObject) o;
                    if ("".equals(point.getString("ArriveTime"))) {
                        point.put("ArriveTime", now);
                    }
                    if ("".equals(point.getString("LeaveTime"))) {
                        point.put("LeaveTime", now);
                    }
                }
                order.mPayPrice = order.price();
                order.mState = AWAITING_PAYMENT;
                order.mDriver.placeAt(last.getDoubleValue("Lat"), last.getDoubleValue("Lng"));
                pushes.add(push("3", order, "行程结束，请支付车费¥" + plain(order.mPayPrice)));
                break;
            case "pay":
                if (!AWAITING_PAYMENT.equals(order.mState)) {
                    return fail("订单状态不允许付款");
                }
                paid(order, order.mPayPrice, 0, pushes);
                break;
            default:
                return notFound();
        }
        JSONObject data = new JSONObject(true);
        data.put("OrderID", order.mId);
        data.put("OrderStateTitle", order.mState);
        return ok(data, "操作成功");
    }

    private void paid(Order order, double payPrice, int couponPrice, List<String[]> pushes) {
        order.mPayPrice = payPrice;
        order.mCouponPrice = couponPrice;
        order.mState = PAID;
        order.mDriver.mOrderNum++;
        pushes.add(push("4", order, "行程已结束，请对司机" + order.mDriver.mRealName + "进行评价"));
    }

    private Driver nearestFreeDriver(Order order) {
        JSONObject first = order.mWayPoints.getJSONObject(0);
        double lat = first.getDoubleValue("Lat");
        double lng = first.getDoubleValue("Lng");
        Driver best = null;
        double bestKm = 0;
        boolean bestMatches = false;
        for (Driver driver : mDrivers.values()) {
            if (busy(driver)) {
                continue;
            }
            boolean matches = carTitle(driver.mCarModelsId).equals(order.mCar.getString("Title"));
            double km = distanceKm(lat, lng, driver.lat(), driver.lng());
            if (best == null || (matches && !bestMatches) || (matches == bestMatches && km < bestKm)) {
                best = driver;
                bestKm = km;
                bestMatches = matches;
            }
        }
        return best;
    }

    private boolean busy(Driver driver) {
        for (Order order : mOrders.values()) {
            if (order.mDriver == driver && (ACCEPTED.equals(order.mState) || PICKED_UP.equals(order.mState)
                    || ONGOING.equals(order.mState))) {
                return true;
            }
        }
        return false;
    }

    /** The umeng message whose text is the app's PushData JSON, for the device token of the order's customer. */
    private String[] push(String type, Order order, String title) {
        JSONObject data = new JSONObject(true);
        data.put("Type", type);
        data.put("Orderid", order.mId);
        data.put("Title", title);
        JSONObject body = new JSONObject(true);
        body.put("title", title);
        body.put("text", data.toJSONString());
        body.put("custom", "");
        JSONObject message = new JSONObject(true);
        message.put("body", body);
        return new String[] {mAccountsById.get(key(order.mCustomId)).mDeviceToken, message.toJSONString()};
    }

    /** Hands the pushes to the push stand-in, each for its device token, when the app runs in this JVM. */
    private static void deliver(List<String[]> pushes) {
        for (String[] push : pushes) {
            try {
                Class.forName("com.umeng.message.PushAgent").getMethod("deliver", String.class, String.class)
                        .invoke(null, push[0], push[1]);
            } catch (ClassNotFoundException e) {
                System.err.println("TruckServer: no push stand-in, push dropped: " + push[1]);
            } catch (ReflectiveOperationException | LinkageError e) {
                System.err.println("TruckServer: push not delivered: " + e);
            }
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            path = path.replaceAll("^/|/$", "");
            String[] segments = path.isEmpty() ? new String[0] : path.split("/");
            Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());

            String first = segments.length > 0 ? segments[0].toLowerCase(Locale.ROOT) : "";
            if ("GET".equals(method) && "img".equals(first) && segments.length == 2) {
                // Any name under /img/ gets a picture generated from the name, so no image file is
                // read and no name is ever answered with 404.
                send(exchange, 200, "image/png", png(segments[1]));
                return;
            }
            if ("GET".equals(method) && "download".equals(first) && segments.length == 2) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            List<String[]> pushes = new ArrayList<>();
            Reply reply;
            synchronized (this) {
                reply = route(method, segments, params, base, pushes);
            }
            deliver(pushes);
            send(exchange, reply.mStatus, "application/json; charset=utf-8",
                    reply.toJson().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Reply reply = fail("服务器错误：" + e);
            reply.mStatus = 500;
            send(exchange, 500, "application/json; charset=utf-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Reply route(String method, String[] segments, Map<String, String> params, String base,
            List<String[]> pushes) {
        if (segments.length == 3 && "control".equalsIgnoreCase(segments[0]) && "POST".equals(method)) {
            return doControl(segments[1].toLowerCase(Locale.ROOT), segments[2], pushes);
        }
        if (segments.length < 2 || segments.length > 3 || !"api".equalsIgnoreCase(segments[0])) {
            return notFound();
        }
        String name = segments[1].toLowerCase(Locale.ROOT);
        String arg = segments.length == 3 ? segments[2] : null;
        switch (method + " " + name) {
            case "POST smservice":
                return sendCode(arg != null ? arg : param(params, "Phone"));
            case "POST clogin":
                return register(params);
            case "PUT clogin":
                return login(params);
            case "PUT cforgetpassword":
                return forgetPassword(params);
            case "GET appupdate":
                return appUpdate(params, base);
            case "GET city":
                return ok(mCatalogue.getJSONArray("Cities"), "获取成功");
            case "GET models":
                return carTypes(arg, base);
            case "GET cannouncement":
                return announcements(params, base);
            case "GET cnearbydrivers":
                return nearbyDrivers(params);
            case "GET cworkingcancel":
                return arg != null ? ok(cityList("CancelReasons", arg), "获取成功") : cancelOrder(params);
            case "GET corderevaluate":
                return ok(cityList("RatingLabels", arg), "获取成功");
            case "POST corderevaluate":
                return evaluate(params);
            case "GET crechargepackage":
                return rechargePackages(arg);
            case "GET ccenterv2":
                return personalCentre(arg, base);
            case "GET caccountv2":
                return ledger(param(params, "id"));
            case "GET ccouponlist":
                return coupons(param(params, "id"));
            case "GET cusualaddress":
                return routes(params);
            case "POST cusualaddress":
                return addRoute(params);
            case "PUT cusualaddress":
                return updateRoute(params);
            case "DELETE cusualaddress":
                return deleteRoute(arg);
            case "POST caskorder":
                return askOrder(params);
            case "GET corderallinfo":
                return orderInfo(arg);
            case "GET ccustomimagelist":
                return askedDrivers(arg, base);
            case "DELETE cappointorder":
                return cancelSearch(arg);
            case "GET ccenterorder":
                return orderList(params);
            case "GET cdriverlocation":
                return driverLocation(arg);
            case "GET deva":
                return driverCentre(arg, base);
            case "GET ccustomdrivereva":
                return driverEvaluation(arg);
            case "POST cpayorder":
                return payOrder(params, pushes);
            default:
                return notFound();
        }
    }

    // ---- accounts ----

    private Reply sendCode(String phone) {
        if (empty(phone)) {
            return fail("请输入手机号");
        }
        String code = String.valueOf(1000 + mRandom.nextInt(9000));
        mSmsCodes.put(phone, code);
        JSONObject data = new JSONObject(true);
        data.put("Phone", phone);
        // No SMS is sent here; the code comes back only in msg, so a caller must read it from the
        // reply, whereas a real code service texts it to the phone.
        return ok(data, "验证码已发送：" + code);
    }

    private boolean checkCode(String phone, String code) {
        String sent = mSmsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    private Reply register(Map<String, String> params) {
        String phone = param(params, "Phone");
        String pwd = param(params, "Pwd");
        if (empty(phone)) {
            return fail("请输入手机号");
        }
        if (mAccountsByPhone.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!checkCode(phone, param(params, "ValidateCode"))) {
            return fail("验证码错误");
        }
        if (empty(pwd)) {
            return fail("请输入密码");
        }
        mSmsCodes.remove(phone);
        Account account = newAccount(phone, pwd, param(params, "CityCode"));
        return ok(loginData(account), "注册成功");
    }

    private Reply login(Map<String, String> params) {
        String phone = param(params, "Phone");
        String code = param(params, "ValidateCode");
        if (empty(phone)) {
            return fail("请输入手机号");
        }
        Account account = mAccountsByPhone.get(phone);
        if (!empty(code)) {
            if (!checkCode(phone, code)) {
                return fail("验证码错误");
            }
            mSmsCodes.remove(phone);
            if (account == null) {
                account = newAccount(phone, null, param(params, "CityCode"));
            }
        } else {
            if (account == null) {
                return fail("账号不存在");
            }
            String pwd = param(params, "Pwd");
            if (!(empty(account.mPwd) ? empty(pwd) : account.mPwd.equals(pwd))) {
                return fail("密码错误");
            }
        }
        String token = param(params, "DeviceToken");
        if (!empty(token)) {
            // A device's pushes go to the account that logged in on it last.
            for (Account other : mAccountsById.values()) {
                if (token.equals(other.mDeviceToken)) {
                    other.mDeviceToken = null;
                }
            }
            account.mDeviceToken = token;
        }
        account.mLogins++;
        return ok(loginData(account), "登录成功");
    }

    private Reply forgetPassword(Map<String, String> params) {
        String phone = param(params, "Phone");
        String pwd = param(params, "Pwd");
        Account account = phone == null ? null : mAccountsByPhone.get(phone);
        if (account == null) {
            return fail("账号不存在");
        }
        if (!checkCode(phone, param(params, "ValidateCode"))) {
            return fail("验证码错误");
        }
        if (empty(pwd)) {
            return fail("请输入新密码");
        }
        mSmsCodes.remove(phone);
        account.mPwd = pwd;
        return ok(loginData(account), "密码修改成功");
    }

    private Account newAccount(String phone, String pwd, String cityCode) {
        JSONObject gift = mCatalogue.getJSONObject("NewAccount");
        Account account = new Account();
        account.mId = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
        account.mPhone = phone;
        account.mPwd = pwd;
        account.mCityCode = empty(cityCode) ? mDefaultCity : cityCode;
        account.mAvatar = gift.getString("Avatar");
        double balance = gift.getDoubleValue("Balance");
        if (balance > 0) {
            account.book(balance, "In", gift.getString("BalanceTitle"));
        }
        for (Object o : gift.getJSONArray("Coupons")) {
            account.mCoupons.add(newCoupon((JSONObject) o));
        }
        mAccountsByPhone.put(phone, account);
        mAccountsById.put(key(account.mId), account);
        return account;
    }

    private Coupon newCoupon(JSONObject template) {
        Coupon coupon = new Coupon();
        coupon.mId = mNextCouponId++;
        coupon.mTitle = template.getString("Title");
        coupon.mPrice = template.getIntValue("Price");
        coupon.mDescription = template.getString("Description");
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, template.getIntValue("Days"));
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        coupon.mEndTime = end.getTime();
        return coupon;
    }

    private JSONObject loginData(Account account) {
        JSONObject data = new JSONObject(true);
        data.put("ID", account.mId);
        data.put("Phone", account.mPhone);
        data.put("Pwd", account.mPwd);
        data.put("CityCode", account.mCityCode);
        data.put("LogBill", String.valueOf(account.mLogins));
        return data;
    }

    private Reply appUpdate(Map<String, String> params, String base) {
        String version = param(params, "Version");
        if (mLatestVersion == null || compareVersions(mLatestVersion, empty(version) ? "0" : version) <= 0) {
            return new Reply("0", "已是最新版本", null);
        }
        JSONObject data = new JSONObject(true);
        data.put("Url", base + "/download/truck.apk");
        data.put("NewVersion", mLatestVersion);
        data.put("IsAutoUpdate", "0");
        return ok(data, "发现新版本" + mLatestVersion);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } else {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    // ---- catalogue ----

    private JSONArray cityList(String section, String cityCode) {
        JSONObject bySection = mCatalogue.getJSONObject(section);
        JSONArray list = cityCode == null ? null : bySection.getJSONArray(cityCode);
        return list != null ? list : bySection.getJSONArray(mDefaultCity);
    }

    private Reply carTypes(String cityCode, String base) {
        JSONArray list = new JSONArray();
        for (Object o : cityList("CarTypes", cityCode)) {
            list.add(carType((JSONObject) o, base));
        }
        return ok(list, "获取成功");
    }

    private static JSONObject carType(JSONObject car, String base) {
        JSONObject item = new JSONObject(true);
        item.put("ID", car.getInteger("ID"));
        item.put("Title", car.getString("Title"));
        item.put("Picture", base + "/img/" + car.getString("Image"));
        item.put("StartPrice", car.get("StartPrice"));
        item.put("UnitKmPrice", car.get("UnitKmPrice"));
        item.put("Weight", car.get("Weight"));
        item.put("Volume", car.getString("Volume"));
        item.put("NightServicePrice", car.get("NightServicePrice"));
        item.put("NightSTime", car.get("NightSTime"));
        item.put("NightETime", car.get("NightETime"));
        return item;
    }

    private Reply announcements(Map<String, String> params, String base) {
        JSONArray list = new JSONArray();
        if (param(params, "code") != null) {
            for (Object o : cityList("Notices", param(params, "code"))) {
                JSONObject notice = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("Title", notice.getString("Title"));
                item.put("AddTime", notice.getString("AddTime"));
                item.put("Contents", notice.getString("Contents"));
                item.put("ImageSrc", base + "/img/" + notice.getString("Image"));
                list.add(item);
            }
        } else {
            int num = (int) number(params, "num", Integer.MAX_VALUE);
            for (Object o : cityList("Banners", param(params, "citycode"))) {
                if (list.size() >= num) {
                    break;
                }
                JSONObject banner = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("Url", base + "/img/" + banner.getString("Image"));
                item.put("Link", banner.getString("Link"));
                list.add(item);
            }
        }
        return ok(list, "获取成功");
    }

    private Reply nearbyDrivers(Map<String, String> params) {
        double lat = number(params, "lat", 0);
        double lng = number(params, "lng", 0);
        double radius = mCatalogue.getDoubleValue("NearbyKm");
        int num = 0;
        for (Driver driver : mDrivers.values()) {
            if (distanceKm(lat, lng, driver.lat(), driver.lng()) <= radius) {
                num++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("Num", num);
        return ok(data, "获取成功");
    }

    private Reply rechargePackages(String cityCode) {
        JSONArray list = new JSONArray();
        for (Object o : cityList("RechargePackages", cityCode)) {
            JSONObject meal = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("ID", meal.getInteger("ID"));
            item.put("GenericName", meal.getString("GenericName"));
            item.put("GenericDetail", meal.getString("GenericDetail"));
            item.put("Price", meal.getInteger("Price"));
            item.put("LargessPrice", meal.getInteger("LargessPrice"));
            JSONArray coupons = new JSONArray();
            int id = 1;
            for (Object c : meal.getJSONArray("Coupons")) {
                JSONObject template = (JSONObject) c;
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DATE, template.getIntValue("Days"));
                JSONObject coupon = new JSONObject(true);
                coupon.put("ID", id++);
                coupon.put("Title", template.getString("Title"));
                coupon.put("Price", template.getInteger("Price"));
                coupon.put("EndTime", format(end.getTime(), "yyyy-MM-dd"));
                coupon.put("Description", template.getString("Description"));
                coupons.add(coupon);
            }
            item.put("Couponlist", coupons);
            list.add(item);
        }
        return ok(list, "获取成功");
    }

    // ---- the customer's account ----

    private Account account(String id) {
        return id == null ? null : mAccountsById.get(key(id));
    }

    private Reply personalCentre(String customId, String base) {
        Account account = account(customId);
        if (account == null) {
            return new Reply("-1", "账号不存在", new JSONObject());
        }
        JSONObject data = new JSONObject(true);
        data.put("Balance", money(account.mBalance));
        data.put("Url", base + "/img/" + account.mAvatar);
        data.put("CouponNum", account.usableCoupons().size());
        return ok(data, "获取成功");
    }

    private Reply ledger(String customId) {
        Account account = account(customId);
        if (account == null) {
            return fail("账号不存在");
        }
        JSONArray list = new JSONArray();
        for (int i = account.mLedger.size() - 1; i >= 0; i--) {
            list.add(account.mLedger.get(i));
        }
        JSONObject data = new JSONObject(true);
        data.put("Balance", plain(account.mBalance));
        data.put("List", list);
        return ok(data, "获取成功");
    }

    private Reply coupons(String customId) {
        Account account = account(customId);
        if (account == null) {
            return fail("账号不存在");
        }
        JSONArray list = new JSONArray();
        for (Coupon coupon : account.usableCoupons()) {
            JSONObject item = new JSONObject(true);
            item.put("ID", coupon.mId);
            item.put("Title", coupon.mTitle);
            item.put("EndTime", format(coupon.mEndTime, "yyyy-MM-dd"));
            item.put("Price", coupon.mPrice);
            item.put("Description", coupon.mDescription);
            list.add(item);
        }
        return ok(list, "获取成功");
    }

    // ---- saved routes ----

    private Reply routes(Map<String, String> params) {
        Account account = account(param(params, "id"));
        if (account == null) {
            return fail("账号不存在");
        }
        String cityCode = param(params, "citycode");
        JSONArray list = new JSONArray();
        for (Route route : mRoutes.values()) {
            if (route.mCustomId.equalsIgnoreCase(account.mId) && (empty(cityCode) || cityCode.equals(route.mCityCode))) {
                list.add(route.toJson());
            }
        }
        return ok(list, "获取成功");
    }

    private Reply addRoute(Map<String, String> params) {
        Account account = account(param(params, "CustomID"));
        if (account == null) {
            return fail("账号不存在");
        }
        JSONArray points = wayPoints(param(params, "WayPointList"));
        if (points == null || points.isEmpty()) {
            return fail("路线信息有误");
        }
        Route route = new Route();
        route.mId = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
        route.mCustomId = account.mId;
        route.mCityCode = empty(param(params, "CityCode")) ? mDefaultCity : param(params, "CityCode");
        route.mTitle = param(params, "Title");
        route.mPoints = points;
        mRoutes.put(key(route.mId), route);
        return ok(route.toJson(), "添加成功");
    }

    private Reply updateRoute(Map<String, String> params) {
        String id = param(params, "ID");
        Route route = id == null ? null : mRoutes.get(key(id));
        if (route == null) {
            return fail("路线不存在");
        }
        if (param(params, "WayPointList") != null) {
            JSONArray points = wayPoints(param(params, "WayPointList"));
            if (points == null || points.isEmpty()) {
                return fail("路线信息有误");
            }
            route.mPoints = points;
        }
        if (param(params, "Title") != null) {
            route.mTitle = param(params, "Title");
        }
        if (!empty(param(params, "CityCode"))) {
            route.mCityCode = param(params, "CityCode");
        }
        return ok(route.toJson(), "修改成功");
    }

    private Reply deleteRoute(String id) {
        if (id == null || mRoutes.remove(key(id)) == null) {
            return fail("路线不存在");
        }
        return ok(new JSONObject(), "删除成功");
    }

    /** Way points as the app sends them (a JSON text), in the keys the server answers with; null if unreadable. */
    private static JSONArray wayPoints(String text) {
        JSONArray raw;
        try {
            raw = JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
        if (raw == null) {
            return null;
        }
        JSONArray points = new JSONArray();
        for (Object o : raw) {
            if (!(o instanceof JSONObject)) {
                return null;
            }
            JSONObject in = (JSONObject) o;
            JSONObject point = new JSONObject(true);
            point.put("Title", string(in, "Title"));
            point.put("TitleBackup", string(in, "TitleBackup"));
            point.put("Lat", number(in, "Lat"));
            point.put("Lng", number(in, "Lng"));
            point.put("Name", string(in, "Name"));
            point.put("Phone", string(in, "Phone"));
            points.add(point);
        }
        return points;
    }

    // ---- orders ----

    private Order order(String id) {
        Order order = id == null ? null : mOrders.get(key(id));
        if (order != null && SEARCHING.equals(order.mState) && order.leftSeconds() <= 0) {
            order.mState = AUTO_CANCELLED;
        }
        return order;
    }

    private Reply askOrder(Map<String, String> params) {
        Account account = account(param(params, "CustomID"));
        if (account == null) {
            return fail("账号不存在");
        }
        JSONObject car = mCarTypes.get((int) number(params, "CarModelsID", 0));
        if (car == null) {
            return fail("车型不存在");
        }
        JSONArray points = wayPoints(param(params, "WayPointListStr"));
        if (points == null || points.isEmpty()) {
            return fail("路线信息有误");
        }
        JSONArray services = new JSONArray();
        String servicesText = param(params, "AddtionalServiceListStr");
        if (!empty(servicesText)) {
            JSONArray raw;
            try {
                raw = JSON.parseArray(servicesText);
            } catch (RuntimeException e) {
                return fail("附加服务有误");
            }
            for (Object o : raw) {
                JSONObject in = (JSONObject) o;
                int id = (int) number(in, "ID");
                JSONObject service = new JSONObject(true);
                service.put("ID", id);
                service.put("Title", serviceTitle(id));
                service.put("Amout", number(in, "Amount"));
                services.add(service);
            }
        }
        for (Object o : points) {
            JSONObject point = (JSONObject) o;
            point.put("ArriveTime", "");
            point.put("LeaveTime", "");
            point.put("StayTime", "0");
        }
        Date now = new Date();
        Order order = new Order();
        order.mId = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
        order.mCode = format(now, "yyyyMMddHHmmss") + String.format(Locale.ROOT, "%03d", ++mOrderSeq % 1000);
        order.mCustomId = account.mId;
        order.mCityCode = empty(param(params, "CityCode")) ? mDefaultCity : param(params, "CityCode");
        order.mCar = car;
        order.mAddTime = now;
        String appointTime = param(params, "appointtime");
        order.mAppoint = !empty(appointTime);
        order.mDepartTime = order.mAppoint ? parseTime(appointTime, now) : now;
        order.mKilometers = number(params, "Kilometers", 0);
        order.mTipPrice = number(params, "TipPrice", 0);
        order.mMessages = param(params, "Messages");
        order.mWayPoints = points;
        order.mServices = services;
        order.mSearchUntil = now.getTime() + mCatalogue.getLongValue("SearchSeconds") * 1000;
        order.mPayPrice = order.price();
        order.mAsked = askedDrivers(order);
        mOrders.put(key(order.mId), order);
        mLastOrderId = order.mId;
        JSONObject data = new JSONObject(true);
        data.put("OrderID", order.mId);
        return ok(data, "下单成功");
    }

    private String serviceTitle(int id) {
        for (Object o : mCatalogue.getJSONArray("Services")) {
            JSONObject service = (JSONObject) o;
            if (service.getIntValue("ID") == id) {
                return service.getString("Title");
            }
        }
        return "";
    }

    /** The drivers the order is offered to: the nearest ones to its first stop. */
    private List<Driver> askedDrivers(Order order) {
        final JSONObject first = order.mWayPoints.getJSONObject(0);
        List<Driver> drivers = new ArrayList<>(mDrivers.values());
        Collections.sort(drivers, Comparator.comparingDouble(
                d -> distanceKm(first.getDoubleValue("Lat"), first.getDoubleValue("Lng"), d.lat(), d.lng())));
        return new ArrayList<>(drivers.subList(0, Math.min(drivers.size(), mCatalogue.getIntValue("AskedDrivers"))));
    }

    private Reply orderInfo(String id) {
        Order order = order(id);
        if (order == null) {
            return fail("订单不存在");
        }
        JSONObject car = order.mCar;
        JSONObject data = new JSONObject(true);
        data.put("OrderID", order.mId);
        data.put("OrderCode", order.mCode);
        data.put("OrderStateTitle", order.mState);
        data.put("OrderState", stateCode(order.mState));
        data.put("OrderType", order.mAppoint ? "2" : "1");
        data.put("IsAppoint", order.mAppoint ? 1 : 0);
        data.put("CarModelsID", car.getInteger("ID"));
        data.put("CarModelsTitle", car.getString("Title"));
        data.put("DepartTime", format(order.mDepartTime, "yyyy/MM/dd HH:mm:ss"));
        data.put("AddTime", format(order.mAddTime, "yyyy-MM-dd HH:mm:ss"));
        data.put("LeftTime", SEARCHING.equals(order.mState) ? order.leftSeconds() : 0);
        data.put("ArriveTime", ACCEPTED.equals(order.mState) ? (order.mDriver.secondsToGo() + 59) / 60 : 0);
        data.put("Messages", order.mMessages == null ? "" : order.mMessages);
        data.put("Kilometers", money(order.mKilometers));
        data.put("StartPrice", money(car.getDoubleValue("StartPrice")));
        data.put("AddPrice", money(order.kilometrePrice()));
        data.put("NightPrice", money(order.nightPrice()));
        data.put("TipPrice", money(order.mTipPrice));
        data.put("StayTime", 0);
        data.put("StayPrice", 0);
        data.put("GSGLF", 0);
        data.put("BFY", 0);
        data.put("BYF", 0);
        data.put("WLJCF", 0);
        data.put("QT", 0);
        data.put("CouponPrice", order.mCouponPrice);
        data.put("OriginPrice", money(order.price()));
        data.put("PayPrice", money(order.mPayPrice));
        data.put("IsEveluated", order.mRating != null ? "1" : "0");
        JSONObject carInformation = new JSONObject(true);
        carInformation.put("CarModelsID", car.getInteger("ID"));
        carInformation.put("StartPrice", car.get("StartPrice"));
        carInformation.put("UnitKmPrice", car.get("UnitKmPrice"));
        carInformation.put("NightSTime ", car.get("NightSTime"));
        carInformation.put("NightETime", car.get("NightETime"));
        carInformation.put("NightServicePrice", car.get("NightServicePrice"));
        data.put("CarInformation", carInformation);
        if (order.mDriver != null) {
            Driver driver = order.mDriver;
            data.put("DriverID", driver.mId);
            JSONObject information = new JSONObject(true);
            information.put("RealName", driver.mRealName);
            information.put("CarLicense", driver.mCarLicense);
            information.put("CarModelsTitle", carTitle(driver.mCarModelsId));
            information.put("Phone", driver.mPhone);
            information.put("OrderNum", String.valueOf(driver.mOrderNum));
            information.put("FaceUrl", "/img/" + driver.mImage);
            information.put("AvgIntegral", driver.average());
            data.put("DriverInformation", information);
        }
        data.put("WayPointList", order.mWayPoints);
        data.put("AddtionalService", order.mServices);
        return ok(data, "获取成功");
    }

    private Reply askedDrivers(String id, String base) {
        Order order = order(id);
        if (order == null) {
            return fail("订单不存在");
        }
        JSONArray list = new JSONArray();
        for (Driver driver : order.mAsked) {
            JSONObject item = new JSONObject(true);
            item.put("path", base + "/img/" + driver.mImage);
            list.add(item);
        }
        return ok(list, "获取成功");
    }

    private Reply cancelSearch(String id) {
        Order order = order(id);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!SEARCHING.equals(order.mState)) {
            return fail("订单状态不允许取消");
        }
        order.mState = CANCELLED;
        return ok(new JSONObject(), "订单已取消");
    }

    private Reply cancelOrder(Map<String, String> params) {
        Order order = order(param(params, "OrderID"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!SEARCHING.equals(order.mState) && !ACCEPTED.equals(order.mState) && !PICKED_UP.equals(order.mState)
                && !ONGOING.equals(order.mState)) {
            return fail("订单状态不允许取消");
        }
        order.mState = CANCELLED;
        if (order.mDriver != null) {
            order.mDriver.placeAt(order.mDriver.lat(), order.mDriver.lng());
        }
        return ok(new JSONObject(), "订单已取消");
    }

    private Reply orderList(Map<String, String> params) {
        Account account = account(param(params, "id"));
        if (account == null) {
            return new Reply("0", "账号不存在", new JSONArray());
        }
        List<Order> orders = new ArrayList<>();
        for (Order order : new ArrayList<>(mOrders.values())) {
            if (order.mCustomId.equals(account.mId)) {
                orders.add(0, order(order.mId));
            }
        }
        int from = Math.max(1, (int) number(params, "startindex", 1));
        int to = Math.min(orders.size(), (int) number(params, "endindex", orders.size()));
        JSONArray list = new JSONArray();
        for (int i = from; i <= to; i++) {
            Order order = orders.get(i - 1);
            JSONObject first = order.mWayPoints.getJSONObject(0);
            JSONObject last = order.mWayPoints.getJSONObject(order.mWayPoints.size() - 1);
            JSONObject item = new JSONObject(true);
            item.put("ID", order.mId);
            item.put("DriverID", order.mDriver != null ? order.mDriver.mId : "");
            item.put("StartTime", format(order.mDepartTime, "yyyy-MM-dd HH:mm"));
            item.put("OrderCode", order.mCode);
            item.put("OrderType", order.mAppoint ? "2" : "1");
            item.put("WayPointCount", String.valueOf(order.mWayPoints.size()));
            item.put("IsEveluated", order.mRating != null ? "1" : "0");
            item.put("OrderState", stateCode(order.mState));
            item.put("From", first.getString("Title"));
            item.put("FromBackup", first.getString("TitleBackup"));
            item.put("To", last.getString("Title"));
            item.put("ToBackup", last.getString("TitleBackup"));
            item.put("PayPrice", money(order.mPayPrice));
            item.put("OrderStateTitle", order.mState);
            list.add(item);
        }
        return ok(list, "获取成功");
    }

    private static String stateCode(String state) {
        switch (state) {
            case SEARCHING: return "0";
            case ACCEPTED: return "1";
            case PICKED_UP: return "2";
            case ONGOING: return "3";
            case AWAITING_PAYMENT: return "4";
            case PAID: return "5";
            case DONE: return "6";
            case CANCELLED: return "7";
            default: return "8";
        }
    }

    private Reply payOrder(Map<String, String> params, List<String[]> pushes) {
        Order order = order(param(params, "OrderID"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!AWAITING_PAYMENT.equals(order.mState)) {
            return fail("订单状态不允许付款");
        }
        String payType = param(params, "PayType");
        if (!empty(payType) && !"remain".equalsIgnoreCase(payType)) {
            return fail("暂不支持该支付方式");
        }
        Account account = account(empty(param(params, "CustomID")) ? order.mCustomId : param(params, "CustomID"));
        if (account == null) {
            return fail("账号不存在");
        }
        Coupon coupon = null;
        String couponId = param(params, "CustomCouponID");
        if (!empty(couponId) && !"0".equals(couponId)) {
            for (Coupon c : account.usableCoupons()) {
                if (String.valueOf(c.mId).equals(couponId)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return fail("优惠券不可用");
            }
        }
        int couponPrice = coupon == null ? 0 : coupon.mPrice;
        double due = Math.max(0, round(order.mPayPrice - couponPrice, 2));
        if (account.mBalance < due) {
            return fail("余额不足");
        }
        if (coupon != null) {
            coupon.mUsed = true;
        }
        account.book(-due, "Out", "订单支付 " + order.mCode);
        paid(order, due, couponPrice, pushes);
        JSONObject data = new JSONObject(true);
        data.put("OrderID", order.mId);
        data.put("PayPrice", money(due));
        data.put("Balance", money(account.mBalance));
        return ok(data, "支付成功");
    }

    private Reply evaluate(Map<String, String> params) {
        Order order = order(param(params, "OrderID"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (order.mRating != null) {
            return fail("订单已评价");
        }
        if (!PAID.equals(order.mState)) {
            return fail("订单状态不允许评价");
        }
        JSONObject rating = new JSONObject(true);
        rating.put("OrderID", order.mId);
        rating.put("Integral", number(params, "Integral", 0));
        rating.put("Messages", param(params, "Messages") == null ? "" : param(params, "Messages"));
        rating.put("AddTime", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        order.mRating = rating;
        order.mState = DONE;
        order.mDriver.mRatings.add(0, rating);
        return ok(new JSONObject(), "评价成功");
    }

    // ---- drivers ----

    private Driver driver(String id) {
        return id == null ? null : mDrivers.get(key(id));
    }

    private Reply driverLocation(String id) {
        Driver driver = driver(id);
        if (driver == null) {
            return fail("司机不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("Lat", driver.lat());
        data.put("Lng", driver.lng());
        return ok(data, "获取成功");
    }

    private Reply driverCentre(String id, String base) {
        Driver driver = driver(id);
        if (driver == null) {
            return fail("司机不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("ID", driver.mId);
        data.put("Phone", driver.mPhone);
        data.put("FaceUrl", base + "/img/" + driver.mImage);
        data.put("CarLicense", driver.mCarLicense);
        data.put("CarModelsTitle", carTitle(driver.mCarModelsId));
        data.put("OrderNum", driver.mOrderNum);
        data.put("AvgIntegral", driver.average());
        data.put("Rank", rank(driver));
        data.put("List", ratings(driver));
        return ok(data, "获取成功");
    }

    private Reply driverEvaluation(String id) {
        Driver driver = driver(id);
        if (driver == null) {
            return fail("司机不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("AvgIntegral", driver.average());
        data.put("CarModelTitle", carTitle(driver.mCarModelsId));
        data.put("CarLicence", driver.mCarLicense);
        data.put("Rank", String.valueOf(rank(driver)));
        data.put("OrderNm", String.valueOf(driver.mOrderNum));
        data.put("list", ratings(driver));
        return ok(data, "获取成功");
    }

    private static JSONArray ratings(Driver driver) {
        JSONArray list = new JSONArray();
        for (JSONObject rating : driver.mRatings) {
            JSONObject item = new JSONObject(true);
            item.put("AddTime", rating.getString("AddTime"));
            item.put("Message", rating.getString("Messages"));
            item.put("Integral", rating.get("Integral"));
            list.add(item);
        }
        return list;
    }

    /** 1 for the best-rated driver. */
    private int rank(Driver driver) {
        int rank = 1;
        for (Driver other : mDrivers.values()) {
            if (other.average() > driver.average()) {
                rank++;
            }
        }
        return rank;
    }

    private String carTitle(int carModelsId) {
        JSONObject car = mCarTypes.get(carModelsId);
        return car == null ? "" : car.getString("Title");
    }

    private long travelSeconds() {
        return mCatalogue.getLongValue("DriverTravelSeconds");
    }

    // ---- state ----

    private static class Account {
        String mId;
        String mPhone;
        String mPwd;
        String mCityCode;
        String mAvatar;
        /** The push device token that the account's last login sent. */
        String mDeviceToken;
        int mLogins;
        double mBalance;
        final List<JSONObject> mLedger = new ArrayList<>();
        final List<Coupon> mCoupons = new ArrayList<>();

        void book(double amount, String consume, String title) {
            mBalance = round(mBalance + amount, 2);
            JSONObject line = new JSONObject(true);
            line.put("Balance", plain(mBalance));
            line.put("Money", money(Math.abs(amount)));
            line.put("Time", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            line.put("Consume", consume);
            line.put("Title", title);
            if ("In".equals(consume)) {
                line.put("Phone", mPhone);
            }
            mLedger.add(line);
        }

        List<Coupon> usableCoupons() {
            List<Coupon> usable = new ArrayList<>();
            Date now = new Date();
            for (Coupon coupon : mCoupons) {
                if (!coupon.mUsed && coupon.mEndTime.after(now)) {
                    usable.add(coupon);
                }
            }
            return usable;
        }
    }

    private static class Coupon {
        int mId;
        String mTitle;
        int mPrice;
        String mDescription;
        Date mEndTime;
        boolean mUsed;
    }

    private static class Route {
        String mId;
        String mCustomId;
        String mCityCode;
        String mTitle;
        JSONArray mPoints;

        JSONObject toJson() {
            JSONObject item = new JSONObject(true);
            item.put("ID", mId);
            item.put("Title", mTitle);
            item.put("CustomID", mCustomId);
            item.put("CityCode", mCityCode);
            item.put("UsualAddressDetailsList", mPoints);
            return item;
        }
    }

    private static class Order {
        String mId;
        String mCode;
        String mCustomId;
        String mCityCode;
        JSONObject mCar;
        Date mAddTime;
        Date mDepartTime;
        boolean mAppoint;
        double mKilometers;
        double mTipPrice;
        String mMessages;
        JSONArray mWayPoints;
        JSONArray mServices;
        long mSearchUntil;
        List<Driver> mAsked;
        String mState = SEARCHING;
        Driver mDriver;
        double mPayPrice;
        int mCouponPrice;
        JSONObject mRating;

        long leftSeconds() {
            return Math.max(0, (mSearchUntil - System.currentTimeMillis() + 999) / 1000);
        }

        double kilometrePrice() {
            return Math.ceil(mKilometers) * mCar.getDoubleValue("UnitKmPrice");
        }

        /** The night service price when the departure hour falls in the car type's night window (as the app reckons it). */
        double nightPrice() {
            Calendar departure = Calendar.getInstance();
            departure.setTime(mDepartTime);
            int hour = departure.get(Calendar.HOUR_OF_DAY);
            int start = mCar.getIntValue("NightSTime");
            int end = mCar.getIntValue("NightETime");
            boolean night = start == 0 ? hour < end : hour >= start || hour < end;
            return night ? mCar.getDoubleValue("NightServicePrice") : 0;
        }

        /** ceil(km) × per-km price + start price + night service + tip, to one decimal as the app shows it. */
        double price() {
            return round(kilometrePrice() + mCar.getDoubleValue("StartPrice") + nightPrice() + mTipPrice, 1);
        }
    }

    private static class Driver {
        final String mId;
        final String mRealName;
        final String mPhone;
        final String mCarLicense;
        final int mCarModelsId;
        final String mImage;
        int mOrderNum;
        final List<JSONObject> mRatings = new ArrayList<>();
        double mFromLat;
        double mFromLng;
        double mToLat;
        double mToLng;
        long mMoveStart;
        long mMoveMillis;

        Driver(JSONObject json) {
            mId = json.getString("ID");
            mRealName = json.getString("RealName");
            mPhone = json.getString("Phone");
            mCarLicense = json.getString("CarLicense");
            mCarModelsId = json.getIntValue("CarModelsID");
            mImage = json.getString("Image");
            mOrderNum = json.getIntValue("OrderNum");
            for (Object o : json.getJSONArray("Ratings")) {
                mRatings.add((JSONObject) o);
            }
            placeAt(json.getDoubleValue("Lat"), json.getDoubleValue("Lng"));
        }

        void placeAt(double lat, double lng) {
            mFromLat = lat;
            mFromLng = lng;
            mToLat = lat;
            mToLng = lng;
            mMoveMillis = 0;
        }

        /** Starts driving from where the driver is now to (lat, lng), arriving after the given time. */
        void moveTo(double lat, double lng, long seconds) {
            double nowLat = lat();
            double nowLng = lng();
            mFromLat = nowLat;
            mFromLng = nowLng;
            mToLat = lat;
            mToLng = lng;
            mMoveStart = System.currentTimeMillis();
            mMoveMillis = seconds * 1000;
        }

        private double progress() {
            if (mMoveMillis <= 0) {
                return 1;
            }
            return Math.min(1, (System.currentTimeMillis() - mMoveStart) / (double) mMoveMillis);
        }

        double lat() {
            return mFromLat + (mToLat - mFromLat) * progress();
        }

        double lng() {
            return mFromLng + (mToLng - mFromLng) * progress();
        }

        long secondsToGo() {
            return Math.round((1 - progress()) * mMoveMillis / 1000);
        }

        double average() {
            if (mRatings.isEmpty()) {
                return 0;
            }
            double sum = 0;
            for (JSONObject rating : mRatings) {
                sum += rating.getDoubleValue("Integral");
            }
            return round(sum / mRatings.size(), 1);
        }
    }

    // ---- replies ----

    private static class Reply {
        int mStatus = 200;
        final String mResult;
        final String mMsg;
        final Object mData;

        Reply(String result, String msg, Object data) {
            mResult = result;
            mMsg = msg;
            mData = data;
        }

        String toJson() {
            return "{\"result\":" + JSON.toJSONString(mResult) + ",\"msg\":" + JSON.toJSONString(mMsg)
                    + ",\"data\":" + (mData == null ? "null"
                    : JSON.toJSONString(mData, SerializerFeature.DisableCircularReferenceDetect)) + "}";
        }
    }

    private static Reply ok(Object data, String msg) {
        return new Reply("1", msg, data);
    }

    private static Reply fail(String msg) {
        return new Reply("0", msg, new JSONObject());
    }

    private static Reply notFound() {
        Reply reply = fail("接口不存在");
        reply.mStatus = 404;
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- request params ----

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    private static void parseBody(String contentType, byte[] body, Map<String, String> params) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        boolean json = contentType != null ? contentType.toLowerCase(Locale.ROOT).contains("json") : text.startsWith("{");
        if (!json) {
            parseForm(text, params);
            return;
        }
        JSONObject object = JSON.parseObject(text);
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            params.put(entry.getKey(), value instanceof String ? (String) value
                    : value instanceof Number || value instanceof Boolean ? value.toString() : JSON.toJSONString(value));
        }
    }

    private static String param(Map<String, String> params, String name) {
        return params.get(name);
    }

    private static double number(Map<String, String> params, String name, double otherwise) {
        String value = params.get(name);
        if (empty(value)) {
            return otherwise;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A value from one of the app's JSON objects, its key matched case-insensitively. */
    private static Object get(JSONObject object, String name) {
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            if (entry.getKey().trim().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static String string(JSONObject object, String name) {
        Object value = get(object, name);
        return value == null ? "" : value.toString();
    }

    private static double number(JSONObject object, String name) {
        Object value = get(object, name);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String key(String id) {
        return id.toLowerCase(Locale.ROOT);
    }

    // ---- numbers, times, places ----

    private static double round(double value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** A whole number as a long, else the value to two decimals. */
    private static Number money(double value) {
        double rounded = round(value, 2);
        return rounded == Math.rint(rounded) ? (Number) (long) rounded : (Number) rounded;
    }

    private static String plain(double value) {
        return money(value).toString();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    private static Date parseTime(String text, Date otherwise) {
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.ROOT).parse(text.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return otherwise;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- files ----

    private static JSONObject loadCatalogue() throws IOException {
        try (InputStream in = TruckServer.class.getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IOException(CATALOGUE + " is not on the class path");
            }
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 64×64 PNG: a disc in a colour taken from the name on a lighter square. */
    private static byte[] png(String name) {
        int size = 64;
        int hash = name.hashCode();
        int r = 60 + (hash & 0x7f);
        int g = 60 + ((hash >> 8) & 0x7f);
        int b = 60 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x - size / 2.0 + 0.5;
                double dy = y - size / 2.0 + 0.5;
                boolean inside = dx * dx + dy * dy <= (size / 2.0 - 4) * (size / 2.0 - 4);
                raw.write(inside ? r : (r + 255) / 2);
                raw.write(inside ? g : (g + 255) / 2);
                raw.write(inside ? b : (b + 255) / 2);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.writeBytes(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** The bytes served as the update's APK: a stand-in file, not an installable package. */
    private static byte[] apk() {
        return "TruckServer stand-in APK\n".getBytes(StandardCharsets.UTF_8);
    }
}
