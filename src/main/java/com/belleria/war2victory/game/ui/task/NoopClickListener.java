/*
 * Click handler that ignores every click; the host reference it stores is not read here.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final CityDetailView host;

    NoopClickListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
    }
}
