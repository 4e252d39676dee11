/*
 * Shows a page listing GridListMessage 959 through ItemListAdapter3 and reacts to two network
 * results. A successful 991 result starts a 990 request. A successful 990 result passes itemInfo
 * to the callback, navigates back, hides the overlay and shows a done dialog. A result code of -1
 * hides the overlay for either type, and for 991 it also shows the server's error text. Any other
 * type or result code is ignored.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.GridItem;
import com.belleria.war2victory.net.message.GridListMessage;

public final class ListPanel extends BottomBarPage implements ResultListener
{
	private ValueCallback listener;
	long		  targetId;
	int			  mode;
	GridListMessage gridList;
	/**
	 * Passed as is to the callback when the 990 request succeeds; this class never sets it.
	 */
	GridItem	  itemInfo;

	public ListPanel(final Context c, final MissionPanel parent, final ValueCallback l, final long targetId, final int mode)
	{
		super(c, parent);

		listener = l;
		this.targetId = targetId;
		this.mode = mode;
		gridList = (GridListMessage) NetManager.getInstance().getMessage(959);

		setTitleRes(StringIds2.listPanelTitle);

		build();
	}

	@Override
	public final View createContentView()
	{
		final LinearLayout container = (LinearLayout) View.inflate(getContext(), LayoutIds2.listPanel, null);

		final ListView list = (ListView) container.findViewById(ViewIds.panelList);

		// Transparent cache hint, divider and selector, with no fading edge, so the list keeps the
		// background color set here.
		list.setBackgroundColor(getContext().getResources().getColor(ColorIds.listBackground));
		list.setCacheColorHint(0);
		list.setDividerHeight(0);
		list.setSelector(new ColorDrawable(0));
		list.setVerticalFadingEdgeEnabled(false);
		list.setDivider(new ColorDrawable(0));
		list.setScrollbarFadingEnabled(false);

		final ItemListAdapter3 adapter = new ItemListAdapter3(this);
		list.setAdapter(adapter);

		return container;
	}

	@Override
	public final View createFooterView()
	{
		// A null footer means the page has no bottom bar content.
		return null;
	}

	@Override
	public final void onResult(final NetRequest result)
	{
		if (result.messageType == 991)
		{
			if (result.resultCode == 1)
			{
				// The follow-up request names this page as its listener, so its result comes back
				// through this method with type 990.
				NetManager.getInstance().request(this, com.belleria.war2victory.activity.GameActivity.activeInstance, new int[] { 990 });
			}
			else if (result.resultCode == -1)
			{
				com.belleria.war2victory.activity.GameActivity.activeInstance.hideOverlay();

				PanelManager.show(getContext(), new TextDialog(getContext(), result.errorMessage));
			}
		}
		else if (result.messageType == 990)
		{
			if (result.resultCode == 1)
			{
				// The callback gets the chosen value before the page is left.
				listener.onValueChosen(itemInfo);

				navigateBack();

				com.belleria.war2victory.activity.GameActivity.activeInstance.hideOverlay();

				final String str = getContext().getString(StringIds2.listPanelDone);
				PanelManager.show(getContext(), new TextDialog(getContext(), str));
			}
			else if (result.resultCode == -1)
			{
				com.belleria.war2victory.activity.GameActivity.activeInstance.hideOverlay();
			}
		}
	}

	/**
	 * Nothing to do at the end of a transition.
	 */
	@Override
	public final void onTransitionEnd()
	{
	}

	/**
	 * Empty, so refreshing the page leaves the list as it is.
	 */
	@Override
	public final void refresh()
	{
	}
}
