/*
 * Plain holder for one activity entry, filled field by field by the activity list parser.
 */
package com.belleria.war2victory.io.net.game;

/** 活动详情 */
public final class ActivityData {
	public String description;
	public long endTime;
	public long id;

	public int level;
	public String name;
	public long startTime;
	public int type;
}
