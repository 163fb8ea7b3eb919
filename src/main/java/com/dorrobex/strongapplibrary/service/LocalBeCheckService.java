package com.dorrobex.strongapplibrary.service;

import android.content.Intent;
import android.util.Log;

/**
 * The app's half of the guard pair; RemoteCheckService is the other.
 */
public class LocalBeCheckService extends GuardService {

    /**
     * Services need a public no-argument constructor; this one names the partner.
     */
    public LocalBeCheckService() {
        super(RemoteCheckService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The module starts it with "start"; the system restarts it with no intent.
        Log.i("strongapp", "guard started by " + (intent == null ? "the system" : intent.getStringExtra("start")));
        // The base binds RemoteCheckService and asks to be restarted.
        return super.onStartCommand(intent, flags, startId);
    }
}
