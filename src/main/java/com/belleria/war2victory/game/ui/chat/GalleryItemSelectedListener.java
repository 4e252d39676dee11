/*
 * Syncs banner state whenever the gallery selection changes. The index and dots follow the
 * selection, and resetting updateTick makes automatic rotation wait another six ticks.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final ChatPanel panel;

	GalleryItemSelectedListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int index,
			long id) {
		panel.galleryIndex = index;
		panel.galleryAdapter.notifyDataSetChanged();
		panel.dotList.setSelectedIndex(panel.galleryIndex);
		panel.updateTick = 0;
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
