package com.belleria.framework.util;

/**
 * Number text helpers.
 */
public final class NumberUtils {

	/**
	 * The text without the colour and line tags of the game's rich text (#c1, #c2, #c3, #e, #b),
	 * so that a tagged number can be parsed.
	 */
	public static String stripFormat(String text) {
		return text.replaceAll("#c\\d|#e|#b", "");
	}
}
