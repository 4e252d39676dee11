/*
 * Confirmation dialog for a GeneralInfoPage. On confirm it builds an AlliancePacket whose
 * allianceName is the player's name, stores it as the page's pendingName, and then hands the page
 * the handler registered under 82.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.AlliancePacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class NameDialog extends MessageDialog
{
  final ShowNameDialogClickListener owner;

  NameDialog(ShowNameDialogClickListener owner, Context context, int messageId)
  {
    super(context, messageId);
    this.owner = owner;
  }

  @Override
  public final void onConfirm()
  {
    this.owner.owner.pendingName = new AlliancePacket();
    this.owner.owner.pendingName.allianceName = this.owner.owner.info.playerInfo.name;
    this.owner.owner.setHandler(HandlerRegistry.getInstance().getHandler(82));
  }
}
