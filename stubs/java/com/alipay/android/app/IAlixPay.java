package com.alipay.android.app;

import android.os.RemoteException;

/**
 * Stand-in for the Alipay app's pay service interface (an outside SDK): takes a signed request
 * and answers with its result, "resultStatus={9000}" and the granted values when it succeeds.
 */
public interface IAlixPay {
	String a(String request) throws RemoteException;
}
