/*
 * Walks five guide steps around one StageNode through hooks keyed on stepIndex: centre on the
 * node, highlight a third-width strip of its bubble, then the first list child of a TroopPage,
 * then the send button of a TroopDetailDialog, then a closing step. enterStep sets the hint and,
 * at step 1, focuses the node. checkProgress returns stepIndex once setCenter, setBounds or
 * attachToView succeeds, or 0 while the needed bubble or page is missing. leaveStep performs each
 * action itself: opening the bubble, running its action, opening troop detail 0 and confirming the
 * dialog.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.troop.TroopDetailDialog;
import com.belleria.war2victory.game.ui.troop.TroopPage;
import com.belleria.war2victory.actionmenu.ActionMenu;

public final class SkillStep
    extends GuideStep
{
    protected SkillStep(final int index, final StageNode node)
    {
        super(index);
        
        target = node;
        maxStep = 5;
        textId = StringIds2.skillGuideText;
    }
    
    @Override
    protected final void enterStep()
    {
        if (stepIndex == 1)
        {
            GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getMapView());
            GameActivity.activeInstance.getGameSession().getMapView().focusUnit(target);
            hintTextId = StringIds2.skillGuideHint1;
        }
        else if (stepIndex == 2)
        {
            hintTextId = StringIds2.skillGuideHint2;
        }
        else if (stepIndex == 3)
        {
            hintTextId = StringIds2.skillGuideHint3;
        }
        else if (stepIndex == 4)
        {
            hintTextId = StringIds2.skillGuideHint4;
        }
        else if (stepIndex == 5)
        {
            // Step 5 has no hint text and places no highlight.
            hintTextId = -1;
        }
    }
    
    @Override
    public final int checkProgress()
    {
        final float zoom = BaseMapView.zoom;
        
        if (stepIndex == 1)
        {
            // Node position scaled by zoom and truncated to int, so 90 at zoom 2 gives 180.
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
                // As in MoveStep, the highlight starts 10 past computeX(u) and spans a third of
                // the bubble, 100 for a totalWidth of 300.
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
            
            if (page instanceof TroopPage)
            {
                final TroopPage panel = (TroopPage)page;
                
                // The highlight sits on the list's first child, and leaving the step opens detail
                // for entry 0, the same entry.
                if (attachToView(panel.getListFirstChild()))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 4)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof TroopDetailDialog)
            {
                final TroopDetailDialog dialog = (TroopDetailDialog)page;
                
                if (attachToView(dialog.getSendButton()))
                {
                    placeLabel(0);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 5)
        {
            // Once neither the overlay nor a PanelManager panel is shown, the current page is
            // closed and the GuideOverlay reset. This branch still returns 0, so step 5 never
            // reports progress.
            if (!GameActivity.activeInstance.isOverlayShown() && !PanelManager.isShown())
            {
                BasePage.closeCurrent();
                GuideOverlay.getInstance().reset();
            }
        }
        
        return 0;
    }
    
    @Override
    protected final void leaveStep()
    {
        if (stepIndex == 1)
        {
            // Opens the bubble for the node's state count, which step 2 reads back through
            // getBubble.
            target.chooseBubble(target.state.count);
        }
        else if (stepIndex == 2)
        {
            // getBubble is used without a null check; step 2 only progressed while it returned a
            // bubble.
            target.getBubble().executeAction();
        }
        else if (stepIndex == 3)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof TroopPage)
            {
                final TroopPage panel = (TroopPage)page;
                // Step 4 proceeds only once a TroopDetailDialog is the current page.
                panel.getTroopTab().showTroopDetail(0);
            }
        }
        else if (stepIndex == 4)
        {
            final BasePage page = BasePage.getCurrent();
            
            if (page instanceof TroopDetailDialog)
            {
                final TroopDetailDialog dialog = (TroopDetailDialog)page;
                // confirm is called directly, in place of a tap on the send button highlighted in
                // step 4.
                dialog.confirm();
            }
        }
    }
    
    @Override
    public final void onFinish()
    {        
    }
    
    private final StageNode target;
}
