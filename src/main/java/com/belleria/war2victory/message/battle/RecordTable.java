/*
 * Decodes a response of message type 813 into a list of cache entries and an index by id. Each
 * entry carries three nested lists: members, units and items. parseResponse rebuilds both
 * collections under lock on result code 1. getEntry reads the index under the same lock, so a
 * lookup never sees a half-built index. Fields must be read in exact stream order, because every
 * read advances the same reader.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecordTable extends NetRequest {

    /**
     * Entry count taken from the first int of the payload.
     */
    private int            count;
    private List           entries;
    /**
     * Guards entries and entriesById; getEntry and parseResponse both synchronize on it.
     */
    private Object         lock     = new Object ();

    /**
     * Maps each entry id to the same CacheEntry object that is stored in entries. With duplicate
     * ids, the index keeps the last entry read, while entries keeps all of them.
     */
    private Map            entriesById = new HashMap ();

    public RecordTable () {
        super ();
        messageType = 813;
    }

    /**
     * Returns null when no entry with this id was decoded by the last parse, or when no parse has
     * run yet.
     */
    public final CacheEntry getEntry (int id) {
        synchronized (lock) {
            return (CacheEntry) entriesById.get (id);
        }
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        // Only result code 1 carries data; any other code leaves the previously decoded entries in
        // place.
        switch (t) {
        case 1 : {
            synchronized (lock) {
                // Clearing first means the index holds only ids from this response.
                entriesById.clear ();
                byte[] temp = p.getByteArray ("data");
                ByteReader r = new ByteReader (temp);
                count = r.readInt ();
                // Sized up front from count; a negative count makes the ArrayList constructor
                // throw.
                entries = new ArrayList (count);
                int a;
                for (a = 0; a < count; a += 1) {
                    CacheEntry e = new CacheEntry ();
                    e.id = r.readInt ();
                    e.type = r.readInt ();
                    e.name = r.readString ();
                    e.description = r.readString ();
                    e.level = r.readInt ();
                    e.gold = r.readInt ();
                    e.food = r.readInt ();
                    e.wood = r.readInt ();
                    e.stone = r.readInt ();
                    
                    // Each nested list is prefixed by its own int count. c is reused for members,
                    // then units, then items, in that order.
                    int b;
                    int c = r.readInt ();
                    List l = new ArrayList (c);
                    for (b = 0; b < c; b += 1) {
                        MemberInfo m = new MemberInfo ();
                        m.id = r.readInt ();
                        m.name = r.readString ();
                        m.level = r.readInt ();
                        l.add (m);
                    }
                    e.memberCount = c;
                    e.members = l;
                    
                    c = r.readInt ();
                    l = new ArrayList (c);
                    for (b = 0; b < c; b += 1) {
                        UnitInfo u = new UnitInfo ();
                        u.id = r.readInt ();
                        u.name = r.readString ();
                        u.count = r.readInt ();
                        u.tier = r.readInt ();
                        l.add (u);
                    }
                    e.unitCount = c;
                    e.units = l;
                    
                    c = r.readInt ();
                    l = new ArrayList (c);
                    for (b = 0; b < c; b += 1) {
                        ItemInfo i = new ItemInfo ();
                        i.id = r.readInt ();
                        i.name = r.readString ();
                        i.count = r.readInt ();
                        i.quality = r.readInt ();
                        l.add (i);
                    }
                    e.itemCount = c;
                    e.items = l;
                    
                    // A fixed trailer follows the three lists: one long timestamp, then twelve
                    // ints.
                    e.timestamp = r.readLong ();
                    e.cost = r.readInt ();
                    e.duration = r.readInt ();
                    e.rewardGold = r.readInt ();
                    e.rewardFood = r.readInt ();
                    e.rewardWood = r.readInt ();
                    e.rewardStone = r.readInt ();
                    e.rangeA = r.readInt ();
                    e.rangeB = r.readInt ();
                    e.rangeC = r.readInt ();
                    e.rangeD = r.readInt ();
                    e.rangeE = r.readInt ();
                    e.rangeF = r.readInt ();
                    entries.add (e);
                    // The same object goes into both collections, so a change made through
                    // getEntry is visible in entries too.
                    entriesById.put (e.id, e);
                }
            }
        } break;
        }
    }
}
