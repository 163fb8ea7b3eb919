/*
 * Keeps the Application in a static weak reference, so get returns null before set is called or
 * after the instance is collected.
 */
package com.dorrobex.huaweipush;

import android.app.Application;

import java.lang.ref.WeakReference;

public final class AppContext {

    private static WeakReference<Application> mReference;

    public static void set(Application app) {
        mReference = new WeakReference<Application>(app);
    }

    public static Application get() {
        if (mReference == null) {
            return null;
        }
        return mReference.get();
    }
}
