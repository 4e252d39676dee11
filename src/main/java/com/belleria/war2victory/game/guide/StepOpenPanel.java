/*
 * Single-step guide that highlights toolbar item 4 and switches out of the menu state when the
 * step is left; its onFinish does nothing.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepOpenPanel extends GuideStep {

	protected StepOpenPanel(int id) {
		super(id);

		maxStep = 1;

		textId = StringIds2.openPanelTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.openPanelStep1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			// Leaving the step calls leaveMenuState on the active activity.
			GameActivity.activeInstance.leaveMenuState();
		}
	}

	@Override
	public final int checkProgress() {
		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(2);

			if (checkTarget(toolBar.getItem(4).getView())) {
				placeLabel(1);

				return stepIndex;
			}
		}

		// 0 until item 4's view is matched as the target.
		return 0;
	}

}
