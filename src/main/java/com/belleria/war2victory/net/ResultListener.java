/*
 * Receives each finished NetRequest; ResultDispatcher calls it for what code 0.
 */
package com.belleria.war2victory.net;

public interface ResultListener {
	void onResult(NetRequest request);
}
