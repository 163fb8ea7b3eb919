/*
 * Exposes open, set, show, hide and close to JavaScript, managing one TimePicker inserted into the
 * current window. open stores the size, the module context and zeroed text coordinates in static
 * Constans fields, which views in this package read, and only then builds the picker. A repeated
 * open replaces the existing picker. set, show and hide do nothing until open has run, while close
 * and onClean remove the picker.
 */
package com.uzmap.pkg.uzmodules.uzperiodSelector;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzPeriodSelector extends UZModule {

	private TimePicker timePicker;

	public UzPeriodSelector(UZWebView webView) {
		super(webView);
	}

	public void jsmethod_open(final UZModuleContext moduleContext) {

		// 本地screen宽
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int windowWidth = displayMetrics.widthPixels;

		// x defaults to 0 and y to 64. A width of 0 means the full screen width converted by
		// pixToDip.
		int x = moduleContext.optInt("x");
		int y = moduleContext.optInt("y", 64);
		int width = moduleContext.optInt("width");
		int dy = 70;
		if (width == 0) {
			width = UZCoreUtil.pixToDip(windowWidth);
		}
		// height defaults to the converted screen width minus dy. For example, if pixToDip gives
		// 360, height becomes 290.
		int height = moduleContext.optInt("height", UZCoreUtil.pixToDip(windowWidth)
				- dy);

		Constans.width = width;
		Constans.moduleContext = moduleContext;
		Constans.height = height;
		Constans.textX = 0;
		Constans.textY = 0;


		// Removing the earlier picker first keeps repeated open calls from stacking views in the
		// window.
		if (timePicker != null) {
			removeViewFromCurWindow(timePicker);
			timePicker = null;
		}
		timePicker = new TimePicker(mContext, moduleContext);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				width, height);
		layoutParams.setMargins(x, y, 0, 0);
		// fixedOn and fixed (default true) are passed unchanged to insertViewToCurWindow.
		String fixedOn = moduleContext.optString("fixedOn");
		boolean fixed = moduleContext.optBoolean("fixed", true);
		insertViewToCurWindow(timePicker, layoutParams, fixedOn, fixed);
	}

	// 设置默认选中的区域
	public void jsmethod_set(final UZModuleContext moduleContext) {
		// Calls made before open, or after close, are ignored.
		if (timePicker != null) {
			timePicker.setValue(moduleContext);
		}

	}

	@Override
	protected void onClean() {

		if (timePicker != null) {
			removeViewFromCurWindow(timePicker);
			timePicker = null;
		}
		Constans.textX = 0;
		Constans.textY = 0;
		super.onClean();
	}

	/**
	 * Unlike onClean, this resets the text coordinates only when a picker existed.
	 */
	public void jsmethod_close(final UZModuleContext moduleContext) {
		if (timePicker != null) {
			removeViewFromCurWindow(timePicker);
			timePicker = null;

			Constans.textX = 0;
			Constans.textY = 0;
		}
	}

	public void jsmethod_show(final UZModuleContext moduleContext) {
		if (timePicker != null) {
			timePicker.setVisibility(View.VISIBLE);
		}
	}

	public void jsmethod_hide(final UZModuleContext moduleContext) {
		if (timePicker != null) {
			// GONE hides the picker and also frees its layout space. show restores it without
			// rebuilding it.
			timePicker.setVisibility(View.GONE);
		}
	}
}
