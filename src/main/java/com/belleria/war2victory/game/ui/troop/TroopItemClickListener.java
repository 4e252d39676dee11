/*
 * Forwards a tapped row's position to TroopTabPage.showTroopDetail, where setup uses it as an
 * index into the hero sequence.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;
import android.widget.AdapterView;

final class TroopItemClickListener implements AdapterView.OnItemClickListener {
    private final TroopTabPage page;

    TroopItemClickListener(TroopTabPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.page.showTroopDetail(position);
    }
}
