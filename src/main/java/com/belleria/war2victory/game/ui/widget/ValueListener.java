/*
 * Receives the slider's current value as a long.
 */
package com.belleria.war2victory.game.ui.widget;

public interface ValueListener {
    void onValueChanged(long j);
}
