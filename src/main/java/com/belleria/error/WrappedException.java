/*
 * Checked exception that optionally wraps the throwable that caused it.
 */
package com.belleria.error;

/**
 * 包装过的异常
 * 
 */
public final class WrappedException extends Exception {
	public WrappedException(){
		super();
	}
	public WrappedException(Throwable throwable) {
		super(throwable);
	}
}
