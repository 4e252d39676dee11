/*
 * Holds screen size and layout metrics as static fields. Callers set screenShort and screenLong,
 * then call applyScreenLayout, which orders the two sides and picks padding and item size from the
 * long side. iconSize is not changed here.
 */
package com.belleria.war2victory.util;

/**
 * 屏幕尺寸
 * 
 */
public final class ScreenLayout {
	public static int screenShort = 0;
	public static int screenLong = 0;
	public static int iconSize = 96;
	public static int paddingX = 10;
	public static int paddingY = 10;
	public static int itemWidth = 128;
	public static int itemHeight = 128;

	public static void applyScreenLayout() {
		// Swaps the sides so screenLong is always the larger one, whatever the orientation.
		if (screenShort > screenLong) {
			int tmp = screenLong;
			screenLong = screenShort;
			screenShort = tmp;
		}
		// The first branch takes everything above 960, so the second matches exactly 960 and gives
		// 40 by 30; a long side of 854 gives 10 by 20.
		if (screenLong > 960) {
			paddingX = 40;
			paddingY = 40;
		} else if (screenLong >= 960) {
			paddingX = 40;
			paddingY = 30;
		} else if (screenLong >= 320) {
			paddingX = 10;
			paddingY = 20;
		} else {
			paddingX = 10;
			paddingY = 10;
		}
		if (screenLong >= 1600) {
			itemWidth = 280;
			itemHeight = 250;
		} else if (screenLong >= 800) {
			itemWidth = 140;
			itemHeight = 128;
		} else if (screenLong >= 480) {
			itemWidth = 86;
			itemHeight = 86;
		} else if (screenLong >= 320) {
			itemWidth = 76;
			itemHeight = 76;
		} else {
			paddingX = 10;
			paddingY = 10;
		}
	}
}
