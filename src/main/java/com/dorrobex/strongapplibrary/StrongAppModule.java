/*
 * Gives JavaScript one method, start, which launches two services: LocalBeCheckService with a
 * "start" extra, and RemoteCheckService with no extras. It then reports success through
 * MouleUtil.succes. Success is reported right after both startService requests are made, without
 * waiting for either service to run.
 */
package com.dorrobex.strongapplibrary;

import android.content.Intent;

import com.dorrobex.strongapplibrary.service.LocalBeCheckService;
import com.dorrobex.strongapplibrary.service.RemoteCheckService;
import com.dorrobex.strongapplibrary.utils.MouleUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class StrongAppModule extends UZModule {

    public StrongAppModule(UZWebView webView) {
        super(webView);
    }

    /**
     * 开启守护进程
     * @param context
     */
    public void jsmethod_start(UZModuleContext context){
        Intent localIntent = new Intent(context(), LocalBeCheckService.class);
        localIntent.putExtra("start", "start");
        context().startService(localIntent);
        Intent localIntent2 = new Intent(context(), RemoteCheckService.class);
        context().startService(localIntent2);
        MouleUtil.succes(context);
    }

}
