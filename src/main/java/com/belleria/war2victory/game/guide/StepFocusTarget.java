/*
 * Tracks a single StageNode on the primary map across the four steps. Entering step 1 switches the
 * view to that map and focuses the node, so the camera check in checkProgress measures against it.
 * Steps 2 and 3 only match while the expected panel class is the current page. Leaving each step
 * performs the action its target stands for.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel2;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * Four steps on the primary map: pan to the target, open the task detail, apply the selection,
 * then wait for rank 3 before chaining to guide 22.
 */
public final class StepFocusTarget extends GuideStep {

	/**
	 * Node this guide is about; set once and read by every step for position, bubble choice and
	 * rank.
	 */
	private final StageNode target;

	protected StepFocusTarget(int id, StageNode target) {
		super(id);

		this.target = target;

		maxStep = 4;

		textId = StringIds2.focusTargetTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getPrimaryMap());
			GameActivity.activeInstance.getGameSession().getPrimaryMap().focusUnit(target);

			hintTextId = StringIds2.focusTargetStep1;
		} else if (stepIndex == 2) {
			hintTextId = StringIds2.focusTargetStep2;
		} else if (stepIndex == 3) {
			hintTextId = StringIds2.focusTargetStep3;
		} else if (stepIndex == 4) {
			hintTextId = -1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			target.chooseBubble(target.state.count);
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TaskPanel) {
				TaskPanel panel = (TaskPanel) page;

				panel.openDetail();
			}
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof DetailPanel2) {
				DetailPanel2 panel = (DetailPanel2) page;

				panel.applySelection(false);
			}
		}
	}

	@Override
	public final int checkProgress() {
		int progress = 0;

		if (stepIndex == 1) {
			final int screenX = target.toScreenX(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX());

			final int screenY = target.getScreenY(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY());

			final float currentZoom = BaseMapView.zoom;

			// Both coordinates are multiplied by the shared zoom before the camera check; e.g.
			// screen x 101 at zoom 1.5 gives 151.5, which the cast truncates to 151.
			if (checkCamera((int) (screenX * currentZoom), (int) (screenY * currentZoom))) {
				placeLabel(2);
				progress = stepIndex;
			}
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof TaskPanel) {
				TaskPanel panel = (TaskPanel) page;

				// Scrolls to the first row on each check before testing whether its view is the
				// target.
				panel.scrollToIndex(0);

				if (checkTarget(panel.getViewAt(0))) {
					placeLabel(2);
					progress = stepIndex;
				}
			}
		} else if (stepIndex == 3) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof DetailPanel2) {
				DetailPanel2 panel = (DetailPanel2) page;

				if (checkTarget(panel.getActionButton(0))) {
					placeLabel(0);
					progress = stepIndex;
				}
			}
		} else if (stepIndex == 4) {
			if (target.state.rank == 3) {
				// Set before the factory call, so a StepSkippable built from then on gets two
				// steps instead of one.
				StepSkippable.skipped = true;

				GuideOverlay guide = GuideOverlay.getInstance();
				guide.show(GuideStepFactory.getInstance().create(22), false);
			}
		}

		// Step 4 returns 0 even at rank 3; it moves on by showing guide 22 instead of reporting
		// progress.
		return progress;
	}

}
