/*
 * Two-step guide whose first step highlights the world view's animation view and triggers the
 * world view's action when left. Its second step only hands over to the guide the factory builds
 * for id 8.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;

public final class StepCollectResource extends GuideStep {

	public StepCollectResource(int id) {
		super(id);

		maxStep = 2;

		textId = StringIds2.collectResourceTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.collectResourceStep1;
		} else if (stepIndex == 2) {
			// Step 2 gets -1 instead of a string id, since it shows no hint of its own.
			hintTextId = -1;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.getWorldView().onAction();
		}
	}

	@Override
	public final int checkProgress() {
		int progress = 0;

		if (stepIndex == 1) {
			if (checkTarget(GameActivity.activeInstance.getWorldView().getAnimView())) {
				placeLabel(1);
				progress = stepIndex;
			}
		} else if (stepIndex == 2) {
			GuideOverlay guide = GuideOverlay.getInstance();
			// Step 2 never reports progress; it shows guide 8 on each check it receives.
			guide.show(GuideStepFactory.getInstance().create(8), true);
		}

		return progress;
	}

}
