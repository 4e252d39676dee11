/*
 * Caches the five text cells of one RecordAdapter2 row, in the order its id array defines.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class RecordViewHolder4
{
    TextView[] cells;
    final RecordAdapter2 owner;

    RecordViewHolder4(RecordAdapter2 paramRecordAdapter2)
    {
        this.owner = paramRecordAdapter2;
    }
}
