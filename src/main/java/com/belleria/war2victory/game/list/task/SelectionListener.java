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

/**
 * Sends the request that matches the selected general's unit type, then reloads related lists.
 * When the roster (715) arrives, it opens an ActionDialog for that unit.
 */
public final class SelectionListener implements RetryTask {
    private GeneralPacket target;
    private boolean forceNew;
    private int mode;

    public SelectionListener(GeneralPacket n) {
        this(n, false, 0);
    }

    /**
     * f picks request 733 over 702 for units that are neither type 10 nor 11; m is written into
     * that request's posY.
     */
    public SelectionListener(GeneralPacket n, boolean f, int m) {
        target = n;
        forceNew = f;
        mode = m;
    }

    @Override
    public final void execute() {
        // This overlay is hidden only in the 715 branch of onResponse.
        GameActivity.activeInstance.showOverlay();
        // Types 10 and 11 take precedence over forceNew. onResponse repeats this order, so the
        // dialog receives the same request that was filled here.
        if (target.general.unit.type == 10) {
            ((IntValuePacket) NetManager.getInstance().getRequest(1837)).setValue((int) target.general.exp);
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1837});
        } else if (target.general.unit.type == 11) {
            ((StringValuePacket) NetManager.getInstance().getRequest(1838)).setCode((int) target.general.exp);
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1838});
        } else if (forceNew) {
            TroopSnapshot n = target.general;
            DetailMessage m = (DetailMessage) NetManager.getInstance().getRequest(733);
            // exp is narrowed to int for 733 but stays long for 702; values outside int range lose
            // their high bits.
            int id = (int) n.exp;
            long at = n.time;
            int level = n.level;
            m.startTime = id;
            m.endTime = at;
            m.posX = level;
            m.posY = mode;
            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{733});
        } else {
            ExtendedMessage l;
            l = (ExtendedMessage) NetManager.getInstance().getRequest(702);

            TroopSnapshot n = target.general;
            l.startTime = n.exp;
            l.endTime = n.time;
            l.total = n.level;

            NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{702});
        }
        // Sent as a second batch after the type-specific request. Only the 715 response is handled
        // below, and it is what closes the overlay.
        NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1054, 704, 715, 206, 513, 3001});
    }

    @Override
    public final void onResult(NetRequest request) {
        // Responses other than 715 are ignored, so the overlay stays until the roster arrives.
        switch (request.messageType) {
            case 715:
                UnitRosterPacket ur = (UnitRosterPacket) request;
                BuffState.refreshBuffs();
                boolean found = false;
                for (int i = 0; i < ur.units.size(); i++) {
                    Unit unit = (Unit) ur.units.get(i);
                    // The roster unit is matched by its id against the general's exp value.
                    if (unit.id == target.general.exp) {
                        found = true;
                        // A rank of zero or below reports status -1, the same as a missing unit.
                        if (unit.rank <= 0) {
                            target.dialog.popTo(-1);
                        } else
                            target.dialog.refresh();
                        if (unit.type == 10) {
                            IntValuePacket s = (IntValuePacket) NetManager.getInstance().getRequest(1837);
                            // Passes the request filled in execute together with the selected
                            // unit.
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, s, target.general.unit));
                        } else if (unit.type == 11) {
                            StringValuePacket s1 = (StringValuePacket) NetManager.getInstance().getRequest(1838);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, s1, target.general.unit));
                        } else if (forceNew) {
                            DetailMessage m = (DetailMessage) NetManager.getInstance().getRequest(733);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, m, target.general.unit));
                        } else {
                            ExtendedMessage l = (ExtendedMessage) NetManager.getInstance().getRequest(702);
                            PanelManager.show(GameActivity.activeInstance, new ActionDialog(
                                    GameActivity.activeInstance, l, target.general.unit));
                        }
                        GameActivity.activeInstance.hideOverlay();
                        // Stops at the first matching unit.
                        break;
                    }
                }
                // With no matching unit, the dialog is built without a unit argument.
                if (!found) {
                    GameActivity.activeInstance.hideOverlay();
                    target.dialog.popTo(-1);
                    if (target.general.unit.type == 10) {
                        IntValuePacket s = (IntValuePacket) NetManager.getInstance().getRequest(1837);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, s));
                    } else if (target.general.unit.type == 11) {
                        StringValuePacket s = (StringValuePacket) NetManager.getInstance().getRequest(1838);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, s));
                    } else if (forceNew) {
                        DetailMessage m = (DetailMessage) NetManager.getInstance().getRequest(733);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, m));
                    } else {
                        ExtendedMessage l = (ExtendedMessage) NetManager.getInstance().getRequest(702);
                        PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, l));
                    }
                }
                break;
        }
    }
}
