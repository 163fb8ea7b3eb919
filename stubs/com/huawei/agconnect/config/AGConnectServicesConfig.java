// Stand-in for the AppGallery Connect SDK, which no registry serves: the app's
// agconnect-services.json, one per app, read from an overlay if one is set, else from the asset of
// that name. The JSON is read at the first getString after the source changes.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class AGConnectServicesConfig {
    private static AGConnectServicesConfig sInstance;
    private final Context mApp;
    private LazyInputStream mOverlay;
    private JSONObject mJson;

    private AGConnectServicesConfig(Context app) {
        mApp = app;
    }

    public static synchronized AGConnectServicesConfig fromContext(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new AGConnectServicesConfig(app);
        }
        return sInstance;
    }

    public synchronized void overlayWith(LazyInputStream overlay) {
        mOverlay = overlay;
        mJson = null;
    }

    /** A path such as client/app_id walks the JSON; a missing key gives null. */
    public synchronized String getString(String path) {
        if (mJson == null) {
            mJson = read();
        }
        Object node = mJson;
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node == null ? null : node.toString();
    }

    private JSONObject read() {
        try (InputStream in = mOverlay != null ? mOverlay.open() : mApp.getAssets().open("agconnect-services.json")) {
            if (in == null) {
                return new JSONObject();
            }
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
