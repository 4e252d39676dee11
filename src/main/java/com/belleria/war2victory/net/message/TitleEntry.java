/*
 * Holds one title's id, name and rank from TitleListMessage.
 */
package com.belleria.war2victory.net.message;

public final class TitleEntry {
    public long titleId;
    public String titleName;
    public int rank;
}
