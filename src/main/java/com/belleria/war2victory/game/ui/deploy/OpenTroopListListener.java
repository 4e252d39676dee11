/*
 * Opens a ListPanel for the panel when the start button is tapped; the undo button opens the same
 * list through OpenTroopListListener2.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenTroopListListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenTroopListListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new ListPanel(this.panel.getContext(), this.panel, this.panel)).show();
   }
}
