/*
 * Opens a CityIconHarvestPage built from the owning DetailTab's context and listener whenever the
 * attached view is clicked.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.ui.cityicon.CityIconHarvestPage;

final class AttackClickListener implements View.OnClickListener
{
    final DetailTab tab;
    
    AttackClickListener(final DetailTab tab) {
        this.tab = tab;
    }
    
    @Override
    public final void onClick(final View view) {
        new CityIconHarvestPage(this.tab.context, this.tab.getListener()).restore();
    }
}
