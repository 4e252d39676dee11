/*
 * Supplies a NetRequest through a single getter method.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.net.NetRequest;

public interface PacketSource {
    public NetRequest getPacket();
}
