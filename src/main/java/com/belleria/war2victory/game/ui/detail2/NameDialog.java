package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.AlliancePacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

/**
 * On confirm, sends the profile's name to message handler 82 through the profile page.
 */
final class NameDialog extends MessageDialog
{
  final ShowNameDialogClickListener owner;

  NameDialog(ShowNameDialogClickListener paramShowNameDialogClickListener, Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.owner = paramShowNameDialogClickListener;
  }

  @Override
  public final void onConfirm()
  {
    // pendingName must be assigned before setHandler, which hands that field to the handler. Each
    // confirm replaces the previous packet.
    AlliancePacket localAlliancePacket = new AlliancePacket();
    this.owner.owner.pendingName = localAlliancePacket;
    AlliancePacket localAlliancePacket2 = this.owner.owner.pendingName;
    String str = this.owner.owner.info.playerInfo.name;
    localAlliancePacket2.allianceName = str;
    GeneralInfoPage localGeneralInfoPage = this.owner.owner;
    HandlerRegistry localHandlerRegistry = HandlerRegistry.getInstance();
    MessageHandler localMessageHandler = localHandlerRegistry.getHandler(82);
    localGeneralInfoPage.setHandler(localMessageHandler);
  }
}
