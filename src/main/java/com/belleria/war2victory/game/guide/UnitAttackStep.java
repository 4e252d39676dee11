/*
 * Walks the player through five substeps around one given unit on the secondary map. For each
 * stepIndex, enterStep picks the hint text, and checkProgress tries to place the highlight on the
 * current target, returning stepIndex once it is placed and 0 while the target is missing.
 * leaveStep performs the shown action: open the unit's bubble, open the task detail, apply the
 * selection, trigger the world view action, or confirm the dialog. Substeps after the first need
 * the expected page to be current; with any other page they return 0 and do nothing on leave.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel2;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;

public final class UnitAttackStep extends GuideStep {
  private final StageNode unit;
  
  protected UnitAttackStep(int id, StageNode stageNode) {
    super(id);
    this.unit = stageNode;
    maxStep = 5;
    textId = StringIds2.attackGuideTitle;
  }
  
  protected final void enterStep() {
    if (stepIndex == 1) {
      // Only substep 1 switches the view to the secondary map and focuses the unit, so the screen
      // coordinates computed in checkProgress refer to that map.
      GameActivity.activeInstance.setViewConfig(
          GameActivity.activeInstance.getGameSession().getSecondaryMap());
      GameActivity.activeInstance.getGameSession().getSecondaryMap().focusUnit(this.unit);
      hintTextId = StringIds2.attackGuideStep1;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.attackGuideStep2;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.attackGuideStep3;
    } else if (stepIndex == 4) {
      hintTextId = StringIds2.attackGuideStep4;
    } else if (stepIndex == 5) {
      hintTextId = StringIds2.attackGuideStep5;
    }
  }
  
  public final int checkProgress() {
    if (stepIndex == 1) {
      int i = unit.toScreenX(
          GameActivity.activeInstance.getGameSession().
          getSecondaryMap().getOffsetX()
          );
      int j = unit.getScreenY(
          GameActivity.activeInstance.getGameSession().
          getSecondaryMap().getOffsetY()
          );
      // The unit's screen position is offset-relative and unscaled, so it is multiplied by the
      // shared map zoom before use; for example, x 200 at zoom 1.5 becomes 300.
      float f = BaseMapView.zoom;
      i = (int)(i * f);
      j = (int)(j * f);
      if (setCenter(i, j)) {
        placeLabel(2);
        return stepIndex;
      }
      return 0;
      
    } else {
      if (stepIndex == 2) {
        BasePage basePage = BasePage.getCurrent();
        if (basePage instanceof TaskPanel) {
          TaskPanel taskPanel = (TaskPanel)basePage;
          // Row 1 is scrolled to before its view is fetched and centered.
          taskPanel.scrollToIndex(1);
          
          View view = taskPanel.getViewAt(1);
          if (setCenter(view)) {
            placeLabel(2);
            return stepIndex;
          }
          
        }
      } else if (stepIndex == 3) {
        BasePage basePage = BasePage.getCurrent();
        if ((basePage instanceof DetailPanel2)) {
          DetailPanel2 DetailPanel2 = (DetailPanel2)basePage;
          View view = DetailPanel2.getActionButton(0);
          
          if (setCenter(view)) {
            placeLabel(0);
            return stepIndex;
          }
        }
      } else {
        if (stepIndex == 4) {
          // Wait until the unit reaches rank 3. Then refresh the loading view before reading the
          // world view's target. Any other status returns 0.
          if (unit.state.rank == 3) {
            GameActivity.activeInstance.refreshLoadingView();
            if (setCenter(
                GameActivity.activeInstance.getWorldView().
                getAnimView())) {
              placeLabel(2);
              return stepIndex;
            }            
          }
          return 0;
        }
        if (stepIndex == 5) {
          BasePage basePage = BasePage.getCurrent();
          if ((basePage instanceof SelectDialog)) {
            if (setCenter(((SelectDialog)basePage).getConfirmButton())) {
              placeLabel(0);
              return stepIndex;
            }
          }
          return 0;
        }
      }
    }
    return 0;
  }
  
  protected final void leaveStep() {
    if (stepIndex == 1) {
      // The bubble is chosen using the unit's state count.
      unit.chooseBubble(unit.state.count);
    } else if (stepIndex == 2) {
      BasePage basePage = BasePage.getCurrent();
      if (basePage instanceof TaskPanel) {
        ((TaskPanel)basePage).openDetail();
      }
    } else if (stepIndex == 3) {
      BasePage basePage = BasePage.getCurrent();
      if ((basePage instanceof DetailPanel2)) {
        ((DetailPanel2)basePage).applySelection(false);
      }
      
    } else if (stepIndex == 4) {
      GameActivity.activeInstance.getWorldView().onAction();
    } else if (stepIndex == 5) {
      BasePage basePage = BasePage.getCurrent();
      if ((basePage instanceof SelectDialog)) {
        ((SelectDialog)basePage).confirm();
      }
    }
  }
  
  /**
   * Nothing to clean up: the unit reference is final, and no mode is changed.
   */
  public final void onFinish() {
  }
}
