package com.belleria.war2victory.c.b.messages;

/**
 * 角色详细信息
 */
public final class ProfileInfo extends Record {
	
	/** 头衔 */
	public String title;
	
	/** 角色名 */
	public String name;
	
	/** 描述 */
	public String description;
	
	/** 排名 */
	public byte rank;
	
}
