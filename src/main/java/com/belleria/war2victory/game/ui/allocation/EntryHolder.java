/*
 * Builds one row of an AssaultResultTab. It inflates the item layout, binds its five views and
 * fills them from a TaskRecord. It also wires the action button to a ClaimClickListener that holds
 * this holder and the entry, so a click can reach the owning tab through owner.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.TaskRecord;

final class EntryHolder {
	public Button actionButton;
	public TextView subtitleView;
	public TextView titleView;
	public TextView typeView;
	public TextView rangeView;
	public View itemView;
	
	final AssaultResultTab owner;
	
	public EntryHolder(AssaultResultTab panel, TaskRecord entry) {
		owner = panel;
		itemView = View.inflate(panel.getContext(), LayoutIds2.assaultEntryItem, null);
		
		titleView = (TextView)itemView.findViewById(ViewIds.entryTitle);
		subtitleView = (TextView)itemView.findViewById(ViewIds.entrySubtitle);
		rangeView = (TextView)itemView.findViewById(ViewIds.entryRange);
		typeView = (TextView)itemView.findViewById(ViewIds.entryType);
		actionButton = (Button)itemView.findViewById(ViewIds.entryAction);
		actionButton.setOnClickListener(new ClaimClickListener(this, entry));
		
		titleView.setText(entry.name);
		subtitleView.setText(entry.description);
		// The range shows amount as the lower bound and index as the upper bound: amount 5 with
		// index 20 shows "[5,20]".
		int minAmount = entry.amount;
		int maxAmount = entry.index;
		rangeView.setText("[" + minAmount + "," + maxAmount + "]");
		// Kinds other than 0, 1 and 2 leave the type text as the layout supplies it.
		switch (entry.kind) {
		    case 0: {
		        typeView.setText(StringIds2.entryKindZero);
		        break;
		    }
		    case 1: {
		    	typeView.setText(StringIds2.entryKindOne);
		    	break;
		    }
		    case 2: {
		        typeView.setText(StringIds2.entryKindTwo);
		        break;
		    }
		}
	}
}
