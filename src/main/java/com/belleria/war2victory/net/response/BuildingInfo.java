/*
 * Holds one building name, read as a single string from a ByteReader; the name stays null until
 * read runs.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

public final class BuildingInfo {
	public BuildingInfo(){}
	
	public final String getName() {
		return this.name;
	}

	public final void read(ByteReader reader) {
		this.name = reader.readString();
	}

	private String name;
}
