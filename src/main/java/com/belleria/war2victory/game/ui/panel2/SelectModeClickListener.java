/*
 * Select button of TabbedListPanel: the first press enters single-pick mode 1, and a press while
 * in mode 1 sends a MailReadHandler for the picked entry.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.MailReadHandler;

final class SelectModeClickListener implements View.OnClickListener
{
    final TabbedListPanel owner;
    
    SelectModeClickListener(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.owner.mode != 1) {
            this.owner.mode = 1;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.refreshButtons();
            this.owner.listView.setClickable(false);
        }
        else if (this.owner.selectedId != 0L) {
            new MailReadHandler(this.owner.selectedId).execute();
        }
    }
}
