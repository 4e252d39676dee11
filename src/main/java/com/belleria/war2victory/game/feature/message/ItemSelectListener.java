/*
 * Callback through which the message list reports which MessageItem a row click selected.
 */
package com.belleria.war2victory.game.feature.message;

public interface ItemSelectListener {
  public void onItemSelected(MessageItem item);
}
