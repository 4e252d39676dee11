/*
 * Page listing the inventory items of the cached packet 717, with one RecruitItemView row per
 * item. Whatever the player chooses goes to the ItemCallback given at construction, after which
 * the page navigates back: a row passes its item, and the footer button passes null. The rows are
 * built when the content view is created, and refresh is empty, so the list does not change while
 * it is shown.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.InventoryItem;
import com.belleria.war2victory.net.message2.InventoryPacket;

import java.util.ArrayList;

public final class RecruitListTab extends BottomBarPage
{
	private Button actionButton;

	/**
	 * Receives the picked item from the rows and from the footer button. It is package-private so
	 * those listeners can reach it.
	 */
	ItemCallback listener;

	public RecruitListTab(Context context, BasePage parent, ItemCallback callback)
	{
		super(context, parent);
		listener = callback;
		
		setTitleRes(StringIds2.recruitListTitle);
		build();
	}

	@Override
	public final void refresh()
	{
	}

	@Override
	public final View createContentView()
	{
		ViewGroup view = (ViewGroup)View.inflate(getContext(), LayoutIds2.recruitListPage, null);
		
		LinearLayout layout = (LinearLayout)view.findViewById(ViewIds.recruitListLayout);
				
		layout.removeAllViews();
		
		// Items come from the shared inventory packet, not from a copy, so the rows show its
		// values as they are when this runs.
		InventoryPacket inventory = (InventoryPacket)NetManager.getInstance().getPacket(717);
		
		ArrayList items = inventory.items;
		
		int itemCount = items.size();
		
		if (itemCount > 0)
		{
			for (int index = 0; index < itemCount; index++)
			{
				InventoryItem item = (InventoryItem)items.get(index);
				layout.addView(new RecruitItemView(this, item).createView());
			}
		}
		
		// The footer is added to the list layout after the last row, and createFooterView returns
		// null, so the page has no separate footer view.
		View footerView = View.inflate(getContext(), LayoutIds2.recruitListFooter, null);
		this.actionButton = (Button)footerView.findViewById(ViewIds.recruitListFooterButton);
		this.actionButton.setOnClickListener(new RecruitListTabClickListener(this));
		layout.addView(footerView);
		
		return view;
	}

	@Override
	public final View createFooterView()
	{
		return null;
	}

	@Override
	public final void onTransitionEnd()
	{
	}
}
