package com.alipay.android.app;

import android.os.IBinder;

/**
 * Stand-in for the Alipay app's service binding (a billing service, not rebuilt): whatever service
 * is bound, the pay service it gives refuses every request, so nothing is ever paid or granted.
 */
public final class a {
	public static IAlixPay a(IBinder binder) {
		return new IAlixPay() {
			@Override
			public String a(String request) {
				return "resultStatus={0}";
			}
		};
	}
}
