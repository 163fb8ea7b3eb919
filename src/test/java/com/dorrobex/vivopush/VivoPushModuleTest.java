/*
 * Robolectric tests of VivoPushModule: push on and off, alias and topic calls, the register-id and
 * click listeners that MessageReceiver answers on, and LogUtil's debug-gated file log. Alias and
 * topic tests turn push on first through turnOnPush. A state of 0 is the success the tests expect,
 * and empty or missing alias and topic values get an err message.
 */
package com.dorrobex.vivopush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrobex.vivopush.Utils.LogUtil;
import com.uzmap.pkg.uzcore.uzmodule.Answers;
import com.uzmap.pkg.uzkit.UZUtility;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VivoPushModuleTest {
    private final Answers answers = new Answers();
    private VivoPushModule module;

    @Before
    public void setUp() throws Exception {
        module = new VivoPushModule(Answers.page());
    }

    private void turnOnPush() throws Exception {
        module.jsmethod_turnOnPush(answers.call("{}"));
        // state 0 is the module's success answer.
        assertEquals(0, answers.next().getInt("state"));
    }

    @Test
    public void testAnswersStatus() throws Exception {
        module.jsmethod_test(answers.call("{}"));
        assertTrue(answers.next().getBoolean("status"));
    }

    @Test
    public void turnOnAndOffPush() throws Exception {
        turnOnPush();
        module.jsmethod_turnOffPush(answers.call("{}"));
        // Turning push off answers exactly {state: 0}, with no other keys.
        assertEquals("{\"state\":0}", answers.next().toString());
    }

    @Test
    public void bindReadAndUnbindAnAlias() throws Exception {
        turnOnPush();
        module.jsmethod_bindAlias(answers.call("{\"alias\": \"ann\"}"));
        assertEquals(0, answers.next().getInt("state"));
        module.jsmethod_getAlias(answers.call("{}"));
        assertEquals("ann", answers.next().getString("alias"));

        // An empty alias is rejected with the message alias is empty.
        module.jsmethod_unBindAlias(answers.call("{\"alias\": \"\"}"));
        assertEquals("alias is empty", answers.next().getJSONObject("err").getString("msg"));
        module.jsmethod_unBindAlias(answers.call("{\"alias\": \"ann\"}"));
        assertEquals(0, answers.next().getInt("state"));
        module.jsmethod_getAlias(answers.call("{}"));
        // Once the alias is unbound, getAlias answers it as JSON null.
        assertTrue(answers.next().isNull("alias"));

        // A missing alias gets the same error as an empty one.
        module.jsmethod_bindAlias(answers.call("{}"));
        assertEquals("alias is empty", answers.next().getJSONObject("err").getString("msg"));
        // Nothing else was answered on the call queue.
        assertTrue(answers.none());
    }

    @Test
    public void setReadAndDeleteATopic() throws Exception {
        turnOnPush();
        module.jsmethod_setTopic(answers.call("{\"topic\": \"news\"}"));
        assertEquals(0, answers.next().getInt("state"));
        module.jsmethod_getTopics(answers.call("{}"));
        assertEquals("[\"news\"]", answers.next().getJSONArray("topics").toString());
        module.jsmethod_delTopic(answers.call("{\"topic\": \"news\"}"));
        assertEquals(0, answers.next().getInt("state"));
        module.jsmethod_getTopics(answers.call("{}"));
        // After deletion, topics is an empty array rather than absent.
        assertEquals(0, answers.next().getJSONArray("topics").length());

        module.jsmethod_setTopic(answers.call("{\"topic\": \"\"}"));
        assertEquals("topic is empty", answers.next().getJSONObject("err").getString("msg"));
        // A missing topic gets the same error as an empty one.
        module.jsmethod_delTopic(answers.call("{}"));
        assertEquals("topic is empty", answers.next().getJSONObject("err").getString("msg"));
    }

    @Test
    public void theRegIdListenerGetsTheRegisterId() throws Exception {
        Answers listener = new Answers();
        // The listener is set before push is turned on; the register id arrives on it, and
        // getRegId must answer the same id.
        module.jsmethod_setRegIdListener(listener.call("{}"));
        turnOnPush();
        String regId = listener.next().getString("regId");
        module.jsmethod_getRegId(answers.call("{}"));
        assertEquals(regId, answers.next().getString("regId"));
    }

    @Test
    public void theClickListenerGetsAClickedNotification() throws Exception {
        Answers listener = new Answers();
        module.jsmethod_notificationClickListener(listener.call("{}"));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "detail");
        // A broadcast with ACTION_RECEIVE and the notification extra, limited to this app's
        // package, reaches the receiver, which answers the click listener.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(OpenClientPushMessageReceiver.EXTRA_NOTIFICATION, new UPSNotificationMessage("Hi", "Body", params)));
        JSONObject ret = listener.next();
        assertEquals("Hi", ret.getString("title"));
        assertEquals("Body", ret.getString("content"));
        // params arrives as a nested object.
        assertEquals("detail", ret.getJSONObject("params").getString("page"));
    }

    @Test
    public void writeToFileAppendsAStampedLineWhileDebugIsOn() throws Exception {
        // The log goes to .timer/info.log under the path getExternaStoragePath returns.
        File log = new File(UZUtility.getExternaStoragePath() + ".timer/info.log");
        // Debug is on at this point, so both lines are written.
        LogUtil.writeToFile("one");
        LogUtil.writeToFile("two");
        LogUtil.setDebug(false);
        try {
            LogUtil.writeToFile("three");
        } finally {
            LogUtil.setDebug(true);
        }
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
        // Each line is a yyyy-MM-dd HH-mm-ss stamp, a colon, then the text.
        assertTrue(lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d:one"));
        assertTrue(lines.get(1).endsWith(":two"));
        // The line written with debug off never appears.
        assertFalse(lines.toString().contains("three"));
    }
}
