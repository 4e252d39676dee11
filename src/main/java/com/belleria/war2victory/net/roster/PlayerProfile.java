/*
 * On result 1, decodes the player's profile in wire order: name, level, exp and gold, then two
 * skipped ints, then hp, mp, vip and prestige.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

public final class PlayerProfile extends NetRequest {
   public String name;
   public int level;
   public int exp;
   public int gold;
   public int hp;
   public int mp;
   public int vip;
   public int prestige;

   public PlayerProfile() {
      this.messageType = 401;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.name = reader.readString();
         // Also copies the name into the static GameConfig.model, so that field holds the name
         // from the latest decoded profile.
         GameConfig.model = this.name;
         this.level = reader.readInt();
         this.exp = reader.readInt();
         this.gold = reader.readInt();
         // These two ints are read only to move the reader past them; removing the reads would
         // shift hp and every field after it.
         reader.readInt();
         reader.readInt();
         this.hp = reader.readInt();
         this.mp = reader.readInt();
         this.vip = reader.readInt();
         this.prestige = reader.readInt();
      }

   }
}
