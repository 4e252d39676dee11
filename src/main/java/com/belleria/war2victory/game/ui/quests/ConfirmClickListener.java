/*
 * Click handler for a troop row's secondary button. It fills the 972 packet with the current state
 * from the 951 message, the troop id and the troop's kind. It then registers type 972 with the
 * owning QuestListPanel, which on success requests the troop list (969) again for the same state
 * and redraws it.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.IntLongIntPacket;
import com.belleria.war2victory.net.message.LongEntry;
import com.belleria.war2victory.net.message.StateMessage;

final class ConfirmClickListener implements View.OnClickListener {

    final QuestListAdapter  adapter;
    private final long      id;
    private final LongEntry troop;
    
    ConfirmClickListener(final QuestListAdapter adapter, final long id, final LongEntry troop) {
        this.adapter    = adapter;
        this.id         = id;
        this.troop      = troop;
    }
    
    @Override
    public final void onClick(final View v) {
        final IntLongIntPacket packet   = (IntLongIntPacket)NetManager.getInstance().getRequest(972);
        final StateMessage info         = (StateMessage)NetManager.getInstance().getRequest(951);
        packet.setValues(info.getState(), id, troop.kind);
        NetManager.getInstance().register(adapter.owner, GameActivity.activeInstance, new int[]{ 972 });
    }

}
