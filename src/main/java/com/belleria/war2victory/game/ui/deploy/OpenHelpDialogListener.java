/*
 * On click, builds a DeployHelpDialog holding the deploy help text for this panel and passes it to
 * PanelManager, which shows it in the panel's context.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenHelpDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenHelpDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      DeployHelpDialog dialog = new DeployHelpDialog(this.panel, StringIds2.deployHelpMessage);
      PanelManager.show(this.panel.getContext(), dialog);
   }
}
