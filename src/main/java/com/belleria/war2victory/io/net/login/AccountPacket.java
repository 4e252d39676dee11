/*
 * Sends an account's username and password joined after messageType, and keeps the token string
 * read from the reply for getToken.
 */
package com.belleria.war2victory.io.net.login;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 帐号登录信息 */
public final class AccountPacket extends NetRequest {
	private String password;
	private String token;
	private String username;

	public AccountPacket() {
		messageType = 20035;
	}

	@Override
	public final String describe() {
		return messageType + "," + username + "," + password;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			// token
			token = byteReader.readString();
			break;
		default:
			break;
		}
	}

	// set up the login information
	public final void setCredentials(String password, String accountId) {
		this.password = password;
		this.username = accountId;
	}

	/**
	 * Returns null until a reply with offset 1 has been parsed.
	 */
	public final String getToken() {
		return token;
	}
}
