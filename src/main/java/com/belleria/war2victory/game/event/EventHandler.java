/*
 * Marker type that groups event handlers under the MessageDispatcher contract.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.game.protocol.message.MessageDispatcher;

public interface EventHandler extends MessageDispatcher {

}
