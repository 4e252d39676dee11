/*
 * Carries x and y coordinates with a city detail view; its id is always 5002.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.task.CityDetailView;

public final class PositionMessage implements Message2 {
   public CityDetailView view;
   public int x;
   public int y;

   @Override
   public final int getMessageId() {
      return 5002;
   }
}
