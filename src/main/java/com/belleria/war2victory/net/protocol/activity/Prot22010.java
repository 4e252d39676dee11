/*
 * Parses the daily login reward table: an HTML text, a per-day item list with a claimed flag for
 * each day, and a trailing byte into loginedDays. Unlike most responses here, it parses without
 * checking stateCode.
 */
package com.belleria.war2victory.net.protocol.activity;

import android.util.SparseArray;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;

/**
 * 七日登陆
 *
 */
public class Prot22010 extends BaseProtocol {
    public static final int PROT_ID = 22010;

    public int days;
    public String htmlData;
    public SparseArray<Prot22010Bean> beans;
    /** 当前可领取的天数索引. */
    public byte loginedDays;
    /** The cur day. */
    public byte curDay;

    public Prot22010() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        // curDay is reset here and then counts the days whose saved byte is 1, so three claimed
        // days give a curDay of 3.
        curDay = 0;
        htmlData = buffer.readString();
        days = buffer.readByte();
        if (beans != null) {
            beans.clear();
        }
        beans = new SparseArray<Prot22010Bean>();
        for (int i = 0; i < days; i++) {
            Prot22010Bean bean = new Prot22010Bean();
            bean.count = buffer.readByte();

            bean.items = new ArrayList<>(bean.count);
            for (int j = 0; j < bean.count; j++) {
                LoginActitvityItem item = new LoginActitvityItem();
                item.init22010Item(buffer);
                bean.items.add(item);
                if (item.highLight == 1) {
                    // If several items are highlighted, the last one's icon is kept; if none is,
                    // highLightIcon keeps its default of 0.
                    bean.highLightIcon = item.iconId;
                }
            }
            bean.saved = buffer.readByte();
            if (bean.saved == 1) {
                curDay += 1;
            }

            beans.put(i, bean);
        }
        loginedDays = buffer.readByte();
    }

    /**
     * Call only after doProtocol, since beans is built there. It sums the saved bytes and compares
     * the sum with days, which assumes each flag is 0 or 1: with 7 days all claimed the sum is 7
     * and the result is true, and with 0 days it is also true.
     */
    public boolean isAllSaved() {
        byte saved = 0;
        for (int i = 0; i < days; i++) {
            saved += beans.get(i).saved;
        }
        return saved == days;
    }

    public class Prot22010Bean {
        /** The count. */
        public int count;
        /** The high light icon. */
        public int highLightIcon;
        public ArrayList<LoginActitvityItem> items;
        /**
         * 0 未领取 1领取
         */
        public byte saved;

    }

}
