/*
 * Caches a task row's two labels and two icons so TaskListAdapter can rebind recycled rows
 * quickly.
 */
package com.belleria.war2victory.game.ui.detail;

import android.widget.ImageView;
import android.widget.TextView;

final class TaskItemHolder {

    final TaskListAdapter owner;

    ImageView iconLeft, iconRight;

    TextView[] labels;

    TaskItemHolder ( final TaskListAdapter adapter ) {
        super();

        owner = adapter;
    }
}
