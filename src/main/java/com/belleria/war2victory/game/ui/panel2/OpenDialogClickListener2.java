/*
 * A click on the action button creates a new ResourceFetcher and calls its request, one fetcher
 * per click.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.legion.ResourceFetcher;

final class OpenDialogClickListener2 implements View.OnClickListener
{
	final MainTabPanel2 owner;

	OpenDialogClickListener2(MainTabPanel2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		ResourceFetcher fetcher = new ResourceFetcher();
		fetcher.request();
	}
}
