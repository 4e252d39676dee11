/*
 * Opens a RecruitListTab for the panel when the remove button is tapped; the select button opens
 * the identical list through OpenTransferDialogListener.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenReturnDialogListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   OpenReturnDialogListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      (new RecruitListTab(this.panel.getContext(), this.panel, this.panel)).show();
   }
}
