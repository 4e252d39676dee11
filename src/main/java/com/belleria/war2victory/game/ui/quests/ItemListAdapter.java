/*
 * Supplies the rows of the item list and handles the network results that follow when an item is
 * confirmed. Rows come from the entries of shared packet 970; each shows an icon loaded through
 * BitmapCache, seven text fields and a button that opens ItemConfirmDialog. Confirming sends
 * request 971 with this adapter as listener. On success, onResult sets packet 969's kind from the
 * current state and requests it. On 969's success it shows a toast, refreshes the parent quest
 * list and closes the panel. A failure at either step hides the overlay and shows the error text.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.EntryListPacket;
import com.belleria.war2victory.net.message.ExtendedEntry;
import com.belleria.war2victory.net.message.LongStatsListPacket;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.framework.widget.ToastHelper;

import java.util.ArrayList;

final class ItemListAdapter extends BaseAdapter implements ResultListener {
    final ItemListPanel panel;
	
	private Context context;

	/**
	 * Refers to packet 970's entries list as it is when the adapter is created; if the packet
	 * later assigns a new list, this field still points to the old one.
	 */
	ArrayList items = ((EntryListPacket) NetManager.getInstance().getPacket(970)).entries;

	public ItemListAdapter(ItemListPanel panel, Context context) {
		this.panel = panel;
		this.context = context;
	}

	@Override
	public final void onResult(NetRequest request) {
		// A result code of -1 marks failure for either request; the overlay shown by
		// ItemConfirmDialog is hidden here as well, and the error text comes from the request
		// itself.
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(this.panel.getContext(), new TextDialog(
					this.panel.getContext(), request.errorMessage));
		} else {
			switch (request.messageType) {
			// This adapter requests 969 only from the 971 case below, so reaching here ends the
			// chain.
			case 969:
				GameActivity.activeInstance.hideOverlay();
				ToastHelper.makeToast(this.panel.getContext(), StringIds2.oL)
						.show();
				GameActivity.activeInstance.hideOverlay();

				this.panel.parentPanel.refreshList();
				this.panel.close();
				break;
			// Types other than 969 and 971 fall through the switch and are ignored; here the state
			// is read from packet 951 just as ItemConfirmDialog read it.
			case 971:
				final StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
				LongStatsListPacket statsList = (LongStatsListPacket) NetManager.getInstance()
						.getPacket(969);
				statsList.setKind(state.getState());
				NetManager.getInstance().request(this, GameActivity.activeInstance,
						new int[] { 969 });
				break;
			}
		}
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Positions double as ids, so an id names a different entry if the list changes order.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent)
	{
		ItemViewHolder holder;
		// Only a fresh row is inflated and has its views looked up; a recycled row reuses the
		// holder kept in its tag.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(
					LayoutIds2.dp, null);
			holder = new ItemViewHolder(this, this);
			holder.icon = (ImageView) view.findViewById(ViewIds.pj);
			// The order of these ids fixes the label indexes used below: 0 name, 1 level, 2 stars,
			// 3 city, 4 to 6 the three numbers.
			int[] ids = { ViewIds.pl, ViewIds.pm, ViewIds.pn, ViewIds.po,
					ViewIds.pp, ViewIds.pq, ViewIds.pr };
			holder.labels = new TextView[ids.length];
			int i = 0;
			for (; i < ids.length; ++i) {
				holder.labels[i] = ((TextView) view.findViewById(ids[i]));
			}
			holder.button = ((Button) view.findViewById(ViewIds.oJ));
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		ExtendedEntry item = (ExtendedEntry) this.items.get(position);

		// 图片
		Context context = this.context;
		// item.count is the image key; when this returns null the placeholder drawable is shown,
		// and the holder passed as callback can set the image once it loads.
		Bitmap bitmap = BitmapCache.getSharedInstance().loadImageByKey(
				item.count, 0, holder);
		if (bitmap != null) {
			holder.icon.setImageBitmap(bitmap);
		} else {
			holder.icon.setImageResource(DrawableIds.dB);
		}

		// 名字
		holder.labels[0].setText(item.name);

		// 等级
		holder.labels[1].setText(" lv." + item.level);

		// 星级
		StringBuffer starBuffer = new StringBuffer();
		// Appends one star string per unit of item.owner; zero or a negative value leaves the
		// label empty.
		for (int i = 0; i < item.owner; i++) {
			starBuffer.append(this.context.getResources().getText(
					StringIds2.iA));
		}
		// Compares character length, not item.owner. With a one-character star string, 2 stars
		// show white and 3 show yellow.
		if (starBuffer.length() < 3) {
			holder.labels[2].setTextColor(Color.WHITE);
		} else {
			holder.labels[2].setTextColor(Color.YELLOW);
		}

		holder.labels[2].setText(starBuffer.toString());

		// 来源城市
		switch (item.rank) {
		case 2:
			holder.labels[3].setTextColor(this.context.getResources()
					.getColor(ColorIds.b));
			break;
		default:
			holder.labels[3].setTextColor(this.context.getResources()
					.getColor(ColorIds.d));
			break;
		}
		// item.rank is used directly as an index, so it must lie within cityIds, or this throws
		// ArrayIndexOutOfBoundsException.
		holder.labels[3].setText(UnitIdTables.cityIds[item.rank]);

		// 攻击
		holder.labels[4].setText(String.valueOf(item.score));

		// 防御
		holder.labels[5].setText(String.valueOf(item.morale));

		// 兵力
		holder.labels[6].setText(String.valueOf(item.power));

		// A new listener is bound on every call, so a recycled button acts on the item now at this
		// position, not the one the row showed before.
		holder.button.setOnClickListener(new ItemButtonClickListener(this,
				item));

		return view;
	}
}
