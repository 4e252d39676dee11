/*
 * On confirm, puts the dialog's selected amount into one ActionParams field chosen by itemIndex,
 * with the dialog's callback page as hero. It then runs ReinforceHandler in mode 1 and
 * AttackHandler in any other mode.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

import com.belleria.war2victory.game.battle.params.ActionParams;
import com.belleria.war2victory.game.battle.handlers.AttackHandler;
import com.belleria.war2victory.game.battle.handlers.ReinforceHandler;

final class AmountConfirmListener implements View.OnClickListener {
   final AmountDialog dialog;

   AmountConfirmListener(AmountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      ActionParams params = new ActionParams();
      params.hero = this.dialog.callback;
      // Indexes 0 to 3 map to sourceId, targetId, count and type in turn, and the other fields
      // keep their defaults.
      switch(this.dialog.itemIndex) {
      case 0:
         params.sourceId = (int)this.dialog.selectedAmount;
         break;
      case 1:
         params.targetId = (int)this.dialog.selectedAmount;
         break;
      case 2:
         params.count = (int)this.dialog.selectedAmount;
         break;
      case 3:
         params.type = (int)this.dialog.selectedAmount;
         break;
      // An itemIndex outside 0 to 3 returns before any handler is created.
      default:
         return;
      }

      if(this.dialog.mode == 1) {
         (new ReinforceHandler(params)).execute();
      } else {
         (new AttackHandler(params)).execute();
      }
   }
}
