/*
 * Wraps android.util.Log with a fixed tag, measures the gap between successive checkpoint calls,
 * and, while the debug switch is on, appends timestamped lines to a log file on external storage.
 * All state is static: the last checkpoint time, the shared date formatter, and the switch that
 * setDebug sets and writeToFile reads.
 */
package com.dorrobex.vivopush.Utils;

import android.util.Log;

import com.uzmap.pkg.uzkit.UZUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
	private static final boolean DEBUG = true;
	private static final String TAG = "uz_vivoPush";
	static long sLastTimeCamp = System.currentTimeMillis();

	/**
	 * Prefixing an empty string makes a null message print as "null" instead of failing.
	 */
	public static void log(String tag, String txt) {
		Log.i(tag, "" + txt);
	}

	public static void logi(String txt) {
		Log.i(TAG, "" + txt);
	}

	public static void logd(String txt) {
		Log.d(TAG, "" + txt);
	}

	public static void logw(String txt) {
		Log.w(TAG, "" + txt);
	}

	public static void loge(String txt) {
		Log.e(TAG, "" + txt);
	}

	public static void logv(String txt) {
		Log.v(TAG, "" + txt);
	}

	public static void logTimeCamp(String txt) {
		long thisTimeCamp = System.currentTimeMillis();
		// Counts whole seconds since the previous call, or since the class was loaded on the first
		// call, truncated, so a 2500 ms gap logs as 2s.
		int cost = (int) ((thisTimeCamp - sLastTimeCamp) / 1000);
		sLastTimeCamp = thisTimeCamp;
		Log.v(TAG, cost + "s, " + txt);
	}


	private static DateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH-mm-ss", Locale.getDefault());
	private static String nowTimeFormatStr() {
		return formatter.format(new Date());
	}
	private static boolean IN_DEBUG = true;

	public static void setDebug(boolean isDebug) {
		IN_DEBUG = isDebug;
	}

	/**
	 * Returns at once when debugging is off; otherwise it echoes the text to logcat, creates the
	 * folder if needed, and appends a dated line.
	 */
	public final static void writeToFile(String str) {
		if (IN_DEBUG) {
			logv(str);
		} else {
			return;
		}
		try {
			String fileName = "info.log";
			File dir = new File(UZUtility.getExternaStoragePath() + ".timer/");
			File file = new File(dir, fileName);
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// Opened in append mode so each line is added after earlier entries; the stream is
			// closed on every path.
			try (FileOutputStream outStream = new FileOutputStream(file, true)) {
				outStream.write((nowTimeFormatStr() + ":" + str + "\n").getBytes());
				outStream.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
