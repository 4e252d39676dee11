/*
 * A confirmation dialog that shows a cost line and the player's coin balance and, on confirm,
 * sends a request for the city id it was created with. The constructor finds the roster row with
 * rosterId 7, formats its first slot's level into the cost text and appends the coins on a new
 * line. onConfirm builds a BuildingPacket from a fame event for that id, stores it in request and
 * passes the handler registered under 60 to setHandler, which forwards the packet.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.util.ArrayList;

public final class RoleInfoDialog extends MessageDialog implements HandlerSetter {
    private ArrayList members;
    private final long cityId;
    private BuildingPacket request;
    private RosterEntry currentEntry;
    private final ArrayList ownerList;

    public RoleInfoDialog(Context context, long id) {
        super(context);
        this.cityId = id;
        this.ownerList = ((RosterPacket) NetManager.getInstance().getPacket(20001)).rows;
        GameStatePacket playerState = (GameStatePacket) NetManager.getInstance().getPacket(206);

        // currentEntry is left on the last row examined, which is the matching row when one is
        // found; if none matches, members stays null and the message cannot be built.
        for (int i = 0; i < this.ownerList.size(); ++i) {
            this.currentEntry = (RosterEntry) this.ownerList.get(i);
            if (this.currentEntry.rosterId == 7) {
                this.members = this.currentEntry.slots;
                break;
            }
        }

        String s = context.getString(StringIds.role_cost_format);
        String coinsFormat = context.getString(StringIds.role_coins_format);
        // E.g. a level of 30 and 1500 coins give the cost text with 30, a newline, then the coins
        // text with 1500.
        StringBuilder message = (new StringBuilder(String.valueOf(String.format(s, ((RosterMember) this.members.get(0)).level)))).append("\n");
        this.setMessage(message.append(String.format(coinsFormat, playerState.coins)).toString());
        this.setOkText(StringIds.role_confirm);
        this.setCancelText(StringIds.role_cancel);
        this.setMessageColor(ColorIds.normal_text);
    }

    @Override
    public final void onConfirm() {
        Event event = Event.createFameEvent(this.cityId);
        this.request = new BuildingPacket(event);
        this.setHandler(HandlerRegistry.getInstance().getHandler(60));
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(this.request);
    }
}
