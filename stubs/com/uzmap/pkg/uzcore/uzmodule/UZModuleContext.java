// Stand-in for the module engine (com.uzmap.pkg.uzcore.uzmodule), which is not in this repo: one
// script call, with its JSON parameters, handing each answer to whoever made the call.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

    /** Whoever made the call; err is null on success. */
    public interface Listener {
        void onAnswer(boolean success, JSONObject ret, JSONObject err);
    }

    private final JSONObject mParams;
    private final Listener mListener;

    public UZModuleContext(JSONObject params, Listener listener) {
        mParams = params;
        mListener = listener;
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public String optString(String name, String fallback) {
        return mParams.optString(name, fallback);
    }

    public int optInt(String name) {
        return mParams.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return mParams.optInt(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return mParams.optBoolean(name, fallback);
    }

    public JSONArray optJSONArray(String name) {
        return mParams.optJSONArray(name);
    }

    public JSONObject optJSONObject(String name) {
        return mParams.optJSONObject(name);
    }

    public boolean isNull(String name) {
        return mParams.isNull(name);
    }

    /** deleteCallback tells the engine that no more answers follow; the stand-in hands on all. */
    public void success(JSONObject ret, boolean deleteCallback) {
        mListener.onAnswer(true, ret, null);
    }

    public void error(JSONObject ret, JSONObject err, boolean deleteCallback) {
        mListener.onAnswer(false, ret, err);
    }
}
