package com.uzmap.pkg.uzcore.uzmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Makes script calls for tests and keeps their answers in order. An error answer is its ret with
 * its err under "err".
 */
public class Answers implements UZModuleContext.Listener {
    /**
     * A blocking queue, because an answer may be added from another thread while next polls.
     */
    private final LinkedBlockingQueue<JSONObject> mAnswers = new LinkedBlockingQueue<JSONObject>();

    /** A page on a new, visible Activity, as the engine creates modules on. */
    public static UZWebView page() {
        return new UZWebView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    public UZModuleContext call(String params) throws JSONException {
        return new UZModuleContext(new JSONObject(params), this);
    }

    @Override
    public void onAnswer(boolean success, JSONObject ret, JSONObject err) {
        try {
            // An error answer is a copy, so the module's ret is not changed; an error with a null
            // ret throws here.
            mAnswers.add(success ? ret : new JSONObject(ret.toString()).put("err", err));
        } catch (JSONException e) {
            // onAnswer cannot declare JSONException, so the test fails unchecked instead.
            throw new AssertionError(e);
        }
    }

    /** The next answer, waited for up to 5 s while the main looper runs. */
    public JSONObject next() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Idles before each 50 ms poll, so answers posted to the main thread arrive; 100 polls
            // make the 5 s.
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject answer = mAnswers.poll(50, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no answer");
    }

    /** Whether no answer is waiting once the main looper has run. */
    public boolean none() {
        // Without idling first, an answer still queued on the main looper would be missed.
        shadowOf(Looper.getMainLooper()).idle();
        return mAnswers.isEmpty();
    }
}
