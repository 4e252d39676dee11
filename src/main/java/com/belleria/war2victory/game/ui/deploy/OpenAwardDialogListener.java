/*
 * On click, opens a ResourceStatsView with the panel's current levelB, troopTotal, depth and
 * bonusLevel, the same inputs that refreshTotalCost uses.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenAwardDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenAwardDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new ResourceStatsView(this.panel.getContext(), this.panel, this.panel.levelB, this.panel.troopTotal, this.panel.depth, this.panel.bonusLevel)).show();
   }
}
