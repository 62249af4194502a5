package com.lordator.truck.custom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.net.RequestManager;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.AppManager;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.service.LocationService;
import com.lordator.truck.custom.service.UmengPushIntentService;

import org.simple.eventbus.EventBus;

import server.TruckServer;

/**
 * Plays the Android host for the tests and the start: the server stand-in on a loopback port, the activities
 * and services that the app starts, and the main looper with its clock.
 */
public class Host {
    public static final TruckServer SERVER;

    static {
        try {
            SERVER = TruckServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("truck.server", "http://127.0.0.1:" + SERVER.port());
    }

    private static final Runnable CLICKS_ENABLED = () -> {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    };

    private final List<ActivityController<? extends Activity>> mActivities = new ArrayList<>();
    /** The started activities that are paused (stopped ones included), and those that are stopped too. */
    private final Set<Activity> mPaused = new HashSet<>();
    private final Set<Activity> mStopped = new HashSet<>();

    /**
     * A fresh host for each test, as a fresh start of the app. Robolectric drops what the last test left on the main
     * looper and makes a new Application, but not the app's statics: ButterKnife's click gate, the request queue with
     * answers still on their way (cancelled, so that none reaches a screen of the last test), the image loader's
     * pending batch, the activity stack, the event bus's subscribers and whether the order list is shown. (The new
     * Application takes a new push agent, off until a login switches it on.)
     */
    public Host() {
        CLICKS_ENABLED.run();
        try {
            Field manager = RequestManager.class.getDeclaredField("sInstance");
            manager.setAccessible(true);
            if (manager.get(null) != null) {
                queue().cancelAll(request -> true);
                queue().stop();
            }
            reset(manager, null);
            reset(ImageManager.class.getDeclaredField("sImageLoader"), null);
            reset(AppManager.class.getDeclaredField("sInstance"), null);
            AppContext.isOrderManage = true;
            Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Field field, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names, as the host does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(app(), info.activityInfo.name));
    }

    /**
     * Starts an activity the way startActivity would: the one on top is paused, and stopped too unless the new one
     * floats above it (a dialog). A singleTask activity that is running already is not created again: the activities
     * above it finish, and it gets the intent through onNewIntent.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> running : mActivities) {
                    if (type.isInstance(running.get()) && alive(running.get())) {
                        for (ActivityController<? extends Activity> above
                                : mActivities.subList(mActivities.indexOf(running) + 1, mActivities.size())) {
                            above.get().finish();
                        }
                        pause(running.get());
                        running.newIntent(intent);
                        lifecycle();
                        return type.cast(running.get());
                    }
                }
            }
            Activity below = top();
            if (below != null) {
                pause(below);
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            mActivities.add(controller);
            if (below != null && !controller.get().getWindow().isFloating()) {
                stop(below);
            }
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean alive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : mActivities) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException(activity + " was not started by the host");
    }

    private void pause(Activity activity) {
        if (mPaused.add(activity)) {
            controller(activity).pause();
        }
    }

    private void stop(Activity activity) {
        pause(activity);
        if (mStopped.add(activity)) {
            controller(activity).stop();
        }
    }

    /** Destroys the finished activities, then restarts and resumes the one on top, as Android does. */
    private void lifecycle() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                stop(activity);
                mActivities.get(i).destroy();
            }
        }
        Activity top = top();
        if (top != null && mStopped.remove(top)) {
            controller(top).restart();
        }
        if (top != null && mPaused.remove(top)) {
            controller(top).resume();
        }
    }

    /** Pauses the activity on top and resumes it, without a stop, as a window that floats over it for a while does. */
    public void pauseAndResume() {
        pause(top());
        lifecycle();
    }

    /** The activity on top: the last started one that has not finished. */
    public Activity top() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (alive(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, the clock, the network answers and every activity and service the app starts, until
     * the condition holds (or 15 s of real time pass). Returns the condition's last value.
     */
    public boolean runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            step(50);
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Runs for the given time of the app's clock, answering the network as it goes. */
    public void runFor(long millis) {
        for (long done = 0; done < millis; done += 100) {
            step(100);
            sleep(5);
        }
    }

    /** Runs until the app is quiet: no request, start or message for a while. */
    public Activity settle() {
        runFor(1500);
        return top();
    }

    /** Runs until every request the app sent has its answer delivered, and the app is quiet. */
    public Activity quiet() {
        runUntil(() -> requestsInFlight() == 0);
        return settle();
    }

    private static int requestsInFlight() {
        int[] count = {0};
        queue().cancelAll(request -> count[0]++ < 0);
        return count[0];
    }

    private static RequestQueue queue() {
        try {
            Method queue = RequestManager.class.getDeclaredMethod("getRequestQueue");
            queue.setAccessible(true);
            return (RequestQueue) queue.invoke(RequestManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void step(long clockMillis) {
        // ButterKnife takes no click until a runnable that its last click posted has run: the host's loop runs it.
        CLICKS_ENABLED.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app().getPackageName())) {
                start(intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        lifecycle();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Registers an account on the server as RegistActivity does: an SMS code, then POST api/clogin. */
    public static void register(String phone, String pwd) {
        String msg = JSON.parseObject(call("POST", "api/smservice/" + phone, "Phone=" + phone)).getString("msg");
        String code = msg.replaceAll("\\D", "");
        call("POST", "api/clogin", "Phone=" + phone + "&ValidateCode=" + code + "&Pwd=" + pwd + "&CityCode=G0001");
    }

    /** Registers the phone with the password 123456 and saves the account in the app, as a login on this device does. */
    public static LoginData login(String phone) {
        register(phone, "123456");
        LoginData account = JSON.parseObject(call("PUT", "api/clogin", "Phone=" + phone + "&Pwd=123456&DeviceToken="
                + AppContext.UMtoken)).getObject("data", LoginData.class);
        PersistentUtil.saveAccount(app(), account);
        return account;
    }

    /** Switches push on, as the login screens do. */
    public static void pushOn() {
        AppContext.getInstance().setPushInfo();
        AppContext.mPushAgent.setPushIntentServiceClass(UmengPushIntentService.class);
    }

    /** Runs the app's LocationService as the host does, until the app has its first fix. */
    public void locate() {
        app().startService(new Intent(app(), LocationService.class));
        runUntil(() -> AppContext.getInstance().getLocationData() != null);
    }

    /** Sends a request (with a form body unless it is null) to the server stand-in and returns the answer's body. */
    public static String call(String method, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + SERVER.port() + "/" + path).openConnection();
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the activity's screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a person sees in the view (a dialog's window, say), in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
