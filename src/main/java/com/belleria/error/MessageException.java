/*
 * Checked exception built empty, with a message, or around a cause.
 */
package com.belleria.error;

public final class MessageException extends Exception {
   
	public MessageException(){
		super();
	}
	
	public MessageException(String message) {
		super(message);
	}
	
	public MessageException(Throwable throwable) {
		super(throwable);
	}
}
