/*
 * Plain holder that pairs a BasePage target with a text string.
 */
package com.belleria.war2victory.game.model;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class LabelData {
	public BasePage target;
	public String text;
}
