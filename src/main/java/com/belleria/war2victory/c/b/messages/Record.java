package com.belleria.war2victory.c.b.messages;

/**
 * 记录数据基类
 */
public abstract class Record {
	
}
