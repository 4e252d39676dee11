package com.belleria.war2victory.exception;

/**
 * Thrown by AccountUtils when the password could not be stored.
 */
public final class AccountStoreException extends Exception {
	public AccountStoreException() {
		super();
	}

	public AccountStoreException(Throwable throwable) {
		super(throwable);
	}
}
