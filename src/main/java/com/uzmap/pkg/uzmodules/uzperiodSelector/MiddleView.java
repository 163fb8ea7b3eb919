/*
 * Draws a vertical bar 10 dp wide in a separator colour taken from the module's open parameters,
 * from Constans.topOfTopDivider down to Constans.bottomOfBottomDivider. The constructor reads the
 * static Constans.moduleContext, so this view must be created only after jsmethod_open has
 * assigned that field.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

public class MiddleView extends View {
    private Paint paint;
    private Drawable film_upbar, film_downbar;

    public MiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = UZResourcesIDFinder.getResDrawableID("mo_periodselector_film_upbar");
        int id1 = UZResourcesIDFinder.getResDrawableID("mo_periodselector_film_downbar");
        film_upbar = context.getResources().getDrawable(id);
        film_downbar = context.getResources().getDrawable(id1);

        // A missing value and a value that Constans.isBlank rejects both fall back to the same
        // grey.
        String separateColor = Constans.moduleContext.optString("separateColor", "#575757");
        if (Constans.isBlank(separateColor)) {
            separateColor = "#575757";
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(UZUtility.parseCssColor(separateColor));

    }

    protected void onDraw(Canvas canvas) {
    	
		// The left edge is 0 and the width is 10 dp converted to pixels, so only that strip is
		// painted, whatever width the view is given.
		canvas.drawRect(0, Constans.topOfTopDivider, UZUtility.dipToPix(10), Constans.bottomOfBottomDivider, paint);


    }
}
