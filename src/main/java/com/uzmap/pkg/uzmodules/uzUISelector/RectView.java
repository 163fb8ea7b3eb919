/*
 * A plain View that outlines its whole area with a 17-pixel stroke in a colour that can be set.
 * onLayout records the view's edges as given by its parent, and onDraw turns them into a width and
 * height measured from the view's own origin. Layout must therefore run before the outline has a
 * real size. setStrokeColor changes the colour and requests a redraw.
 */
package com.uzmap.pkg.uzmodules.uzUISelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.uzmap.pkg.uzkit.UZUtility;

/**
 * 绘制矩形边框
 */
public class RectView extends View{
	
	private Context mContext;
	private Paint mPaint;
	private int mLeft;
	private int mTop;
	private int mRight;
	private int mBottom;
	private int mStrokeColor = UZUtility.parseCssColor("#00FFFF");
	
	public RectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}
	
	private void init() {
		mPaint = new Paint();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Kept only so onDraw can compute the size. The values are parent-relative.
		mLeft = left;
		mTop = top;
		mRight = right;
		mBottom = bottom;
		Log.e("RectView", "left:"+left+" top:"+top+" rigth:"+right+" bottom:"+bottom);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setColor(mStrokeColor);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(17);
		// For example, left 10 and right 110 give a 100-wide rectangle from 0. The stroke is
		// centred on this edge, so half of it lies outside the view.
		Rect maxrect = new Rect(0, 0, mRight -mLeft , mBottom - mTop);
		canvas.drawRect(maxrect, mPaint);
	}
	
	/**
	 * Takes effect on the next onDraw, which invalidate schedules.
	 */
	public void setStrokeColor(int strokeColor) {
		this.mStrokeColor = strokeColor;
		invalidate();
	}
}
