package com.belleria.war2victory.game.ui.feedback;

/**
 * The level field takes digits only, like the server id field.
 */
final class LevelKeyListener extends ServerIdKeyListener {
	LevelKeyListener(FeedbackView owner) {
		super(owner);
	}
}
