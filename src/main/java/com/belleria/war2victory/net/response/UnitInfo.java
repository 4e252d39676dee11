/*
 * Reads a name, a one-byte flag and an int level, in that order, from a ByteReader.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

public final class UnitInfo {
	public UnitInfo(){}
	
	public final String getName() {
		return this.name;
	}
	
	public final void read(ByteReader reader) {
		this.name = reader.readString();
		this.activeFlag = reader.readByte();
		this.level = reader.readInt();
	}

	public final boolean isActive() {
		// Only a flag of exactly 1 counts as active; 0, 2 or any other value counts as inactive.
		return this.activeFlag == 1;
	}

	private String name;
	private byte activeFlag;
	private int level;
}
