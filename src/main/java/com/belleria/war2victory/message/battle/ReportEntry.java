/*
 * Holds one ReportMessage entry; detail is set only when amount is positive.
 */
package com.belleria.war2victory.message.battle;

public final class ReportEntry {
    public long id;
    public int type;
    public int amount;
    public StateInfo detail;
}
