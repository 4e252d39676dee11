/*
 * Steps through four guide stages around one StageNode with hooks keyed on stepIndex. enterStep
 * sets the hint text. checkProgress returns stepIndex once setCenter, setBounds or attachToView
 * succeeds, or 0 while the toolbar view, bubble or DetailPanel it needs is not ready. leaveStep
 * performs each highlighted action itself, in turn entering the game state, opening the node's
 * bubble, cancelling it, and applying updateState(false) to the DetailPanel.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.actionmenu.ActionMenu;

/**
 * Four-step guide: highlight toolbar item 0, centre on the target, highlight the left half of its
 * bubble, then the DetailPanel decline view.
 */
public final class WaitStep
    extends GuideStep
{
    protected WaitStep(final int index, final StageNode node)
    {
        super(index);
        
        target = node;
        maxStep = 4;
        textId = StringIds2.waitGuideText;
    }
    
    @Override
    protected final void enterStep()
    {
        if (stepIndex == 1)
        {
            hintTextId = StringIds2.waitGuideHint1;
        }
        else if (stepIndex == 2)
        {
            // Unlike the other guide steps, the map focus happens at step 2, after leaving step 1
            // has entered the game state.
            GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getMapView());
            GameActivity.activeInstance.getGameSession().getMapView().focusUnit(target);
            hintTextId = StringIds2.waitGuideHint2;
        }
        else if (stepIndex == 3)
        {
            hintTextId = StringIds2.waitGuideHint3;
        }
        else if (stepIndex == 4)
        {
            hintTextId = StringIds2.waitGuideHint4;
        }
    }
    
    @Override
    public final int checkProgress()
    {
        final float zoom = BaseMapView.zoom;
        
        if (stepIndex == 1)
        {
            final ToolsBarPanel panel = ToolsBarPanel.getInstance();
            // The toolbar is scrolled to item 0 on every check before its view is read.
            panel.scrollToItem(0);
            final View button = panel.getItem(0).getView();
            
            if (button != null)
            {
                // A view not yet laid out has zero width or height, so the step returns 0 rather
                // than centring on it.
                if ((button.getWidth() > 0) && (button.getHeight() > 0))
                {
                    // u counts back from ScreenLayout.screenLong by half the button width, and v
                    // is half its height; screenLong 800 and a 64 by 48 button give 768 and 24.
                    final int u = com.belleria.war2victory.util.ScreenLayout.screenLong - (button.getWidth() >> 1);
                    final int v = button.getHeight() >> 1;
                    
                    if (setCenter(u, v))
                    {
                        placeLabel(1);
                        return stepIndex;
                    }
                }
            }
        }
        else if (stepIndex == 2)
        {
            final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
            final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
            
            if (setCenter(u, v))
            {
                placeLabel(2);
                return stepIndex;
            }
        }
        else if (stepIndex == 3)
        {
            final ActionMenu bubble = target.getBubble();
            
            if (bubble != null)
            {
                // Left half of the bubble from computeX(u) + 10, where ItemStep takes the right
                // half: totalWidth 300 at computeX 50 gives x 60 and width 150.
                final int bubbleConfirmWidth = bubble.totalWidth / 2;
                final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
                final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
                
                if (setBounds(bubble.computeX(u) + 10, bubble.computeY(v) + 20, bubbleConfirmWidth, bubble.spacing))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 4)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof DetailPanel)
            {
                final DetailPanel detail = (DetailPanel)page;
                
                // Attaches to getConfirmButton with no overlay check, where ItemStep waits for the
                // overlay and uses getCancelButton.
                if (attachToView(detail.getConfirmButton()))
                {
                    placeLabel(0);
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
            GameActivity.activeInstance.enterGameState();
        }
        else if (stepIndex == 2)
        {
            target.chooseBubble(target.state.count);
        }
        else if (stepIndex == 3)
        {
            // getBubble is used without a null check; step 3 only progressed while it returned a
            // bubble.
            target.getBubble().cancel();
        }
        else if (stepIndex == 4)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof DetailPanel)
            {
                final DetailPanel detail = (DetailPanel)page;
                // This applies state false, where ItemStep applies true.
                detail.updateState(false);
            }
        }
    }
    
    @Override
    public final void onFinish()
    {        
    }
    
    private final StageNode target;
}
