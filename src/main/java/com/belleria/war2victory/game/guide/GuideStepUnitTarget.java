/*
 * Guide series for a node on the primary map: tap the node, then the middle menu entry, then the
 * detail panel's confirm button. Once the node's rank reaches 1, it hands off to series 24 or ends
 * the guide. Polling and the leaveStep actions follow the same scheme as the city variant.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.DetailPanel;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.game.map.BaseMapView;

public final class GuideStepUnitTarget extends GuideStep {
  private final StageNode unit;

  protected GuideStepUnitTarget(int id, StageNode unit) {
    super(id);
    this.unit = unit;
    // Index 4 is a waiting sub-step with no hint.
    maxStep = 4;
    textId = StringIds2.guideUnitTargetText;
  }

  @Override
  protected final void enterStep() {
    if (stepIndex == 1) {
      GameActivity.activeInstance.setViewConfig(GameActivity.activeInstance.getGameSession().getPrimaryMap());
      GameActivity.activeInstance.getGameSession().getPrimaryMap().focusUnit(unit);
      hintTextId = StringIds2.guideUnitTargetNodeHint;
    } else if (stepIndex == 2) {
      hintTextId = StringIds2.guideUnitTargetMenuHint;
    } else if (stepIndex == 3) {
      hintTextId = StringIds2.guideUnitTargetConfirmHint;
    } else if (stepIndex == 4) {
      // With no hint, update() never sets hintShown here. The step simply waits in checkProgress
      // until it hands off.
      hintTextId = -1;
    }
  }

  @Override
  public final int checkProgress() {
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
        bubbleWidth = bubble.totalWidth / 3;
        cx = (int) (unit.toScreenX(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetX()) * zoom);
        cy = (int) (unit.getScreenY(GameActivity.activeInstance.getGameSession().getPrimaryMap().getOffsetY()) * zoom);
        if (setBounds(bubble.computeX(cx) + bubbleWidth + 10, bubble.computeY(cy) + 20, bubbleWidth, bubble.spacing)) {
          placeLabel(2);
          return stepIndex;
        }
      }
    } else if (stepIndex == 3) {
      // Waits while the activity's own overlay is up, because touches pass through to it then.
      if (!GameActivity.activeInstance.isOverlayShown()) {
        BasePage panel = BasePage.getCurrent();
        if (panel instanceof DetailPanel) {
          DetailPanel detailPanel = (DetailPanel) panel;
          if (attachToView(detailPanel.getConfirmButton())) {
            placeLabel(0);
            return stepIndex;
          }
        }
      }
    } else if (stepIndex == 4 && unit.state.rank == 1) {
      StageNode nextNode = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(10, 2);
      if (!TaskNoticeBar.getInstance().isFull() && nextNode != null) {
        GuideOverlay.getInstance().show(GuideStepFactory.getInstance().create(24), true);
      } else {
        GuideOverlay.getInstance().reset();
      }

      // Returning 0 keeps update() from treating the hand-off as a located target.
      return 0;
    }

    return 0;
  }

  @Override
  protected final void leaveStep() {
    if (stepIndex == 1) {
      unit.chooseBubble(unit.state.count);
    } else if (stepIndex == 2) {
      // Closes the menu instead of confirming it, unlike the city variant.
      unit.getBubble().cancel();
    } else if (stepIndex == 3) {
      BasePage panel = BasePage.getCurrent();
      if (panel instanceof DetailPanel) {
        ((DetailPanel) panel).updateState(false);
      }
    }

  }

  @Override
  public final void onFinish() {
  }
}
