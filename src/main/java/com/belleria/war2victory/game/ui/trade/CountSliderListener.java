package com.belleria.war2victory.game.ui.trade;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class CountSliderListener implements ValueListener
{
	final BatchDialog panel;

	CountSliderListener(BatchDialog panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onValueChanged(long value)
	{
		this.panel.count = (int)value;

		// countFormat is a format string, and the count fills its placeholder.
		this.panel.views.countView.setText(String.format(this.panel.countFormat, this.panel.count));
	}
}
