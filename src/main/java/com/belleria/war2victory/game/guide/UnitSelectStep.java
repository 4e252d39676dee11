/*
 * Guides a four-substep recruit flow for one unit on the primary map: highlight the unit, then a
 * task list row, then a detail action button, then the first recruit button. checkProgress returns
 * stepIndex once a highlight is placed and 0 while the target is absent. leaveStep performs that
 * target's action on the current page.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.RecruitPanel;
import com.belleria.war2victory.game.ui.detail.DetailPanel2;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class UnitSelectStep extends GuideStep {
  private final StageNode unit;
  
  protected UnitSelectStep(int id, StageNode stageNode) {
    super(id);
    this.unit = stageNode;
    maxStep = 4;
    textId = StringIds2.selectGuideTitle;
  }
  
  protected final void enterStep() {
    if (stepIndex == 1) {
      // Substep 1 switches to the primary map and focuses the unit, so the later screen
      // coordinates refer to that map.
      GameActivity.activeInstance.setViewConfig(
          GameActivity.activeInstance.getGameSession().getPrimaryMap());
      GameActivity.activeInstance.getGameSession().getPrimaryMap().focusUnit(unit);
      hintTextId = StringIds2.selectGuideStep1;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.selectGuideStep2;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.selectGuideStep3;
    } else if (stepIndex == 4) {
      hintTextId = StringIds2.selectGuideStep4;
    }
  }
  
  public final int checkProgress() {
    if (stepIndex == 1) {
      int i = unit.toScreenX(
          GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX());
      int j = unit.getScreenY(
          GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY());
      // Offset-relative coordinates are scaled by the map zoom; x 150 at zoom 0.8 becomes 120
      // after truncation.
      float f = BaseMapView.zoom;
      i = (int)(i * f);
      j = (int)(j * f);
      if (setCenter(i, j)) {
        placeLabel(2);
        return stepIndex;
      }
      return 0;
    }
    if (stepIndex == 2) {
      BasePage basePage = BasePage.getCurrent();
      
      if (basePage instanceof TaskPanel) {
        TaskPanel taskPanel = (TaskPanel)basePage;
        // Index -1 is passed both to scroll and to fetch the row, where the other unit guides pass
        // 1, 2 or 3.
        taskPanel.scrollToIndex(-1);
        View view;
        if (setCenter(view = taskPanel.getViewAt(-1))) {
          placeLabel(2);
          return stepIndex;
        }
      }
    } else if (stepIndex == 3) {
      BasePage basePage = BasePage.getCurrent();
      
      if ((basePage instanceof DetailPanel2) 
          && setCenter(((DetailPanel2)basePage).
              getActionButton(-1))) {
        placeLabel(0);
        return stepIndex;
      }
    } else {
      if (stepIndex == 4) {
        BasePage basePage = BasePage.getCurrent();
        
        // view stays null unless a RecruitPanel is current; setCenter receives it either way.
        View view = null;
        
        if (basePage instanceof RecruitPanel) {
          view = ((RecruitPanel)basePage).getButtonAt(0);
        }
        
        if (setCenter(view)) {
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
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof TaskPanel) {
        ((TaskPanel)basePage).openDetail();
      }
    } else if (stepIndex == 3) {
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof DetailPanel2) {
        ((DetailPanel2)basePage).applySelection(true);
      }
      
    } else if (stepIndex == 4) {
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof RecruitPanel) {
        ((RecruitPanel)basePage).deduct(0);
      }
    }
  }
  
  public final void onFinish() {  }
}
