/*
 * A guide step with no sub-steps (maxStep 0) whose only work is on finish: it chains to the guide
 * step built from factory id 1 when the task notice bar is not full and the world view has a unit
 * at (0, 0), and otherwise resets the guide overlay.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;

/**
 * 第一次打开地图的动作
 */
public final class MapOpenAction extends GuideStep
{

    public MapOpenAction(final int index)
    {
        super(index);
        maxStep = 0;
        textId = StringIds2.aS;
    }

    @Override
    protected void enterStep()
    {
    }

    @Override
    public int checkProgress()
    {
        return 0;
    }

    @Override
    protected void leaveStep()
    {

    }

    @Override
    public void onFinish()
    {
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
