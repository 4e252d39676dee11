/*
 * On click, copies the task's progress and target into the cached 1217 TaskDetailMessage and 307
 * MixedPacket packets, then sends both requests together with the adapter's EventPanel as
 * listener. That panel hides the overlay on the 1217 result, then opens an AssaultResultTab on
 * success or shows the error text.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.MixedPacket;
import com.belleria.war2victory.net.message.TaskDetailMessage;
import com.belleria.war2victory.net.message.TaskEntry;

final class ConfirmClickListener implements View.OnClickListener
{
    private final TaskEntry event;
    final EventAdapter adapter;
    
    ConfirmClickListener(final EventAdapter adapter, final TaskEntry event) {
        this.adapter = adapter;
        this.event = event;
    }
    
    @Override
    public final void onClick(final View view) {
        GameActivity.activeInstance.showOverlay();
        ((TaskDetailMessage)NetManager.getInstance().getPacket(1217)).setPosition(this.event.progress, this.event.target);
        ((MixedPacket)NetManager.getInstance().getPacket(307)).setPos(this.event.progress, this.event.target);
        NetManager.getInstance().sendRequest(this.adapter.panel, GameActivity.activeInstance, new int[] { 307, 1217 });
    }
}
