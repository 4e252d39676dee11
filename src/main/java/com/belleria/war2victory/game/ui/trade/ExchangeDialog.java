/*
 * Asks the player to confirm an exchange. On confirm, it builds a DismissPacket for the stored id
 * and passes it through setHandler to handler 56 from HandlerRegistry.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.DismissPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class ExchangeDialog extends MessageDialog implements HandlerSetter {
   private DismissPacket request;
   private long id;

   public ExchangeDialog(Context context, long id) {
      super(context);
      this.id = id;
      this.setMessage(StringIds2.exchangeConfirm);
   }

   @Override
   public final void onConfirm() {
      // A new request is built on each confirm; calling setHandler before any confirm would pass
      // null to the handler.
      this.request = new DismissPacket();
      this.request.soldierId = this.id;
      MessageHandler handler = HandlerRegistry.getInstance().getHandler(56);
      this.setHandler(handler);
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      handler.handle(this.request);
   }
}
