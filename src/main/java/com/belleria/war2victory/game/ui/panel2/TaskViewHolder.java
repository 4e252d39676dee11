/*
 * Caches the name, detail and status views of one TaskAdapter row so recycled rows skip
 * findViewById.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class TaskViewHolder
{
    TextView detailView;
    TextView nameView;
    final TaskAdapter owner;
    TextView statusView;

    TaskViewHolder(TaskAdapter paramTaskAdapter)
    {
        this.owner = paramTaskAdapter;
    }
}
