/*
 * A Runnable that calls refresh on the given GameData each time it runs.
 */
package com.belleria.war2victory.game.map;

final class ViewRefreshRunnable implements Runnable {

	final GameData owner;

	ViewRefreshRunnable(GameData owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.refresh();
	}
}
