/*
 * Checked exception for account replies that could not be decoded or parsed. It also offers a
 * LoginResult accessor.
 */
package com.belleria.error;

import com.belleria.account.LoginResult;

/**
 * 账号操作异常
 * 
 */
public final class ResultException extends Exception {
	
	private LoginResult result;
	
	public ResultException(){
		super();
	}
	
	public ResultException(Throwable throwable) {
		super(throwable);
	}
	public final LoginResult getResult() {
		return result;
	}
}
