/*
 * Robolectric tests of the OppoPush module's script methods. The register call's callback, held in
 * registered, is where SDK events come back, tagged by eventType: unregister, push state and
 * notification status are read there, while other answers come on answers. setUp keeps the page so
 * a test can reach its activity for permission requests.
 */
package com.dorrobex.oppopush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.Answers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OppoPushTest {
    private final Answers answers = new Answers();
    /**
     * Callback of the register call, which later SDK events are answered on.
     */
    private final Answers registered = new Answers();
    private final Application app = RuntimeEnvironment.getApplication();
    private UZWebView page;
    private OppoPush module;

    @Before
    public void setUp() {
        page = Answers.page();
        module = new OppoPush(page);
    }

    private String register() throws Exception {
        // responseCode 0 means success, and regId is the id the SDK assigned.
        module.jsmethod_register(registered.call("{\"appKey\": \"key\", \"appSecret\": \"secret\"}"));
        JSONObject ret = registered.next();
        assertEquals("onRegister", ret.getString("eventType"));
        assertEquals(0, ret.getInt("responseCode"));
        return ret.getString("regId");
    }

    @Test
    public void isSupportPushOnceThePushServiceIsInstalled() throws Exception {
        module.jsmethod_isSupportPush(answers.call("{}"));
        // isSupport stays false until a package named com.heytap.mcs is installed on the shadow
        // package manager.
        assertFalse(answers.next().getBoolean("isSupport"));
        PackageInfo service = new PackageInfo();
        service.packageName = "com.heytap.mcs";
        shadowOf(app.getPackageManager()).installPackage(service);
        module.jsmethod_isSupportPush(answers.call("{}"));
        assertTrue(answers.next().getBoolean("isSupport"));
    }

    @Test
    public void registerAndUnRegister() throws Exception {
        register();
        // unRegister's result arrives on the register callback, not on its own call.
        module.jsmethod_unRegister(answers.call("{}"));
        JSONObject ret = registered.next();
        assertEquals("onUnRegister", ret.getString("eventType"));
        assertEquals(0, ret.getInt("responseCode"));
        module.jsmethod_getPushState(answers.call("{}"));
        // After unregistering, the push state reads stop.
        assertEquals("stop", registered.next().getString("pushState"));

        // An empty appKey gives a non-zero responseCode and no regId.
        module.jsmethod_register(registered.call("{\"appKey\": \"\", \"appSecret\": \"secret\"}"));
        ret = registered.next();
        assertNotEquals(0, ret.getInt("responseCode"));
        assertFalse(ret.has("regId"));
    }

    @Test
    public void getRegisterIdIsEmptyUntilRegistered() throws Exception {
        module.jsmethod_getRegisterID(answers.call("{}"));
        // Before registering, getRegisterID answers an empty object.
        assertEquals(0, answers.next().length());
        String regId = register();
        module.jsmethod_getRegisterID(answers.call("{}"));
        assertEquals(regId, answers.next().getString("regId"));
    }

    @Test
    public void pauseAndResumeShowInThePushState() throws Exception {
        register();
        module.jsmethod_pausePush(answers.call("{}"));
        module.jsmethod_getPushState(answers.call("{}"));
        // pausePush followed by getPushState reads pause; resumePush followed by getPushState
        // reads start.
        assertEquals("pause", registered.next().getString("pushState"));
        module.jsmethod_resumePush(answers.call("{}"));
        module.jsmethod_getPushState(answers.call("{}"));
        JSONObject ret = registered.next();
        assertEquals("onPushState", ret.getString("eventType"));
        assertEquals("start", ret.getString("pushState"));
        // Those calls answered only on the register callback, so the per-call queue stays empty.
        assertTrue(answers.none());
    }

    @Test
    public void getSDKVersion() throws Exception {
        module.jsmethod_getSDKVersion(answers.call("{}"));
        // version is the SDK's own getSDKVersion string.
        assertEquals(HeytapPushManager.getSDKVersion(), answers.next().getString("version"));
    }

    @Test
    public void setPushTimeAndAppKeySecretReachTheSdk() throws Exception {
        String regId = register();
        // setAppKeySecret takes the key secret, not appSecret as register does; with a new key the
        // regId changes.
        module.jsmethod_setAppKeySecret(answers.call("{\"appKey\": \"other\", \"secret\": \"s2\"}"));
        module.jsmethod_getRegisterID(answers.call("{}"));
        assertNotEquals(regId, answers.next().getString("regId"));

        List<String> pushTimes = new ArrayList<String>();
        // Registers with the SDK directly to put in a callback that records each onSetPushTime as
        // the code and the pushTime.
        HeytapPushManager.register(app, "key", "secret", new Sdk() {
            @Override
            public void onSetPushTime(int code, String pushTime) {
                pushTimes.add(code + " " + pushTime);
            }
        });
        // weekDays entries that are not numbers become 0, and missing fields become 0 and are
        // zero-padded: [1, "x", 3] with 8:30 to 22 gives [1, 0, 3] 08:30-22:00, and only endHour
        // gives [] 00:00-22:00.
        module.jsmethod_setPushTime(answers.call(
                "{\"weekDays\": [1, \"x\", 3], \"startHour\": 8, \"startMin\": 30, \"endHour\": 22}"));
        module.jsmethod_setPushTime(answers.call("{\"endHour\": 22}"));
        assertEquals("[0 [1, 0, 3] 08:30-22:00, 0 [] 00:00-22:00]", pushTimes.toString());
    }

    @Test
    public void notifications() throws Exception {
        register();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        module.jsmethod_getNotificationStatus(answers.call("{}"));
        JSONObject ret = registered.next();
        assertEquals("onNotificationStatus", ret.getString("eventType"));
        // status 0 means notifications are enabled; it turns to 1 after
        // setNotificationsEnabled(false).
        assertEquals(0, ret.getInt("status"));
        shadowOf(manager).setNotificationsEnabled(false);
        module.jsmethod_getNotificationStatus(answers.call("{}"));
        assertEquals(1, registered.next().getInt("status"));

        module.jsmethod_openNotificationSetting(answers.call("{}"));
        // Opening the settings starts the app notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        module.jsmethod_requestNotificationPermission(answers.call("{}"));
        // The permission is asked for through the page's activity, with POST_NOTIFICATIONS first
        // in the request.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(page.getActivity()).getLastRequestedPermission()
                .requestedPermissions[0]);

        // Posts one notification on channel push, and clearNotifications must leave none.
        manager.notify(1, new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        module.jsmethod_clearNotifications(answers.call("{}"));
        assertEquals(0, shadowOf(manager).size());
    }

    /** The push service's answers, for a test that registers with the SDK itself. */
    private static class Sdk implements ICallBackResultService {
        @Override
        public void onRegister(int code, String registerId) {
        }

        @Override
        public void onUnRegister(int code) {
        }

        @Override
        public void onSetPushTime(int code, String pushTime) {
        }

        @Override
        public void onGetPushStatus(int code, int status) {
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
        }
    }
}
