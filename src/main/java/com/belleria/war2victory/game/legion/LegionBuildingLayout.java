/*
 * Static lookup tables for legion buildings, all indexed by the same building number. POSITIONS
 * stores x,y pairs one after another, so building i reads entries 2i and 2i+1, and the name and
 * string-id arrays line up with it.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Point;

import com.belleria.war2victory.StringIds2;

/**
 * 建筑位置布局
 * 
 */
public final class LegionBuildingLayout {
	/** 建筑位置 */
	private final static int[] POSITIONS = new int[] { 344, 122, 269, 287, 405, 201, 556, 157, 529, 269 };

	public final static String[] BUILDING_NAMES = new String[] { "legion_building_s0", "legion_building_s1", "legion_building_s2", "legion_building_s3", "legion_building_s4" };

	public final static int[] BUILDING_IDS = new int[] { StringIds2.legion_building_name_0, StringIds2.legion_building_name_1, StringIds2.legion_building_name_2, StringIds2.legion_building_name_3, StringIds2.legion_building_name_4 };

	/**
	 * 获取名称
	 * 
	 * @param building
	 * @return
	 */
	public static String getName(int building) {
		return BUILDING_NAMES[building];
	}

	/**
	 * 获取位置
	 * 
	 * @param index
	 * @return
	 */
	public static Point getPosition(int index) {
		// Index 2 reads POSITIONS[4] and POSITIONS[5], which gives (405, 201). An index outside
		// 0–4 throws ArrayIndexOutOfBoundsException.
		return new Point(POSITIONS[index * 2], POSITIONS[index * 2 + 1]);
	}
}
