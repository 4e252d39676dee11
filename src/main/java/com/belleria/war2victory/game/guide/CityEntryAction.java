/*
 * Drives a two-step guide on the world map. Step 1 switches the activity to the world view and
 * starts its path. Step 2 waits for that view to stop being active and then hands over. The
 * hand-over is shared with abort: it shows the guide step built from factory id 1 when the task
 * notice bar is not full and the world view has a unit at (0, 0), and otherwise resets the
 * overlay.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;

/**
 * 进入城市动作处理
 */
public final class CityEntryAction extends GuideStep
{

    protected CityEntryAction(final int index)
    {
        super(index);
        maxStep = 2;
        textId = StringIds2.aR;
    }

    @Override
    protected void enterStep()
    {
        // Both steps clear the hint id to -1 and set flagged, so the two steps differ only in
        // checkProgress.
        if (stepIndex == 1)
        {
            hintTextId = -1;

            flagged = true;
        }
        else if (stepIndex == 2)
        {
            hintTextId = -1;

            flagged = true;
        }
    }

    @Override
    public int checkProgress()
    {

        if (stepIndex == 1)
        {
            GameActivity.activeInstance
                .setViewConfig(GameActivity.activeInstance.getGameSession()
                    .getWorldView());

            GameActivity.activeInstance.getGameSession().getWorldView().startPath();

            // Step 1 returns the step index right after starting the path, while step 2 returns 0
            // on every path.
            return stepIndex;
        }
        else if (stepIndex == 2)
        {
            // Nothing happens while the world view is still active, so the chain-or-reset choice
            // below runs only after it has gone inactive.
            if (!GameActivity.activeInstance.getGameSession().getWorldView()
                .isActive())
            {
                if (!TaskNoticeBar.getInstance().isFull()
                    && GameActivity.activeInstance.getGameSession().getWorldView()
                        .findUnit(0, 0) != null)
                {
                    GuideOverlay.getInstance().show(
                        GuideStepFactory.getInstance().create(1), false);
                }
                else
                {
                    GuideOverlay.getInstance().reset();
                }
            }

        }

        return 0;
    }

    @Override
    protected void leaveStep()
    {
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void abort()
    {
        // This makes the same chain-or-reset choice as step 2, but it does not wait for the world
        // view to go inactive.
        if (!TaskNoticeBar.getInstance().isFull()
            && GameActivity.activeInstance.getGameSession().getWorldView()
                .findUnit(0, 0) != null)
        {
            GuideOverlay.getInstance().show(
                GuideStepFactory.getInstance().create(1),
                false);
        }
        else
        {
            GuideOverlay.getInstance().reset();
        }
    }

}
