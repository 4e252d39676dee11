/*
 * On click, writes the task's id into the cached 1218 NoticeMessage packet and sends request 1218
 * with the adapter's EventPanel as result listener. That panel hides the overlay and shows the
 * error on failure, or reloads the task list on success.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.NoticeMessage;
import com.belleria.war2victory.net.message.TaskEntry;

final class CancelClickListener implements View.OnClickListener
{
    private final TaskEntry event;
    final EventAdapter adapter;
    
    CancelClickListener(final EventAdapter adapter, final TaskEntry event) {
        this.adapter = adapter;
        this.event = event;
    }
    
    @Override
    public final void onClick(final View view) {
        GameActivity.activeInstance.showOverlay();
        ((NoticeMessage)NetManager.getInstance().getPacket(1218)).setType(this.event.taskId);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(this.adapter.panel, GameActivity.activeInstance, new int[] { 1218 });
    }
}
