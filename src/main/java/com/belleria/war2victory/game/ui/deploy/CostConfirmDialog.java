/*
 * Prices a request for `amount` from the cached CombatStatsPacket (1127), shows that price and the
 * limits, and on confirm sends a ScheduleMessage through handler 98. Mode 0 and all other modes
 * use different formulas, templates and limits. The cost worked out in the constructor is the same
 * value placed in the request, so the user confirms exactly what is sent.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ScheduleMessage;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.CombatStatsPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class CostConfirmDialog extends MessageDialog implements HandlerSetter {
   private final int amount;
   private final CombatStatsPacket config;
   private final byte mode;
   private double cost;
   private ScheduleMessage request;

   public CostConfirmDialog(Context context, byte mode, int amount) {
      super(context);
      this.mode = mode;
      this.amount = amount;
      this.config = (CombatStatsPacket)NetManager.getInstance().getPacket(1127);
      GameStatePacket state = (GameStatePacket)NetManager.getInstance().getPacket(206);
      String template;
      int limit;
      if(mode == 0) {
         template = context.getString(StringIds2.nf);
         // Mode 0 cost is ceil(ratio·amount·(range/supply)/15) + 100, where the 1.0D keeps
         // range/supply out of integer division. Example: ratio 3, amount 100, range 50, supply 10
         // gives ceil(1500/15) = 100, so the cost is 200.
         this.cost = Math.ceil(this.config.ratio * amount * (this.config.range * 1.0D / this.config.supply) / 15.0D) + 100.0D;
         limit = this.config.cooldown;
      } else {
         template = context.getString(StringIds2.ng);
         // Other modes cost ceil((ratio·amount/2500)^0.45 · morale/supply) + 10. Example:
         // ratio·amount 2500, morale 20, supply 10 gives ceil(1·2) = 2, so the cost is 12.
         this.cost = Math.ceil(Math.pow(this.config.ratio * amount / 2500.0D, 0.45D) * (1.0D * this.config.morale / this.config.supply)) + 10.0D;
         limit = this.config.duration;
      }

      String limitTemplate = context.getString(StringIds2.nh);
      String message;
      // retryLimit 38 or 39 takes names from table B, otherwise table A; both are indexed by
      // state.contribution and config.code − 1, so code must start at 1.
      if(GameConfig.retryLimit != 38 && GameConfig.retryLimit != 39) {
         // Format arguments in order: cost truncated to int, amount, the looked-up name, then
         // limit.
         message = String.format(template, new Object[]{Integer.valueOf((int)this.cost), Integer.valueOf(amount), context.getString(CodeTables.codeTableGroupsA[state.contribution][this.config.code - 1]), Integer.valueOf(limit)});
      } else {
         message = String.format(template, new Object[]{Integer.valueOf((int)this.cost), Integer.valueOf(amount), context.getString(CodeTables.codeTableGroupsB[state.contribution][this.config.code - 1]), Integer.valueOf(limit)});
      }

      String limits = String.format(limitTemplate, new Object[]{Integer.valueOf(this.config.speed), Integer.valueOf(this.config.power)});
      // The speed/power limit line is appended below the cost message.
      this.setMessage((new StringBuilder(String.valueOf(message))).append("\n").append(limits).toString());
   }

   @Override
   public final void onConfirm() {
      this.request = new ScheduleMessage();
      this.request.time = this.config.sequence;
      this.request.flag = this.mode;
      // slot carries the cost as an int and count carries the amount.
      this.request.slot = (int)this.cost;
      this.request.count = this.amount;
      this.setHandler(HandlerRegistry.getInstance().getHandler(98));
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      // Passes the request built in onConfirm; before onConfirm runs, request is null.
      handler.handle(this.request);
   }
}
