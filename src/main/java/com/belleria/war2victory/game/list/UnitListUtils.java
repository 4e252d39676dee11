/*
 * Helpers for unit lists: getListByType picks one list from the packets for requests 715, 3001 and
 * 1054 by a type code, findById searches that list for a unit id, and applyLevelColor colors a
 * TextView by a unit's state.
 */
package com.belleria.war2victory.game.list;

import android.content.Context;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.RosterResponse;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.worldmap.MapDataPacket;

import java.util.List;

public final class UnitListUtils {

	public static Unit findById(int type, long id) {
		Unit unit = null;
		List list = getListByType(type);
		for (int i = 0; i < list.size(); i++) {
			unit = (Unit) list.get(i);
			if (unit.id == id)
				break;
			// unit is reset on each pass that does not match, so a loop that ends without a match
			// returns null.
			unit = null;
		}
		return unit;
	}

	public static List getListByType(int type) {
		UnitRosterPacket ur = (UnitRosterPacket) NetManager.getInstance().getRequest(715);
		MapDataPacket dp = (MapDataPacket) NetManager.getInstance().getRequest(3001);
		RosterResponse rosterResponse = (RosterResponse) NetManager.getInstance().getRequest(1054);
		List units = null;
		// Codes 5 to 8 and any other unlisted code fall back to the same list as code 0; all three
		// packets are fetched whatever the code is.
		switch (type) {
		case 0:
			units = ur.typeThreeUnits;
			break;
		case 1:
			units = dp.type6Items;
			break;
		case 2:
			units = ur.typeFourUnits;
			break;
		case 3:
			units = ur.typeFiveUnits;
			break;
		case 4:
			units = ur.otherUnits;
			break;
		case 9:
			units = rosterResponse.getReserves();
			break;
		default:
			units = ur.typeThreeUnits;
			break;
		}
		return units;
	}

	public static void applyLevelColor(Unit unit, TextView view) {
		Context app = GameActivity.activeInstance;
		int color = app.getResources().getColor(ColorIds.levelColorDefault);
		byte state = unit.state;
		// For example, state 7 gives levelColorHigh, while states 0 to 3 and anything above 10
		// keep the default color.
		if (state >= 4 && state <= 6)
			color = app.getResources().getColor(ColorIds.levelColorMid);
		else if (state >= 7 && state <= 8)
			color = app.getResources().getColor(ColorIds.levelColorHigh);
		else if (state >= 9 && state <= 10)
			color = app.getResources().getColor(ColorIds.levelColorTop);
		view.setTextColor(color);
	}
}
