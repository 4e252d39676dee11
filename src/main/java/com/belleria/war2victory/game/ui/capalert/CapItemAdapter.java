/*
 * List adapter for the target page held in a CapStatus. When the status limit is zero or below it
 * shows an empty placeholder. Otherwise it builds one row per UnitRecord and reuses row views
 * through their ItemHolder tag. Each row's button starts a CapRequestHandler with this adapter as
 * its CapActionListener: a reply with code 1 opens a WebPage for that record, and any other code
 * shows the error in a TextDialog.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.net.roster.StringInfoPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.ItemHolder;
import com.belleria.war2victory.game.ui.panel3.ItemViews;
import com.belleria.war2victory.game.ui.panel3.PagedTabPanel;
import com.belleria.war2victory.game.ui.panel3.WebPage;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

public final class CapItemAdapter extends BaseAdapter implements CapActionListener
{

	/**
	 * The status list from the last reload; it changes only when reload runs.
	 */
	private List items;

	private Context context;

	private CapStatus status;

	private BasePage callback;

	private View emptyView;

	public CapItemAdapter(Context context, CapStatus info, BasePage callback)
	{
		this.context = context;
		this.status = info;
		this.callback = callback;

		// The placeholder is inflated once and returned for every position while the limit is zero
		// or below.
		View view = View.inflate(this.context, LayoutIds.emptyList, null);
		TextView label = (TextView) view.findViewById(ViewIds.emptyText);
		StringBuilder lmsg = new StringBuilder();
		lmsg.append(this.context.getText(StringIds.emptyPrefix));
		lmsg.append(this.context.getText(StringIds.noTargets));
		label.setText(lmsg);
		this.emptyView = view;

		// Runs here so that items is set before the list first calls getCount.
		this.reload();
	}

	public final void reload()
	{
		// status.reload reads the packet again and may replace the list, so items must be taken
		// again afterwards.
		this.status.reload();
		this.items = status.getItems();
	}

	@Override
	public void onItemChosen(UnitRecord item)
	{
		// The page title comes from the packet for type 10004, the same type that
		// CapRequestHandler sent.
		StringInfoPacket packet = (StringInfoPacket) NetManager.getInstance()
				.request(10004);
		new WebPage(this.context, this.callback, item, true, packet.title).show();
	}

	@Override
	public void onError(String message)
	{
		PanelManager.show(this.context, new TextDialog(this.context, message));
	}

	@Override
	public final int getCount()
	{
		int result = this.items.size();
		// Never returns 0: with no items it returns 1, so getView runs at least once and can show
		// the placeholder.
		return result <= 0 ? 1 : result;
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position itself, not the record; getView reads records from items directly.
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		// Whether to show the placeholder depends on the limit, not on items.size().
		if (this.status.getLimit() <= 0)
		{
			return this.emptyView;
		}

		// 空列表视图不能复用
		int id = view == null ? -1 : view.getId();
		// The placeholder has id emptyRoot and carries no ItemHolder tag, so a recycled
		// placeholder is discarded instead of reused.
		if (id == ViewIds.emptyRoot) view = null;

		ItemHolder refs;

		if (view == null)
		{
			refs = new ItemHolder();
			view = ItemViews.createView(refs);
		}
		else
		{
			refs = (ItemHolder) view.getTag();
		}

		UnitRecord item = (UnitRecord) this.items.get(position);

		// The bitmap id comes from PagedTabPanel.toButtonLabel applied to the record's index.
		refs.icon.setImageBitmap(BitmapLoader.loadBitmapById(PagedTabPanel.toButtonLabel(item.index)));

		int color = this.context.getResources().getColor(ColorIds.nameText);
		// Indexes -5, -4, -3, 1, 2 and 11 draw the name in red, 0 in yellow-green, and any other
		// index in amber. Every branch assigns a color, so the ColorIds.nameText value read above
		// is always replaced.
		switch (item.index)
		{
			case -5:
			case -4:
			case -3:
			case 1:
			case 2:
			case 11:
				color = 0xFFFF0000; // -65536
				break;
			case 0:
				color = 0xFFD6FF00; // -2687232
				break;
			default:
				color = 0xFFFFD600; // -10752
		}

		refs.nameView.setText(item.label);
		refs.nameView.setTextColor(color);

		refs.levelView.setText(StringIds.targetLabel);

		// Shows the name followed by cost and count in brackets, so name A with cost 3 and count 7
		// gives A[3,7]. The next line builds extra[x,y] the same way.
		refs.valueView.setText(new StringBuilder(String.valueOf(item.name)).append("[").append(item.cost).append(",")
				.append(item.count).append("]").toString());
		refs.detailView.setText(new StringBuilder(String.valueOf(item.extra)).append("[").append(item.x).append(",")
				.append(item.y).append("]").toString());

		refs.timeLabel.setText(StringIds.timeLabel);

		// stamp is shown as a GMT date and time.
		refs.timeView.setText(GameUtils.formatDateTimeGmt(item.stamp));

		// A new listener is set on every bind, so a recycled row's button acts on the record it
		// now shows.
		View.OnClickListener listener = new CapItemClickListener(this, item);
		refs.actionButton.setOnClickListener(listener);

		return view;

	}
}
