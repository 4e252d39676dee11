package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent: the versions that Maven Central serves have no session
 * start that takes the key, and there is no analytics service here, so each call the game makes is
 * written to the log.
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/** Logs an event. */
	public static void logEvent(String event) {
		Log.i(TAG, "event " + event);
	}

	/** The game's log switch. */
	public static void setLogEnabled(boolean enabled) {
		Log.i(TAG, "log " + enabled);
	}

	/** Starts a session with the game's key. */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start " + apiKey);
	}

	/** Ends the session. */
	public static void onEndSession(Context context) {
		Log.i(TAG, "session end");
	}
}
