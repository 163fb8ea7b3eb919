/*
 * Static slots for script callback contexts shared between classes; each field holds only its
 * latest assignment.
 */
package com.dorrobex.huaweipush;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzPushReceiver {
    public static UZModuleContext mEventCallBack;
    public static UZModuleContext mPushCallBack;
    public static UZModuleContext mGetTokenCallBack;
    public static UZModuleContext mGetStateCallBack;
}
