/*
 * Drives a two-step guide on the city view. Step 1 switches the activity to the city view and
 * starts its path. Step 2 waits until the city view is no longer active. It then shows the guide
 * step built from factory id 2 when the task notice bar is not full and the city view has a unit
 * at (0, 0); otherwise it resets the overlay.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;

/**
 * 第二次进入城市动作处理
 */
public final class SecondCityEntryAction extends GuideStep
{

    protected SecondCityEntryAction(final int index)
    {
        super(index);
        maxStep = 2;
        textId = StringIds2.aQ;
    }

    @Override
    protected void enterStep()
    {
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
            GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance
                .getGameSession()
                .getCityView());

            GameActivity.activeInstance.getGameSession().getCityView().startPath();

            return stepIndex;
        }
        else if (stepIndex == 2)
        {
            if (!GameActivity.activeInstance.getGameSession().getCityView()
                .isActive())
            {
                if (!TaskNoticeBar.getInstance().isFull()
                    && GameActivity.activeInstance.getGameSession().getCityView()
                        .findUnit(0, 0) != null)
                {
                    GuideOverlay.getInstance().show(
                            GuideStepFactory.getInstance().create(2), false);
                    // The hint id is cleared again after the hand-over.
                    hintTextId = -1;
                }
                else
                {
                    GuideOverlay.getInstance().reset();
                }
            }

        }

        // Step 2 never reports progress, because checkProgress returns 0 for it on every path.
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

}
