/*
 * Colours a text view by a level value: 2 to 5 each map to their own colour, while 1 and any other
 * value use the default text colour. Colours are resolved through the activity captured when the
 * class is first initialised.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.activity.GameActivity;

public final class TextColorHelper {

	private static Context appContext = GameActivity.activeInstance;

	public static final void setLevelColor(TextView view,
			byte level) {
		int i = -1;
		switch (level) {
		case 1:
			i = ColorIds.textDefault;
			break;
		case 2:
			i = ColorIds.level2Text;
			break;
		case 3:
			i = ColorIds.level3Text;
			break;
		case 4:
			i = ColorIds.level4Text;
			break;
		case 5:
			i = ColorIds.level5Text;
			break;
		default:
			i = ColorIds.textDefault;
		}
		view.setTextColor(appContext.getResources().getColor(i));
	}
}
