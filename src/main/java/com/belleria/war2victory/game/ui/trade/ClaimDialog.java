/*
 * Asks the player to confirm a claim. On confirm, it builds a RecruitPacket for the stored id and
 * passes it through setHandler to handler 55 from HandlerRegistry.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.RecruitPacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class ClaimDialog extends MessageDialog implements HandlerSetter {
   private RecruitPacket request;
   private long id;

   public ClaimDialog(Context context, long id) {
      super(context);
      this.id = id;
      this.setMessage(StringIds2.claimConfirm);
   }

   @Override
   public final void onConfirm() {
      // A new request is built on each confirm; calling setHandler before any confirm would pass
      // null to the handler.
      this.request = new RecruitPacket();
      this.request.soldierId = this.id;
      MessageHandler handler = HandlerRegistry.getInstance().getHandler(55);
      this.setHandler(handler);
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      handler.handle(this.request);
   }
}
