/*
 * Handles a click on a message row's action icon by handing that row's MessageItem to the voice
 * player of the ChatPanel singleton; the adapter shows this icon only for items whose extraType is
 * 1.
 */
package com.belleria.war2victory.game.feature.message;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.chat.ChatPanel;

final class ChatItemClickListener implements View.OnClickListener {

  final MessageListAdapter owner;

  private final MessageItem item;

  ChatItemClickListener(MessageListAdapter owner, MessageItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View param) {
    ChatView chatView = GameActivity.activeInstance.popupManager;
    ChatPanel chatPanel = ChatPanel.getInstance();

    chatPanel.voicePlayer.play(this.item);
  }
}
