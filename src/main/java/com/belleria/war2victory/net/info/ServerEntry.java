package com.belleria.war2victory.net.info;

/**
 * One server of the 10041 reply (ServerListResponse), in wire order; extraCode only when hasExtra is 1.
 */
public final class ServerEntry {
	public int id;
	public String name;
	public String address;
	public int level;
	public int state;
	public int flag;
	public int count;
	public int status;
	public String token;
	public int hasExtra;
	public int extraCode;
}
