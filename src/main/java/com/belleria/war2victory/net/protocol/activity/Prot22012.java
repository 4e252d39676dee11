/*
 * Parses the login reward history: an HTML text, a per-day item list read with init22012Item, each
 * day's claimed flag and a trailing loginedDays byte. It then orders the list so unclaimed days
 * come first. Like 22010, it parses without a stateCode check.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 七日登陆历史奖励展现
 *
 */
public class Prot22012 extends BaseProtocol {
    public static final int PROT_ID = 22012;

    public int days;
    public String htmlData;
    public ArrayList<Prot22012Bean> beans;

    public byte loginedDays;

    public Prot22012() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        htmlData = buffer.readString();
        days = buffer.readByte();
        if (beans != null) {
            beans.clear();
        }
        beans = new ArrayList<Prot22012Bean>();
        for (int i = 0; i < days; i++) {
            Prot22012Bean bean = new Prot22012Bean();
            bean.count = buffer.readByte();

            bean.items = new ArrayList<>(bean.count);
            for (int j = 0; j < bean.count; j++) {
                LoginActitvityItem item = new LoginActitvityItem();
                item.init22012Item(buffer);
                bean.items.add(item);
            }
            bean.saved = buffer.readByte();
            // The original index is stored because the sort below reorders beans; after sorting,
            // this field is the only link back to the day.
            bean.day = i;
            beans.add(bean);
        }
        // Collections.sort is stable, so days keep their order within the unclaimed and claimed
        // groups: flags 1,0,1,0 for days 0 to 3 end up as days 1, 3, 0, 2.
        Collections.sort(beans, new ItemComarator());

        loginedDays = buffer.readByte();
    }

    /**
     * The Class ItemComarator.
     */
    public class ItemComarator implements Comparator<Prot22012Bean> {
        @Override
        public int compare(Prot22012Bean first, Prot22012Bean second) {
            // Orders by saved ascending, so a flag of 0 sorts ahead of 1, and equal flags compare
            // as 0.
            if (first.saved > second.saved) {
                return 1;
            } else if (first.saved < second.saved) {
                return -1;
            }
            return 0;
        }
    }

    public class Prot22012Bean {
        /** The count. */
        public int count;
        /** The high light icon. */
        public int highLightIcon;
        public ArrayList<LoginActitvityItem> items;
        /**
         * 0 未领取 1领取
         */
        public byte saved;
        /**
         * the day
         */
        public int day;
    }
}
