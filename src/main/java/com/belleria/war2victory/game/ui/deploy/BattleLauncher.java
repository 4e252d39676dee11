/*
 * Opens the army deploy panel after fetching the data it needs. start stores the page, kind, tile
 * and optional unit id in static fields, shows an overlay and requests four packets through the
 * single shared instance. onResult builds an ArmyDeployPanel from those stored fields when the
 * reply for message 811 succeeds. The four-argument start passes -1 as id and clears pending; the
 * five-argument form sets pending. A second start before the reply overwrites the stored values.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.battle.HeroMessage;

public final class BattleLauncher implements ResultListener {
   private static BasePage target;
   private static byte type;
   private static boolean pending = false;
   private static int unitId;
   private static int tileX;
   private static int tileY;
   private static BattleLauncher instance = new BattleLauncher();

   private BattleLauncher() {
   }

   public static void start(BasePage page, byte kind, int x, int y) {
      pending = false;
      send(page, kind, x, y, -1);
   }

   public static void start(BasePage page, byte kind, int x, int y, int id) {
      pending = true;
      send(page, kind, x, y, id);
   }

   private static void send(BasePage page, byte kind, int x, int y, int id) {
      // Kinds outside 1 to 5 return with no overlay shown and no request sent.
      if(kind > 0 && kind <= 5) {
         GameActivity.activeInstance.showOverlay();
         target = page;
         type = kind;
         tileX = x;
         tileY = y;
         unitId = id;
         ((HeroMessage)NetManager.getInstance().getPacket(811)).power = 14L;
         NetManager.getInstance().request(instance, GameActivity.activeInstance, new int[]{1131, 1101, 717, 811});
      }
   }

   @Override
   public final void onResult(NetRequest request) {
      // Only a successful 811 reply builds the panel and hides the overlay.
      if(request.messageType == 811 && request.resultCode == 1) {
         ArmyDeployPanel panel = new ArmyDeployPanel(GameActivity.activeInstance, target, type, tileX, tileY, unitId, pending);
         // pending is cleared once handed to the panel, so a later four-argument start begins from
         // false.
         pending = false;
         panel.restore();
         GameActivity.activeInstance.hideOverlay();
      }

   }
}
