/*
 * Click handler that hides both side panels of its BattleScene, then calls
 * BattleScene.sendUnitOrder with mode 1.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class PanelModeOneListener implements View.OnClickListener
{
  final BattleScene owner;

  PanelModeOneListener(BattleScene scene)
  {
    owner = scene;
  }

@Override
  public final void onClick(View view)
  {
    owner.leftPanel.setVisibility(View.GONE);
    owner.rightPanel.setVisibility(View.GONE);
    BattleScene.sendUnitOrder(owner, 1);
  }
}
