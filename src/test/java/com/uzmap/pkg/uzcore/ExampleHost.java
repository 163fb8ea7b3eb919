package com.uzmap.pkg.uzcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrobex.huaweipush.MyApplication;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example host: the engine's part and no more, in Robolectric. It runs MyApplication as the
 * engine does at app start, opens a page and makes each call of the JSON file that -Dcalls names,
 * [{"module": class name, "method": name after jsmethod_, "params": {...}}], printing every answer.
 * An answer that comes later, from another thread or a broadcast, is waited for: the next call is
 * made once no answer has come for QUIET_MS. Surefire runs it only when asked by name:
 * mvn -q test -Dtest=ExampleHost -Dcalls=examples/vivopush.json
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Each answer pushes the end of the wait out by this much, so a module that answers every 400
     * ms keeps the current call waiting.
     */
    private static final long QUIET_MS = 500;
    private final AtomicInteger mAnswers = new AtomicInteger();
    /**
     * Volatile because an answer may come on another thread while the loop below reads it.
     */
    private volatile long mLastAnswer;

    @Test
    public void run() throws Exception {
        new MyApplication().onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
        UZWebView page = new UZWebView(Robolectric.buildActivity(Activity.class).setup().get());
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))),
                StandardCharsets.UTF_8));
        Map<String, UZModule> modules = new HashMap<String, UZModule>();
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String name = call.getString("module");
            String label = name.substring(name.lastIndexOf('.') + 1) + "." + call.getString("method");
            if (!modules.containsKey(name)) {
                // There is one module object per class name, all on the same page, so a later call
                // sees the state that earlier calls left.
                modules.put(name, (UZModule) Class.forName(name).getConstructor(UZWebView.class).newInstance(page));
            }
            // A missing or non-object params becomes {}, never null.
            JSONObject params = call.optJSONObject("params") != null ? call.optJSONObject("params") : new JSONObject();
            UZModuleContext context = new UZModuleContext(params, (success, ret, err) -> {
                mAnswers.incrementAndGet();
                mLastAnswer = System.currentTimeMillis();
                System.out.println("  " + label + (success ? " success " + ret : " error " + ret + " " + err));
            });
            System.out.println("> " + label + " " + params);
            int before = mAnswers.get();
            // The quiet window starts at the call, so a method that never answers still waits
            // QUIET_MS before the next call.
            mLastAnswer = System.currentTimeMillis();
            try {
                modules.get(name).getClass().getMethod("jsmethod_" + call.getString("method"), UZModuleContext.class)
                        .invoke(modules.get(name), context);
            } catch (NoSuchMethodException e) {
                System.out.println("  " + label + " error: the module has no such method");
                continue;
            }
            while (System.currentTimeMillis() - mLastAnswer < QUIET_MS) {
                // Runs work posted to the main thread, where answers from a broadcast or a handler
                // are delivered.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Only answers counted since this call was made belong to it.
            if (mAnswers.get() == before) {
                System.out.println("  (no answer)");
            }
        }
    }
}
