/*
 * Decodes the reply to message type 513 into a large set of city fields plus two nested lists. On
 * result 1, parseResponse walks the "data" bytes strictly in wire order, which differs from the
 * order the fields are declared. The value of type decides whether an extra long is present. Two
 * int counts set how many PairInfo and UnitInfo records follow, and a run of plain ints closes the
 * payload. Any other result leaves all fields unchanged.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.util.ArrayList;

public final class CityDetailPacket extends NetRequest
{
    public long       serial;
    public int        baseB;
    public int        baseA;
    public int        level;
    public long       upgradeEnd;
    public long       startTime;
    public int        gold;
    public int        food;
    public int        stone;
    public int        wood;
    public int        type;
    public int        captain;
    public int        troops;
    public int        speed;
    public int        defense;
    public int        power;
    public int        guard;
    public int        morale;
    public int        mode;
    public long       lastTime;
    public int        flags;
    public long       exp;
    public int        tax;
    public int        attack;
    public int        reserved1;
    public int        hp;
    public int        maxHp;
    public int        reserved2;
    public int        rank;
    public int        zone;
    public int        rally;
    public int        storage;
    public int        status;
    public int        buildTime;
    public int        trade;
    public int        scout;
    public int        count;
    public int        queue;
    public ArrayList  heroes;
    public int        slotCount;
    public ArrayList  buildings;

    public CityDetailPacket() {
        this.messageType = 513;
    }

    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader reader = new ByteReader(array);
                // These reads must stay in this exact sequence. The declaration order above does
                // not match the wire order, so reordering them to match it would shift every later
                // value.
                this.serial = reader.readLong();
                this.baseB = reader.readInt();
                this.baseA = reader.readInt();
                this.guard = reader.readInt();
                this.level = reader.readInt();
                this.tax = reader.readInt();
                this.lastTime = reader.readLong();
                this.power = reader.readInt();
                this.hp = reader.readInt();
                this.scout = reader.readInt();
                this.upgradeEnd = reader.readLong();
                this.mode = reader.readInt();
                this.rally = reader.readInt();
                this.flags = reader.readInt();
                this.startTime = reader.readLong();
                this.rank = reader.readInt();
                this.troops = reader.readInt();
                this.captain = reader.readInt();
                this.type = reader.readInt();
                // exp is on the wire only when type is 2. For any other type it is reset to 0, so
                // a value from an earlier parse does not linger.
                if (this.type == 2) {
                    this.exp = reader.readLong();
                }
                else {
                    this.exp = 0L;
                }
                this.maxHp = reader.readInt();
                // maxHp serves here as the count of PairInfo records. Both the capacity and the
                // loop are capped by the payload's byte length: a count of 1,000,000 against a
                // 200-byte array reserves room for 200 and stops after at most 200 iterations. A
                // negative count yields an empty list.
                this.heroes = new ArrayList(Math.max(0, Math.min(this.maxHp, array.length)));
                for (int index = 0; index < this.maxHp && index < array.length; ++index) {
                    final PairInfo pair = new PairInfo();
                    // Each PairInfo consumes two ints from the shared reader, moving it forward
                    // for the reads that follow.
                    pair.readFrom(reader);
                    this.heroes.add(pair);
                }
                this.slotCount = reader.readInt();
                // Same bounds as the hero list: slotCount UnitInfo records, floored at 0 and
                // capped by the array length.
                this.buildings = new ArrayList(Math.max(0, Math.min(this.slotCount, array.length)));
                for (int index = 0; index < this.slotCount && index < array.length; ++index) {
                    final UnitInfo building = new UnitInfo();
                    // Each building is read inline as long id, string name, then four ints: posX,
                    // posY, level and flag.
                    building.id = reader.readLong();
                    building.name = reader.readString();
                    building.posX = reader.readInt();
                    building.posY = reader.readInt();
                    building.level = reader.readInt();
                    building.flag = reader.readInt();
                    this.buildings.add(building);
                }
                // Seventeen ints follow the building list directly and end the payload.
                this.count = reader.readInt();
                this.reserved2 = reader.readInt();
                this.wood = reader.readInt();
                this.speed = reader.readInt();
                this.reserved1 = reader.readInt();
                this.queue = reader.readInt();
                this.trade = reader.readInt();
                this.food = reader.readInt();
                this.zone = reader.readInt();
                this.morale = reader.readInt();
                this.defense = reader.readInt();
                this.status = reader.readInt();
                this.buildTime = reader.readInt();
                this.attack = reader.readInt();
                this.gold = reader.readInt();
                this.storage = reader.readInt();
                this.stone = reader.readInt();
                break;
            }
        }
    }
}
