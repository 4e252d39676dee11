/*
 * Guides a four-substep move order for one unit on the primary map: highlight the unit, then a
 * slot in its action bubble, then the first entry of the general list, then the city panel's
 * action button. checkProgress returns stepIndex once the highlight is placed and 0 otherwise.
 * leaveStep opens the bubble, runs its action, shows detail for entry 0 and sends the order.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel4.CityInfoPanel;
import com.belleria.war2victory.game.ui.panel4.GeneralListPanel;

public final class UnitMoveStep extends GuideStep {
  private final StageNode unit;
  
  protected UnitMoveStep(int id, StageNode stageNode) {
    super(id);
    this.unit = stageNode;
    maxStep = 4;
    textId = StringIds2.moveGuideTitle;
  }
  
  protected final void enterStep() {
    if (stepIndex == 1) {
      GameActivity.activeInstance.setViewConfig(
          GameActivity.activeInstance.getGameSession().getPrimaryMap());
      GameActivity.activeInstance.getGameSession().getPrimaryMap().focusUnit(unit);
      hintTextId = StringIds2.moveGuideStep1;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.moveGuideStep2;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.moveGuideStep3;
    } else if (stepIndex == 4) {
      hintTextId = StringIds2.moveGuideStep4;
    }
  }
  
  public final int checkProgress() {
    // Zoom is read once per call and shared by the coordinate math of substeps 1 and 2.
    float f = BaseMapView.zoom;
    if (stepIndex == 1) {
      int i = unit.toScreenX(
          GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX());
      int j = unit.getScreenY(
          GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY());
      i = (int)(i * f);
      j = (int)(j * f);
      if (setCenter(i, j)) {
        placeLabel(2);
        return stepIndex;
      }
      
    } else {
      if (stepIndex == 2) {
        // Substep 2 returns 0 until the unit has a bubble, which leaveStep of substep 1 requests
        // with chooseBubble.
        ActionMenu actionMenu = unit.getBubble();
        if (actionMenu == null) {
          return 0;
        }
        // The highlight box is sized by a third of the bubble's totalWidth and by its spacing, and
        // placed at the bubble's computed origin offset by 10 to the right and 20 down; for a
        // totalWidth of 300, k is 100.
        int k = actionMenu.totalWidth / 3;
        int i = unit.toScreenX(
            GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX());
        int j = unit.getScreenY(
            GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY());
        i = (int)(i * f);
        j = (int)(j * f);
        if (setBounds(actionMenu.computeX(i) + 10, 
            actionMenu.computeY(j) + 20, 
            k, actionMenu.spacing)) {
          placeLabel(2);
          return stepIndex;
        }
      } else if (stepIndex == 3) {
        BasePage basePage = BasePage.getCurrent();
        if ((basePage instanceof GeneralListPanel) 
            && setCenter(
                ((GeneralListPanel)basePage).
                getGeneralList().firstChild())) {
          placeLabel(0);
          return stepIndex;
        }
        return 0;
      }
      if (stepIndex == 4) {
        BasePage basePage = BasePage.getCurrent();
        if ((basePage instanceof CityInfoPanel) 
            && setCenter(((CityInfoPanel)basePage).getActionButton())) {
          placeLabel(0);
          return stepIndex;
        }
        return 0;
      }
    }
    return 0;
  }
  
  protected final void leaveStep() {
    if (stepIndex == 1) {
      unit.chooseBubble(unit.state.count);
    } else if (stepIndex == 2) {
      // Runs the bubble's action, the one highlighted in substep 2.
      unit.getBubble().executeAction();
    } else if (stepIndex == 3) {
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof GeneralListPanel) {
        ((GeneralListPanel)basePage).getGeneralList().showDetail(0);
      }
      
    } else if (stepIndex == 4) {
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof CityInfoPanel) {
        ((CityInfoPanel)basePage).sendOrder();
      }
    }
  }
  
  /**
   * No state to release; unit is final.
   */
  public final void onFinish() {
  }
}
