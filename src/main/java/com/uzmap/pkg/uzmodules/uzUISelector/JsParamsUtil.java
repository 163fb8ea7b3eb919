/*
 * Reads the parameters of a JavaScript module call from a UZModuleContext and turns them into
 * sizes, colours and flags. Each getter falls back to a fixed default when the 'rect' or 'styles'
 * object, or the field inside it, is absent. Every getter fetches its object again through
 * paramJSONObject, so they can be called in any order and share no state beyond the lazily created
 * singleton. Screen sizes come from the activity's default display and are in dip, except
 * pixScreenHeight. w and h fall back to the screen width, and h is derived from w.
 */
package com.uzmap.pkg.uzmodules.uzUISelector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class JsParamsUtil {

	private static JsParamsUtil instance;

	/**
	 * The first call creates the instance and later calls reuse it.
	 */
	public static JsParamsUtil getInstance(){
		if(instance == null){
			instance = new JsParamsUtil();
		}
		return instance;
	}

	/**
	 * Returns null both when the key is absent and when it is null, so callers need only one null
	 * test.
	 */
	public JSONObject paramJSONObject(UZModuleContext mUzContext , String key){
		if(!mUzContext.isNull(key)){
			return mUzContext.optJSONObject(key);
		}else{
			return null;
		}
	}

	public int x(UZModuleContext mUzContext) {
		int x = 0;
		JSONObject rect = paramJSONObject(mUzContext, "rect");
		if(rect != null){
			x = rect.optInt("x", 0);
		}
		return x;
	}

	public int y(UZModuleContext mUzContext) {
		int y = 0;
		JSONObject rect = paramJSONObject(mUzContext, "rect");
		if(rect != null){
			y = rect.optInt("y", 0);
		}
		return y;
	}

	/**
	 * The screen width in dip is used both when 'rect' is missing and when it has no 'w'. The
	 * context must be an Activity, or the cast throws ClassCastException.
	 */
	public int w(UZModuleContext mUzContext , Context mContext) {
		int width = 0;
		JSONObject rect = paramJSONObject(mUzContext, "rect");
		if(rect != null){
			width = rect.optInt("w" , getScreenWidth((Activity) mContext));
		}else{
			width = getScreenWidth((Activity) mContext);
		}
		return width;
	}

	/**
	 * Height defaults to the resolved width, which gives a square. For example, rect {w:200} gives
	 * h 200, and a call with no rect gives the screen width.
	 */
	public int h(UZModuleContext mUzContext , Context mContext) {
		int widgetwidth = w(mUzContext , mContext);
		int height = widgetwidth;
		JSONObject rect = paramJSONObject(mUzContext, "rect");
		if(rect != null){
			height = rect.optInt("h", widgetwidth);
		}
		return height;
	}

	/**
	 * Returned as the raw string without parsing. The default is fully transparent.
	 */
	public String bg(UZModuleContext mUzContext) {
		String bg = "rgba(0,0,0,0)";
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			bg = styles.optString("bg", "rgba(0,0,0,0)");
		}
		return bg;
	}

	/**
	 * 14 is used when styles, text or size is missing at any level.
	 */
	public int textSize(UZModuleContext mUzContext) {
		int size = 14;
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject text = styles.optJSONObject("text");
			if(text != null){
				size = text.optInt("size", 14);
			}
		}
		return size;
	}

	public int textSelectedColor(UZModuleContext mUzContext) {
		int selectedColor = UZUtility.parseCssColor("#fff");
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject text = styles.optJSONObject("text");
			if(text != null){
				selectedColor = UZUtility.parseCssColor(text.optString("selected", "#fff"));
			}
		}
		return selectedColor;
	}

	public int textNormalColor(UZModuleContext mUzContext) {
		int normalColor = UZUtility.parseCssColor("#000");
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject normal = styles.optJSONObject("text");
			if(normal != null){
				normalColor = UZUtility.parseCssColor(normal.optString("normal", "#000"));
			}
		}
		return normalColor;
	}

	/**
	 * optInt with no fallback gives 0 when 'w' is absent or not numeric. That matches the result
	 * when styles or item is missing.
	 */
	public int itemW(UZModuleContext mUzContext) {
		int itemWidth = 0;
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				itemWidth = item.optInt("w");
			}
		}
		return itemWidth;
	}

	/**
	 * 默认高度为 totalHeight / length 减 20
	 */
	public int itemH(UZModuleContext mUzContext , int totalHeight , int length) {
		// Starting at -20 makes the default totalHeight / length - 20 with integer division; e.g.
		// 300 and 4 give 75 - 20 = 55. The fallback is computed even when 'h' is present, so
		// length must be non-zero on every path or an ArithmeticException is thrown.
		int itemH = -20;
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles == null){
			itemH = totalHeight / length + itemH;
		}else{
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				itemH = item.optInt("h" , totalHeight / length + itemH);
			}else{
				itemH = totalHeight / length + itemH;
			}
		}
		return itemH;
	}

	public int itemBorderWidth(UZModuleContext mUzContext) {
		int itemBorderWidth = 0;
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				itemBorderWidth = item.optInt("borderWidth", 0);
			}
		}
		return itemBorderWidth;
	}

	/**
	 * There are three outcomes. With no styles the result is the #00FFFF default. With styles but
	 * no item it is 0, a fully transparent colour int. With an item present, borderColor is
	 * parsed, defaulting to #00FFFF.
	 */
	public int itemBorderColor(UZModuleContext mUzContext) {
		int borderColor = UZUtility.parseCssColor("#00FFFF");
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				borderColor = UZUtility.parseCssColor(item.optString("borderColor", "#00FFFF"));
			}else{
				borderColor = 0;
			}
		}
		return borderColor;
	}

	public int itemSelectedColor(UZModuleContext mUzContext) {
		int itemSelectedColor = UZUtility.parseCssColor("#218868");
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				itemSelectedColor = UZUtility.parseCssColor(item.optString("selected", "#218868"));
			}
		}
		return itemSelectedColor;
	}

	/**
	 * The scale factor is 1.2 when styles, item or zoomIn is missing.
	 */
	public double itemZoomIn(UZModuleContext mUzContext) {
		double zoomIn = 1.2d;
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				zoomIn = item.optDouble("zoomIn", 1.2d);
			}
		}
		return zoomIn;
	}

	public int itemNormalColor(UZModuleContext mUzContext) {
		int itemNormalColor = UZUtility.parseCssColor("#87ceeb");
		JSONObject styles = paramJSONObject(mUzContext, "styles");
		if(styles != null){
			JSONObject item = styles.optJSONObject("item");
			if(item != null){
				itemNormalColor = UZUtility.parseCssColor(item.optString("normal", "#87ceeb"));
			}
		}
		return itemNormalColor;
	}

	/**
	 * Passed through as given; no default is applied here.
	 */
	public String fixedOn(UZModuleContext mUzContext) {
		return mUzContext.optString("fixedOn");
	}

	/**
	 * Defaults to true when the caller omits 'fixed'.
	 */
	public boolean fixed(UZModuleContext mUzContext) {
		return mUzContext.optBoolean("fixed", true);
	}

	/**
	 * Returns null when opening throws IOException or the data can't be decoded. An opened stream
	 * is closed afterwards, and a failure to close is only printed.
	 */
	public Bitmap getBitmap(String src) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = UZUtility.guessInputStream(src);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;

	}

	/**
	 * 获取屏幕的宽度
	 */
	public int getScreenWidth(Activity mContext) {
		// Pixels are converted to dip through UZCoreUtil, unlike pixScreenHeight.
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return UZCoreUtil.pixToDip(dm.widthPixels);
	}

	/**
	 * 获取屏幕的高度
	 */
	public int getScreenHeight(Activity mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return UZCoreUtil.pixToDip(dm.heightPixels);
	}

	/**
	 * Raw pixel height, with no dip conversion.
	 */
	public int pixScreenHeight(Activity mContext){
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
}
