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
                final ByteReader inS = new ByteReader(array);
                this.serial = inS.readLong();
                this.baseB = inS.readInt();
                this.baseA = inS.readInt();
                // Fields arrive in this wire order, not in declaration order. Reorder them only
                // together with the server format.
                this.guard = inS.readInt();
                this.level = inS.readInt();
                this.tax = inS.readInt();
                this.lastTime = inS.readLong();
                this.power = inS.readInt();
                this.hp = inS.readInt();
                this.scout = inS.readInt();
                this.upgradeEnd = inS.readLong();
                this.mode = inS.readInt();
                this.rally = inS.readInt();
                this.flags = inS.readInt();
                this.startTime = inS.readLong();
                this.rank = inS.readInt();
                this.troops = inS.readInt();
                this.captain = inS.readInt();
                this.type = inS.readInt();
                // exp is on the wire only when type is 2. Otherwise it is reset to 0 so a value
                // from an earlier parse is not carried over.
                if (this.type == 2) {
                    this.exp = inS.readLong();
                }
                else {
                    this.exp = 0L;
                }
                // maxHp doubles as the number of PairInfo entries that follow.
                this.maxHp = inS.readInt();
                // Capacity and loop are both capped by the byte length of data. A count of
                // 1,000,000 against 200 bytes reserves at most 200 slots, and a negative count
                // gives none.
                this.heroes = new ArrayList(Math.max(0, Math.min(this.maxHp, array.length)));
                for (int index = 0; index < this.maxHp && index < array.length; ++index) {
                    final PairInfo obj = new PairInfo();
                    obj.readFrom(inS);
                    this.heroes.add(obj);
                }
                // slotCount is the number of building entries. It is capped by data length the
                // same way.
                this.slotCount = inS.readInt();
                this.buildings = new ArrayList(Math.max(0, Math.min(this.slotCount, array.length)));
                for (int index = 0; index < this.slotCount && index < array.length; ++index) {
                    final UnitInfo obj2 = new UnitInfo();
                    // Each building entry is a long, a string and four ints, read inline in this
                    // order.
                    obj2.id = inS.readLong();
                    obj2.name = inS.readString();
                    obj2.posX = inS.readInt();
                    obj2.posY = inS.readInt();
                    obj2.level = inS.readInt();
                    obj2.flag = inS.readInt();
                    this.buildings.add(obj2);
                }
                // The trailing ints are again read in wire order, which differs from declaration
                // order.
                this.count = inS.readInt();
                this.reserved2 = inS.readInt();
                this.wood = inS.readInt();
                this.speed = inS.readInt();
                this.reserved1 = inS.readInt();
                this.queue = inS.readInt();
                this.trade = inS.readInt();
                this.food = inS.readInt();
                this.zone = inS.readInt();
                this.morale = inS.readInt();
                this.defense = inS.readInt();
                this.status = inS.readInt();
                this.buildTime = inS.readInt();
                this.attack = inS.readInt();
                this.gold = inS.readInt();
                this.storage = inS.readInt();
                this.stone = inS.readInt();
                break;
            }
        }
    }
}
