/*
 * Guide whose length depends on the static skipped flag at construction time. It always has one
 * step that highlights and triggers the world view's animation view. When the flag is set, a
 * second step highlights and confirms a SelectDialog. StepFocusTarget sets the flag before it
 * shows guide 22.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;

public final class StepSkippable extends GuideStep {

	// When set, this guide also walks through the selection dialog.
	public static boolean skipped = false;

	public StepSkippable(int id) {
		super(id);

		// maxStep is fixed when the object is built, so setting the flag afterwards does not
		// change an existing instance.
		if (skipped) {
			maxStep = 2;
		} else {
			maxStep = 1;
		}

		textId = StringIds2.skippableTitle;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	protected final void enterStep() {
		if (stepIndex == 1) {
			hintTextId = StringIds2.skippableStep1;
		} else if (stepIndex == 2) {
			hintTextId = StringIds2.skippableStep2;
		}
	}

	@Override
	protected final void leaveStep() {
		if (stepIndex == 1) {
			GameActivity.activeInstance.getWorldView().onAction();
		} else if (stepIndex == 2) {
			// Leaving step 2 calls confirm only if the current page is a SelectDialog;
			// otherwise nothing happens.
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
			if (checkTarget(GameActivity.activeInstance.getWorldView().getAnimView())) {
				placeLabel(2);

				return stepIndex;
			}
		} else if (stepIndex == 2) {
			BasePage page = BasePage.getCurrent();

			if (page instanceof SelectDialog) {
				final SelectDialog dialog = (SelectDialog) page;

				if (checkTarget(dialog.getConfirmButton())) {
					placeLabel(0);

					return stepIndex;
				}
			}
		}

		// 0 when nothing matched, e.g. step 2 while the current page is not a SelectDialog.
		return 0;
	}

}
