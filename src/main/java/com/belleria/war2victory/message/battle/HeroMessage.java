/*
 * Decodes a type-1 hero response: a count, then total StateInfo entries built inline, then
 * activeCount HeroInfo records. Each hero is stored in a SparseArray keyed by id for getHero, and
 * its id is appended to both ids and sequence, which are cleared at the start of each hero
 * section. The SparseArray itself is not cleared, so heroes from earlier parses stay reachable by
 * id.
 */
package com.belleria.war2victory.message.battle;

import android.util.SparseArray;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class HeroMessage extends NetRequest {
    public int count;
    public int activeCount;
    public int total;
    public ArrayList heroes;
    public long power;
    private SparseArray heroesById;
    public ArrayList ids;
    public ArrayList sequence;

    public HeroMessage() {
        this.messageType = 811;
        this.heroesById = new SparseArray();
        this.ids = new ArrayList();
        this.sequence = new ArrayList();
    }

    /**
     * Returns null for an id not seen in any parse.
     */
    public final HeroInfo getHero(int id) { return (HeroInfo) this.heroesById.get(id); }

    @Override
    public final String describe() {
        // Joins messageType and power with one comma; messageType 811 and power 42 give "811,42".
        return this.messageType + "," + this.power;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.count = reader.readInt();
                this.total = reader.readInt();
                this.heroes = new ArrayList();
                int i = 0;
                while (i < this.total) {
                    // Reads value, count, label, index and time inline, a layout that matches
                    // neither readShort nor readDetail.
                    StateInfo info = new StateInfo();
                    info.value = reader.readLong();
                    info.count = reader.readInt();
                    info.label = reader.readString();
                    info.index = reader.readInt();
                    info.time = reader.readLong();
                    this.heroes.add(info);
                    i++;
                }
                this.activeCount = reader.readInt();
                this.ids.clear();
                this.sequence.clear();
                int j = 0;
                while (j < this.activeCount) {
                    HeroInfo hero = new HeroInfo();
                    hero.readFull(reader);
                    // A repeated id replaces the earlier HeroInfo here but is added again to ids
                    // and sequence.
                    this.heroesById.put(hero.id, hero);
                    this.ids.add(Integer.valueOf(hero.id));
                    this.sequence.add(Integer.valueOf(hero.id));
                    j++;
                }
            }
        }
    }
}
