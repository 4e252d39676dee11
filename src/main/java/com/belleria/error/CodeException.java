/*
 * Checked exception that keeps an integer code passed to its constructor.
 */
package com.belleria.error;

public final class CodeException extends Exception{
	private int code;
	public CodeException(int code){
		this.code = code;
	}
}
