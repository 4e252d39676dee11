/*
 * Handles the buy action on a highlighted row. It fills the owner's shared command with message 93
 * and the entry's timestamp, records 93 as the pending command, then runs a report task.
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
final class BuyItemClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final ItemAdapter adapter;

    /** 列表项序号 */
    private final int row;

    BuyItemClickListener(ItemAdapter adapter, int row)
    {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public final void onClick(View view)
    {
        // The row index is fixed when the row is bound but resolved only on click, so the entry
        // comes from whatever list is current for owner.mode at that moment.
        RankEntry entry = (RankEntry) ((ArrayList) this.adapter.owner.garrison.listsByKey.get(this.adapter.owner.mode)).get(this.row);

        this.adapter.owner.command.messageId = 93;
        this.adapter.owner.command.time = entry.timestamp;
        this.adapter.owner.command.flag = 0;
        this.adapter.owner.pendingCommand = 93;
        new ReportTaskAction(this.adapter.owner.command).execute();
    }
}
