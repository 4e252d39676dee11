/*
 * Drives four guide steps around one StageNode through three hooks keyed on stepIndex. enterStep
 * picks the hint text and, at step 1, focuses the node. checkProgress returns stepIndex once
 * setCenter, setBounds or attachToView succeeds, or 0 while the bubble, page or view it needs is
 * missing. leaveStep performs the highlighted action itself, so leaving step 1 opens the bubble
 * that step 2 measures.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.RecruitPanel;
import com.belleria.war2victory.game.ui.detail.DetailPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.actionmenu.ActionMenu;

/**
 * Four-step guide: centre on the target, highlight the right half of its bubble, then the
 * DetailPanel confirm view, then button 1 of RecruitPanel.
 */
public final class ItemStep
    extends GuideStep
{
    /**
     * maxStep 4 matches the four stepIndex branches in each hook below.
     */
    protected ItemStep(final int index, final StageNode node)
    {
        super(index);
        
        target = node;
        maxStep = 4;
        textId = StringIds2.itemGuideText;
    }
    
    @Override
    protected final void enterStep()
    {
        if (stepIndex == 1)
        {
            // Step 1 switches the activity to the map view and focuses the target, so the
            // following checks can centre on it.
            GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getMapView());
            GameActivity.activeInstance.getGameSession().getMapView().focusUnit(target);
            hintTextId = StringIds2.itemGuideHint1;
        }
        else if (stepIndex == 2)
        {
            hintTextId = StringIds2.itemGuideHint2;
        }
        else if (stepIndex == 3)
        {
            hintTextId = StringIds2.itemGuideHint3;
        }
        else if (stepIndex == 4)
        {
            hintTextId = StringIds2.itemGuideHint4;
        }
    }
    
    @Override
    public final int checkProgress()
    {
        final float zoom = BaseMapView.zoom;
        
        if (stepIndex == 1)
        {
            // The node's screen position is scaled by zoom and truncated to int; toScreenX 120 at
            // zoom 1.5 gives u 180.
            final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
            final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
            
            // Only when setCenter succeeds is the label placed and stepIndex returned; otherwise
            // the method falls through to 0.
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
                // Right half of the bubble: x = computeX(u) + 4 + totalWidth / 2 with width
                // totalWidth / 2, so totalWidth 300 at computeX 50 gives x 204 and width 150. y is
                // computeY(v) + 20, with height spacing.
                final int bubbleConfirmWidth = bubble.totalWidth / 2;
                final int u = (int)(target.toScreenX(GameActivity.activeInstance.getGameSession().getMapView().getOffsetX()) * zoom);
                final int v = (int)(target.getScreenY(GameActivity.activeInstance.getGameSession().getMapView().getOffsetY()) * zoom);
                
                if (setBounds(bubble.computeX(u) + 4 + bubbleConfirmWidth, bubble.computeY(v) + 20, bubbleConfirmWidth, bubble.spacing))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 3)
        {
            // While the overlay is shown nothing is attached, so the step keeps returning 0 until
            // the overlay is gone and a DetailPanel is current.
            if (!GameActivity.activeInstance.isOverlayShown())
            {
                final BasePage page = BasePage.getCurrent();
                
                if (page instanceof DetailPanel)
                {
                    final DetailPanel detail = (DetailPanel)page;
                    
                    if (attachToView(detail.getCancelButton()))
                    {
                        placeLabel(0);
                        return stepIndex;
                    }
                }
            }
        }
        else if (stepIndex == 4)
        {
            if (!GameActivity.activeInstance.isOverlayShown())
            {
                final BasePage page = BasePage.getCurrent();
                
                // When the current page is not an RecruitPanel, null is passed to attachToView.
                if (attachToView((page instanceof RecruitPanel) ? ((RecruitPanel)page).getButtonAt(1) : null))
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
            // Opens the bubble for the node's state count, which step 2 then reads through
            // getBubble.
            target.chooseBubble(target.state.count);
        }
        else if (stepIndex == 2)
        {
            // getBubble is used without a null check; step 2 only reported progress while it
            // returned a bubble.
            target.getBubble().cancel();
        }
        else if (stepIndex == 3)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof DetailPanel)
            {
                final DetailPanel detail = (DetailPanel)page;
                // The button applying state true (getCancelButton carries ConfirmClickListener); WaitStep
                // takes the one applying false.
                detail.updateState(true);
            }
        }
        else if (stepIndex == 4)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof RecruitPanel)
            {
                final RecruitPanel detail = (RecruitPanel)page;
                // Clicks button 1 itself, the same button step 4 attached to.
                detail.getButtonAt(1).performClick();
            }
        }
    }
    
    @Override
    public final void onFinish()
    {        
    }
    
    private final StageNode target;
}
