/*
 * Turns the cached packet-10011 ArmyListResponse into list rows. While
 * GameActivity.observingGameState is set, rows come from armyList when showNormal is true and from
 * cachedArmies otherwise; when it is not set, they come from armies. Each row shows the player
 * name and raises star views by flag, and clicks go to ItemClickListener with the row position.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.info.ArmyListResponse;
import com.belleria.war2victory.net.info.PlayerInfo;

public final class ItemListAdapter extends BaseAdapter {
    /**
     * Taken from NetManager when the adapter is built, then read on every getCount and getView.
     */
    ArmyListResponse dataSource;
    private boolean showNormal;
    
    public ItemListAdapter(final boolean normal) {
    	dataSource = ((ArmyListResponse) NetManager.getInstance().getPacket(10011));
    	showNormal = normal;
    }
    
	@Override
	public final int getCount() {
		// Must pick the same list as getView so that every row index exists there; for example,
		// observing with showNormal false and 4 cached armies gives 4 rows.
		return GameActivity.observingGameState ? (showNormal ? dataSource.armyList.size() : dataSource.cachedArmies.size()) : dataSource.armies.size(); 
	}

	@Override
	public final Object getItem(final int position) {
		return dataSource.armies.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public final View getView(final int position, View current, final ViewGroup parent) {
        ItemHolder holder;
        // Only a fresh row is inflated and its view lookups cached in an ItemHolder tag; a
        // recycled row reuses its holder.
        if (current == null) {
        	current = View.inflate(GameActivity.activeInstance, LayoutIds2.armyListItem, null);
            holder = new ItemHolder(this);
            holder.title = (TextView) current.findViewById(ViewIds.itemName);
            holder.ratings = new RatingBar[3];
            holder.ratings[0] = (RatingBar) current.findViewById(ViewIds.firstStar);
            holder.ratings[1] = (RatingBar) current.findViewById(ViewIds.secondStar);
            holder.ratings[2] = (RatingBar) current.findViewById(ViewIds.thirdStar);
            current.setTag(holder);
        } else {
            holder = (ItemHolder) current.getTag();
        }
        PlayerInfo data;
        if (GameActivity.observingGameState) {
        	data = showNormal ? (PlayerInfo) dataSource.armyList.get(position) : (PlayerInfo) dataSource.cachedArmies.get(position);
        } else {
        	data = (PlayerInfo) dataSource.armies.get(position);
        }
        holder.title.setText(data.playerName);
        // The first rating is raised every time, then the second and third only when their flag is
        // 1; with both flags set, the third ends up on top.
        holder.ratings[0].bringToFront();
        if (data.secondStar == 1) {
            holder.ratings[1].bringToFront();
        }
        if (data.thirdStar == 1) {
            holder.ratings[2].bringToFront();
        }
        current.setBackgroundResource(DrawableIds.listItemBackground);
        // A new listener is set on every bind, so a recycled row clicks through to its current
        // position.
        current.setOnClickListener(new ItemClickListener(this, position));
        return current;
	}

}
