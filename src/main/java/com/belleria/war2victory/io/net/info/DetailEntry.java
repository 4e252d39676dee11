/*
 * Plain holder for one mission detail record, filled field by field by MissionInfo.
 */
package com.belleria.war2victory.io.net.info;

public final class DetailEntry {
  public int rank;
  public String summary;
  public String title;
  public int code;
  public int priority;
  public String detail;
  public String extra;
}
