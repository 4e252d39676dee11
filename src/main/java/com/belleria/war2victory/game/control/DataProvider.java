/*
 * Exposes an ItemRecord configuration and a NetRequest session through two getters.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.ItemRecord;

public interface DataProvider {

	ItemRecord getConfig();
	NetRequest getSession();
}
