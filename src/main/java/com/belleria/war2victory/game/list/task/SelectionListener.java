/*
 * Sends a request about the selected general and, once the unit roster reply arrives, opens an
 * ActionDialog built on that request. execute picks one of four requests: 1837 for unit type 10,
 * 1838 for type 11, otherwise 733 when forceNew is set or 702. It fills that request from
 * target.general and then sends a second batch that includes the roster request 715. onResult
 * handles only 715: it looks for the unit whose id equals target.general.exp, adjusts
 * target.dialog, and repeats the same four-way choice so the dialog receives the matching request
 * packet.
 */
package com.belleria.war2victory.game.list.task;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.DetailMessage;
import com.belleria.war2victory.c.b.protocol.ExtendedMessage;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.net.packet.world.IntValuePacket;
import com.belleria.war2victory.net.packet.world.StringValuePacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.notice.TroopSnapshot;
import com.belleria.war2victory.game.protocol.message.GeneralPacket;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.ActionDialog;

public final class SelectionListener implements RetryTask {
    /**
     * Holds the selected general, whose exp is sent as the unit value in every branch of execute
     * and is matched against roster unit ids in onResult.
     */
    private GeneralPacket target;
    private boolean forceNew;
    private int mode;

    public SelectionListener(GeneralPacket target) {
        this(target, false, 0);
    }

    /**
     * forceNew picks request 733 over 702 for units that are neither type 10 nor 11; mode is
     * written into that request's posY.
     */
    public SelectionListener(GeneralPacket target, boolean forceNew, int mode) {
        this.target = target;
        this.forceNew = forceNew;
        this.mode = mode;
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        // Type 10 and 11 units send only the exp value; the other two branches also send time and
        // level.
        if (target.general.unit.type == 10) {
            ((IntValuePacket) NetManager.getInstance().getRequest(1837)).setValue((int) target.general.exp);
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1837});
        } else if (target.general.unit.type == 11) {
            ((StringValuePacket) NetManager.getInstance().getRequest(1838)).setCode((int) target.general.exp);
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1838});
        } else if (forceNew) {
            TroopSnapshot general = target.general;
            DetailMessage detailRequest = (DetailMessage) NetManager.getInstance().getRequest(733);
            // For 733, exp is cast to int, so only its low 32 bits are kept; for 702 it is
            // assigned without a cast.
            detailRequest.startTime = (int) general.exp;
            detailRequest.endTime = general.time;
            detailRequest.posX = general.level;
            detailRequest.posY = mode;
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{733});
        } else {
            ExtendedMessage extendedRequest = (ExtendedMessage) NetManager.getInstance().getRequest(702);

            TroopSnapshot general = target.general;
            extendedRequest.startTime = general.exp;
            extendedRequest.endTime = general.time;
            extendedRequest.total = general.level;

            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{702});
        }
        // onResult ignores every type except 715, so the replies to this batch and to the single
        // request above trigger no action here beyond the roster handling.
        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1054, 704, 715, 206, 513, 3001});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 715:
                UnitRosterPacket roster = (UnitRosterPacket) request;
                BuffState.refreshBuffs();
                boolean found = false;
                // break stops at the first unit whose id equals exp; found records whether any
                // matched.
                for (int i = 0; i < roster.units.size(); i++) {
                    Unit unit = (Unit) roster.units.get(i);
                    if (unit.id == target.general.exp) {
                        found = true;
                        // A rank of 0 or below pops the dialog stack with popTo(-1); otherwise the
                        // current dialog is refreshed in place.
                        if (unit.rank <= 0) {
                            target.dialog.popTo(-1);
                        } else
                            target.dialog.refresh();
                        // This branch tests the roster unit's type, whereas execute tested
                        // target.general.unit.type. The dialog gets the packet NetManager returns
                        // for the matching id, together with the selected unit.
                        if (unit.type == 10) {
                            IntValuePacket intRequest = (IntValuePacket) NetManager.getInstance().getRequest(1837);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, intRequest, target.general.unit));
                        } else if (unit.type == 11) {
                            StringValuePacket stringRequest = (StringValuePacket) NetManager.getInstance().getRequest(1838);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, stringRequest, target.general.unit));
                        } else if (forceNew) {
                            DetailMessage detailRequest = (DetailMessage) NetManager.getInstance().getRequest(733);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, detailRequest, target.general.unit));
                        } else {
                            ExtendedMessage extendedRequest = (ExtendedMessage) NetManager.getInstance().getRequest(702);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, extendedRequest, target.general.unit));
                        }
                        GameActivity.activeInstance.hideOverlay();
                        break;
                    }
                }
                // If the unit is no longer in the roster, the dialog is popped and an ActionDialog
                // opens without the unit argument. The choice between the four dialogs is made
                // from the selected unit's type.
                if (!found) {
                    GameActivity.activeInstance.hideOverlay();
                    target.dialog.popTo(-1);
                    if (target.general.unit.type == 10) {
                        IntValuePacket intRequest = (IntValuePacket) NetManager.getInstance().getRequest(1837);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, intRequest));
                    } else if (target.general.unit.type == 11) {
                        StringValuePacket stringRequest = (StringValuePacket) NetManager.getInstance().getRequest(1838);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, stringRequest));
                    } else if (forceNew) {
                        DetailMessage detailRequest = (DetailMessage) NetManager.getInstance().getRequest(733);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, detailRequest));
                    } else {
                        ExtendedMessage extendedRequest = (ExtendedMessage) NetManager.getInstance().getRequest(702);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, extendedRequest));
                    }
                }
                break;
        }
    }
}
