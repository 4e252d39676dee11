/*
 * Plain holder of a long key, a name, a description and a long amount.
 */
package com.belleria.war2victory.message.resource;

public final class RecordEntry {
    public long key;
    public String name;
    public String description;
    public long amount;
}
