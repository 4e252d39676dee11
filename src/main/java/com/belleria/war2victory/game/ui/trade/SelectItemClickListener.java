/*
 * Turns a tap on a row into an AmountDialog whose itemIndex is the row position. It uses this
 * dialog's mode and context, makes the SelectDialog the parent, and calls restore() on the new
 * dialog.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.widget.AdapterView;

final class SelectItemClickListener implements AdapterView.OnItemClickListener {
   final SelectDialog dialog;

   SelectItemClickListener(SelectDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      (new AmountDialog(position, this.dialog.mode, this.dialog.context, this.dialog)).restore();
   }
}
