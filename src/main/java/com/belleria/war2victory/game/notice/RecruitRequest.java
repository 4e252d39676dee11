package com.belleria.war2victory.game.notice;

/**
 * One recruit order: the city it is for, the troop recruited there and how many. TrainingEvent
 * copies it into request 802, TimeStamp into request 2701.
 */
public final class RecruitRequest {
	public long time;
	public int level;
	public int count;

	public RecruitRequest(long time, int level, int count) {
		this.time = time;
		this.level = level;
		this.count = count;
	}
}
