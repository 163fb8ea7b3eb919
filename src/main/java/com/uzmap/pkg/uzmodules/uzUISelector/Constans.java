/*
 * Holds mutable, process-wide style defaults as public static fields. ImageViewSubClass reads
 * borderWidth and borderColor on every draw, so a write here changes later outlines of all its
 * instances.
 */
package com.uzmap.pkg.uzmodules.uzUISelector;

import com.uzmap.pkg.uzkit.UZUtility;

public class Constans {

    public static int fontColor = UZUtility.parseCssColor("#218868");

    public static int selectedColor = UZUtility.parseCssColor("#ffffff");

    public static int bgColor = UZUtility.parseCssColor("#87ceeb");

    public static int bgSelectedColor = UZUtility.parseCssColor("#218868");

    public static float zoomIn = 1.2f;

    /**
     * Zero turns the ImageViewSubClass outline off, whatever each view's own flag says.
     */
    public static int borderWidth = 0;

    public static int borderColor = UZUtility.parseCssColor("#00FFFF");

    public static boolean bounce;
}
