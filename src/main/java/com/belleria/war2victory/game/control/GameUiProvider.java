/*
 * Lazily created singleton that hands out shared UI objects: a GameCallback screen, a Startable
 * and a TreasureToolbarAction. Each getter builds a default object on the first request and
 * returns that same object on later calls. Only the screen can be replaced, through setScreen.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.game.GameCallback;
import com.belleria.war2victory.game.command.ShowPanelCommand;
import com.belleria.war2victory.game.ui.market2.MarketTabController;
import com.belleria.war2victory.game.ui.recruit.TreasureToolbarAction;

public final class GameUiProvider {
	private static GameUiProvider instance;

	private GameCallback screen;
	private Startable errorListener;
	private TreasureToolbarAction panel;

	public static GameUiProvider getInstance() {
		if (instance == null) {
			instance = new GameUiProvider();
		}

		return instance;
	}

	public final void setScreen(GameCallback screen) {
		this.screen = screen;
	}

	public final GameCallback getScreen() {
		// If null was passed to setScreen, the next call here creates a new MarketTabController.
		if (screen == null) {
			screen = new MarketTabController();
		}

		return screen;
	}

	public final Startable getErrorListener() {
		if (errorListener == null) {
			errorListener = new ShowPanelCommand();
		}

		return errorListener;
	}

	public final TreasureToolbarAction getPanel() {
		if (panel == null) {
			panel = new TreasureToolbarAction();
		}

		return panel;
	}
}
