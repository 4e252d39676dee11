package com.belleria.war2victory.game.ui.troop2;

/**
 * QuantityForwarder class. Forwards the selected option to the panel
 */
final class QuantityForwarder implements OnValueSelectedListener {

    /** The panel */
    final TroopPanel panel;

    /**
     * QuantityForwarder class constructor
     * 
     * @param panel the panel
     */
    QuantityForwarder(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(final int amount) {
        // The value is the count of the clicked option, used by requestOperation as the battle id.
        panel.requestOperation(amount);
    }

}
