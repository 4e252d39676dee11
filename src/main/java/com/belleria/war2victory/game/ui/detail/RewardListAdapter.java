/*
 * Supplies list rows from the unit list in network packet 709, one row per high-tier unit. Each
 * row shows a label chosen by the unit's id and the unit's timestamp formatted as elapsed time.
 * Rows are recycled through a RewardItemHolder stored in each view's tag.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.util.GameUtils;

public final class RewardListAdapter  extends BaseAdapter {

	private final Context context;
	private UnitListPacket data = ( UnitListPacket )
			NetManager.getInstance().getPacket( 709 );
	private RewardItemHolder holder;
	
	public RewardListAdapter () {
		super();
		
		context = GameActivity.activeInstance;
	}

	@Override
	public int getCount() {
		// Packet 709 is fetched again on every count, so getView, which the list calls after
		// getCount, indexes the newest list rather than the one fetched at construction.
		data = ( UnitListPacket ) 
				NetManager.getInstance().getPacket( 709 );
		return data.highTierUnits.size();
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
	public View getView (
			final int position, View convertView, final ViewGroup parent ) {
		if ( convertView == null )
		{
			convertView = View.inflate(
					context, LayoutIds2. rewardListItem , null);
			holder = new RewardItemHolder(this);

			holder.title = ( TextView ) convertView.findViewById(
					ViewIds. rewardName );
			holder.count = ( TextView ) convertView.findViewById(
					ViewIds. rewardTime );

			convertView.setTag( holder );			
		}
		else {
			holder = ( RewardItemHolder ) convertView.getTag();
		}
		
		// Only unit ids 51 to 53 fall inside the three-entry label table; e.g. id 52 minus 51
		// gives index 1, the second label.
		holder.title.setText( labelIds[ 
                ( ( int ) ( ( Unit ) data.highTierUnits.get( position ) ).id ) - 51 ] );
		holder.count.setText( GameUtils.formatElapsedTime( 
				( ( Unit ) data.highTierUnits.get( position ) ).timestamp ) );
		
		return convertView;
	}

	private final int[] labelIds = {
		StringIds2.rewardLabelFirst , StringIds2. rewardLabelSecond , StringIds2. rewardLabelThird
	};

}
