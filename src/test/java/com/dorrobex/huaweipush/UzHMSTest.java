/*
 * Robolectric tests of the UzHMS module. Each test builds calls with Answers, hands them to a
 * jsmethod and reads the answers in order with next, ending with none where nothing more may
 * arrive. The config tests write agconnect-services.json before init. The push and token tests
 * drive the MHMMessage service by hand to check what reaches the script callbacks.
 */
package com.dorrobex.huaweipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dorrobex.huaweipush.service.MHMMessage;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.RemoteMessage;
import com.uzmap.pkg.uzcore.uzmodule.Answers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UzHMSTest {
    private final Answers answers = new Answers();
    private UzHMS module;

    @Before
    public void setUp() {
        module = new UzHMS(Answers.page());
    }

    /** Writes agconnect-services.json into the app's files and inits the module with it. */
    private void init(String config) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "agconnect-services.json");
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        module.jsmethod_init(answers.call("{\"agconnectPath\": \"fs://agconnect-services.json\"}"));
        // init answers status true as soon as it is called; the missing-file test depends on the
        // config being read only later.
        assertTrue(answers.next().getBoolean("status"));
    }

    @Test
    public void getTokenAnswersTheTokenOfTheConfiguredApp() throws Exception {
        // The client's app_id is what getToken answers as belongId and asks a token for, with
        // scope HCM.
        init("{\"client\": {\"app_id\": \"10086\"}}");
        module.jsmethod_getToken(answers.call("{}"));
        JSONObject ret = answers.next();
        assertTrue(ret.getBoolean("status"));
        assertEquals("10086", ret.getString("belongId"));
        // The expected token comes from the same HmsInstanceId call, so the test needs no fixed
        // token value.
        assertEquals(HmsInstanceId.getInstance(RuntimeEnvironment.getApplication()).getToken("10086", "HCM"),
                ret.getString("token"));
    }

    @Test
    public void aConfigThatCannotBeReadIsReportedToInitWhenFirstRead() throws Exception {
        // A missing file is no init error; the failure shows up on getToken.
        module.jsmethod_init(answers.call("{\"agconnectPath\": \"fs://missing.json\"}"));
        assertTrue(answers.next().getBoolean("status"));
        module.jsmethod_getToken(answers.call("{}"));
        JSONObject ret = answers.next();
        assertFalse(ret.getBoolean("status"));
        // The error's message names the file that could not be read.
        assertTrue(ret.getJSONObject("err").getString("msg").contains("missing.json"));
        // With no config there is no app id, so getToken answers an error too.
        assertFalse(answers.next().getBoolean("status"));
        // Exactly two answers followed getToken: the read error and getToken's own error.
        assertTrue(answers.none());
    }

    @Test
    public void deleteTokenAnswersStatusAndAnErrorWithoutAppId() throws Exception {
        init("{\"client\": {\"app_id\": \"10086\"}}");
        module.jsmethod_deleteToken(answers.call("{}"));
        assertTrue(answers.next().getBoolean("status"));

        // Calling init again replaces the config; a client without app_id makes deleteToken answer
        // status false with an err object.
        init("{\"client\": {}}");
        module.jsmethod_deleteToken(answers.call("{}"));
        JSONObject ret = answers.next();
        assertFalse(ret.getBoolean("status"));
        assertTrue(ret.has("err"));
    }

    @Test
    public void aPushReachesTheListener() throws Exception {
        MHMMessage service = Robolectric.buildService(MHMMessage.class).create().get();
        // The callback is static and outlives earlier tests, so it is cleared first; a push that
        // comes while no listener is set must be dropped, not held for a later one.
        UzPushReceiver.mPushCallBack = null;
        service.onMessageReceived(new RemoteMessage("{\"before\": 1}"));

        module.jsmethod_pushListener(answers.call("{}"));
        service.onMessageReceived(new RemoteMessage("{\"title\": \"hi\"}"));
        // The listener gets the message's data unchanged as the msg string.
        assertEquals("{\"title\": \"hi\"}", answers.next().getString("msg"));
        // The push sent before the listener existed never arrives.
        assertTrue(answers.none());
    }

    @Test
    public void aNewTokenReachesTheGetTokenCallback() throws Exception {
        init("{\"client\": {\"app_id\": \"10086\"}}");
        module.jsmethod_getToken(answers.call("{}"));
        // Skips getToken's own answer; its callback stays registered, and each later onNewToken
        // answers on it with the token and the app id.
        answers.next();
        MHMMessage service = Robolectric.buildService(MHMMessage.class).create().get();

        service.onNewToken("first");
        JSONObject ret = answers.next();
        assertEquals("first", ret.getString("token"));
        assertEquals("10086", ret.getString("belongId"));
        // The overload with a Bundle answers the same way.
        service.onNewToken("second", new Bundle());
        assertEquals("second", answers.next().getString("token"));
        // A null token answers nothing.
        service.onNewToken(null);
        assertTrue(answers.none());
    }

    @Test
    public void setBadgeCallsTheLauncher() throws Exception {
        // Registers Launcher under the authority the module calls for badges, so the call lands in
        // its fields.
        Launcher launcher = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        module.jsmethod_setBadge(answers.call("{\"num\": 7}"));
        // The badge goes through ContentProvider.call with method change_badge, and the extras
        // carry the package, the launcher activity class and the count.
        assertEquals("change_badge", launcher.method);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), launcher.extras.getString("package"));
        assertEquals("com.uzmap.pkg.LauncherUI", launcher.extras.getString("class"));
        assertEquals(7, launcher.extras.getInt("badgenumber"));
    }

    @Test
    public void getIntentOpensTheTranslateActivity() throws Exception {
        module.jsmethod_getIntent(answers.call("{}"));
        // The result is an intent URI in the intent: scheme, parsed back into an Intent.
        Intent intent = Intent.parseUri(answers.next().getString("result"), Intent.URI_INTENT_SCHEME);
        // The app's manifest must resolve the intent to HWPushTranslateActivity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(info);
        assertEquals(HWPushTranslateActivity.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(HWPushTranslateActivity.class, intent).setup().get();
        // The activity opened with that intent is still running after setup.
        assertFalse(activity.isFinishing());
    }

    /** The launcher's badge provider, a part of the phone. */
    public static class Launcher extends ContentProvider {
        String method;
        Bundle extras;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            this.method = method;
            this.extras = extras;
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
