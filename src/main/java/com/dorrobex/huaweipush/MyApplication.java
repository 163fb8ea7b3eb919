/*
 * Application delegate for the host framework whose creation hook only forwards the context and
 * app info to the superclass.
 */
package com.dorrobex.huaweipush;

import android.content.Context;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class MyApplication extends ApplicationDelegate {
    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        super.onApplicationCreate(context, appInfo);
    }
}
