/*
 * Closes the battle on click: in offline mode only once battleOver is true, otherwise at once
 * whatever the battle state.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class RefreshClickListener2
    implements View.OnClickListener
{
    final BattleScreen panel;

    RefreshClickListener2(final BattleScreen panel) {
        this.panel = panel;
    }



    @Override
    public final void onClick(View view) {
    	if(BattleScreen.offlineMode==true)
    	{
    		if(panel.battleOver == true)
    		{
    			panel.closeBattle();
    		}
    	}
    	else
    	{
    		panel.closeBattle();
    	}
    }
}
