// Stand-in for the module engine (com.uzmap.pkg.uzcore.uzmodule), which is not in this repo: a
// module's hook into app start; the engine calls onApplicationCreate once, before any page opens.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

public abstract class ApplicationDelegate {

    public void onApplicationCreate(Context context, AppInfo appInfo) {
    }
}
