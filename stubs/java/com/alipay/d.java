package com.alipay;

import android.app.Activity;

/**
 * Stand-in for the Alipay secure-pay plugin check. The plugin the game asks about is this
 * stand-in, which is always present and never pays (see {@link i}).
 */
public final class d {
	public d(Activity activity) {
	}

	/** Whether the pay plugin is there. */
	public boolean a() {
		return true;
	}
}
