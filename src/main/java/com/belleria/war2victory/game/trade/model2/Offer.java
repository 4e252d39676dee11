/*
 * Inputs for ListHandler: kind, label and count configure its request, and source becomes the page
 * for each list panel.
 */
package com.belleria.war2victory.game.trade.model2;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class Offer {
	public String label;
	public byte kind;
	public byte count;
	public BasePage source;
}
