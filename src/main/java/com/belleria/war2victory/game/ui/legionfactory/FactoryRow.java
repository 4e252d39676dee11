/*
 * One order line: an inflated row with an icon, a name, a count label and a RangeSlider from 0 to
 * the snapshot's gold. RowSeekListener writes slider moves into count and countText.
 * FactoryOrderPanel reads getCount and getCost when submitting.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.Snapshot;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class FactoryRow {
	
	final FactoryOrderPanel panel;
    private RelativeLayout root;
    private ImageView icon;
    private TextView nameText;
    TextView countText;
    private RangeSlider slider;
    int count;
    private byte cost;
    
	public FactoryRow(final FactoryOrderPanel panel,final Snapshot info) {
    	this.panel = panel;
    	// Count starts at zero, so a row whose slider is never moved is left out of the order.
    	this.count = 0;
    	this.cost = 0;
        this.root = (RelativeLayout) LayoutInflater.from(
        		panel.getContext()).inflate(LayoutIds2.orderRow, null);
        this.icon = (ImageView) root.findViewById(ViewIds.orderRowIcon);
        this.nameText = (TextView) root.findViewById(ViewIds.orderRowName);
        this.countText = (TextView) root.findViewById(ViewIds.orderRowCount);
        
        LinearLayout seeker = (LinearLayout) root.findViewById(ViewIds.orderRowSlider);
        // The slider's upper bound is the snapshot's gold, which caps the count that can be
        // ordered.
        this.slider = new RangeSlider(panel.getContext(), new RowSeekListener(this), 0, info.gold);
        seeker.addView(slider);
        
        final GameStatePacket data =
            	(GameStatePacket) NetManager.getInstance().getPacket(206);
        // This default is always overwritten by one of the two branches below.
        this.icon.setImageResource(CodeTables.codeTableE[0]);
        if (data.contribution == 0) {
            // Version is 1-based as in FactoryAdapter, so it must be at least 1 to index the
            // tables.
            this.icon.setImageResource(CodeTables.codeTableE[info.version - 1]);
        } else {
            this.icon.setImageResource(CodeTables.codeTableF[info.version - 1]);
        }
		this.nameText.setText(info.name);
		// The cast keeps only the low 8 bits, e.g. version 300 becomes 44.
		this.cost = (byte) info.version;		
	}	
	
	public final View getView() {
		return root;
	}

	public final int getCount() {
		return count;
	}
	
	public final byte getCost() {
		return this.cost;
	}
}
