/*
 * Requests a notice and decides whether to keep it; kind 0 after parseResponse means there is no
 * notice. On result 1, it reads kind and priority, checks the priority against Defaults.mode, and
 * only then reads headline, body, link and date; an empty body also clears kind. forceShow sets
 * shown to 1, which only changes whether a kept priority is reset to 0, so it must be called
 * before parseResponse to have any effect.
 */
package com.belleria.war2victory.net.roster;

import android.text.TextUtils;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.game.control.Defaults;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

public final class NoticePacket extends NetRequest {
   public byte kind;
   public byte priority;
   public String headline;
   public String body;
   public String link;
   public String date;
   private int shown;

   public NoticePacket() {
      this.kind = 0;
      this.priority = 0;
      this.shown = 0;
      this.messageType = 20101;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + GlobalConfig.channelName + "," + GameConfig.logTag + ",2," + GlobalConfig.screenWidth;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.kind = reader.readByte();
         // A zero kind stops decoding before priority and the strings are read, so they keep their
         // earlier values.
         if(this.kind == 0) {
            return;
         }

         this.priority = reader.readByte();
         // The notice is dropped when its priority does not suit the current mode
         if(this.shown == 1) {
            // For example, with mode 1 and priority 1 the notice is kept and priority becomes 0
            // because shown is 1. With mode 0, a priority of 1 is dropped. Mode 3 drops the notice
            // whatever its priority.
            switch(Defaults.mode) {
            case 0:
               if(this.priority == 1) {
                  this.kind = 0;
                  return;
               }
               break;
            case 1:
               if(this.priority == 0) {
                  this.kind = 0;
                  return;
               }

               this.priority = 0;
               break;
            case 3:
               this.kind = 0;
               return;
            default:
               this.priority = 0;
               break;
            }
         } else {
            switch(Defaults.mode) {
            case 0:
               if(this.priority == 1) {
                  this.kind = 0;
                  return;
               }
               break;
            case 1:
               if(this.priority == 0) {
                  this.kind = 0;
                  return;
               }
               break;
            case 3:
               this.kind = 0;
               return;
            default:
               break;
            }
         }

         // The early returns above skip these reads, so when mode drops a notice, headline, body,
         // link and date keep their earlier values.
         this.headline = reader.readString();
         this.body = reader.readString();
         this.link = reader.readString();
         this.date = reader.readString();
         if(TextUtils.isEmpty(this.body)) {
            this.kind = 0;
         }
      }

   }

   public final void forceShow() {
      this.shown = 1;
   }
}
