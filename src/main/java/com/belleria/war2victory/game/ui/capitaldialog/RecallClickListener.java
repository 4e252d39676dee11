/*
 * Starts BattleLauncher in mode 3 for the dialog's cityId, with stage and code from the type-952
 * DetailedMessage. Its button is visible only when CapitalDialog's viewMode is 2.
 */
package com.belleria.war2victory.game.ui.capitaldialog;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.DetailedMessage;

final class RecallClickListener implements View.OnClickListener {
  RecallClickListener(final CapitalDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    DetailedMessage message = (DetailedMessage)NetManager.getInstance().getMessage(952);
    BattleLauncher.start(dialog, (byte)3, message.stage, 
        message.code, dialog.cityId);
  }
  
  final CapitalDialog dialog;
}
