/*
 * Lazily created singleton that holds a Credentials reference and a logged-in flag; both are
 * exposed only through getters, and the flag starts false.
 */
package com.belleria.war2victory.game.control;

public final class SessionHolder {
	private static SessionHolder instance;

	private Credentials credentials;
	private boolean loggedIn = false;
	
	public static SessionHolder getInstance() {
		if (instance == null) {
			instance = new SessionHolder();
		}

		return instance;
	}

	public final Credentials getCredentials() {
		return credentials;
	}
	
	public final boolean isLoggedIn() {
		return loggedIn;
	}
}
