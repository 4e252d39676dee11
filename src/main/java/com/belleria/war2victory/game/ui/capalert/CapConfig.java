/*
 * Copies fields of the WorldStatePacket that NetManager returns for type 1014 when the object is
 * built, and hands some of them out through getters. The constructor and every getter hold the
 * same private lock, which also makes the copied values visible to getters on other threads. The
 * fields are never refreshed afterwards, so a new CapConfig must be built to see newer packet
 * values.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.WorldStatePacket;

import java.util.ArrayList;

/**
 * 消息1014的数据快照
 */
public final class CapConfig
{
    /**
     * 对象锁
     */
    private Object lock = new Object();
    
    /**
     * Each field is set once in the constructor; only maxCount, title, type and state have
     * getters.
     */
    private int maxCount;
    private ArrayList names;
    private String title;
    private byte minLevel;
    private byte type;
    private byte stateCode;
    private ArrayList events;
    private byte state;
    private String subtitle;
    private byte flag;
    private String ownerName;
    private long timestamp;

    /**
     * 构造器
     */
    public CapConfig()
    {
        synchronized (this.lock)
        {
            WorldStatePacket packet = (WorldStatePacket)
                NetManager.getInstance().request(1014);
            // The names differ from the packet's: maxCount comes from round, type from slotCount,
            // state from unitCount, and stateCode from the packet's state.
            this.maxCount = packet.round;
            this.names = packet.units;
            this.title = packet.title;
            this.minLevel = packet.mode;
            this.type = packet.slotCount;
            this.stateCode = packet.state;
            this.events = packet.events;
            this.state = packet.unitCount;
            this.subtitle = packet.subtitle;
            this.flag = packet.flag;
            this.ownerName = packet.ownerName;
            this.timestamp = packet.timestamp;
        }
    }

    public final int getMaxCount()
    {
        // The value is read into a local inside the lock and returned after the lock is released.
        // Each getter follows this pattern.
        int result = 0;

        synchronized (this.lock)
        {
            result = this.maxCount;
        }

        return result;
    }

    public final String getTitle()
    {
        String result = null;

        synchronized (this.lock)
        {
            result = this.title;
        }

        return result;
    }

    public final byte getType()
    {
        byte result = 0;

        synchronized (this.lock)
        {
            result = this.type;
        }

        return result;
    }

    public final byte getState()
    {
        byte result = 0;

        synchronized (this.lock)
        {
            result = this.state;
        }

        return result;
    }

    
}
