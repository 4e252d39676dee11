/*
 * Opens the reinforce panel for a tapped factory row. It takes the Snapshot at the tapped position
 * in packet 975's second list, binds it to the ReinforcePanel instance for the tab's parent and
 * restores that panel.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.Snapshot;
import com.belleria.war2victory.net.message.TwoListPacket;

final class FactoryItemClickListener implements AdapterView.OnItemClickListener {
	final FactoryListTab tab;
	
	FactoryItemClickListener(final FactoryListTab tab) {
		this.tab = tab;
	}
			
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		
        final TwoListPacket packet = 
            (TwoListPacket) NetManager.getInstance().getPacket(975);
        ReinforcePanel panel = ReinforcePanel.getInstance(tab.parent);
        // The position indexes the packet's list directly, which matches FactoryAdapter because it
        // shows that same list.
        panel.bindPlan((Snapshot) packet.secondList.get(position));
        panel.restore();
		
	}
}
