/*
 * Two tests start the game with reply files given as name and content pairs, then follow the
 * GuideOverlay singleton's currentStep and hintShown fields while pressing the guide's next button
 * and touching its touch area. The first checks the guide's titles and shows two things: a touch
 * away from the step's bounds keeps the same step, and a touch at the bounds' centre opens a
 * SelectListDialog. The second waits for a UnitDeployStep and touches the centre of steps 1 to 3
 * in turn. It then checks the 507 packet recorded afterwards.
 */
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
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/** A new player (experience 0) gets the guide, whose steps lead to the task list. */
public class GuideTest extends ChatJobs {
	@Test
	public void theGuideStepsToTheTaskListItPointsAt() throws Exception {
		// Each reply file name is followed by the content that replaces it.
		GameActivity activity = start("206.txt", "L 7\nS Me\ni 0\ni 0\ni 0\ni 0\nS Me\nL 0\n", "1607.txt", "i 2\ni 1\nS Daily\ni 2\nS Weekly\n");
		GuideOverlay guide = GuideOverlay.getInstance();
		View layer = activity.findViewById(ViewIds.guideLayer);
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.hintGuideTitle)));
		activity.findViewById(ViewIds.guideNextButton).performClick();
		// stepUntil gives false if the condition is still unmet after the given time, so the
		// assertion fails instead of hanging.
		assertTrue(Host.stepUntil(() -> guide.currentStep instanceof StepCloseView, 5000));
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.closeViewTitle)));
		activity.findViewById(ViewIds.guideNextButton).performClick();
		// The step is read only once its hint is up, so the later checks compare against the step
		// that owns the shown target.
		assertTrue(Host.stepUntil(() -> guide.hintShown, 5000));
		GuideStep step = guide.currentStep;
		assertTrue(Host.texts(layer).contains(activity.getString(StringIds2.closeViewStep1)));

		// a touch beside the target leaves the hint up
		View touch = activity.findViewById(ViewIds.guideTouchArea);
		// A lone ACTION_DOWN at (1, 1), times 0 and meta state 0, lands away from the step's
		// bounds.
		touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// This gives the overlay time to react before the hint and step are checked.
		step(500);
		assertTrue(guide.hintShown);
		// The same step object means the guide did not move on.
		assertEquals(step, guide.currentStep);

		// A single down at the centre of the step's bounds is enough to count as touching the
		// target.
		touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, step.bounds.centerX(), step.bounds.centerY(), 0));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectListDialog, 5000));
	}

	/**
	 * The deploy guide (city event 21) points at the resource zone's first empty slot, 2; its steps
	 * open the build list, a row's detail and its build, which names that slot.
	 */
	@Test
	public void theDeployGuideBuildsOnTheSlotItPointsAt() throws Exception {
		// The template for one build-list row; each use fills its three text slots with a
		// description and then the name twice.
		String row = "S %s\nS %s\nS %s\ni 0\ni 1\ni 0\ni 100\ni 100\ni 100\ni 100\nb 0\nb 0\nb 0\nL 20000\n";
		// The 530 reply joins rows made from the template on either side of a --- line.
		GameActivity activity = start("1608.txt", "b 4\ni 2\ni 21\nS Lord Ash\nS Fields\nb 0\ni 32\nS Lord Birch\nS Siege\nb 0\nS Events\n",
				"503.txt", "i 12\nb 2\nL 9101\ni 2\nS Farm\ni 1\ni 0\ni 0\nL 0\nL 0\nL 9102\ni 3\nS Quarry\ni 1\ni 1\ni 0\nL 0\nL 0\n",
				"530.txt", "i 0\nb 2\ni 5\n" + String.format(row, "Feeds the troops", "Granary", "Granary")
						+ "i 6\n" + String.format(row, "Trains soldiers", "Barracks", "Barracks") + "---\ni 1\nb 3\ni 2\n" + String.format(row, "Grows food", "Farm", "Farm")
						+ "i 3\n" + String.format(row, "Cuts stone", "Quarry", "Quarry") + "i 4\n" + String.format(row, "Digs ore", "Mine", "Mine"),
				"507.txt", "L 9103\ni 4\nS Mine\ni 0\ni 2\ni 1\nL 20000\nL 0\n");
		GuideOverlay guide = GuideOverlay.getInstance();
		// The wait is long because the deploy guide shows only after the game has passed its
		// start-up replies.
		assertTrue(Host.stepUntil(() -> guide.currentStep instanceof UnitDeployStep, 40000));
		Host.tap(activity.findViewById(ViewIds.guideNextButton));
		View touch = activity.findViewById(ViewIds.guideTouchArea);
		for (int i = 1; i <= 3; i++) {
			// The lambda below needs an effectively final copy of the loop counter.
			int index = i;
			// Each pass waits until step i (1, 2, then 3) shows its hint before touching it.
			assertTrue(Host.stepUntil(() -> guide.hintShown && guide.currentStep.stepIndex == index, 10000));
			GuideStep step = guide.currentStep;
			Host.touch(touch, step.bounds.centerX(), step.bounds.centerY());
		}
		// describe gives the packet id followed by its fields; the 2 matches the empty slot the
		// guide pointed at.
		assertEquals("507,4,2", NetManager.getInstance().getPacket(507).describe());
	}
}
