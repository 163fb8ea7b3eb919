// Stand-in for the module engine (com.uzmap.pkg.uzcore), which is not in this repo: unit
// conversion with the screen's density.
package com.uzmap.pkg.uzcore;

import android.content.res.Resources;

public class UZCoreUtil {

    public static int pixToDip(int pix) {
        return (int) (pix / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
