/*
 * Plain holder for a target page, a name, a label, and start and end times.
 */
package com.belleria.war2victory.game.model;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class RecordData {
	public BasePage target;
	public String name;
	public long startTime;
	public long endTime;
	public String label;
}
