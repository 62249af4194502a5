/*
 * Handles each Umeng push by parsing its text into PushData and routing on the push type. onCreate
 * must run first, since it creates the notification manager and the shared builder that onMessage
 * reuses. When the app is in the foreground, a push becomes an EventBus post or a
 * PushDialogActivity launch. In the background it becomes a system notification whose tap opens
 * the order, payment or assessment screen. Any exception during handling is caught and logged, so
 * a malformed push is dropped rather than crashing the service.
 */
package com.lordator.truck.custom.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.AppManager;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.PushData;
import com.lordator.truck.custom.ui.activity.AssessActivity;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;
import com.lordator.truck.custom.ui.activity.PayOrderActivity;
import com.lordator.truck.custom.ui.activity.PushDialogActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;
import com.umeng.common.message.Log;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class UmengPushIntentService extends UmengBaseIntentService {
    private static final String TAG = UmengPushIntentService.class.getName();
    /**
     * Both are created in InitNotification and reused for every message, so settings one push
     * makes on the builder carry over to the next.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * 1的时候需要看等待；2的时候进入进行中；3只要推送就提示有个带按钮的弹窗。点击按钮跳付款的；4的时
     * 候提示行程结束请进行评价ActivityType:1,2,3,4
     * Orderid:行程的订单id
     */

    @Override
    public void onCreate() {
        super.onCreate();
        InitNotification();
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            // The body extra holds the whole message as JSON, which UMessage parses.
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            // The click is tracked as soon as the message arrives, whether or not anything is
            // shown.
            UTrack.getInstance(context).trackMsgClick(msg);
            Log.d("pushdebug", "message=" + message);
            Log.d("pushdebug", "custom=" + msg.custom);

            // Closes a push activity already held by AppContext, so a new push does not open on
            // top of an old one.
            if (AppContext.getPushActivity() != null) {
                AppContext.getPushActivity().finish();
            }
            // The routing data comes from msg.text, not from msg.custom, which is only logged; a
            // parse failure ends in the catch below.
            PushData data = JsonUtils.fromJsonGeneric(msg.text,
                    new TypeReference<PushData>() {
                    });
            String title = data.getTitle();
            Intent orderIntent = new Intent();

            if (!CommUtils.isApplicationBroughtToBackground(context)) { // 如果程序在前台运行
                // Putting the literal first in equals sends a null type through to the final else.
                // For type 1, a post goes out on tag uMengService when WaitingActivity is not on
                // top; when it is on top, the countdown is turned off and the dialog opens.
                if ("1".equals(data.getType())) {
                    if (!AppManager.getInstance().isCurrentActivity(WaitingActivity.class)) {
                        EventBus.getDefault().post(data.getType(), "uMengService");
                    } else {
                        AppContext.setCanCountdown(false);
                        // The context here is not an Activity, so starting an activity from it
                        // needs the new-task flag.
                        orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        orderIntent.setClass(context, PushDialogActivity.class);
                        orderIntent.putExtra("activityType", data.getType());
                        orderIntent.putExtra("msg", title);
                        orderIntent.putExtra("Orderid", data.getOrderid());
                        context.startActivity(orderIntent);
                    }
                } else if ("2".equals(data.getType()) || "6".equals(data.getType())) {
                    // Types 2 and 6 always post the order id on update_order; the uMengService
                    // post follows only when OrderOngoingActivity is not on top.
                    EventBus.getDefault().post(data.getOrderid(), "update_order");
                    if (!AppManager.getInstance().isCurrentActivity(OrderOngoingActivity.class)) {
                        EventBus.getDefault().post(data.getType(), "uMengService");
                    }
                } else if ("3".equals(data.getType())) {
                    orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    orderIntent.setClass(context, PushDialogActivity.class);
                    orderIntent.putExtra("activityType", data.getType());
                    orderIntent.putExtra("msg", title);
                    orderIntent.putExtra("Orderid", data.getOrderid());
                    context.startActivity(orderIntent);

                } else {
                    orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    orderIntent.setClass(context, PushDialogActivity.class);
                    orderIntent.putExtra("activityType", data.getType());
                    orderIntent.putExtra("msg", title);
                    orderIntent.putExtra("Orderid", data.getOrderid());
                    context.startActivity(orderIntent);
                }

            } else {
                // In the background, types 1, 2, 3, 4 and 6 each post a notification, and any
                // other type shows nothing.
                if ("1".equals(data.getType())) {
                    Intent resultIntent = new Intent(context, OrderOngoingActivity.class);
                    resultIntent.putExtra("orderId", data.getOrderid());
                    resultIntent.putExtra("title", data.getTitle());
                    resultIntent.putExtra("type", data.getType());
                    // All branches share request code 0 and notification id 1, so a new push
                    // replaces the previous notification; FLAG_UPDATE_CURRENT gives the kept
                    // PendingIntent this push's extras.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(
                            context, 0, resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setTicker(title)
                            .setContentIntent(resultPendingIntent);
                    Notification notification = mBuilder.build();
                    // Assigning replaces the builder's flags with auto-cancel alone, so a tap
                    // dismisses the notification.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(1, notification);
                } else if ("2".equals(data.getType())) {
                    Intent resultIntent = new Intent(context, OrderOngoingActivity.class);
                    resultIntent.putExtra("orderId", data.getOrderid());
                    resultIntent.putExtra("title", data.getTitle());
                    resultIntent.putExtra("type", data.getType());
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(
                            context, 0, resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setTicker(title)
                            .setContentIntent(resultPendingIntent);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(1, notification);
                } else if ("3".equals(data.getType())) {
                    // Type 3 leads to the payment screen, while types 1, 2 and 6 all lead to
                    // OrderOngoingActivity.
                    Intent resultIntent = new Intent(context, PayOrderActivity.class);
                    resultIntent.putExtra("orderId", data.getOrderid());
                    resultIntent.putExtra("title", data.getTitle());
                    resultIntent.putExtra("type", data.getType());
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(
                            context, 0, resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setTicker(title)
                            .setContentIntent(resultPendingIntent);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(1, notification);


                } else if ("4".equals(data.getType())) {
                    Intent resultIntent = new Intent(context, AssessActivity.class);
                    // This extra key is orderID, unlike orderId in the other branches, so
                    // AssessActivity must read it with this spelling.
                    resultIntent.putExtra("orderID", data.getOrderid());
                    resultIntent.putExtra("title", data.getTitle());
                    resultIntent.putExtra("type", data.getType());
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(
                            context, 0, resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setTicker(title)
                            .setContentIntent(resultPendingIntent);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(1, notification);
                } else if ("6".equals(data.getType())) {
                    Intent resultIntent = new Intent(context, OrderOngoingActivity.class);
                    resultIntent.putExtra("orderId", data.getOrderid());
                    resultIntent.putExtra("title", data.getTitle());
                    resultIntent.putExtra("type", data.getType());
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(
                            context, 0, resultIntent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setTicker(title)
                            .setContentIntent(resultPendingIntent);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(1, notification);
                }
            }
        } catch (Exception e) {
            // Catches everything thrown above, including JSON and PushData parse failures, so one
            // bad push produces only a log line.
            Log.e("pushdebug", e.getMessage());
        }

    }

    /**
     * Sets the shared builder's defaults once: default priority, default sound, vibration and
     * lights, not ongoing, and the umeng small icon. onMessage fills in the title, ticker and tap
     * intent for each push.
     */
    private void InitNotification() {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.umeng);
    }
}
