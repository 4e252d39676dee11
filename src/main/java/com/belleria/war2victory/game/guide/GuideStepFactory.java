/*
 * Maps a guide series id to a new GuideStep, or to null when the series is already marked seen or
 * its preconditions fail. Most map-bound cases find a StageNode with findUnit on the primary or
 * secondary map and also require that TaskNoticeBar is not full. Series 5 and 13 instead read
 * cached network packets to decide. The other ids build a step with no checks beyond the seen
 * flag. Callers hand the result straight to GuideOverlay.show(), which ignores null.
 */
package com.belleria.war2victory.game.guide;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.c.b.protocol.Unit;

import java.util.ArrayList;

public final class GuideStepFactory {
  private static GuideStepFactory instance;

  private GuideStepFactory() {
  }

  /**
   * create() is static, so this instance carries no state; callers reach create() through it.
   */
  public static GuideStepFactory getInstance() {
    if (instance == null) {
      instance = new GuideStepFactory();
    }

    return instance;
  }

  // Builds the step for a guide series, or null if it was already seen or has no target.
  public static GuideStep create(int id) {
    // Checked first, so a seen series never touches the map or the packets.
    if (GuideOverlay.isStepSeen(id)) {
      return null;
    } else {
      TaskNoticeBar bar;
      StageNode city;
      switch (id) {
        // The pattern repeats below: a node lookup by two numbers, then the notice bar check. A
        // missing node or a full bar yields null.
        case 1:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(0, 0);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new StepFocusTarget(id, city);
          } else {
            return null;
          }
        case 2:
          // Series 2, 39 and 40 look up their node on the secondary map.
          city = GameActivity.activeInstance.getGameSession().getSecondaryMap().findUnit(0, 0);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new StepMoveCamera(id, city);
          } else {
            return null;
          }
        case 3:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(2, 1);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new WaitStep(id, city);
          } else {
            return null;
          }
        case 4:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(1, 1);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new ItemStep(id, city);
          }

          return null;
        case 5:
          // Assumes packet 812 is cached as an ExtendedBattleMessage. Any hero with id 1 in its
          // list suppresses the series.
          ExtendedBattleMessage bi = (ExtendedBattleMessage) NetManager.getInstance().getPacket(812);
          if (bi.heroCount > 0) {
            ArrayList soldiers = bi.heroes;
            int n = soldiers.size();

            for (int i = 0; i < n; i++) {
              SoldierInfo info = (SoldierInfo) soldiers.get(i);
              if (info.id == 1) {
                return null;
              }
            }
          }

          // Unlike series 1 to 4, this case and series 7 to 9, 24 and 27 skip the notice bar
          // check.
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(8, 3);
          if (city != null) {
            return new GarrisonAction(id, city);
          }

          return null;
        // These ids and any unknown id have no step.
        case 6:
        case 10:
        case 11:
        case 12:
        case 14:
        case 16:
        case 17:
        case 18:
        case 25:
        default:
          return null;
        case 7:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(14, 4);
          if (city != null) {
            return new SkillStep(id, city);
          }

          return null;
        case 8:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(10, 3);
          if (city != null) {
            return new MoveStep(id, city);
          }

          return null;
        case 9:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(9, 3);
          if (city != null) {
            return new UnitMoveStep(id, city);
          }

          return null;
        case 13:
          // If the first type-three unit in packet 715 has id 78 the series gets StepMultiStage.
          // Otherwise it falls back to the same node step as series 4.
          UnitRosterPacket unitDetail = (UnitRosterPacket) NetManager.getInstance().getPacket(715);
          ArrayList pool = unitDetail.typeThreeUnits;
          if (pool != null && pool.size() > 0) {
            Unit target = (Unit) pool.get(0);
            if (target != null && target.id == 78L) {
              return new StepMultiStage(id);
            }
          }

          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(1, 1);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new ItemStep(id, city);
          }

          return null;
        case 15:
          // Ids that need no target are built unconditionally.
          return new StepChooseDialog(id);
        case 19:
          return new StepCloseView(id);
        case 20:
          return new StepOpenPanel(id);
        case 21:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(0, 0);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new UnitSelectStep(id, city);
          }

          return null;
        case 22:
          return new StepSkippable(id);
        case 23:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(10, 1);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new GuideStepUnitTarget(id, city);
          }

          return null;
        case 24:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(10, 2);
          if (city != null) {
            // GuideStepUnitTarget checks the notice bar itself before chaining to this series.
            return new GuideStepCityTarget(id, city);
          }

          return null;
        case 26:
          return new StepCollectResource(id);
        case 27:
          city = GameActivity.activeInstance.getGameSession().getPrimaryMap().findUnit(1, 3);
          if (city != null) {
            return new UnitTargetAction(id, city);
          }

          return null;
        case 28:
          return new HintStep(id);
        case 29:
          return new CitySelectStep(id);
        case 30:
          return new MessageAction(id);
        case 31:
          return new SecondCityEntryAction(id);
        case 32:
          return new StepNavigate(id);
        case 33:
          return new StepShowHint(id);
        case 34:
          return new CityEntryAction(id);
        case 35:
          return new MapOpenAction(id);
        case 36:
          return new GuideStepHint(id);
        case 37:
          return new PanelSequenceStep(id);
        case 38:
          return new ClosePanelStep(id);
        case 39:
          city = GameActivity.activeInstance.getGameSession().getSecondaryMap().findUnit(0, 0);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new UnitDeployStep(id, city);
          }

          return null;
        case 40:
          city = GameActivity.activeInstance.getGameSession().getSecondaryMap().findUnit(0, 0);
          bar = TaskNoticeBar.getInstance();
          if (!bar.isFull() && city != null) {
            return new UnitAttackStep(id, city);
          }

          return null;
      }
    }
  }
}
