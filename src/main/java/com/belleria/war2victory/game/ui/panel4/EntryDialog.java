/*
 * Confirmation dialog for one unit: confirming wraps the unit's id in a LongMessage and hands it
 * to the message handler registered under 25.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.LongMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.packet.world.UnitInfo;

public final class EntryDialog extends MessageDialog implements HandlerSetter{
  private final long entryId;
  private LongMessage request;

  public EntryDialog(Context context, UnitInfo unit){
    super(context);
    this.entryId=unit.id;
    // Kind 1 gets the special message text; every other kind gets the standard one.
    if(unit.kind==1){
      this.setMessage(StringIds2.dialog_message_special);
    }else{
      this.setMessage(StringIds2.dialog_message);
    }
    this.setOkText(StringIds2.dialog_confirm);
    this.setCancelText(StringIds2.dialog_cancel);
    this.setMessageColor(ColorIds.dialog_message_color);
  }
  
  @Override
  public void onConfirm(){
    // request must be built before setHandler runs, because setHandler passes it straight to the
    // handler.
    request=new LongMessage();
    request.value=entryId;
    setHandler(HandlerRegistry.getInstance().getHandler(25));
  }

  @Override
  public void setHandler(MessageHandler handler){
    handler.handle(request);
  }

}
