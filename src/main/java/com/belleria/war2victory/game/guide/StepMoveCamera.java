/*
 * Six-step guide around one StageNode on the secondary map. It highlights toolbar item 1, then the
 * node's on-screen position, the first task row, the detail action button, the world view's
 * animation view once the node reaches rank 3, and finally a SelectDialog's confirm button.
 * Entering step 2 switches the view to the secondary map and focuses the node, so the camera check
 * that follows measures against that map. checkProgress returns stepIndex on a match and 0
 * otherwise, and leaveStep performs each highlighted action.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel2;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

public final class StepMoveCamera extends GuideStep {

	/**
	 * Node used by steps 2 through 5; fixed at construction.
	 */
	private final StageNode target;

	protected StepMoveCamera(int id, StageNode target) {
		super(id);

		this.target = target;

		maxStep = 6;

		textId = StringIds2.moveCameraTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.moveCameraStep1;
		} else if (stepIndex == 2) {
			GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getSecondaryMap());
			GameActivity.activeInstance.getGameSession().getSecondaryMap().focusUnit(target);

			hintTextId = StringIds2.moveCameraStep2;
		} else if (stepIndex == 3) {
			hintTextId = StringIds2.moveCameraStep3;
		} else if (stepIndex == 4) {
			hintTextId = StringIds2.moveCameraStep4;
		} else if (stepIndex == 5) {
			hintTextId = StringIds2.moveCameraStep5;
		} else if (stepIndex == 6) {
			hintTextId = StringIds2.moveCameraStep6;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			// Leaving step 1 calls leaveGameState, the same call StepNavigate makes for the same
			// toolbar item.
			GameActivity.activeInstance.leaveGameState();
		} else if (stepIndex == 2) {
			// Chooses the bubble for the index stored in the target's state.
			target.chooseBubble(target.state.count);
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TaskPanel) {
				TaskPanel panel = (TaskPanel) page;

				panel.openDetail();
			}
		} else if (stepIndex == 4) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof DetailPanel2) {
				DetailPanel2 panel = (DetailPanel2) page;

				panel.applySelection(false);
			}
		} else if (stepIndex == 5) {
			// Triggers the world view's action, matching the animation view that step 5
			// highlighted.
			GameActivity.activeInstance.getWorldView().onAction();
		} else if (stepIndex == 6) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof SelectDialog) {
				SelectDialog dialog = (SelectDialog) page;

				dialog.confirm();
			}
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
		} else if (stepIndex == 2) {
			final int screenX = target.toScreenX(GameActivity.activeInstance.getGameSession().getSecondaryMap().getOffsetX());
			final int screenY = target.getScreenY(GameActivity.activeInstance.getGameSession().getSecondaryMap().getOffsetY());
			final float currentZoom = BaseMapView.zoom;

			// Same scaling as StepFocusTarget but with the secondary map's offsets; e.g. screen y
			// 80 at zoom 0.5 gives 40.
			if (checkCamera((int) (screenX * currentZoom), (int) (screenY * currentZoom))) {
				placeLabel(2);

				return stepIndex;
			}
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TaskPanel) {
				TaskPanel panel = (TaskPanel) page;

				// Steps 3 and 4 only match when the expected page class is current; any other page
				// leaves the result at 0.
				panel.scrollToIndex(0);

				if (checkTarget(panel.getViewAt(0))) {
					placeLabel(2);

					return stepIndex;
				}
			}
		} else if (stepIndex == 4) {
			// Step 4 highlights the first action button of DetailPanel2, which leaveStep then
			// applies with false.
			BasePage page = BasePage.getCurrent();

			if (page instanceof DetailPanel2) {
				DetailPanel2 panel = (DetailPanel2) page;

				if (checkTarget(panel.getActionButton(0))) {
					placeLabel(0);

					return stepIndex;
				}
			}
		} else if (stepIndex == 5) {
			// Step 5 waits for rank 3. From then on it calls showOverlay on every check, even
			// while the target is not yet ready.
			if (target.state.rank == 3) {
				GameActivity.activeInstance.showOverlay();

				if (checkTarget(GameActivity.activeInstance.getWorldView().getAnimView())) {
					placeLabel(2);

					return stepIndex;
				}
			}
		} else if (stepIndex == 6) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof SelectDialog) {
				SelectDialog dialog = (SelectDialog) page;

				if (checkTarget(dialog.getConfirmButton())) {
					placeLabel(0);

					return stepIndex;
				}
			}
		}

		// Reached whenever no branch returned, including step 5 before rank 3 and step 6 with no
		// SelectDialog on screen.
		return 0;
	}

}
