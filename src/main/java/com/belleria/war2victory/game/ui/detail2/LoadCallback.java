/*
 * Called by DataLoader when its 2001 reply carries result code 1.
 */
package com.belleria.war2victory.game.ui.detail2;

public interface LoadCallback {
    void onDone();
}
