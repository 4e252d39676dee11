/*
 * Reacts to each move of the AmountDialog slider by storing the chosen amount, rewriting the
 * amount, cost, owned and result labels, and enabling confirm only for a positive amount. It reads
 * the rate, mode and currentValue that the dialog set while building its content.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class AmountChangeListener implements ValueListener {
   final AmountDialog dialog;

   AmountChangeListener(AmountDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onValueChanged(long amount) {
      boolean enabled = true;
      this.dialog.selectedAmount = (int)amount;
      this.dialog.selectedText.setText(GameUtils.formatNumberWithCommas(amount));
      // Cost is amount / 100 * rate, rounded up; amount 250 at rate 25 gives 2.5 * 25 = 62.5,
      // shown as 63.
      this.dialog.costText.setText((int)Math.ceil((double)((float)amount / 100.0F * (float)this.dialog.rate)) + "");
      // Mode 1 shows the stock plus the chosen amount, and any other mode shows the stock minus
      // it.
      if(this.dialog.mode == 1) {
         TextView owned = this.dialog.ownedText;
         String ownedValue = GameUtils.formatNumberWithCommas(amount + this.dialog.currentValue);
         owned.setText(ownedValue);
         TextView result = this.dialog.resultText;
         // five, plus two for every full 100000
         int resultValue = (int)Math.floor((double)(amount / 100000L)) * 2 + 5;
         result.setText(Integer.toString(resultValue));
      } else {
         TextView owned = this.dialog.ownedText;
         String ownedValue = GameUtils.formatNumberWithCommas(this.dialog.currentValue - amount);
         owned.setText(ownedValue);
         TextView result = this.dialog.resultText;
         // Long division already drops the remainder, so 250000 gives 2 * 2 + 5 = 9.
         int resultValue = (int)Math.floor((double)(amount / 100000L)) * 2 + 5;
         result.setText(Integer.toString(resultValue));
      }

      Button confirm;
      // The null check skips the button while the footer has not yet assigned it.
      if(this.dialog.confirmButton != null) {
         confirm = this.dialog.confirmButton;
         if(amount <= 0L) {
            enabled = false;
         }

         confirm.setEnabled(enabled);
      }

   }
}
