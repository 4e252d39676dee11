/*
 * A one-step guide that, on step 1, hands the overlay to the step built from factory id 31.
 * Aborting instead force-finishes this step, clears StepSkippable.skipped and shows the step built
 * from id 22.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;

/**
 * 选择第一条消息
 */
public final class MessageAction extends GuideStep
{

    public MessageAction(final int index)
    {
        super(index);

        maxStep = 1;
        textId = StringIds2.aJ;
    }

    @Override
    protected void enterStep()
    {
        if (stepIndex == 1)
        {
            hintTextId = -1;
        }
    }

    @Override
    public int checkProgress()
    {
        if (stepIndex == 1)
        {
            // The next step is shown from inside checkProgress, which still returns 0.
            GuideOverlay.getInstance().show(
                GuideStepFactory.getInstance()
                    .create(31),
                false);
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
        forceFinish();
        StepSkippable.skipped = false;
        GuideOverlay.getInstance().show(
            GuideStepFactory.getInstance().create(22),
            false);
    }
}
