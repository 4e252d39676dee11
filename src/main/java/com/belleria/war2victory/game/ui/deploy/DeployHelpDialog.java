package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.webhelp.HelpDialog;

/**
 * Creating this dialog hides the game overlay. Pressing OK opens the game's help page.
 */
final class DeployHelpDialog extends TextDialog {
   final ArmyDeployPanel panel;

   public DeployHelpDialog(ArmyDeployPanel panel, int messageRes) {
      super(panel.getContext());
      this.panel = panel;
      GameActivity.activeInstance.hideOverlay();
      this.setMessage(messageRes);
   }

   @Override
   public final void onConfirm() {
      (new HelpDialog()).show();
   }
}
