/*
 * Opens a DetailPanel2 for the tapped task row, passing the row position together with the panel's
 * stage node and SystemNotice list, so the detail follows the list's order.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;
import android.widget.AdapterView;

final class TaskItemClickListener implements AdapterView.OnItemClickListener {

    final TaskPanel panel;

    TaskItemClickListener ( final TaskPanel target ) {
        super();

        panel = target;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent, final View view, final int position, final long id ) {

        ( new DetailPanel2( panel.getContext(),
                position, panel.task, panel.items, panel ) ).show();
    }

}
