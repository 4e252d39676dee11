/*
 * Guides an eight-substep deployment around a map unit on the secondary map. checkProgress returns
 * stepIndex once a highlight is placed and 0 otherwise, and leaveStep carries out the highlighted
 * action. Substeps 1-3 and 6-8 mirror the attack guide. Substep 4 waits for the first unit to
 * reach rank 3, then swaps unit for one found at (0, 0) and refocuses the map on it. Substep 5
 * computes its highlight bounds by hand. Because unit can be reassigned, later substeps act on the
 * replacement.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel2;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;

public final class UnitDeployStep extends GuideStep {
  /**
   * Not final: checkProgress can replace it at substep 4, so the substeps after that use the found
   * unit when one exists.
   */
  private StageNode unit;
  
  protected UnitDeployStep(int id, StageNode stageNode) {
    super(id);
    this.unit = stageNode;
    maxStep = 8;
    textId = StringIds2.deployGuideTitle;
  }
  
  protected final void enterStep() {
    if (stepIndex == 1) {
      // Substep 1 switches to the secondary map and focuses the unit, so that later coordinate
      // math refers to that map.
      GameActivity.activeInstance.setViewConfig(
          GameActivity.activeInstance.getGameSession().getSecondaryMap());
      GameActivity.activeInstance.getGameSession().getSecondaryMap().
          focusUnit(this.unit);
      hintTextId = StringIds2.deployGuideStep1;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.deployGuideStep2;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.deployGuideStep3;
    } else if (stepIndex == 4) {
      // Step 4 starts with no hint. checkProgress sets deployGuideStep4 only after the first unit
      // reaches rank 3 and a unit is found at findUnit(0, 0).
      hintTextId = -1;
    } else if (stepIndex == 5) {
      hintTextId = StringIds2.deployGuideStep5;
    } else if (stepIndex == 6) {
      hintTextId = StringIds2.deployGuideStep6;
    } else if (stepIndex == 7) {
      hintTextId = StringIds2.deployGuideStep7;
    } else if (stepIndex == 8) {
      hintTextId = StringIds2.deployGuideStep8;
    }
  }
  
  public final int checkProgress() {
    if (stepIndex == 1) {
      int screenX = this.unit.toScreenX(
          GameActivity.activeInstance.
          getGameSession().getSecondaryMap().getOffsetX()
          );
      int screenY = this.unit.getScreenY(
          GameActivity.activeInstance.getGameSession().
          getSecondaryMap().getOffsetY());
      // Screen coordinates come back unscaled and are multiplied by the map zoom; for example, y
      // 80 at zoom 2.0 gives 160.
      float zoom = BaseMapView.zoom;
      screenX = (int)(screenX * zoom);
      screenY = (int)(screenY * zoom);
      if (setCenter(screenX, screenY)) {
        placeLabel(2);
        return stepIndex;
      }
      return 0;
    }
    
    if (stepIndex == 2) {
      BasePage basePage = BasePage.getCurrent();
      
      if (basePage instanceof TaskPanel) {
        TaskPanel taskPanel = (TaskPanel)basePage;
        // Row 2 of the task list is the target here, compared with row 1 in the attack guide and
        // row 3 in substep 5.
        taskPanel.scrollToIndex(2);
        if (setCenter(taskPanel.getViewAt(2))) {
          placeLabel(2);
          return stepIndex;
        }
      }
      
    } else if (stepIndex == 3) {
      BasePage basePage = BasePage.getCurrent();
      
      if ((basePage instanceof DetailPanel2)
          && setCenter(((DetailPanel2)basePage).
              getActionButton(0))) {
        placeLabel(0);
        return stepIndex;
      }
    } else {
      if (stepIndex == 4) {
        // Nothing happens until the first unit reaches rank 3. Until then the step returns 0.
        if (this.unit.state.rank == 3) {
          // After this block, unit holds either the newly found unit or the previous one.
          StageNode foundUnit = GameActivity.activeInstance.
              getGameSession().getSecondaryMap().findUnit(0, 0);
          
          // If the notice bar is full or no unit is found, the hint is cleared and the overlay is
          // reset. The check repeats on every later call, so the step can still proceed once both
          // conditions hold.
          if (!TaskNoticeBar.getInstance().isFull() && foundUnit != null) {
            float zoom = BaseMapView.zoom;
            hintTextId = StringIds2.deployGuideStep4;
            // Replacing unit also changes whose rank substep 7 waits on and whose bubble leaveStep
            // opens.
            this.unit = foundUnit;
            GameActivity.activeInstance.getGameSession().
                getSecondaryMap().focusUnit(this.unit);
            
            // The new unit's position is zoom-scaled inline, the same way substep 1 does it.
            if (setCenter(
                (int)(this.unit.toScreenX(
                    GameActivity.activeInstance.getGameSession().
                    getSecondaryMap().getOffsetX()) * zoom),
                    (int)(this.unit.getScreenY(
                        GameActivity.activeInstance.getGameSession().
                        getSecondaryMap().getOffsetY(
                            )) * zoom 
                            ))) {
              placeLabel(2);
              return stepIndex;
            }
            return 0;
          } else {
            hintTextId = -1;
            GuideOverlay.getInstance().reset();
          }
        }
        
        return 0;
      }
      
      if (stepIndex == 5) {
        BasePage basePage = BasePage.getCurrent();
        
        if (basePage instanceof TaskPanel) {
          View view;
          TaskPanel taskPanel = (TaskPanel)basePage;
          taskPanel.scrollToIndex(3);
          // The row view must exist and have a non-zero width and height before bounds are
          // computed from it.
          if ((view = taskPanel.getViewAt(3)) != null && view.getWidth() > 0
              && view.getHeight() > 0) {
            if (stepIndex > 0) {
              GuideOverlay.getInstance().bringToFront();
            }
            // Unlike the other substeps, bounds are built directly from the view's on-screen
            // location rather than through setCenter.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            this.bounds.left = location[0];
            bounds.top = location[1];
            bounds.right = (location[0] + view.getWidth());
            bounds.bottom = (location[1] + view.getHeight());
            int panelBottom = taskPanel.getRootLayout().getBottom();
            // keep the highlight above the bottom edge of the panel
            if (this.bounds.bottom > panelBottom) {
              // When the row extends past the bottom of the panel's root, the box is moved up to
              // end half a row above it; with a panel bottom of 900 and a row height of 100,
              // bottom becomes 850 and top becomes 750.
              bounds.bottom = (panelBottom - view.getHeight() / 2);
              bounds.top = (bounds.bottom - view.getHeight());
            }
            // Centers use integer halving by shift; a 101-pixel-wide box at left 20 gives a
            // centerX of 70.
            centerX = (bounds.left + (bounds.width() >> 1));
            centerY = (bounds.top + (bounds.height() >> 1));
            placeLabel(0);
            return stepIndex;
          }
        }
        return 0;
      }
      
      if (stepIndex == 6) {
        BasePage basePage = BasePage.getCurrent();
        if ((basePage instanceof DetailPanel2)
            && setCenter(((DetailPanel2)basePage)
                .getActionButton(0))) {
          placeLabel(0);
          return stepIndex;
        }
      } else if (stepIndex == 7) {
        // Substep 7 waits for rank 3 again, now on the replacement unit if one was found in
        // substep 4.
        if (this.unit.state.rank == 3) {
          GameActivity.activeInstance.refreshLoadingView();
          if (setCenter(GameActivity.activeInstance.
              getWorldView().getAnimView())) {
            placeLabel(2);
            return stepIndex;
          }
          return 0;
        }
        return 0;
      } else {
        if (stepIndex == 8) {
          BasePage basePage = BasePage.getCurrent();
          if ((basePage instanceof SelectDialog)
              && setCenter(((SelectDialog)basePage)
                  .getConfirmButton())) {
            placeLabel(0);
            return stepIndex;
          }
          return 0;
        }
      }
    }
    return 0;
  }
  
  protected final void leaveStep() {
    if (stepIndex == 1) {
      // Opens the unit's bubble for its slot, as step 4 does for the replacement unit.
      this.unit.chooseBubble(this.unit.state.count);
    } else {
      if (stepIndex == 2) {
        BasePage basePage = BasePage.getCurrent();
        if (basePage instanceof TaskPanel) {
          ((TaskPanel)basePage).openDetail();
          return;
        }
      } else {
        if (stepIndex == 3) {
          BasePage basePage = BasePage.getCurrent();
          
          if (basePage instanceof DetailPanel2) {
            ((DetailPanel2)basePage).applySelection(false);
          }
          
        } else if (stepIndex == 4) {
          this.unit.chooseBubble(this.unit.state.count);
        } else if (stepIndex == 5) {
          BasePage basePage = BasePage.getCurrent();
          if (basePage instanceof TaskPanel) {
            ((TaskPanel)basePage).openDetail();
          }
        } else if (stepIndex == 6) {
          BasePage basePage = BasePage.getCurrent();
          if (basePage instanceof DetailPanel2) {
            ((DetailPanel2)basePage).applySelection(false);
          }
          
        } else if (stepIndex == 7) {
          // Triggers the world view action whose animation view substep 7 highlighted.
          GameActivity.activeInstance.getWorldView().onAction();
        } else if (stepIndex == 8) {
          BasePage basePage = BasePage.getCurrent();
          // The dialog is confirmed only if it is still the current page.
          if (basePage instanceof SelectDialog) {
            ((SelectDialog)basePage).confirm();
          }
        }
        
      }
    }
  }
  
  public final void onFinish() {
  }
}
