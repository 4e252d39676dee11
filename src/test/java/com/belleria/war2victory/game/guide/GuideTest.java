package com.belleria.war2victory.game.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectListDialog;

import org.junit.Test;

/** A new player (experience 0) gets the guide, whose steps lead to the task list. */
public class GuideTest extends ChatJobs {
	@Test
	public void theGuideStepsToTheTaskListItPointsAt() throws Exception {
		GameActivity activity = start("206.txt", "L 7\nS Me\ni 0\ni 0\ni 0\ni 0\nS Me\nL 0\n", "1607.txt", "i 2\ni 1\nS Daily\ni 2\nS Weekly\n");
		GuideOverlay guide = GuideOverlay.getInstance();
		View layer = activity.findViewById(ViewIds.guideLayer);
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.hintGuideTitle)));
		activity.findViewById(ViewIds.guideNextButton).performClick();
		assertTrue(Host.stepUntil(() -> guide.currentStep instanceof StepCloseView, 5000));
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.closeViewTitle)));
		activity.findViewById(ViewIds.guideNextButton).performClick();
		assertTrue(Host.stepUntil(() -> guide.hintShown, 5000));
		GuideStep step = guide.currentStep;
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.closeViewStep1)));

		// a touch beside the target leaves the hint up
		View touch = activity.findViewById(ViewIds.guideTouchArea);
		touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		step(500);
		assertTrue(guide.hintShown);
		assertEquals(step, guide.currentStep);

		touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, step.bounds.centerX(), step.bounds.centerY(), 0));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectListDialog, 5000));
	}
}
