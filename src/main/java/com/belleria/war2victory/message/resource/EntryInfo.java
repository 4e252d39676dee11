/*
 * Builds one entry from a shared ByteReader, reading int rank, string name, int cost and int score
 * and advancing the reader past them.
 */
package com.belleria.war2victory.message.resource;

import com.belleria.war2victory.io.ByteReader;

public final class EntryInfo {
    public int rank;
    public String name;
    public int cost;
    public int score;

    public EntryInfo(ByteReader reader) {
        this.rank = reader.readInt();
        this.name = reader.readString();
        this.cost = reader.readInt();
        this.score = reader.readInt();
    }
}
