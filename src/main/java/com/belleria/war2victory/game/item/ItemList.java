/*
 * Keeps a list of the troop records from the packet NetManager returns for request 714 and serves
 * it through ItemSource. reload refills the same list object in place, and getItems calls reload
 * again as long as the last packet had no troop list, so a list read too early stays empty until
 * then.
 */
package com.belleria.war2victory.game.item;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.SortedListPacket;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemList implements ItemSource {

	private List items;
	private boolean loaded;

	public ItemList() {
		reload();
	}

	private void reload() {
		SortedListPacket nl = (SortedListPacket) NetManager.getInstance().getRequest(714);
		if (items == null)
			items = new ArrayList(10);
		else
			items.clear();
		if (nl.allTroops != null){
			loaded = true;
		for (TroopRecord item : (ArrayList<TroopRecord>) nl.allTroops) {
			// Only records with the lowest flag bit set are kept; for example flags 3 passes and
			// flags 2 does not.
			if ((item.flags & 1) == 1)
				items.add(item);
		}
		}else{
			loaded = false;
		}
	}

	public final TroopRecord findById(long id) {
		if (items != null) {
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				TroopRecord ni = (TroopRecord) iterator.next();
				if (ni.troopCount == id)
					return ni;
			}
		}
		return null;
	}

	@Override
	public final List getItems() {
		if (items == null || !loaded)
			reload();
		return items;
	}
}
