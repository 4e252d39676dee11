/*
 * Puts the clicked entry's name into the InputPage message view, replacing any text already there,
 * so the submit button later sends that name.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.message.GridItem;

final class EntryClickListener implements View.OnClickListener {
    final EntryAdapter adapter;
    private final GridItem entry;

    EntryClickListener(EntryAdapter entryAdapter, GridItem item) {
        adapter = entryAdapter;
        entry = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.page.messageView.setText(entry.name);
    }
}
