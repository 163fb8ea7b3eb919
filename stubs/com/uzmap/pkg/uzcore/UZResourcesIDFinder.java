// Stand-in for the module engine (com.uzmap.pkg.uzcore), which is not in this repo: looks a
// resource up by name in the app's package; 0 when there is none.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {
    static Context sContext;

    public static int getResDrawableID(String name) {
        return find(name, "drawable");
    }

    public static int getResIdID(String name) {
        return find(name, "id");
    }

    private static int find(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }
}
