/*
 * Callback that ButtonListAdapter rows use to pass a clicked entry's count.
 */
package com.belleria.war2victory.game.ui.troop2;

/**
 * Listener interface
 */
public interface OnValueSelectedListener {

    public void onSelect(int id);

}
