/*
 * Runs GameData.refresh on the GameData it was built with, so that refresh can be passed around as
 * a Runnable.
 */
package com.belleria.war2victory.game.map;

final class CallbackRunnable implements Runnable {
    final GameData data;

    CallbackRunnable(final GameData data) {
        this.data = data;
    }

    @Override
    public final void run() {  
    	GameData.refresh(this.data);  
    }
}
