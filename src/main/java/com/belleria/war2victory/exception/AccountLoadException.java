package com.belleria.war2victory.exception;

/**
 * Thrown by AccountUtils when the stored password could not be read.
 */
public final class AccountLoadException extends Exception {
	public AccountLoadException() {
		super();
	}

	public AccountLoadException(Throwable throwable) {
		super(throwable);
	}
}
