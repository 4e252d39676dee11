package com.belleria.war2victory.net.packet.game;

/**
 * One entry of the 523 reply, in wire order (ArrayPacket).
 */
public final class ArrayEntry {
	public long id;
	public String name;
	public String guild;
	public String title;
	public long time;
	public int level;
	public int rank;
	public int score;
	public int flag;
	public int gold;
	public int food;
	public byte state;
}
