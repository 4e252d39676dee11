/*
 * Callbacks from TaskManager: onDataChanged after a fresh reload, and onTick after timer ticks.
 */
package com.belleria.war2victory.game.core.tasks;

public interface TaskManagerObserver {
    void onDataChanged();

    void onTick();
}
