/*
 * Starts BattleLauncher in mode 1 for the dialog's cityId, taking stage and code from the type-952
 * DetailedMessage. RecallClickListener does the same with mode 3.
 */
package com.belleria.war2victory.game.ui.capitaldialog;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.DetailedMessage;

final class DeployClickListener implements View.OnClickListener {
  DeployClickListener(final CapitalDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    DetailedMessage message = (DetailedMessage)NetManager.getInstance().getMessage(952);
    BattleLauncher.start(dialog, (byte)1, message.stage, 
        message.code, dialog.cityId);
  }
  
  final CapitalDialog dialog;
}
