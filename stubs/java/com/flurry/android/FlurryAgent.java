package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics agent (an outside SDK that no registry serves in this form):
 * there is no analytics service here, so each call the game makes is written to the log.
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/** Logs an event. */
	public static void a(String event) {
		Log.i(TAG, "event " + event);
	}

	/** The game's log switch. */
	public static void a(boolean enabled) {
		Log.i(TAG, "log " + enabled);
	}

	/** Starts a session with the game's key. */
	public static void a(Context context, String apiKey) {
		Log.i(TAG, "session start " + apiKey);
	}

	/** Ends the session. */
	public static void a(Context context) {
		Log.i(TAG, "session end");
	}
}
