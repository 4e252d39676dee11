package com.belleria.war2victory.game.ui.troop2;

/**
 * Interface for the TroopListAdapter callback
 */
public interface OnTroopSelectedListener {

    /**
     * Called with the city id of the entry whose action button was clicked.
     */
    public void onSelect(int id);

}
