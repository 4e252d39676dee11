/*
 * Handles the exit button of the download prompt by closing the dialog and then asking the running
 * GameActivity instance to exit the game.
 */
package com.belleria.war2victory.resources;

import android.app.Dialog;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class DismissClickListener implements View.OnClickListener {
  final ResourcesManager manager;
  private final Dialog dialog;

  DismissClickListener(ResourcesManager manager, Dialog dialog) {
    this.manager = manager;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    this.dialog.dismiss();
    GameActivity.activeInstance.exitGame();
  }
}
