/*
 * Requests message type 1401 and decodes its tag-1 reply into entries, a list of RewardEntry
 * objects that each read themselves from one shared ByteReader.
 */
package com.belleria.war2victory.io.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RewardGroupInfo extends NetRequest {

   byte count;
   public ArrayList entries;

      public RewardGroupInfo() {
         messageType = 1401;
      }

      @Override
      public void parseResponse(PropertyTable response, int tag) {
         switch (tag) {
            case 1:
               ByteReader reader = new ByteReader(response.getByteArray("data"));
               // count is a byte, so at most 127 entries are read, and a negative value reads
               // none.
               count = reader.readByte();
               entries = new ArrayList();
               for (int i = 0; i < count; i++) {
                  entries.add(new RewardEntry(reader));
               }
         }

      }
      

}
