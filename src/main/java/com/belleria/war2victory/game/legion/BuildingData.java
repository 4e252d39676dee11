/*
 * Fixed lookup tables for the ten legion buildings, all read by building index: layout position,
 * bitmap name and the string resource for the display name.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Point;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;

public final class BuildingData {
	/**
	 * Flattened x,y pairs with two values per building; for example, index 5 reads elements 10 and
	 * 11, giving (120, 170).
	 */
	private static final int[] pointOffsets = { 40, 40, 200, 40, 360, 40, 520, 40, 680, 40, 120, 170,
			280, 170, 520, 190, 680, 190, 600, 340, };
	public static final String[] imageNames = { "legion_building_0",
			"legion_building_1", "legion_building_2", "legion_building_3",
			"legion_building_4", "legion_building_5", "legion_building_6",
			"legion_building_7", "legion_building_8", "legion_building_9", };
	public static int[] nameIds = { StringIds2.legionBuilding0, StringIds2.legionBuilding1,
			StringIds2.legionBuilding2, StringIds2.legionBuilding3, StringIds2.legionBuilding4,
			StringIds2.legionBuilding5, StringIds2.legionBuilding6, StringIds2.legionBuilding7,
			StringIds2.legionBuilding8, StringIds2.legionBuilding9, };
	
	public static String getImageName(int i) {
		return imageNames[i];
	}

	public static Point getPoint(int i) {
		// Index i must be 0 to 9, or the array read throws. A new Point is made on every call.
		return new Point(pointOffsets[i * 2], pointOffsets[i * 2 + 1]);
	}

	public static String getBuildingName(int i) {
		// GameActivity.activeInstance must be set, because the name is resolved through that
		// activity.
		return GameActivity.activeInstance.getString(nameIds[i]);
	}
}
