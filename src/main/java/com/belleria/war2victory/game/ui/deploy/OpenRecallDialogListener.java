/*
 * On click, opens a ResourcePanel; the recall button is enabled only while refreshRemaining finds
 * a non-negative remaining value.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenRecallDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenRecallDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new ResourcePanel(this.panel.getContext(), this.panel)).show();
   }
}
