// Stand-in for the Heytap push SDK and the phone's push service, which are not to be had here. It
// keeps the registration, the push state and the push time from the calls and answers through the
// callback given to register. Push states: 0 start, 1 pause, 2 stop. Notification status: 0 on,
// 1 off.
package com.heytap.msp.push;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.List;
import java.util.UUID;

public class HeytapPushManager {
    /** The phone's push service app, without which the phone does not support push. */
    static final String PUSH_SERVICE_PACKAGE = "com.heytap.mcs";
    private static final int CODE_BAD_KEY = -2;
    private static Context sContext;
    private static ICallBackResultService sCallback;
    private static String sAppKey;
    private static String sRegisterId;
    private static int sPushStatus = 2;

    /** A new app (another application context) starts unregistered. */
    public static void init(Context context, boolean debug) {
        if (sContext == null || sContext.getApplicationContext() != context.getApplicationContext()) {
            sCallback = null;
            sRegisterId = null;
            sPushStatus = 2;
        }
        sContext = context;
    }

    public static boolean isSupportPush() {
        try {
            sContext.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sCallback = callback;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(CODE_BAD_KEY, null);
            return;
        }
        sAppKey = appKey;
        sRegisterId = makeRegisterId();
        sPushStatus = 0;
        // This answers before register returns, on the caller's thread; the Heytap SDK answers
        // later, through its push service.
        callback.onRegister(0, sRegisterId);
    }

    public static void unRegister() {
        sRegisterId = null;
        sPushStatus = 2;
        if (sCallback != null) {
            sCallback.onUnRegister(0);
        }
    }

    public static String getRegisterID() {
        return sRegisterId;
    }

    /** A new key registers the app anew under it. */
    public static void setAppKeySecret(String appKey, String appSecret) {
        sAppKey = appKey;
        if (sRegisterId != null) {
            sRegisterId = makeRegisterId();
        }
    }

    public static void pausePush() {
        sPushStatus = 1;
    }

    public static void resumePush() {
        sPushStatus = 0;
    }

    public static void getPushStatus() {
        if (sCallback != null) {
            sCallback.onGetPushStatus(0, sPushStatus);
        }
    }

    public static String getSDKVersion() {
        return "stand-in 1.0";
    }

    public static void setPushTime(List<Integer> weekDays, int startHour, int startMin, int endHour, int endMin) {
        String pushTime = weekDays + String.format(" %02d:%02d-%02d:%02d", startHour, startMin, endHour, endMin);
        if (sCallback != null) {
            sCallback.onSetPushTime(0, pushTime);
        }
    }

    /** Asks the user through the Activity that init was given. */
    public static void requestNotificationPermission() {
        if (sContext instanceof Activity) {
            ((Activity) sContext).requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    public static void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, sContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    public static void getNotificationStatus() {
        if (sCallback != null) {
            sCallback.onGetNotificationStatus(0, notifications().areNotificationsEnabled() ? 0 : 1);
        }
    }

    public static void clearNotifications() {
        notifications().cancelAll();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String makeRegisterId() {
        return UUID.nameUUIDFromBytes((sContext.getPackageName() + "/" + sAppKey).getBytes()).toString();
    }
}
