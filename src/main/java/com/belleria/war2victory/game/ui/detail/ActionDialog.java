/*
 * Shows a confirmation message whose text depends on whether the unit roster packet (715) contains
 * unit 55. If it does, the message names that unit and its rank. If it does not, the message shows
 * the level of the first slot in roster entry 25 of packet 20001. Confirming calls one of four
 * StageNode actions, chosen by level and by whether unit data was found, and passes the stored
 * flag where the action takes one. Cancelling hides the game overlay.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.util.ArrayList;

/**
 * <p>Title: ActionDialog.java</p><br>
 *
 */
public final class ActionDialog extends MessageDialog {
    private StageNode city;
    private int level;
    private boolean flag;
    private boolean hasData;

    public ActionDialog(Context context, StageNode city, boolean flag) {
        super(context);
        this.flag = flag;
        this.city = city;
        final UnitRosterPacket packet = (UnitRosterPacket) NetManager.getInstance().getPacket(715);
        final Unit unit = packet.findUnit(55L);
        // hasData records whether the unit lookup succeeded. onConfirm reads it later, so it also
        // decides which node action confirm triggers.
        hasData = unit != null;

        if (!hasData) {
            final RosterPacket rosterPacket = (RosterPacket) NetManager.getInstance().getPacket(20001);
            ArrayList<RosterMember> rosterList = null;
            // Scans only the first count rows and stops at the first entry whose rosterId is 25.
            for (int index = 0; index < rosterPacket.count; ++index) {
                if (((RosterEntry) rosterPacket.rows.get(index)).rosterId == 25) {
                    rosterList = ((RosterEntry) rosterPacket.rows.get(index)).slots;
                    break;
                }
            }
            setMessage(String.format(context.getString(StringIds2.lC), rosterList.get(0).level));
        } else {
            setMessage(String.format(context.getString(StringIds2.sp), context.getString(StringIds2.nR), unit.name, unit.rank));
        }
    }

    @Override
    public final void onConfirm() {
        // Four outcomes: a positive level with unit data calls setAuto, and without it calls
        // openInfo; otherwise startEvent runs with data and requestSpeedUp without.
        if (level > 0) {
            if (hasData) {
                city.setAuto(flag);
            } else {
                city.openInfo();
            }
        } else {
            if (hasData) {
                city.startEvent(flag);
            } else {
                city.requestSpeedUp();
            }
        }
    }

    @Override
    public final void onCancel() {
        GameActivity.activeInstance.hideOverlay();
    }
}
