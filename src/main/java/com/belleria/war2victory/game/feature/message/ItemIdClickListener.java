/*
 * Handles a row's action button: each click starts a new WorldChatTask for the item id captured
 * when the row was bound.
 */
package com.belleria.war2victory.game.feature.message;

import android.view.View;

import com.belleria.war2victory.game.trade.flow.WorldChatTask;

final class ItemIdClickListener implements View.OnClickListener {

  final MessageListAdapter owner;

  private final long itemId;

  ItemIdClickListener(MessageListAdapter owner, long itemId) {
    this.owner = owner;
    this.itemId = itemId;
  }

  @Override
  public final void onClick(View param) {
    WorldChatTask task = new WorldChatTask(this.itemId);
    task.execute();
  }
}
