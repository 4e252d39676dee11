/*
 * Checked exception that may wrap another throwable as its cause.
 */
package com.belleria.error;

/**
 * 原因异常
 * 
 */
public final class CauseException extends Exception{
	public CauseException(){
		super();
	}
	public CauseException(Throwable throwable) {
		super(throwable);
	}
}
