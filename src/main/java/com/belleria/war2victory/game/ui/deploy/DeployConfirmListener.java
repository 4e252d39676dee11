/*
 * On the confirm click, shows the overlay, has the panel fill its stats and attaches them to the
 * cached 1133 packet. It then subscribes the panel for 1133, and the panel's onResult hides the
 * overlay when that reply arrives.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.StatsExPacket;

final class DeployConfirmListener implements View.OnClickListener {
   final ArmyDeployPanel panel;

   DeployConfirmListener(ArmyDeployPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      GameActivity.activeInstance.showOverlay();
      this.panel.fillDeployData();
      ((StatsExPacket)NetManager.getInstance().getPacket(1133)).stats = this.panel.stats;
      NetManager.getInstance().subscribe(this.panel, GameActivity.activeInstance, new int[]{1133});
   }
}
