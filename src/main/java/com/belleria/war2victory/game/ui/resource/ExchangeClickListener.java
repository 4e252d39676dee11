/*
 * Builds a BuildingMessage for one slot row of ResourceAdapter and hands it, through
 * ExchangeCallback, to the handler that HandlerRegistry returns for 11.
 */
package com.belleria.war2victory.game.ui.resource;

import android.view.View;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.net.roster.RosterMember;

final class ExchangeClickListener
    implements android.view.View.OnClickListener
{

    ExchangeClickListener(ResourceAdapter resourceadapter, int i, RosterMember rostermember)
    {
        adapter = resourceadapter;
        // level receives the member id that ResourceAdapter passes in, not the member's level; the
        // level itself is read from entry when the message is built.
        level = i;
        entry = rostermember;
    }

    @Override
    public final void onClick(View view)
    {
        // The event takes the rosterId of the row that ResourceAdapter.loadItems stopped on,
        // followed by the member id held in level.
        Event event = new Event(adapter.entry.rosterId, level, -1L, -1, 1);
        BuildingMessage buildingmessage = new BuildingMessage();
        buildingmessage.event = event;
        buildingmessage.slot = entry.level;
        buildingmessage.page = adapter.owner;
        (new ExchangeCallback(this, buildingmessage)).setHandler(HandlerRegistry.getInstance().getHandler(11));
    }

    final ResourceAdapter adapter;
    private final int level;
    private final RosterMember entry;
}
