package com.belleria.war2victory.c.b.messages;

/**
 * 邮件信息
 */
public final class MailInfo extends Record {
	
	/** ID */
	public long id;
	
	/** 数量 */
	public int count;
	
	/** 类型 */
	public byte kind;
	
	/** 角色名 */
	public String ownerName;
	
	/** 标志 */
	public byte flag;
	
	/** 角色名 */
	public String senderName;
	
	/** 时间 */
	public long time;
	
}
