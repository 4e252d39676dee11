/*
 * Opens a ListPanel when the undo button is tapped; that button becomes visible only after
 * onValueChosen stores a target.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenTroopListListener2 implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenTroopListListener2(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new ListPanel(this.panel.getContext(), this.panel, this.panel)).show();
   }
}
