/*
 * Input for CancelOrderTask. A non-null unit selects the rank-and-1819 path; otherwise the event
 * is sent through 10002. The key is sent in 1819 and as the 1802 unit id.
 */
package com.belleria.war2victory.game.trade.model;

import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.notice.Event;

public final class TradeRecord {

  public long key;

  public Event event;

  public Unit unit;

  public TradeRecord() {

  }

}
