/*
 * GameSession subclass that makes the session also wait for message 26002 and request it at login
 * completion.
 */
package com.belleria.war2victory.channel;

import com.belleria.war2victory.game.GameSession;
import com.belleria.war2victory.net.NetManager;

/**
 * 主界面控制器，额外等待消息26002。
 */
public final class InitialScene extends GameSession {
	
	/**
	 * 设置要等待的消息请求id数组。
	 */
	@Override
	public final void resetPendingIds() {
		// The base reset runs first, so 26002 is added afterwards rather than being cleared by
		// that reset.
		super.resetPendingIds();
		addPendingIds(new int[]{26002});
	}
	
	/**
	 * 发出消息请求后交给父类处理。
	 */
	@Override
	protected final void onLoginComplete() {
		NetManager.getInstance().send(null, null, new int[]{26002});
		super.onLoginComplete();
	}
	
}
