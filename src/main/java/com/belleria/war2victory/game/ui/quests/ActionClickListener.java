/*
 * Click handler for a troop row's primary button that asks for one troop's details by its id. It
 * shows the activity overlay and fills the 1802 and 709 requests with the same id, as unit id and
 * as timestamp. It then hands both types to NetManager with the owning QuestListPanel as listener,
 * whose onResult continues from the 1802 reply.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;

final class ActionClickListener implements View.OnClickListener {

    final QuestListAdapter      adapter;
    private final long          id;
    
    ActionClickListener(final QuestListAdapter adapter, final long id) {
        this.adapter    = adapter;
        this.id         = id;
    }
    
    @Override
    public final void onClick(final View v) {
            GameActivity.activeInstance.showOverlay();
    
            final UnitDetailPacket unitDetail = (UnitDetailPacket)NetManager.getInstance().getRequest(1802);
            final UnitListPacket unitList     = (UnitListPacket)NetManager.getInstance().getRequest(709);
            unitDetail.setUnitId(id);
            unitList.setTimestamp(id);

            NetManager.getInstance().register(adapter.owner, GameActivity.activeInstance, 
                    new int[]{709, 1802});
    }

}
