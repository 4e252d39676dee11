package com.belleria.war2victory.game.action.login;

/**
 * The step GameSession runs when 219 accepts the login, just before it asks for 203. The first
 * commit gives it nothing more to do than to be run there.
 */
public final class LoginAction {

	public final void execute() {
	}
}
