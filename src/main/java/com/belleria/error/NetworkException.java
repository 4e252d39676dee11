/*
 * Checked exception for request failures. HttpUtil throws it when reading a reply body fails.
 */
package com.belleria.error;

public final class NetworkException extends Exception {
	public NetworkException(){
		super();
	}
	public NetworkException(String message) {
		super(message);
	}

	public NetworkException(Throwable throwable) {
		super(throwable);
	}
}
