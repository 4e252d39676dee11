package com.belleria.war2victory.game.control;

/**
 * Holds the DataProvider that map nodes take when they are made; none is set, and the nodes
 * check for that.
 */
public final class DataProviderRegistry {

	private static DataProviderRegistry instance;

	private DataProvider provider;

	public static DataProviderRegistry getInstance() {
		if (instance == null) {
			instance = new DataProviderRegistry();
		}
		return instance;
	}

	public final DataProvider getProvider() {
		return provider;
	}
}
