/*
 * Click handler that calls BattleLauncher.start for the host city view with byte 2 and the city's
 * gold and silver values.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;

final class DeployTwoListener implements View.OnClickListener {
    final CityDetailView host;

    DeployTwoListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BattleLauncher.start(host, (byte) 2, host.cityData.gold, host.cityData.silver);
    }
}
