/*
 * Guide series that walks the player through a node on the primary map: tap the node, then the
 * middle entry of its action menu, then the first button of the recruit page. Each sub-step's
 * checkProgress converts map coordinates to screen pixels and places the hint. Each leaveStep
 * performs the map or page action itself, because the overlay consumes the touch.
 */
package com.belleria.war2victory.game.guide;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.RecruitPanel;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class GuideStepCityTarget extends GuideStep {
  private final StageNode unit;

  protected GuideStepCityTarget(int id, StageNode unit) {
    super(id);
    this.unit = unit;
    // Indices 1 to 3 are the sub-steps. Index 0 is the intro text, left by the done button.
    maxStep = 3;
    textId = StringIds2.guideCityTargetText;
  }

  @Override
  protected final void enterStep() {
    // Entering the first sub-step switches to the primary map and focuses the node, so its screen
    // position is valid when it is polled.
    if (stepIndex == 1) {
      GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getPrimaryMap());
      GameActivity.activeInstance.getGameSession().getPrimaryMap().focusUnit(unit);
      hintTextId = StringIds2.guideCityTargetNodeHint;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.guideCityTargetMenuHint;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.guideCityTargetButtonHint;
    }

  }

  @Override
  public final int checkProgress() {
    // Node positions are scaled by the shared map zoom to give screen pixels.
    float zoom = BaseMapView.zoom;
    ActionMenu bubble;
    int bubbleWidth;
    int cx;
    int cy;
    if (stepIndex == 1) {
      cx = (int) (unit.toScreenX(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX()) * zoom);
      cy = (int) (unit.getScreenY(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY()) * zoom);
      if (setCenter(cx, cy)) {
        placeLabel(2);
        return stepIndex;
      }
    } else if (stepIndex == 2) {
      bubble = unit.getBubble();
      if (bubble != null) {
        // The hint box covers the middle third of the menu: totalWidth 300 gives a 100-wide box,
        // starting 110 px right of the menu's x and 20 px below its y, as tall as one spacing.
        bubbleWidth = bubble.totalWidth / 3;
        cx = (int) (unit.toScreenX(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX()) * zoom);
        cy = (int) (unit.getScreenY(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY()) * zoom);
        if (setBounds(bubble.computeX(cx) + bubbleWidth + 10, bubble.computeY(cy) + 20, bubbleWidth, bubble.spacing)) {
          placeLabel(2);
          return stepIndex;
        }
      }
    } else if (stepIndex == 3) {
      // Until the current page is a RecruitPanel, confirmButton stays null and attachToView fails,
      // so the step keeps waiting.
      BasePage page = BasePage.getCurrent();
      View confirmButton = null;
      if (page instanceof RecruitPanel) {
        RecruitPanel recruitPage = (RecruitPanel) page;
        confirmButton = recruitPage.getButtonAt(0);
      }

      if (attachToView(confirmButton)) {
        placeLabel(0);
        return stepIndex;
      }
    }

    // 0 tells update() the target is not ready yet.
    return 0;
  }

  @Override
  protected final void leaveStep() {
    if (stepIndex == 1) {
      // Opens the node's menu that the player's tap would have opened, using the node's state
      // count.
      unit.chooseBubble(unit.state.count);
    } else if (stepIndex == 2) {
      unit.getBubble().endTurn();
    } else if (stepIndex == 3) {
      BasePage page = BasePage.getCurrent();
      if (page instanceof RecruitPanel) {
        RecruitPanel recruitPage = (RecruitPanel) page;
        recruitPage.deduct(0);
      }
    }

  }

  /**
   * Nothing to undo when the series ends.
   */
  @Override
  public final void onFinish() {
  }
}
