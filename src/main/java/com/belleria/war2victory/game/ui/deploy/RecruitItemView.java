/*
 * Builds one row of the recruit list for an inventory item and handles the two things a row can
 * lead to. A row shows the buy button when the item's amount is positive and the speed-up button
 * otherwise. Buying reports the item at once, while speed-up goes through SpeedUpDialog, which
 * registers this row for message 708. That reply arrives in onResult, which on success adds one to
 * the amount, reports the item to the parent tab's callback and navigates back. The icon may be
 * set later through onBitmapLoaded.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message2.InventoryItem;
import com.belleria.war2victory.c.b.protocol.SelectMessage;

final class RecruitItemView implements ResultListener, BitmapCallback
{
	public InventoryItem troop;
	private ImageView imageView;
	private TextView countText;
	final RecruitListTab parent;
	
	public RecruitItemView(RecruitListTab tab, InventoryItem item)
	{
		parent = tab;
		troop = item;
	}
	
	public final View createView()
	{
		View view = View.inflate(parent.getContext(), LayoutIds2.recruitListItem, null);
		imageView = (ImageView)view.findViewById(ViewIds.recruitItemIcon);
		countText = (TextView)view.findViewById(ViewIds.recruitItemCount);
		TextView nameText = (TextView)view.findViewById(ViewIds.recruitItemName);
		TextView descText = (TextView)view.findViewById(ViewIds.recruitItemDesc);
		Button buy = (Button)view.findViewById(ViewIds.recruitItemBuyButton);
		Button speedup = (Button)view.findViewById(ViewIds.recruitItemSpeedUpButton);
		
		// A non-null result is shown now; otherwise the image is set when the cache calls
		// onBitmapLoaded on this row.
		Bitmap icon = BitmapCache.getInstance().loadImageByKey(troop.id, 2, this);
		if (icon != null)
		{
			imageView.setImageBitmap(icon);
		}
		countText.setText(String.valueOf(troop.amount));
		nameText.setText(String.valueOf(troop.name) + ":");
		descText.setText(troop.description);
		
		// An amount of zero or below hides buy and shows speed-up instead.
		if (troop.amount > 0)
		{
			buy.setVisibility(View.VISIBLE);
			speedup.setVisibility(View.GONE);
		}
		else
		{
			buy.setVisibility(View.GONE);
			speedup.setVisibility(View.VISIBLE);
		}
		
		buy.setOnClickListener(new ItemBuyClickListener(this));
		speedup.setOnClickListener(new ItemSpeedUpClickListener(this));
		
		return view;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap)
	{
		if (imageView != null)
		{
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public final void onResult(NetRequest request)
	{
		switch (request.messageType)
		{
		case 708:
			SelectMessage select = (SelectMessage)request;
			// Result code 1 is success; any other code shows the server's error text in a
			// TextDialog and leaves the count unchanged.
			if (select.resultCode == 1)
			{
				// The local count is raised by one so the row matches the item that is passed on.
				troop.amount++;
				countText.setText(String.valueOf(troop.amount));
				parent.listener.onItemPicked(troop);
				parent.navigateBack();
			}
			else
			{
				PanelManager.show(parent.getContext(), new TextDialog(parent.getContext(), select.errorMessage));
			}
		}
	}
}
