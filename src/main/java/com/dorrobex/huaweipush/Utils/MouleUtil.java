/*
 * Sends a module call's answer back to its script callback: succes with only a context answers
 * {status: true} and drops the callback, succes with a map uses the caller's delete flag, and
 * error answers {status: false} plus {msg} and drops the callback.
 */
package com.dorrobex.huaweipush.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a script call; a null context, such as a listener that was never set, gets nothing.
 */
public class MouleUtil {

    public static void succes(UZModuleContext moduleContext) {
        Map<String, Object> ret = new HashMap<String, Object>();
        ret.put("status", true);
        succes(moduleContext, ret, true);
    }

    public static void succes(UZModuleContext moduleContext, Map<String, ?> ret, boolean delete) {
        if (moduleContext != null) {
            moduleContext.success(new JSONObject(ret), delete);
        }
    }

    public static void error(UZModuleContext moduleContext, String msg) {
        if (moduleContext == null) {
            return;
        }
        try {
            // A put on a fresh JSONObject returns that same object, so each argument is built in
            // one expression.
            moduleContext.error(new JSONObject().put("status", false), new JSONObject().put("msg", msg), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
