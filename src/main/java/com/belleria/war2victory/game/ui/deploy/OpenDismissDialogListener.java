/*
 * On click, opens a CountPanel for the deploy panel; the dismiss button it serves is visible only
 * for deploy type 5.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenDismissDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenDismissDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new CountPanel(this.panel.getContext(), this.panel)).show();
   }
}
