/*
 * Single-step guide that highlights toolbar item 5 and runs that same item's action when the step
 * is left. Finishing resets the shared GuideOverlay.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepCloseView extends GuideStep {

	protected StepCloseView(int id) {
		super(id);

		maxStep = 1;

		textId = StringIds2.closeViewTitle;
	}

	@Override
	public final void onFinish() {
		// Clears the shared overlay when this guide ends; no follow-up guide is shown from here.
		GuideOverlay.getInstance().reset();
	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.closeViewStep1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			ToolsBarPanel panel = ToolsBarPanel.getInstance();

			panel.getItem(5).onAction();
		}
	}

	@Override
	public final int checkProgress() {
		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(3);

			if (checkTarget(toolBar.getItem(5).getView())) {
				placeLabel(4);

				return stepIndex;
			}
		}

		// 0 until item 5's view is matched as the target.
		return 0;
	}

}
