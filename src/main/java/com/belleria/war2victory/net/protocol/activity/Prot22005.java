/*
 * Reads the fortress type list into fortressTypeArray with keys counting up from 0. Only cost
 * resource types and placeholder unit objects are kept, and every other field is read past so the
 * buffer stays aligned. A static lock guards the parse and both getters, so a getter on another
 * thread never sees a half-built array.
 */
package com.belleria.war2victory.net.protocol.activity;

import android.util.SparseArray;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.data.protocol.fortress.FortressUnit;
import base.game.client.data.protocol.fortress.FortressType;
import base.game.client.data.protocol.fortress.FortressTypeEntry;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;

/**
 * 军事要塞类表
 */
public class Prot22005 extends BaseProtocol {
    /** 协议ID. */
    public static final int PROT_ID = 22005;

    /**
     * Static, so one lock is shared by every instance of this class.
     */
    public static final Object lock = new Object();

    /** 类型数组. */
    public SparseArray<FortressType> fortressTypeArray;

    /** 当前的类型. */
    public int curType;

    /**
     * 构造方法.
     */
    public Prot22005() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        synchronized (lock) {
            if (stateCode == 1) {
                int fortressTypeSize = buffer.readInt();
                curType = buffer.readInt();
                // The wire value is shifted down by one and then bounds the loop: a received 3
                // becomes curType 2, and entries 0, 1 and 2 are read. fortressTypeSize only sets
                // the array's capacity.
                curType -= 1;
                fortressTypeArray = new SparseArray<FortressType>(fortressTypeSize);
                for (int i = 0; i <= curType; i++) {
                    FortressType type = new FortressType();

                    // This value and the other dropped reads below must still be consumed in
                    // order, or every later read would land on the wrong bytes.
                    buffer.readInt();
                    int costSize = buffer.readInt();
                    type.costs = new ArrayList<FortressTypeEntry>(costSize);
                    for (int j = 0; j < costSize; j++) {
                        FortressTypeEntry costEntry = new FortressTypeEntry();
                        costEntry.resourceType = buffer.readInt();
                        // Shifted down by one, so a wire value of 1 is stored as 0.
                        costEntry.resourceType -= 1;
                        buffer.readInt();
                        type.costs.add(costEntry);
                    }

                    // Values that are read but not kept
                    buffer.readInt();
                    buffer.readString();
                    buffer.readInt();
                    buffer.readInt();
                    buffer.readInt();
                    buffer.readInt();
                    buffer.readInt();
                    int troopSize = buffer.readInt();
                    type.units = new ArrayList<FortressUnit>(troopSize);
                    for (int j = 0; j < troopSize; j++) {
                        // One empty unit is added per troop record, so units.size() still matches
                        // the count that was sent.
                        FortressUnit unit = new FortressUnit();
                        buffer.readString();
                        buffer.readInt();
                        buffer.readInt();
                        type.units.add(unit);
                    }
                    buffer.readInt();

                    fortressTypeArray.put(i, type);
                }
            }
        }
    }

    /**
     * 获取当前的类型.
     * 
     * @return 当前的类型
     */
    public int getCurType() {
        synchronized (lock) {
            return curType;
        }
    }

    /**
     * 获取军事要塞类表.
     * 
     * @return 军事要塞类表
     */
    public SparseArray<FortressType> getFortressTypeSArray() {
        synchronized (lock) {
            // Returns an empty array rather than null when no response has been parsed yet.
            if (fortressTypeArray == null) {
                fortressTypeArray = new SparseArray<FortressType>(0);
            }
            return fortressTypeArray;
        }
    }

}
