/*
 * Callback with no arguments, called by CompletionHandler when a message reaches it.
 */
package com.belleria.war2victory.net;

public interface CompleteListener {
	void onComplete();
}
