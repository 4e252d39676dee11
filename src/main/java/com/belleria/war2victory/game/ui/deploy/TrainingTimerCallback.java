/*
 * Slider listener for one troop row. It shows the new value in the row's text, stores it in the
 * page's counts under the troop's index and asks the page to re-check its buttons.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.net.packet.game.PairInfo;

final class TrainingTimerCallback implements ValueListener
{
	private final TextView costText;
	private final PairInfo troop;
	final TrainingPage page;
	
	TrainingTimerCallback(TrainingPage trainingPage, TextView timeTextView, PairInfo inf)
	{
		page = trainingPage;
		costText = timeTextView;
		troop = inf;
	}

	@Override
	public final void onValueChanged(long newValue)
	{
		String text = String.format(page.getContext().getString(StringIds2.trainingCountFormat), newValue);
		costText.setText(text);
		// The value is stored before updateButtons so that its scan includes it; the long is
		// narrowed to int here.
		page.counts.put(troop.index, (int)newValue);
		page.updateButtons(newValue);
	}
}
