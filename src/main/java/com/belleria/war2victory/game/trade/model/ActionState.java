/*
 * Carries the id and count that SubmitTradeTask sends in packet 1820; it also reuses the id for
 * 1802.
 */
package com.belleria.war2victory.game.trade.model;

public final class ActionState {

  public int count;

  public long id;

  public ActionState() {

  }

}
