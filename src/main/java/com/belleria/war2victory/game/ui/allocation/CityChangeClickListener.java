/*
 * On click, reads the owning CapacityTab's slider value, narrows it to a byte and runs a
 * HeroSwitchAction with it; the cast keeps only the low eight bits.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.command.handler.HeroSwitchAction;

final class CityChangeClickListener implements View.OnClickListener {
    final CapacityTab owner;

    CityChangeClickListener(CapacityTab tab) {
        this.owner = tab;
    }

    @Override
    public final void onClick(View view) {
        (new HeroSwitchAction((byte) this.owner.slider.getValue())).execute();
    }
}
