/*
 * Runs three guide steps around one StageNode through hooks keyed on stepIndex: centre on the
 * node, highlight a strip one third of its bubble's width near the left, then the panel view of a
 * HeroWindow. enterStep sets the hint and, at step 1, focuses the node on the map view.
 * checkProgress returns stepIndex once setCenter, setBounds or attachToView succeeds, and 0
 * otherwise. leaveStep performs each action itself: opening the bubble, running its action, and
 * selecting tab 1 of the HeroWindow.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.panel4.HeroWindow;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.actionmenu.ActionMenu;

public final class MoveStep
    extends GuideStep
{
    protected MoveStep(final int index, final StageNode node)
    {
        super(index);
        
        target = node;
        maxStep = 3;
        textId = StringIds2.moveGuideText;
    }
    
    @Override
    protected final void enterStep()
    {
        if (stepIndex == 1)
        {
            GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getMapView());
            GameActivity.activeInstance.getGameSession().getMapView().focusUnit(target);
            hintTextId = StringIds2.moveGuideHint1;
        }
        else if (stepIndex == 2)
        {
            hintTextId = StringIds2.moveGuideHint2;
        }
        else if (stepIndex == 3)
        {
            hintTextId = StringIds2.moveGuideHint3;
        }
    }
    
    @Override
    public final int checkProgress()
    {
        final float zoom = BaseMapView.zoom;
        
        if (stepIndex == 1)
        {
            // Node position scaled by zoom and truncated as in the other guide steps; zoom 2 turns
            // toScreenX 100 into u 200.
            final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
            final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
            
            if (setCenter(u, v))
            {
                placeLabel(2);
                return stepIndex;
            }
        }
        else if (stepIndex == 2)
        {
            final ActionMenu bubble = target.getBubble();
            
            if (bubble != null)
            {
                // The strip starts at computeX(u) + 10. totalWidth 300 at computeX 50 gives x 60
                // and width 100, and 301 also gives 100 after integer division.
                final int bubbleConfirmWidth = bubble.totalWidth / 3;
                final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
                final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
                
                if (setBounds(bubble.computeX(u) + 10, bubble.computeY(v) + 20, bubbleConfirmWidth, bubble.spacing))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 3)
        {
            final BasePage page = BasePage.getCurrent();
            
            // Step 3 returns 0 until a HeroWindow is current; there is no overlay check here.
            if (page instanceof HeroWindow)
            {
                final HeroWindow detail = (HeroWindow)page;
                
                if (attachToView(detail.getPanel().getView()))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        
        return 0;
    }
    
    @Override
    protected final void leaveStep()
    {
        if (stepIndex == 1)
        {
            target.chooseBubble(target.state.count);
        }
        else if (stepIndex == 2)
        {
            // Runs the bubble's action rather than cancelling it; step 2 only progressed while
            // getBubble returned a bubble.
            target.getBubble().executeAction();
        }
        else if (stepIndex == 3)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof HeroWindow)
            {
                final HeroWindow detail = (HeroWindow)page;
                // Tab 1 is selected only if the HeroWindow is still current; otherwise leaving the
                // step does nothing.
                detail.selectTab(1);
            }
        }
    }
    
    @Override
    public final void onFinish()
    {        
    }
    
    private final StageNode target;
}
