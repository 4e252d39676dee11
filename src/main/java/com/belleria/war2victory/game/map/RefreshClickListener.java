/*
 * Click handler that unregisters its BattleScene unless offline mode is on and the battle is not
 * over.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
  final BattleScene owner;

  RefreshClickListener(BattleScene scene)
  {
    owner = scene;
  }

@Override
  public final void onClick(View view)
  {
    if ((!BattleScene.offlineMode) || (owner.battleOver))
    {
    	owner.unregister();
    }
  }

}
