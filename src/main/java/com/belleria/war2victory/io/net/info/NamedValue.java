/*
 * Plain label/amount pair, one per entry in ArmyListInfo's reply list.
 */
package com.belleria.war2victory.io.net.info;

public final class NamedValue {
  public String label;
  public long amount;
}
