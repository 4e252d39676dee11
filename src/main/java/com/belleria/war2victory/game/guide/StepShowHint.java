/*
 * Single-step guide on toolbar item 0 that enters the game state when its step is left. Once
 * finished, it shows guide 34 through the overlay.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepShowHint extends GuideStep {

	public StepShowHint(int id) {
		super(id);

		maxStep = 1;

		textId = StringIds2.showHintTitle;
	}

	@Override
	public final void onFinish() {
		GuideOverlay guide = GuideOverlay.getInstance();

		// Chains from onFinish rather than from checkProgress, so the next guide follows the end
		// of this one.
		guide.show(GuideStepFactory.getInstance().create(34), true);
	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.showHintStep1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.enterGameState();
		}
	}

	@Override
	public final int checkProgress() {
		// Starts at 0 and becomes stepIndex only when item 0's view matches.
		int progress = 0;

		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(0);

			if (checkTarget(toolBar.getItem(0).getView())) {
				placeLabel(1);
				progress = stepIndex;
			}
		}

		return progress;
	}

}
