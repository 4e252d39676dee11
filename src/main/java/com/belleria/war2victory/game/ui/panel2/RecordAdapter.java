/*
 * Renders the alliance records of MainTabPanel2, always reading through the panel's data field so
 * a reloadData swap shows on the next bind. Each row shows the guild, the name and the formatted
 * contribution time. Each row also wires a RecordClickListener with its position; that listener
 * fills the selected field and then calls setHandler, which passes selected to the handler.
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
import com.belleria.war2victory.game.protocol.message.NoticeMessage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.AllianceEntry;
import com.belleria.war2victory.net.message.AllianceList;
import com.belleria.war2victory.util.GameUtils;

final class RecordAdapter extends BaseAdapter implements HandlerSetter
{
	/**
	 * RecordClickListener sets this field right before calling setHandler, and setHandler reads
	 * whatever it holds at call time.
	 */
	NoticeMessage selected;
	final MainTabPanel2 panel;

	public RecordAdapter(MainTabPanel2 tabPanel)
	{
		super();
		this.panel = tabPanel;
	}

	public final void reloadData()
	{
		this.panel.data = (AllianceList)NetManager.getInstance().getMessage(930);
	}

	@Override
	public final void setHandler(MessageHandler handler)
	{
		handler.handle(this.selected);
	}

	@Override
	public final int getCount()
	{
		// The row count is the list's count field, so records must hold at least that many
		// entries.
		return this.panel.data.count;
	}

	@Override
	public final Object getItem(int index)
	{
		return index;
	}

	@Override
	public final long getItemId(int index)
	{
		return index;
	}

	@Override
	public final View getView(int id, View view, ViewGroup viewGroup)
	{
		RecordViewHolder2 recordViewHolder;

		if (view == null)
		{
			recordViewHolder = new RecordViewHolder2(this);
			
			view = View.inflate(
				this.panel.context, LayoutIds2.allianceListItem, null);

			recordViewHolder.nameView = (TextView)view.findViewById(ViewIds.recordNameText);
			recordViewHolder.valueView = 
				(TextView)view.findViewById(ViewIds.recordValueText);
			
			recordViewHolder.countView = 
				(TextView)view.findViewById(ViewIds.recordTimeText);
			recordViewHolder.button = (Button)view.findViewById(ViewIds.recordButton);

			view.setTag(recordViewHolder);
		}
		else
		{
			recordViewHolder = (RecordViewHolder2)view.getTag();
		}

		recordViewHolder.nameView.setText(
			((AllianceEntry)this.panel.data.records.get(id)).guild);
		recordViewHolder.valueView.setText(
			((AllianceEntry)this.panel.data.records.get(id)).name);

		// contribution is the value that the timer in MainTabPanel2 raises by 1000 each tick,
		// formatted by GameUtils.formatElapsedTime.
		recordViewHolder.countView.setText(
			GameUtils.formatElapsedTime(
				((AllianceEntry)this.panel.data.records.get(id)).contribution));

		// A new listener on each bind keeps a recycled row tied to its current position.
		recordViewHolder.button.setOnClickListener(
			new RecordClickListener(this, id));

		return view;
	}
}
