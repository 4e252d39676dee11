/*
 * Backs the reward list. The constructor shows the overlay and subscribes for 1401. When that
 * reply arrives, onResult takes the entries from the 1401 packet, refreshes the list and hides the
 * overlay. Each row shows its label plus an exchange button, which removes the entry and sends
 * 1402, and a second button that jumps to the entry's position.
 */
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

final class RewardAdapter extends BaseAdapter implements ResultListener {

	final RewardTabPanel panel;
	/**
	 * This is null until the 1401 reply. After that it is the packet's own entries list, so
	 * ExchangeClickListener's removals change that list directly.
	 */
	ArrayList rewards;

	public RewardAdapter(RewardTabPanel panel) {
		this.panel = panel;
		// The overlay shown here is hidden in onResult once 1401 answers.
		GameActivity.activeInstance.showOverlay();
		NetManager
				.getInstance()
				.subscribe(this,
						GameActivity.activeInstance, new int[] { 1401 });
	}

	@Override
	public final int getCount() {
		// While rewards is null the list has no rows, so getView is not asked for any.
		int count;
		if (rewards != null) {
			count = rewards.size();
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		Object item;
		if (rewards != null) {
			item = rewards.get(position);
		} else {
			item = null;
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		RewardViewHolder holder;
		if (view == null) {
			holder = new RewardViewHolder(this);
			view = LayoutInflater.from(panel
					.getContext()).inflate(LayoutIds2.rewardItem, null);
			holder.nameView = (TextView) view
					.findViewById(ViewIds.rewardNameText);
			holder.exchangeButton = (Button) view
					.findViewById(ViewIds.rewardExchangeButton);
			holder.cancelButton = (Button) view
					.findViewById(ViewIds.rewardCancelButton);
			view.setTag(holder);
		} else {
			holder = (RewardViewHolder) view.getTag();
		}
		if (rewards != null) {
			RewardEntry entry = (RewardEntry) rewards.get(position);
			// The label is name[value,quantity]; for example, name A with value 12 and quantity 34
			// shows "A[12,34]".
			StringBuffer label = (new StringBuffer())
					.append(entry.name).append('[')
					.append(entry.value).append(',')
					.append(entry.quantity).append(']');
			holder.nameView.setText(label);
			// Both listeners are recreated on every bind so that a recycled row acts on its
			// current entry.
			holder.exchangeButton.setOnClickListener(new ExchangeClickListener(
					this, entry));
			holder.cancelButton.setOnClickListener(new RewardActionListener(
					this, entry));
		}
		return view;
	}

	@Override
	public final void onResult(NetRequest request) {
		// 1402 is the exchange reply. The entry was already removed from rewards at click time, so
		// only a refresh is needed here.
		if (request.messageType == 1402) {
			GameActivity.activeInstance.hideOverlay();
			((BaseAdapter) panel.listView.getAdapter()).notifyDataSetChanged();
		} else if (request.messageType == 1401) {
			// Entries are read from the cached 1401 packet, not from the request object passed in.
			RewardGroupInfo groupInfo = (RewardGroupInfo) NetManager.getInstance().getPacket(1401);
			rewards = groupInfo.entries;
			((BaseAdapter) panel.listView.getAdapter()).notifyDataSetChanged();
			GameActivity.activeInstance.hideOverlay();
		}
	}
}
