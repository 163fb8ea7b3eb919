/*
 * Paints a light grey (#dedede) strip 2 dp wide at the left edge, from Constans.topOfTopDivider to
 * Constans.bottomOfBottomDivider. Unlike MiddleView, its colour is fixed and is not read from the
 * module parameters.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.uzmap.pkg.uzkit.UZUtility;

public class MyView extends View {

	private Paint mPaint;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(UZUtility.parseCssColor("#dedede"));

	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawRect(0, Constans.topOfTopDivider, UZUtility.dipToPix(2), Constans.bottomOfBottomDivider, mPaint);

	}
}
