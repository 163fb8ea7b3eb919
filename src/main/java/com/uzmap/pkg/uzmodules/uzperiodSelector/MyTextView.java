/*
 * Draws a single unit label, 时 or 分, at the shared point Constans.textX/textY. It chooses the
 * character by comparing its own view id with four ids looked up by resource name. One class
 * serves the hour and minute labels on both the left and the right side. A view whose id matches
 * none of the four draws nothing. The text colour comes from titleColor in the shared module
 * context.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

public class MyTextView extends View {
	
	/**
	 * These ids are resolved once in the constructor and are only compared against getId() in
	 * onDraw.
	 */
	private int tv_hour, tv_minute, tv_right_hour, tv_right_minute;

    private Paint paint;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setTextAlign(Paint.Align.CENTER); //居中
        // The size is 12 dp converted to pixels. With centre alignment, textX is the horizontal
        // centre of the glyph and textY is its baseline.
        paint.setTextSize(UZUtility.dipToPix(12));
//        如果有新的风格配置，以编辑的为准
        String titleColor = Constans.moduleContext.optString("titleColor", "#3685dd");
        if (Constans.isBlank(titleColor)){
            titleColor = "#3685dd";
        }
        paint.setColor(UZUtility.parseCssColor(titleColor));
        
        tv_hour = UZResourcesIDFinder.getResIdID("tv_hour");
		tv_minute = UZResourcesIDFinder.getResIdID("tv_minute");
		tv_right_hour = UZResourcesIDFinder.getResIdID("tv_right_hour");
		tv_right_minute = UZResourcesIDFinder.getResIdID("tv_right_minute");
        
    }

    protected void onDraw(Canvas canvas) {
        int id = getId();
        // For example, a view inflated with id tv_right_hour takes the third branch and draws 时,
        // exactly as the left hour label does.
        if (id == tv_hour){
            canvas.drawText("时", Constans.textX, Constans.textY, paint);
        }else if (id == tv_minute){
            canvas.drawText("分", Constans.textX, Constans.textY, paint);
        }else if (id == tv_right_hour){
        	canvas.drawText("时", Constans.textX, Constans.textY, paint);
        }else if (id == tv_right_minute){
        	canvas.drawText("分", Constans.textX, Constans.textY, paint);
        }

        // Logs the shared coordinates on every draw, so a value still at 0 shows up here.
        Log.v("MyTextView : ", " textX :" + Constans.textX + " textY : " + Constans.textY);

    }
}
