/*
 * Guides the player through a battle panel in up to two substeps whose hint, highlight and action
 * depend on the panel's level; only levels 0, 1 and 4 are handled. enterStep increments stepIndex
 * itself, so each leaveStep that runs a level's action also moves on a substep. checkProgress
 * returns 0 until the first leaveStep has switched on offline overlay mode, and it restarts the
 * substeps whenever the level changes.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BattleScreen;

public final class PanelSequenceStep extends GuideStep {
  private BattleScreen panel;
  /**
   * Set once the current substep's highlight is placed; later checks then return 0 until enterStep
   * clears it.
   */
  private boolean finished;
  private int lastState;
  
  public PanelSequenceStep(int i) {
    super(i);
    maxStep = 2;
    textId = StringIds2.panelGuideTitle;
    panel = GameActivity.activeInstance.getGameSession().getBattleScreen();
    panel.initDefaultBattle();
    // -2 marks not started; leaveStep changes it to -1, and checkProgress then sets it to the
    // panel level.
    lastState = -2;
  }
  
  protected final void enterStep() {
    int i = panel.getLevel();
    stepIndex++;
    if (i == 0) {
      if (stepIndex == 1) {
        panel.scrollToSecond();
        hintTextId = StringIds2.panelGuideLevel0Step1;
      } else if (stepIndex == 2) {
        panel.showPanel();
        hintTextId = StringIds2.panelGuideLevel0Step2;
      }
      
    } else if (i == 1) {
      if (stepIndex == 1) {
        panel.scrollToSecond();
        hintTextId = StringIds2.panelGuideLevel1Step1;
      } else if (stepIndex == 2) {
        panel.showPanel();
        hintTextId = StringIds2.panelGuideLevel1Step2;
      }
      
    } else if (i == 4) {
      if (stepIndex == 1) {
        hintTextId = -1;
      } else if (stepIndex == 2) {
        hintTextId = -1;
      }
    }
    
    finished = false;
  }
  
  public final int checkProgress() {
    if (lastState == -2) {
      return 0;
    }
    
    int i = panel.getLevel();
    
    if (lastState != i) { // 让引导步骤与section同步
      lastState = i;
      // Resetting to 0 before enterStep makes its increment land on substep 1 of the new level;
      // for example, a change from level 0 to level 1 gives stepIndex 1 and the level-1 step-1
      // hint.
      stepIndex = 0;
      enterStep();
    }
    
    if (finished) {
      return 0;
    }
    
    if (stepIndex > 2) {
      finished = true;
    }
    
    if (i == 0) {
      if (stepIndex == 1) {
        if (setCenter(panel.getEnemyChild())) {
          placeLabel(4);
          GuideOverlay.getInstance().bringToFront();
          finished = true;
          return stepIndex;
        }
        return 0;
      } else {
        if (stepIndex == 2) {
          if (setCenter(panel.getCancelButton())) {
            placeLabel(4);
            GuideOverlay.getInstance().bringToFront();
            finished = true;
            return stepIndex;
          }
          return 0;
        }
        return 0;
      }
      
    } else if (i == 1) {
      if (stepIndex == 1) {
        if (setCenter(panel.getEnemyChild())) {
          placeLabel(4);
          GuideOverlay.getInstance().bringToFront();
          finished = true;
          return stepIndex;
        }
        return 0;
      } else {
        if (stepIndex == 2) {
          View view = panel.getCancelButton();
          if (setCenter(view)) {
            placeLabel(4);
            // At level 1 the highlight is shifted left by one button width after placement; for a
            // 60-pixel button, left, right and centerX each move by -60.
            int width = view.getWidth();
            bounds.left -= width;
            bounds.right -= width;
            centerX -= width;
            
            GuideOverlay.getInstance().bringToFront();
            finished = true;
            return stepIndex;
          }
          return 0;
        }
        return 0;
      }
      
    } else if (i == 4) {
      if (stepIndex == 1) {
        // Level 4 has no highlight: its first substep hands the overlay to factory step 38.
        GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(38), false);
        finished = true;
      } else {
        if (stepIndex == 2) {
          finished = true;
        }
      }
    }
    return 0;
  }
  
  protected final void leaveStep() {
    // First call only: it switches modes and returns without touching substeps, so nothing
    // advances.
    if (stepIndex == 0 && lastState == -2) {
      BattleScreen.offlineMode = true;
      GameActivity.activeInstance.enterOverlayMode();
      lastState = -1;
      return;
    }
    
    int i = panel.getLevel();
    
    if (i == 0) {
      if (stepIndex == 1) {
        panel.scrollToSecond();
        panel.showPanel();
        enterStep();
      } else if (stepIndex == 2) {
        // Each level's second substep issues a panel command (1 at level 0, 0 at level 1) before
        // enterStep moves past substep 2.
        panel.onCommand(1);
        enterStep();
      }
      
    } else if (i == 1) {
      if (stepIndex == 1) {
        panel.scrollToSecond();
        panel.showPanel();
        enterStep();
      } else if (stepIndex == 2) {
        panel.onCommand(0);
        enterStep();
      }
      
    } else if (i == 4) {
      if (stepIndex == 1) {
        enterStep();
      } else if (stepIndex == 2) {
        enterStep();
      }
    }
  }
  
  public final void onFinish() {
    panel = null;
    BattleScreen.offlineMode = false;
  }
  
  public final void advance() {
    leaveStep();
  }
}
