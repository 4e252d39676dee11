/*
 * Click handler that hides both side panels of its BattleScene, then calls
 * BattleScene.sendUnitOrder with mode 0.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class PanelModeZeroListener implements View.OnClickListener
{
  final BattleScene owner;

  PanelModeZeroListener(BattleScene scene)
  {
    owner = scene;
  }

@Override
  public final void onClick(View view)
  {
    owner.leftPanel.setVisibility(View.GONE);
    owner.rightPanel.setVisibility(View.GONE);
    BattleScene.sendUnitOrder(owner, 0);
  }
}
