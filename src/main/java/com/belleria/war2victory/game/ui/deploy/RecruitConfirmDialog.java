/*
 * Asks the user to confirm a request on one target and count. Mode 0 (sent by the reinforce
 * listener) and other modes (the recall listener sends 1) pick different message strings, each
 * formatted with count. Confirming builds a TimedMessage from the stored target, mode and count
 * and hands it to handler 101.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TimedMessage;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class RecruitConfirmDialog extends MessageDialog implements HandlerSetter {
   private byte mode;
   private int count;
   private TimedMessage request;
   private long targetId;

   public RecruitConfirmDialog(Context context, long targetId, byte mode, int count) {
      super(context);
      this.targetId = targetId;
      this.mode = mode;
      this.count = count;
      // Mode 0 uses string dx and every other mode uses dw; count is the only format argument.
      this.setMessage(String.format((mode == 0?GameActivity.activeInstance.getResources().getString(StringIds2.dx):GameActivity.activeInstance.getResources().getString(StringIds2.dw)), new Object[]{Integer.valueOf(count)}));
   }

   @Override
   public final void onConfirm() {
      this.request = new TimedMessage();
      // The target id travels in the message's time field.
      this.request.time = this.targetId;
      this.request.flag = this.mode;
      this.request.count = this.count;
      this.setHandler(HandlerRegistry.getInstance().getHandler(101));
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      // Handles the request built in onConfirm; before that it is null.
      handler.handle(this.request);
   }
}
