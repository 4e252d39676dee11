/*
 * Click handler for the action button of a filled school row. It opens a HeroConfirmDialog through
 * PanelManager, built from the parent tab's context, the row entry's key and the school's id, all
 * captured when the row was bound.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.world.PropEntry;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class DetailClickListener2 implements View.OnClickListener {
    final SchoolListAdapter adapter;
	private final PropEntry entry;
	private final UnitInfo school;
	
	DetailClickListener2(final SchoolListAdapter adapter, final PropEntry entry, final UnitInfo school) {
		this.adapter = adapter;
		this.entry = entry;
		this.school = school;
	}

	@Override
	public final void onClick(final View view) {
		PanelManager.show(this.adapter.parent.context, new HeroConfirmDialog(this.adapter.parent.context, this.entry.key, this.school.id));
	}
}
