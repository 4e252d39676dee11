/*
 * Holds four ints that StatusPacket's parser fills, plus a final reference to the packet that
 * created it.
 */
package com.belleria.war2victory.net.message2;

public final class StatusDetail {
  public int hp;
  public int mp;
  public int str;
  public int state;
  
  final StatusPacket owner;
  
  public StatusDetail(StatusPacket p) {
    owner = p;
  }
}
