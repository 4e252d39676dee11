/*
 * Plain pair of int coordinates; PointListPacket writes each one as x then y.
 */
package com.belleria.war2victory.net.packet.game;

public final class Point2 {
    public int x;
    public int y;
}
