/*
 * Handles a click on a record row. It takes the UnitRecord at the bound index from the adapter's
 * items, fills the owning page's requestData with message 93, the record id as time, the record
 * and the page, sets stateCode to 93, and runs a report task.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;

final class RecordClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final RecordListAdapter owner;

    /** 列表项序号 */
    private final int       index;

    RecordClickListener(RecordListAdapter owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view)
    {
        UnitRecord data = (UnitRecord) owner.items.get(index);

        owner.owner.requestData.messageId = 93;
        owner.owner.requestData.time = data.id;
        owner.owner.requestData.unit = data;
        owner.owner.requestData.page = owner.owner;
        owner.owner.requestData.flag = 0;
        owner.owner.stateCode = 93;
        new ReportTaskAction(owner.owner.requestData).execute();
    }
}
