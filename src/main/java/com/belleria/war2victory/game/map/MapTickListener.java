package com.belleria.war2victory.game.map;

/**
 * Listener notified by map views.
 */
public interface MapTickListener
{

	/**
	 * 视图暂停时回调
	 */
	public abstract void onStart( );

	/**
	 * 设置当前状态码
	 *
	 * @param state - 状态码
	 */
	public abstract void setState( int state );

}
