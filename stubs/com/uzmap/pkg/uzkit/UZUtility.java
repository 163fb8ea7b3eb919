// Stand-in for the module engine's kit (com.uzmap.pkg.uzkit), which is not in this repo: colours,
// units and files as scripts give them.
package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {

    /** #rgb, #rrggbb, rgb(r,g,b) and rgba(r,g,b,a) with a from 0 to 1. */
    public static int parseCssColor(String color) {
        String css = color.trim();
        if (css.startsWith("rgb")) {
            String[] parts = css.substring(css.indexOf('(') + 1, css.indexOf(')')).split(",");
            int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim()));
        }
        if (css.length() == 4) {
            css = new String(new char[] {'#', css.charAt(1), css.charAt(1), css.charAt(2), css.charAt(2),
                    css.charAt(3), css.charAt(3)});
        }
        return Color.parseColor(css);
    }

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static InputStream guessInputStream(String path) throws IOException {
        return new FileInputStream(path);
    }

    public static String getExternaStoragePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }
}
