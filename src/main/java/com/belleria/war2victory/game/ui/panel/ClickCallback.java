package com.belleria.war2victory.game.ui.panel;

/**
 * What an ItemButton runs when it is tapped, after the panel is hidden.
 */
public interface ClickCallback {
	void onClick();
}
