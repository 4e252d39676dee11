/*
 * When its footer button is clicked, opens the harvest page as a child page, passing the resource
 * page as parent.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

final class CityResourceClickListener implements View.OnClickListener {
    final CityResourcePage page;

    CityResourceClickListener(final CityResourcePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        CityIconHarvestPage subPage = new CityIconHarvestPage(
                this.page.getContext(),
                this.page);
        subPage.restore();
    }
}
