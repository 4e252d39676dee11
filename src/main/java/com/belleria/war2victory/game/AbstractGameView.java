/*
 * Base for game views built on MessageDialog, passing null to its constructor.
 */
package com.belleria.war2victory.game;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public abstract class AbstractGameView extends MessageDialog {

	protected AbstractGameView() {
		super(null);
	}

}
