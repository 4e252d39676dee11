/*
 * Walks the player through three highlights for one given map unit: centering on the unit,
 * pointing at part of its bubble menu, then at the selected tab row of a popup dialog. On each
 * check, the target's screen position is recomputed from the world view offsets scaled by the map
 * zoom, and the step index is returned once the highlight is placed, or 0 while the target is not
 * ready. Each leaveStep performs what the highlight pointed at: leaving step 1 chooses the bubble
 * that step 2 reads, and leaving step 2 runs the bubble action before step 3 looks for a
 * PopupDialog.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.alliance.PopupDialog;

public final class GarrisonAction extends GuideStep
{

	private final StageNode unit;

	protected GarrisonAction(final int index, final StageNode unit) {
		super(index);
		this.unit = unit;
		maxStep = 3;
		textId = StringIds2.I;
	}

	@Override
	protected void enterStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance
					.setViewConfig(GameActivity.activeInstance.getGameSession()
							.getWorldView());

			GameActivity
					.activeInstance
					.getGameSession()
					.getWorldView()
					.focusUnit(unit);
			hintTextId = StringIds2.J;
		} else if (stepIndex == 2) {
			hintTextId = StringIds2.K;
		} else if (stepIndex == 3) {
			hintTextId = StringIds2.L;
		}
	}

	@Override
	public int checkProgress() {
		// Screen coordinates are the unit's position relative to the view offset, times zoom, then
		// truncated; for example, toScreenX of 200 at zoom 1.5 gives x = 300.
		final float zoom = BaseMapView.zoom;
		if (stepIndex == 1) {
			if (setCenter(
					(int) (unit.toScreenX(GameActivity.activeInstance
							.getGameSession().getWorldView().getOffsetX()) * zoom),
					(int) (unit.getScreenY(GameActivity.activeInstance
							.getGameSession().getWorldView().getOffsetY()) * zoom))) {
				placeLabel(2);
				return stepIndex;
			}
		} else if (stepIndex == 2) {
			final ActionMenu bubble = unit.getBubble();
			if (bubble != null) {
				// The highlight covers a third of the bubble width, offset 10 right and 20 down
				// from where computeX/computeY place the bubble, with height bubble.spacing; for
				// example, totalWidth 300 gives w = 100.
				final int w = bubble.totalWidth / 3;
				final int x = (int) (unit.toScreenX(GameActivity.activeInstance
						.getGameSession().getWorldView().getOffsetX()) * zoom);
				final int y = (int) (unit
						.getScreenY(GameActivity.activeInstance
								.getGameSession().getWorldView().getOffsetY()) * zoom);

				if (setBounds(bubble.computeX(x) + 10,
						bubble.computeY(y) + 20, w, bubble.spacing)) {
					placeLabel(2);
					return stepIndex;
				}
			}
		} else if (stepIndex == 3) {
			final BasePage page = BasePage.getCurrent();
			if (page instanceof PopupDialog) {
				final PopupDialog dialog = (PopupDialog) page;
				if (highlightView(dialog.getTabs().getSelectedView())) {
					placeLabel(0);
					return stepIndex;
				}
			}
		}

		return 0;
	}

	@Override
	protected void leaveStep() {
		if (stepIndex == 1) {
			// 切换到气泡状态
			unit.chooseBubble(unit.state.count);
		} else if (stepIndex == 2) {
			// This relies on the bubble chosen when step 1 left, since step 2 only reports
			// progress after getBubble returns non-null.
			unit.getBubble().executeAction();
		} else if (stepIndex == 3) {
			final BasePage page = BasePage.getCurrent();
			if (page instanceof PopupDialog) {
				final PopupDialog dialog = (PopupDialog) page;
				// Leaving opens the first row of the dialog's tab, the row the step highlighted.
				dialog.getTabs().onItemSelected(0);
			}
		}
	}

	@Override
	public void onFinish() {
	}

}
