/*
 * Guides the player through five highlights for one map unit: center on it, point at its bubble
 * menu, then at the history tab view and its confirm button in a CampaignPanel, and finally at the
 * name field of an ID input dialog. checkProgress places each highlight and returns the step index
 * once placement succeeds, and 0 otherwise. leaveStep then performs what the highlight pointed at,
 * which moves the UI to where the next step looks. The panel for steps 2 to 4 comes from findMenu,
 * which caches it.
 */
package com.belleria.war2victory.game.guide;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.allocation.IdInputDialog;
import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * 引导玩家在地图上点击指定单位的步骤
 */
public final class UnitTargetAction extends GuideStep
{
    /**
     * 缓存的面板
     */
    private CampaignPanel cachedMenu;
    /**
     * This is the unit focused in step 1, whose bubble steps 1 and 2 use; both steps dereference
     * it, so it must be non-null.
     */
    private final StageNode unit;

    /**
     * 构造函数
     */
    public UnitTargetAction(final int index, final StageNode unit)
    {
        super(index);
        this.unit = unit;
        maxStep = 5;
        textId = StringIds2.aD;
    }

    private CampaignPanel findMenu()
    {
        // Once cached, the panel is returned even if another page is current later. Until then,
        // each call checks BasePage.getCurrent and returns null unless that page is a
        // CampaignPanel.
        if (cachedMenu != null)
        {
            return cachedMenu;
        }
        else
        {
            final BasePage page = BasePage.getCurrent();
            if (page instanceof CampaignPanel)
            {
                cachedMenu = (CampaignPanel) page;
                return cachedMenu;
            }
            else
            {
                return null;
            }
        }
    }

    @Override
    protected void enterStep()
    {
        if (stepIndex == 1)
        {
            GameActivity.activeInstance
                .setViewConfig(GameActivity.activeInstance.getGameSession()
                    .getWorldView());

            GameActivity
                .activeInstance
                .getGameSession()
                .getWorldView()
                .focusUnit(unit);
            hintTextId = StringIds2.aE;
        }
        else if (stepIndex == 2)
        {
            hintTextId = StringIds2.aF;
        }
        else if (stepIndex == 3)
        {
            hintTextId = StringIds2.aG;
        }
        else if (stepIndex == 4)
        {
            hintTextId = StringIds2.aH;
        }
        else if (stepIndex == 5)
        {
            hintTextId = StringIds2.aI;
        }

    }

    @Override
    public int checkProgress()
    {
        final float zoom = BaseMapView.zoom;
        if (stepIndex == 1)
        {
            if (setCenter(
                (int) (unit.toScreenX(GameActivity.activeInstance
                    .getGameSession()
                    .getWorldView()
                    .getOffsetX()) * zoom),
                (int) (unit.getScreenY(GameActivity.activeInstance
                    .getGameSession()
                    .getWorldView()
                    .getOffsetY()) * zoom)))
            {
                placeLabel(2);
                return stepIndex;
            }
        }
        else if (stepIndex == 2)
        {
            final ActionMenu bubble = unit.getBubble();
            if (bubble != null)
            {
                // Width depends on unit level: level 1 or below takes half the bubble, higher
                // levels a third. For example, totalWidth 240 gives 120 at level 1 and 80 at level
                // 2.
                int w = bubble.totalWidth / 2;
                if (unit.state.level > 1)
                {
                    w = bubble.totalWidth / 3;
                }
                final int x =
                    (int) (unit
                        .toScreenX(GameActivity.activeInstance
                            .getGameSession()
                            .getWorldView()
                            .getOffsetX()) * zoom);

                final int y =
                    (int) (unit.getScreenY(GameActivity.activeInstance
                        .getGameSession()
                        .getWorldView()
                        .getOffsetY()) * zoom);
                // The box is offset 10 and 20 from the bubble origin computed for the unit's
                // scaled screen point, with height bubble.spacing.
                if (setBounds(
                    bubble.computeX(x) + 10,
                    bubble.computeY(y) + 20,
                    w,
                    bubble.spacing))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 3)
        {
            // Steps 3 and 4 read the same cached panel, so a panel found once is reused after tab
            // changes.
            final CampaignPanel m = findMenu();
            if (m != null)
            {
                final View help = m.getHistoryTab().getView();
                if (highlightView(help))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 4)
        {
            final CampaignPanel m = findMenu();
            if (m != null)
            {
                final View lock = m.getHistoryTab().getConfirmButton();
                if (highlightView(lock))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }
        else if (stepIndex == 5)
        {
            final BasePage page = BasePage.getCurrent();
            // The step only proceeds once an IdInputDialog is the current page; any other page
            // keeps the result at 0.
            if (page instanceof IdInputDialog)
            {
                final IdInputDialog dialog = (IdInputDialog) page;
                final EditText name = dialog.getNameField();
                if (highlightView(name))
                {
                    placeLabel(2);
                    return stepIndex;
                }
            }
        }

        return 0;
    }

    @Override
    protected void leaveStep()
    {
        if (stepIndex == 1)
        {
            // 切换到气泡状态
            unit.chooseBubble(unit.state.count);
        }
        else if (stepIndex == 2)
        {
            // The bubble action runs first; tab 0 is then chosen only if a CampaignPanel is
            // current or was already cached.
            unit.getBubble().executeAction();

            final CampaignPanel m = findMenu();
            if (m != null)
            {
                m.selectTab(0);
            }
        }
        else if (stepIndex == 3)
        {
            final CampaignPanel m = findMenu();
            if (m != null)
            {
                // Steps 3 and 4 both leave on tab 2. Step 4 also opens the ID input its button leads to.
                m.selectTab(2);
            }
        }
        else if (stepIndex == 4)
        {
            final CampaignPanel m = findMenu();
            if (m != null)
            {
                m.selectTab(2);
                // Tab 2 is selected before openNewPage, and step 5 then waits for an IdInputDialog
                // to be the current page.
                m.getHistoryTab().openNewPage();
            }
        }
        else if (stepIndex == 5)
        {
            final BasePage page = BasePage.getCurrent();
            if (page instanceof IdInputDialog)
            {
                final IdInputDialog dialog = (IdInputDialog) page;
                final EditText name = dialog.getNameField();
                if (name != null)
                {
                    // 需要在编辑框中激活光标
                    name.requestFocus();

                    // 需要显示键盘
                    final InputMethodManager manager =
                        (InputMethodManager) GameActivity.activeInstance
                            .getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Flag 0 asks the input method for no special show behavior, and requestFocus
                    // runs first because showSoftInput acts on the focused view.
                    manager.showSoftInput(name, 0);
                    // performClick also fires any click listener registered on the field.
                    name.performClick();
                }
            }
        }
    }

    @Override
    public void onFinish()
    {
    }

}
