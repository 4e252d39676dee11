/*
 * Fixed table of energy positions plus the image name used for them. POINTS holds 13 flattened x,y
 * pairs, read at entries 2i and 2i+1.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Point;

/**
 * 能量位置布局
 * 
 */
public final class LegionEnergyLayout {
	/** 位置坐标 */
	private final static int[] POINTS = new int[] { 7, 316, 7, 395, 7, 474, 7, 553, 94, 355, 94, 434, 94, 513, 94, 592, 181, 474, 181, 553, 331, 568, 268, 616, 418, 576 };

	/**
	 * 获取名称
	 */
	public static String getResourceName() {
		return "legion_energy";
	}

	/**
	 * 获取位置
	 * 
	 * @param index
	 * @return
	 */
	public static Point getPoint(int index) {
		// Index 12 reads (418, 576); an index of 13 or more throws.
		return new Point(POINTS[index * 2], POINTS[index * 2 + 1]);
	}
}
