/*
 * Carries a single event reference; getMessageId returns 37 for every instance.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.Event;

public final class SelectionMessage implements Message2 {
   public Event event;

   @Override
   public final int getMessageId() {
      return 37;
   }
}
