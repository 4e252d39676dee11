/*
 * Checked exception that can carry another throwable as its cause.
 */
package com.belleria.error;

public final class WrapException extends Exception {
	
	public WrapException(){
		super();
	}
	public WrapException(Throwable throwable) {
		super(throwable);
	}

}
