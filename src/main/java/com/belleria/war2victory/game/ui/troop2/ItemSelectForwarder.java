package com.belleria.war2victory.game.ui.troop2;

/**
 * Class forwards the item select event to the panel
 */
final class ItemSelectForwarder implements OnTroopSelectedListener {

    /** The panel */
    final TroopPanel panel;

    /**
     * ItemSelectForwarder class constructor
     * 
     * @param panel the panel
     */
    ItemSelectForwarder(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(final int id) {
        // Passes the city id from the detail list straight to requestTroop.
        panel.requestTroop(id);
    }

}
