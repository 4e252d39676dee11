/*
 * A plain holder for one row of the list that RankedListMessage decodes.
 */
package com.belleria.war2victory.net.message;

public final class RankedEntry {
    public long id;
    public String name;
    public String title;
    public int score;
    public long time;
}
