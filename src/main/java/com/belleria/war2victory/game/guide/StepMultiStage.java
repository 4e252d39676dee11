/*
 * Five-step guide through a chain of dialogs. It highlights toolbar item 9, then the
 * TreasureDialog's first tab, the ItemDetailDialog's secondary button, and the OK view of an
 * ItemActionDialog. The first two dialogs are read from BasePage.getCurrent(), while the
 * ItemActionDialog comes from PanelManager.getCurrent() and is checked only while
 * PanelManager.isShown(). Step 5 has no hint and no target. It waits until neither the overlay nor
 * a panel is shown, then either resets the guide overlay or hands over to guide 4.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelContent;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.ItemActionDialog;
import com.belleria.war2victory.game.ui.recruit.ItemDetailDialog;
import com.belleria.war2victory.game.ui.recruit.TreasureDialog;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepMultiStage extends GuideStep {

	protected StepMultiStage(int id) {
		super(id);

		maxStep = 5;

		textId = StringIds2.multiStageTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.multiStageStep1;
		} else if (stepIndex == 2) {
			hintTextId = StringIds2.multiStageStep2;
		} else if (stepIndex == 3) {
			hintTextId = StringIds2.multiStageStep3;
		} else if (stepIndex == 4) {
			hintTextId = StringIds2.multiStageStep4;
		} else if (stepIndex == 5) {
			hintTextId = -1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameUiProvider core = GameUiProvider.getInstance();

			// Leaving step 1 starts the panel obtained from GameUiProvider.
			core.getPanel().start();
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TreasureDialog) {
				TreasureDialog dialog = (TreasureDialog) page;

				// Simulates a click on the first tab's view rather than calling a dialog method.
				dialog.getFirstTab().getView().performClick();
			}
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof ItemDetailDialog) {
				ItemDetailDialog dialog = (ItemDetailDialog) page;

				dialog.openInfo();
			}
		} else if (stepIndex == 4) {
			PanelContent page = PanelManager.getCurrent();

			if (page instanceof ItemActionDialog) {
				ItemActionDialog dialog = (ItemActionDialog) page;

				// Hides the panel first, then confirms on the dialog reference kept from before
				// the hide.
				PanelManager.hide();

				dialog.onConfirm();
			}
		}
	}

	@Override
	public final int checkProgress() {
		if (stepIndex == 1) {
			ToolsBarPanel toolBar = ToolsBarPanel.getInstance();

			toolBar.scrollToItem(6);

			if (checkTarget(toolBar.getItem(9).getView())) {
				placeLabel(1);

				return stepIndex;
			}
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TreasureDialog) {
				TreasureDialog dialog = (TreasureDialog) page;

				if (checkTarget(dialog.getFirstTab().getView().isEnabled())) {
					placeLabel(2);

					return stepIndex;
				}
			}
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof ItemDetailDialog) {
				ItemDetailDialog dialog = (ItemDetailDialog) page;

				if (checkTarget(dialog.getSecondaryButton())) {
					placeLabel(0);

					return stepIndex;
				}
			}
		} else if (stepIndex == 4) {
			if (PanelManager.isShown()) {
				PanelContent page = PanelManager.getCurrent();

				if (page instanceof ItemActionDialog) {
					ItemActionDialog dialog = (ItemActionDialog) page;

					if (checkTarget(dialog.getOkView())) {
						placeLabel(2);

						return stepIndex;
					}
				}
			}
		} else if (stepIndex == 5) {
			// Nothing happens while either the activity's overlay or a PanelManager panel is
			// shown; checks keep returning 0.
			if (!GameActivity.activeInstance.isOverlayShown() && !PanelManager.isShown()) {
				StageNode unit = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(1, 1);

				// Unit (1, 1) is looked up on the primary map. If the notice bar is full or no
				// such unit exists, the overlay is reset; otherwise guide 4 is shown with true.
				if (TaskNoticeBar.getInstance().isFull() || (unit == null)) {
					GuideOverlay.getInstance().reset();
				} else {
					GuideOverlay overlay = GuideOverlay.getInstance();

					overlay.show(GuideStepFactory.getInstance().create(4), true);
				}
			}
		}

		// Every path returns 0 except a matched target in steps 1 to 4.
		return 0;
	}

}
