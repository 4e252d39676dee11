/*
 * Decodes the same type-1 layout as BattleInfoMessage, except that each CityInfo entry is read
 * with readAlt instead of readFull. The payload runs from four int resource values through a
 * counted SoldierInfo list, a counted CityInfo list and a counted Label list, all from one
 * ByteReader. Hero entries with time at most 1000 are consumed but not kept. cities comes from
 * RequirementChecks only when this class's own enabled flag is set and a GameActivity instance is
 * active.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ExtendedBattleMessage extends NetRequest {
    /**
     * Separate from BattleInfoMessage.enabled; changing one does not affect the other class.
     */
    public static boolean enabled = true;
    public int wood;
    public int round;
    public int food;
    public int gold;
    public int heroCount;
    public ArrayList heroes;
    public int soldierCount;
    public ArrayList soldiers;
    public int buildingCount;
    public ArrayList buildings;
    public ArrayList cities;

    public ExtendedBattleMessage() { this.messageType = 812; }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        int i = 0;
        switch (type) {
            case 1: {
                byte[] data = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.wood = reader.readInt();
                this.round = reader.readInt();
                this.food = reader.readInt();
                this.gold = reader.readInt();
                this.heroCount = reader.readInt();
                this.heroes = new ArrayList();
                // every sent entry is read; heroCount only counts the kept ones
                int heroTotal = this.heroCount;
                int j = 0;
                while (j < heroTotal) {
                    SoldierInfo soldier = new SoldierInfo();
                    soldier.readFull(reader);
                    if (soldier.time <= 1000L) {
                        this.heroCount--;
                    } else {
                        this.heroes.add(soldier);
                    }
                    j++;
                }
                this.soldierCount = reader.readInt();
                this.soldiers = new ArrayList();
                int k = 0;
                while (k < this.soldierCount) {
                    CityInfo city = new CityInfo();
                    // readAlt is the only difference in wire handling from BattleInfoMessage.
                    city.readAlt(reader);
                    this.soldiers.add(city);
                    k++;
                }
                this.buildingCount = reader.readInt();
                this.buildings = new ArrayList();
                while (true) {
                    if (i >= this.buildingCount) {
                        // Without an active instance the lookup is skipped and cities stays as it
                        // was.
                        if (enabled && GameActivity.activeInstance != null) {
                            this.cities = RequirementChecks.getCityStatusList();
                        }
                        break;
                    } else {
                        Label label = new Label();
                        label.read(reader);
                        this.buildings.add(label);
                        i++;
                    }
                }
            }
        }
    }
}
