/*
 * IOException subtype that may wrap another throwable as its cause.
 */
package com.belleria.error;

import java.io.IOException;

public final class IoWrapException extends IOException {
	public IoWrapException(){
		super();
	}
	public IoWrapException(Throwable throwable) {
		super(throwable);
	}
}
