/*
 * Sends info and error messages to Android's Log, but only when Settings2.debugMode is on and the
 * message is non-null.
 */
package com.belleria.account.storage;

import android.util.Log;

import com.belleria.sdk.config.Settings2;

public final class LogUtil {
	public static void logInfo(String tag, String msg) {
		if (Settings2.debugMode) {
			if (msg != null) {
				Log.i(tag, msg);
			}
		}
	}

	public static void logError(String tag, String msg) {
		if (Settings2.debugMode) {
			if (msg != null) {
				Log.e(tag, msg);
			}
		}
	}
}
