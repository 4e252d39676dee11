/*
 * On click, fills a new TroopParams with count 1, GameConfig's expireTime as amount and the tab's
 * listener as target, then runs a TroopAction with it. A fresh params object is built on every
 * click.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.command.params.TroopParams;
import com.belleria.war2victory.game.command.handler.TroopAction;
import com.belleria.war2victory.net.GameConfig;

final class SendRequestClick implements View.OnClickListener {
    final DetailTab tab;

    SendRequestClick(DetailTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        TroopParams troopParams = new TroopParams();
        troopParams.count = 1;
        troopParams.amount = GameConfig.expireTime;
        troopParams.target = this.tab.getListener();
        new TroopAction(troopParams).execute();
    }
}
