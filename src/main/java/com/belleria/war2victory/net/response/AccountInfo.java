/*
 * Holds three strings that read takes from a ByteReader in a fixed order: user name, session
 * token, then server address. The order must match the stream's layout. Each getter returns null
 * until read has run.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

public final class AccountInfo {
	public AccountInfo(){}
	
	public final String getUserName() {
		return this.userName;
	}

	public final void read(ByteReader reader) {
		this.userName = reader.readString();
		this.sessionToken = reader.readString();
		this.serverAddress = reader.readString();
	}
	
	public final String getSessionToken() {
		return this.sessionToken;
	}
	
	public final String getServerAddress() {
		return this.serverAddress;
	}
	
	private String userName;
	private String sessionToken;
	private String serverAddress;
}
