/*
 * Listener that CapAlertData calls: refresh, from Refreshable, after each timer tick, and
 * reloadAlerts after new data loads.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.game.control.Refreshable;

/**
 * CapAlertData 的监听器
 * 
 */
public interface CapRefreshListener extends Refreshable
{
	void reloadAlerts();
}
