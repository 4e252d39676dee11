/*
 * Keeps one lazily created instance that owns five text views in the activity's resource bar, each
 * showing one accumulated amount from ResourceTicker in a short K/M/B form. bind must run after
 * getInstance has created the instance; it looks up the views, fills them and shows the bar. The
 * lifecycle callbacks show the bar on create and resume and hide it on pause, while onDestroy
 * rewrites the five labels from the ticker.
 */
package com.belleria.war2victory.game.ui.resource2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.LifecycleCallbacks;
import com.belleria.war2victory.game.notice.ResourceTicker;

public final class ResourceBar implements LifecycleCallbacks
{
	private static ResourceBar instance;
	private ViewGroup container;
	private TextView firstValue;
	private TextView secondValue;
	private TextView thirdValue;
	private TextView fourthValue;
	private TextView fifthValue;

	private ResourceBar() {}

	/**
	 * Shortens an amount to at most four characters of a float quotient plus a suffix, and
	 * negatives show 0. For example, 12345 gives 12.345, cut to 12.3K; 2500000 gives 2.5M; and
	 * 100000 falls into the M branch as 0.1M.
	 */
	private static String formatAmount(final long amount)
	{
		final String s;
		if (amount < 0)
		{
			s = String.valueOf(0);
		}
		else if (amount < 1000)
		{
			s = String.valueOf(amount);
		}
		else if (amount < 100000)
		{
			final String text = String.valueOf(amount / 1000.0F);
			final int length = text.length();
			s = ((length >= 4) ? (text.substring(0, 4) + "K") : (text.substring(0, length) + "K"));
		}
		else if (amount < 100000000)
		{
			final String text = String.valueOf(amount / 1000000.0F);
			final int length = text.length();
			s = ((length >= 4) ? (text.substring(0, 4) + "M") : (text.substring(0, length) + "M"));
		}
		else
		{
			final String text = String.valueOf(amount / 1000000000.0F);
			final int length = text.length();
			s = ((length >= 4) ? (text.substring(0, 4) + "B") : (text.substring(0, length) + "B"));
		}
		return s;
	}

	public static void bind(final Activity activity)
	{
		final ResourceBar instance = ResourceBar.instance;
		instance.container = (ViewGroup) activity.findViewById(ViewIds.resourceBar);
		instance.firstValue = (TextView) instance.container.findViewById(ViewIds.resourceFirstValue);
		instance.secondValue = (TextView) instance.container.findViewById(ViewIds.resourceSecondValue);
		instance.thirdValue = (TextView) instance.container.findViewById(ViewIds.resourceThirdValue);
		instance.fourthValue = (TextView) instance.container.findViewById(ViewIds.resourceFourthValue);
		instance.fifthValue = (TextView) instance.container.findViewById(ViewIds.resourceFifthValue);
		// onDestroy is called here to fill the labels with the current ticker amounts before the
		// bar is shown.
		ResourceBar.instance.onDestroy();
		ResourceBar.instance.setVisible(true);
	}

	public static ResourceBar getInstance()
	{
		if (instance == null)
		{
			instance = new ResourceBar();
		}
		return instance;
	}

	@Override
	public final void onCreate()
	{
		ResourceBar.instance.setVisible(true);
	}

	/**
	 * Does nothing until bind has found the container. Hiding (View.GONE)
	 * also frees the bar's layout space.
	 */
	public final void setVisible(final boolean b)
	{
		if (container != null)
		{
			if (b)
			{
				container.setVisibility(View.VISIBLE);
			}
			else
			{
				container.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onResume()
	{
		ResourceBar.instance.setVisible(true);
	}

	@Override
	public final void onPause()
	{
		ResourceBar.instance.setVisible(false);
	}

	@Override
	public final void onDestroy()
	{
		final ResourceTicker instance = ResourceTicker.getInstance();
		// Ticker indices 0 through 4 map to the five labels in order, so bind must already have
		// found the labels.
		firstValue.setText(formatAmount(instance.getAccumulated(0)));
		secondValue.setText(formatAmount(instance.getAccumulated(1)));
		thirdValue.setText(formatAmount(instance.getAccumulated(2)));
		fourthValue.setText(formatAmount(instance.getAccumulated(3)));
		fifthValue.setText(formatAmount(instance.getAccumulated(4)));
	}
}
