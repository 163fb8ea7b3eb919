/*
 * Robolectric tests of the keep-alive module and its guard services. start must answer status true
 * and start LocalBeCheckService with extra start=start, then RemoteCheckService. Each guard, once
 * started, binds its partner, and when that binding drops it starts and binds the partner again.
 * EmptyActivity sets one layout and finishes at once.
 */
package com.dorrobex.strongapplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.ViewGroup;

import com.dorrobex.strongapplibrary.service.LocalBeCheckService;
import com.dorrobex.strongapplibrary.service.RemoteCheckService;
import com.uzmap.pkg.uzcore.uzmodule.Answers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class StrongAppModuleTest {
    /**
     * Shadow of the test application, which records started services and bound connections.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void startAnswersAndStartsBothServices() throws Exception {
        Answers answers = new Answers();
        new StrongAppModule(Answers.page()).jsmethod_start(answers.call("{}"));
        assertTrue(answers.next().getBoolean("status"));
        Intent local = app.getNextStartedService();
        assertEquals(LocalBeCheckService.class.getName(), local.getComponent().getClassName());
        assertEquals("start", local.getStringExtra("start"));
        assertEquals(RemoteCheckService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachServiceBindsItsPartnerAndRestartsItWhenTheBindingDrops() {
        guards(LocalBeCheckService.class, RemoteCheckService.class);
        guards(RemoteCheckService.class, LocalBeCheckService.class);
    }

    /** Robolectric lists a bind's intent among the started services, after the started ones. */
    private void guards(Class<? extends Service> guard, Class<? extends Service> partner) {
        app.clearStartedServices();
        // create then startCommand runs onStartCommand, whose bind shows up as one started
        // partner.
        Robolectric.buildService(guard, new Intent().putExtra("start", "start")).create().startCommand(0, 1);
        assertEquals(Arrays.asList(partner.getName()), started());

        List<ServiceConnection> bound = app.getBoundServiceConnections();
        // The newest connection is the guard's; disconnecting it acts as the partner's process
        // dying.
        bound.get(bound.size() - 1).onServiceDisconnected(new ComponentName(RuntimeEnvironment.getApplication(), partner));
        // startService and the new bind each add one entry, so the partner appears twice.
        assertEquals(Arrays.asList(partner.getName(), partner.getName()), started());
    }

    private List<String> started() {
        List<String> names = new ArrayList<String>();
        // Drains the started-service queue, so each check sees only what came after the last one.
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void emptyActivityOpensWithItsLayoutAndFinishes() {
        Activity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // The content view holds exactly one child, the inflated layout.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(activity.isFinishing());
    }
}
