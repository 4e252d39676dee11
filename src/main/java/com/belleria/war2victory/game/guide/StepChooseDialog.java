/*
 * Two-step guide that first highlights toolbar item 9 and then the second page of the current
 * TabbedPanel. enterStep picks each step's hint text. checkProgress returns the current step index
 * when that step's target matches, and 0 otherwise. Leaving step 1 shows the idle popup, and
 * leaving step 2 selects tab 1 on the same panel.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;

public final class StepChooseDialog extends GuideStep {

	protected StepChooseDialog(int id) {
		super(id);

		maxStep = 2;

		textId = StringIds2.chooseDialogTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.chooseDialogStep1;
		} else if (stepIndex == 2) {
			hintTextId = StringIds2.chooseDialogStep2;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.showIdlePopup();
		}

		if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TabbedPanel) {
				TabbedPanel panel = (TabbedPanel) page;

				panel.selectTab(1);
			}
		}
	}

	@Override
	public final int checkProgress() {
		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(7);

			if (checkTarget(toolBar.getItem(9).getView())) {
				placeLabel(1);

				return stepIndex;
			}
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TabbedPanel) {
				TabbedPanel panel = (TabbedPanel) page;

				// The target is the second tab's indicator, which leaveStep then selects.
				if (checkTarget(panel.getPage(1).getView())) {
					placeLabel(2);

					return stepIndex;
				}
			}
		}

		// Returned while nothing matched, including step 2 whenever the current page is not a
		// TabbedPanel.
		return 0;
	}

}
