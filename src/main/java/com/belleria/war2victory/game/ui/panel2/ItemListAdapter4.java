/*
 * Binds the ranking list held in data slot 904 to rows showing name, level and guild. Each row has
 * its own action button. The record is captured once in the constructor, so rows reflect that
 * object's entryCount and entries. Row clicks go through ItemActionClickListener. It writes
 * selectedItem and then calls setHandler, which passes that packet to the chosen handler.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.SiegePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RankEntry3;
import com.belleria.war2victory.net.message.RankListPacket;

final class ItemListAdapter4 extends BaseAdapter implements HandlerSetter {
	private final RankListPacket dataRecord;
	SiegePacket selectedItem;
	
	/// Method section(s)
	public ItemListAdapter4(TabDialog dialog) {
		super();
		
		this.owner = dialog;
		// The cast assumes slot 904 holds a RankListPacket. Otherwise construction throws
		// ClassCastException.
		this.dataRecord = (RankListPacket)NetManager.
			getInstance().getData(904);
	}

	@Override
	public int getCount() {
		return this.dataRecord.entryCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// entryCount must not exceed the size of entries, or this get fails for the last rows.
		RankEntry3 entry = (RankEntry3)this.dataRecord.entries.get(position);
		ItemViewHolder5 hold = null;
		
		if (convertView == null) {
			convertView = View.inflate(
				this.owner.context, LayoutIds2.rankListItem, null);
			
			hold = new ItemViewHolder5(this);
			hold.nameView = (TextView)convertView.
				findViewById(ViewIds.rankNameText);
			hold.valueView = (TextView)convertView.
				findViewById(ViewIds.rankLevelText);
			hold.statusView = (TextView)convertView.
				findViewById(ViewIds.rankGuildText);
			hold.actionButton = (Button)convertView.
				findViewById(ViewIds.rankActionButton);
			convertView.setTag(hold);
		} else {
			hold = (ItemViewHolder5)convertView.getTag();
		}
		
		hold.nameView.setText(entry.playerName);
		// The level is turned into a String on purpose. TextView.setText(int) would treat a bare
		// int as a resource id.
		hold.valueView.setText(entry.level + "");
		hold.statusView.setText(entry.guildName);
		
		// A new listener is attached on every bind, not only at inflation. Recycled rows may show
		// a different entry, and the button must target the entry now shown.
		hold.actionButton.setOnClickListener(
			new ItemActionClickListener(this, entry));
		
		return convertView;
	}
	
	@Override
	public void setHandler(MessageHandler handler) {
		handler.handle(this.selectedItem);
	}
	
	/// Member section(s)
	final TabDialog owner;
}
