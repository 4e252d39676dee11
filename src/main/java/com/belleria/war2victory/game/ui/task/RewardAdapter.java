package com.belleria.war2victory.game.ui.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.info.RewardEntry;
import com.belleria.war2victory.io.net.info.RewardGroupInfo;

import java.util.ArrayList;

/**
 * Adapter over the reward entries from packet 1401. It also handles the reply to exchange packet
 * 1402.
 */
final class RewardAdapter extends BaseAdapter implements ResultListener {

	final RewardTabPanel panel;
	/**
	 * Stays null until the first 1401 result arrives, and the list shows no rows until then.
	 */
	ArrayList rewards;

	public RewardAdapter(RewardTabPanel rewardtabpanel) {
		panel = rewardtabpanel;
		// The reward list is requested as soon as the adapter is built. onResult hides the overlay
		// when the reply comes.
		GameActivity.activeInstance.showOverlay();
		NetManager
				.getInstance()
				.subscribe(this,
						GameActivity.activeInstance, new int[] { 1401 });
	}

	@Override
	public final int getCount() {
		int i;
		// There are zero rows while rewards is null.
		if (rewards != null) {
			i = rewards.size();
		} else {
			i = 0;
		}
		return i;
	}

	@Override
	public final Object getItem(int i) {
		Object obj;
		if (rewards != null) {
			obj = rewards.get(i);
		} else {
			obj = null;
		}
		return obj;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		RewardViewHolder rewardviewholder;
		View view1 = view;
		if (view1 == null) {
			rewardviewholder = new RewardViewHolder(this);
			LayoutInflater layoutinflater = LayoutInflater.from(panel
					.getContext());
			view1 = layoutinflater.inflate(LayoutIds2.rewardItem, null);
			rewardviewholder.nameView = (TextView) view1
					.findViewById(ViewIds.rewardNameText);
			rewardviewholder.exchangeButton = (Button) view1
					.findViewById(ViewIds.rewardExchangeButton);
			rewardviewholder.cancelButton = (Button) view1
					.findViewById(ViewIds.rewardCancelButton);
			view1.setTag(rewardviewholder);
		} else {
			rewardviewholder = (RewardViewHolder) view1.getTag();
		}
		// Rows bound before any data arrives keep whatever text and listeners they already had.
		if (rewards != null) {
			RewardEntry rewardentry = (RewardEntry) rewards.get(i);
			// For example, name "Gold", value 10 and quantity 3 read "Gold[10,3]".
			StringBuffer stringbuffer = (new StringBuffer())
					.append(rewardentry.name).append('[')
					.append(rewardentry.value).append(',')
					.append(rewardentry.quantity).append(']');
			rewardviewholder.nameView.setText(stringbuffer);
			// Listeners are rebuilt on each bind so they carry the entry currently shown in this
			// row.
			rewardviewholder.exchangeButton.setOnClickListener(new ExchangeClickListener(
					this, rewardentry));
			rewardviewholder.cancelButton.setOnClickListener(new RewardActionListener(
					this, rewardentry));
		}
		return view1;
	}

	@Override
	public final void onResult(NetRequest netrequest) {
		// A 1402 reply confirms an exchange. The entry was already removed locally, so only a
		// redraw is needed.
		if (netrequest.messageType == 1402) {
			GameActivity.activeInstance.hideOverlay();
			((BaseAdapter) panel.listView.getAdapter()).notifyDataSetChanged();
		} else if (netrequest.messageType == 1401) {
			// A 1401 reply replaces the whole list with the packet's entries.
			RewardGroupInfo groupinfo = (RewardGroupInfo) NetManager.getInstance().getPacket(1401);
			rewards = groupinfo.entries;
			((BaseAdapter) panel.listView.getAdapter()).notifyDataSetChanged();
			GameActivity.activeInstance.hideOverlay();
		}
	}
}
