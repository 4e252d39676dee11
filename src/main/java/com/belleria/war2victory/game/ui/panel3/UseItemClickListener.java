/*
 * Handles the use button on rows outside category 2. It resolves the row from the owner's list for
 * the current mode at click time and sends a report task built from the owner's shared command.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.RankEntry;
import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;

import java.util.ArrayList;

/**
 * 
 * 响应点击事件的类
 * 
 */
final class UseItemClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ItemAdapter adapter;

    /** 列表项序号 */
    private final int row;

    UseItemClickListener(ItemAdapter adapter, int row)
    {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public final void onClick(View view)
    {
        RankEntry entry = (RankEntry) ((ArrayList) this.adapter.owner.garrison.listsByKey.get(this.adapter.owner.mode)).get(this.row);

        // Fills the shared command with action 93 and the entry timestamp, marks the panel with
        // 93, then runs the task.
        this.adapter.owner.command.messageId = 93;
        this.adapter.owner.command.time = entry.timestamp;
        // Unlike the buy handler, this also points the command's page at the owner panel.
        this.adapter.owner.command.page = this.adapter.owner;
        this.adapter.owner.command.flag = 0;
        this.adapter.owner.pendingCommand = 93;
        new ReportTaskAction(this.adapter.owner.command).execute();
    }
}
