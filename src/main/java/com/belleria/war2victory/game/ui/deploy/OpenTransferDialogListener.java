/*
 * Opens a RecruitListTab for the panel when the select button is tapped; the remove button opens
 * the identical list through OpenReturnDialogListener.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenTransferDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenTransferDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new RecruitListTab(this.panel.getContext(), this.panel, this.panel)).show();
   }
}
