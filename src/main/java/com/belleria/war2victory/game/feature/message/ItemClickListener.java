/*
 * Forwards a click on a message row, with that row's MessageItem, to the ItemSelectListener the
 * adapter holds.
 */
package com.belleria.war2victory.game.feature.message;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

  final MessageListAdapter owner;

  private final int position;

  private final MessageItem item;

  ItemClickListener(MessageListAdapter owner, int position, MessageItem item) {
    this.owner = owner;
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(View param) {
    // The listener is read at click time, so one set after the row was bound still gets the event;
    // with none set, the click does nothing.
    if (this.owner.itemListener != null) {
      this.owner.itemListener.onItemSelected(this.item);
    }
  }
}
