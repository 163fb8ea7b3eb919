/*
 * An ImageView that draws its image normally and can then outline itself with a rectangle. The
 * outline appears only when setStrokeColor has enabled it for this view and the shared
 * Constans.borderWidth is non-zero. Its colour and width are read from Constans on each draw.
 */
package com.uzmap.pkg.uzmodules.uzUISelector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.uzmap.pkg.uzkit.UZUtility;

public class ImageViewSubClass extends ImageView{
	
	private int mStrokeColor = UZUtility.parseCssColor("#00FFFF");
	private boolean showStroke;

	public ImageViewSubClass(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ImageViewSubClass(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageViewSubClass(Context context) {
		super(context);
		init();
	}

	/**
	 * Every constructor calls this, so mPaint exists before the first onDraw. STROKE style paints
	 * only the rectangle's edges, not its inside.
	 */
	private void init() {
		mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        if(Constans.borderWidth != 0 && showStroke){
        	// Pulls the rectangle inside the clip by 1 at the left and top and 2 at the right and
        	// bottom; e.g. a 0,0,100,100 clip becomes 1,1,98,98.
        	Rect bounds = canvas.getClipBounds();
			bounds.left 	+= 1;
			bounds.top 		+= 1;
			bounds.bottom 	-= 2;
			bounds.right 	-= 2;
			mPaint.setColor(Constans.borderColor);
			mPaint.setStrokeWidth(Constans.borderWidth);
			canvas.drawRect(bounds, mPaint);
        }
	}
	
	/**
	 * Stores the flag and calls invalidate, so the outline appears or disappears on the next
	 * onDraw.
	 */
	public void setStrokeColor(int strokeColor , boolean showStroke) {
		this.mStrokeColor = strokeColor;
		this.showStroke = showStroke;
		invalidate();
	}
	
	private Paint mPaint;

}
