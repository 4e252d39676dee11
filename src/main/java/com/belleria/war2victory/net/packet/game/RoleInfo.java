/*
 * Plain holder of public role fields (id, name, level, rank, guild, gold, score, exp and status
 * bytes) with no logic of its own.
 */
package com.belleria.war2victory.net.packet.game;

public final class RoleInfo {
    public int id;
    public String name;
    public int level;
    public int rank;
    public byte tier;
    public String guild;
    public long gold;
    public long score;
    public long exp;
    public long lastLogin;
    public long food;
    public byte race;
    public byte vip;
    public byte flag;
    public byte online;
}
