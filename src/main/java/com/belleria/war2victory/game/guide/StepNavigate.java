/*
 * Two-step guide whose first step highlights toolbar item 1 and leaves the game state when left.
 * Entering step 2 immediately shows guide 33 through the overlay, so step 2 has no target of its
 * own.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepNavigate extends GuideStep {

	public StepNavigate(int id) {
		super(id);

		maxStep = 2;

		textId = StringIds2.navigateTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.navigateStep1;
		} else if (stepIndex == 2) {
			GuideOverlay guide = GuideOverlay.getInstance();
			guide.show(GuideStepFactory.getInstance().create(33), false);
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.leaveGameState();
		}
	}

	@Override
	public final int checkProgress() {
		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(1);

			if (checkTarget(toolBar.getItem(1).getView())) {
				placeLabel(1);

				return stepIndex;
			}
		}

		// Step 2 always lands here, as checkProgress handles only step 1.
		return 0;
	}

}
