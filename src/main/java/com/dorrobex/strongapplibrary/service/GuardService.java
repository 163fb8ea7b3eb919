package com.dorrobex.strongapplibrary.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * One of the guard pair: once started it binds its partner, and when that binding drops (the
 * partner's process died) it starts the partner again and binds it anew.
 */
abstract class GuardService extends Service {
    private final Class<? extends Service> mPartner;
    /**
     * One connection for every bind, so each drop restarts and rebinds the same partner.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Starting the partner, not only binding it, runs its onStartCommand, and that binds
            // back to this service, so the pair is whole again.
            startService(new Intent(GuardService.this, mPartner));
            bindPartner();
        }
    };

    GuardService(Class<? extends Service> partner) {
        mPartner = partner;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindPartner();
        // After its process is killed the system recreates the service with a null intent, and
        // that rebinds the partner.
        return START_STICKY;
    }

    private void bindPartner() {
        // BIND_AUTO_CREATE creates the partner if it is not running.
        bindService(new Intent(this, mPartner), mConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing calls through the binder; only the binding itself is used.
        return new Binder();
    }
}
