/*
 * Holds the login-reward counts and items read from the 10201 packet, plus static values shared by
 * the grid's click handler, the effect runnable and the manager.
 */
package com.belleria.war2victory.game.ui.loginreward;

import java.util.HashMap;
import java.util.Map;

public final class LoginRewardData {
	
	/**
	 * lastX and lastY hold the last tapped cell's screen position, with -1 meaning none; setupGrid
	 * schedules the effect only when lastX is above 0.
	 */
	public static int lastX = -1;
	
	public static int lastY = -1;
	
	/**
	 * Keyed by day id, with two-element Integer arrays of x and y as values; the view colors an
	 * item name differently when its key has an entry here.
	 */
	public static Map clickPositions = new HashMap(5); 
	
	/** 可领取奖励总数 */
	public int rewardCount;
	
    /** 当前日期 */
	public int currentDay = 1;
	
    /** 领取奖励的次数 */
	public int remainingClaims;
	
	/** 最近一次被选中的日期 */
	public int selectedDay = -1;

	/** 奖励列表 */
	public Map rewardItems = new HashMap(); 
}
