package com.uzmap.pkg.uzmodules.uzperiodSelector;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * State shared by the picker and the views beside it: open sets the size (dip) and its context,
 * TimePicker sets the selected row's band and where a label's text sits in it.
 */
public class Constans {

    public static int width;

    public static int height;

    public static UZModuleContext moduleContext;

    /**
     * Pixels within a label view: x is its centre, y the baseline that centres the 12dip label
     * text in the band.
     */
    public static int textX;

    public static int textY;

    /**
     * Pixels from the picker's top; the band between these two is the middle row.
     */
    public static int topOfTopDivider;

    public static int bottomOfBottomDivider;

    /** Null or only spaces. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
