/*
 * Plain record of decoded unit or player fields that the packet parsers fill, plus one private
 * counter that ramps from a negative start toward 255.
 */
package com.belleria.war2victory.c.b.listpacket;

public final class Detail {
	public int power;
	public int mp;
	public int silver;
	public int seq;
	public String title;
	public byte mood;
	/**
	 * Starts at -180, so the first three stepAlpha calls return 0 before any visible rise.
	 */
	private int alpha = -180;
	public byte camp;
	public byte luck;
	public String firstName;
	public int score;
	public int atk;
	public int hp;
	public ItemInfo profile;
	public byte spd;
	public byte mark;
	public byte tier;
	public byte kind;
	public int rankPoint;
	public long coins;
	public byte state;
	public int gold;
	public byte race;
	public String lastName;
	public long createTime;
	public String motto;
	public byte vip;
	public byte[] avatar;
	public byte flag;
	public byte status;
	public long tokens;
	public byte level;
	public int exp;
	public String guild;
	public String nickname;
	public String location;
	public byte def;
	public String guildTag;
	public byte gender;
	public byte online;
	public String signature;

	public Detail() {
	}

	// Raises the value by 60 per call; below 0 it reports 0, above 255 it stays at 255.
	public final int stepAlpha() {
		// Example from -180: calls return 0, 0, 0, 60, 120, 180, 240, then 300 is clamped and
		// stored as 255, and every later call returns 255.
		this.alpha += 60;
		return this.alpha < 0 ? 0 : (this.alpha > 255 ? (this.alpha = 255) : this.alpha);
	}
}
