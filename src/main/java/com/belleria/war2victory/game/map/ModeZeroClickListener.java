/*
 * Button handler for a BattleScreen that hides both the my and enemy panels, then asks the screen
 * for action 0 through requestAction.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class ModeZeroClickListener
    implements View.OnClickListener
{
    final BattleScreen panel;

    ModeZeroClickListener(final BattleScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.myPanel.setVisibility(View.GONE);
        this.panel.enemyPanel.setVisibility(View.GONE);
         panel.requestAction(0);
    }
}
