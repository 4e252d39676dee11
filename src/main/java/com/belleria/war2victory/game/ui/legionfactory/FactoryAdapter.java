/*
 * Lists the Snapshot entries held in the second list of packet 975 for a ReinforceTabView. The
 * list reference is taken once in the constructor. Each getView reads packet 206 to pick one of
 * two icon tables by its contribution field, then shows the entry's name and its gold amount. The
 * second and third icons of every row are hidden.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.Snapshot;
import com.belleria.war2victory.net.message.TwoListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class FactoryAdapter extends BaseAdapter {

    private ReinforceTabView parentTab;
    ArrayList items;
    
    public FactoryAdapter(final ReinforceTabView parentTab) {
    	this.parentTab = parentTab;
    	final TwoListPacket recordMessage = 
            (TwoListPacket) NetManager.getInstance().getPacket(975);   
        // Keeps the packet's list reference from construction; the packet is not read again here.
        this.items = recordMessage.secondList;
    }    
    
    @Override
    public final int getCount() {
        // A null list is treated as empty.
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View arg1,
            final ViewGroup arg2) {
    	
    	final GameStatePacket data =
    			(GameStatePacket) NetManager.getInstance().getPacket(206);

    	final Snapshot info = (Snapshot) this.items.get(position);

    	// A fresh holder is filled only when a view is inflated; for a recycled view it is
    	// replaced by the stored tag.
    	FactoryViewHolder holder = new FactoryViewHolder(this);

    	View view = arg1;
    	if (view == null) {
            view = View.inflate(parentTab.getContext(), LayoutIds2.factoryItem,
                    null);
            
    		holder.icons = new ImageView[3];
			holder.icons[0] = (ImageView) view.findViewById(ViewIds.factoryIcon);
			holder.icons[1] = (ImageView) view.findViewById(ViewIds.factoryIconSecond);
			holder.icons[2] = (ImageView) view.findViewById(ViewIds.factoryIconThird);
			
			holder.texts = new TextView[2];
			holder.texts[0] = (TextView) view.findViewById(ViewIds.factoryName);
			holder.texts[1] = (TextView) view.findViewById(ViewIds.factoryValue);

			view.setTag(holder);
			
		} else {
			holder = (FactoryViewHolder) view.getTag();
		}
    	
    	if (data.contribution == 0) {
    		// Version is 1-based, so version 1 uses index 0 and version must be at least 1.
    		// Contribution 0 selects codeTableE and any other value selects codeTableF.
    		holder.icons[0].setImageResource(CodeTables.codeTableE[info.version - 1]);
    		
    	} else {
    		holder.icons[0].setImageResource(CodeTables.codeTableF[info.version - 1]);
    		
    	}
    	
		// Only the first icon is used, so the other two are hidden on every bind.
		holder.icons[1].setVisibility(ImageView.GONE);
		holder.icons[2].setVisibility(ImageView.GONE);		
		holder.texts[0].setText(info.name);
		holder.texts[1].setText(GameUtils.formatNumberWithCommas(info.gold));

        view.setBackgroundResource(DrawableIds.factoryItemBackground);
		
		return view;
    }
  
}
