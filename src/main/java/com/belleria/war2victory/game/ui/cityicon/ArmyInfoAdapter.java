/*
 * Fills a CityListTab list with one row per entry of the packet NetManager holds under key 501,
 * and uses the packet under key 206 to decide which row is marked as current. loadData runs from
 * the constructor and stores the objects returned at that moment; the stored references are what
 * getCount and getView read afterwards. getView inflates a row once, caches its views in an
 * ArmyInfoHolder set as the view tag, and rebinds every field on each call.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class ArmyInfoAdapter extends BaseAdapter {

    final CityListTab owner;

    EntryListPacket armyTable;

    GameStatePacket armyInfo;

    public ArmyInfoAdapter(CityListTab owner) {

        super();

        this.owner = owner;

        loadData();
    }

    public void loadData() {

        armyTable = (EntryListPacket) NetManager.getInstance().getPacket(501);

        armyInfo = (GameStatePacket) NetManager.getInstance().getPacket(206);

    }

    @Override
    public int getCount() {

        // The row count comes from the packet's count field rather than entries.size(); count must
        // not exceed the size of entries, because getView indexes entries by position.
        return armyTable.count;
    }

    @Override
    public Object getItem(int position) {

        return armyTable.entries.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ArmyInfoHolder holder;

        if (convertView == null) {

            view = LayoutInflater.from(this.owner.getContext()).inflate(
                    LayoutIds2.cityListItem, null);

            holder = new ArmyInfoHolder(this);

            holder.icon = (ImageView) view.findViewById(ViewIds.cityListIcon);

            // The order of these ids fixes the slots of values: 0 name, 1 position, 2 mark, 3
            // amount, which the binding below depends on.
            int[] ids = new int[] {
                    ViewIds.cityListName,
                    ViewIds.cityListPosition,
                    ViewIds.cityListMark,
                    ViewIds.cityListAmount };

            holder.values = new TextView[ids.length];

            for (int i = 0; i < ids.length; i++) {

                holder.values[i] = (TextView) view.findViewById(ids[i]);
            }

            view.setBackgroundResource(DrawableIds.listItemBackground);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (ArmyInfoHolder) convertView.getTag();
        }

        EntryRecord info = (EntryRecord) this.armyTable.entries.get(position);

        holder.values[0].setText(info.name);

        // Shows count and price as a bracketed pair; count 12 with price 40 gives "[12,40]".
        holder.values[1].setText("[" + info.count + "," + info.price + "]");

        holder.values[2].setText(StringIds2.currentCityMark);

        // Only the entry whose id equals worldId of the 206 packet shows the mark and the
        // current-city icon. INVISIBLE keeps the mark's layout space on other rows. Both branches
        // set visibility and icon because a recycled row keeps the previous row's state.
        if (armyInfo.worldId == info.id) {

            holder.values[2].setVisibility(View.VISIBLE);

            holder.icon.setImageBitmap(BitmapLoader
                    .loadBitmapById(DrawableIds.currentCityIcon));

        } else {

            holder.values[2].setVisibility(View.INVISIBLE);

            holder.icon.setImageBitmap(BitmapLoader
                    .loadBitmapById(DrawableIds.otherCityIcon));
        }

        // rank fills the fourth text slot, formatted with thousands separators.
        holder.values[3].setText(GameUtils
                .formatNumberWithCommas(info.rank));

        return view;
    }
}
