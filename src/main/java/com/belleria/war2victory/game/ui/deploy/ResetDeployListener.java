/*
 * Clears the chosen target when the edit button is tapped, a button only types 1, 4 and 5 show
 * after a target is picked. It restores the pre-target layout and zeroes troopTotal so that
 * refreshTotalCost drops the target's share. stats.exp keeps the old id, but fillDeployData sends
 * -1 while hasTarget is false.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.util.BitmapLoader;

final class ResetDeployListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   ResetDeployListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      this.panel.hasTarget = false;
      this.panel.portraitView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.emptyPortrait));
      this.panel.startButton.setVisibility(View.VISIBLE);
      this.panel.undoButton.setVisibility(View.INVISIBLE);
      this.panel.editButton.setVisibility(View.INVISIBLE);
      this.panel.leftPanel.setVisibility(View.INVISIBLE);
      this.panel.rightPanel.setVisibility(View.INVISIBLE);
      this.panel.troopTotal = 0;
      this.panel.refreshTotalCost();
   }
}
