package com.alipay;

import android.app.Activity;

/**
 * Stand-in for the Alipay secure-pay plugin (a billing service, not rebuilt): it answers unpaid,
 * so no order is ever paid and the game is told the payment did not start.
 */
public final class i {
	/** Starts paying the signed order; returns whether the payment went ahead. */
	public boolean a(String orderInfo, a callback, Activity activity) {
		return false;
	}
}
