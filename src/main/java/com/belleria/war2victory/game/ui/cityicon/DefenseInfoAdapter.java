/*
 * Fills CityIconDefenseTab's list with a fixed four rows, which map to entries 16 through 19 of
 * the CodeTables arrays and of the key-513 packet's heroes list. It keeps no list of its own: each
 * getView call reads the key-206 and key-513 packets from NetManager again, so
 * notifyDataSetChanged shows their current values. Row views are inflated once and reused through
 * a DefenseInfoHolder tag.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class DefenseInfoAdapter extends BaseAdapter {

    final CityIconDefenseTab owner;

    DefenseInfoAdapter(CityIconDefenseTab owner) {

        super();

        this.owner = owner;
    }

    @Override
    public int getCount() {

        // Always four rows, whatever the packet holds, so the heroes list needs at least 20
        // entries for getView's index + 16 lookups.
        return 4;
    }

    @Override
    public Object getItem(int index) {

        // The item is the position itself, autoboxed to an Integer.
        return index;
    }

    @Override
    public long getItemId(int index) {

        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        View view;

        DefenseInfoHolder holder;

        GameStatePacket gameStatePacket = (GameStatePacket) NetManager
                .getInstance()
                .getPacket(206);

        CityDetailPacket cityDetailPacket = (CityDetailPacket) NetManager
                .getInstance()
                .getPacket(513);

        if (convertView == null) {

            view = LayoutInflater.from(this.owner.getContext()).inflate(
                    LayoutIds2.unitListItem, null);

            holder = new DefenseInfoHolder(this);

            holder.icon = (ImageView) view.findViewById(ViewIds.unitIcon);

            holder.nameText = (TextView) view.findViewById(ViewIds.unitName);

            holder.countText = (TextView) view.findViewById(ViewIds.unitCount);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (DefenseInfoHolder) view.getTag();
        }

        // contribution picks codeTableE when 0 and codeTableF otherwise, and it also selects the
        // row of the name table below. Here the offset applies directly to a 0-based slot; the
        // unit adapters instead subtract 1 from a 1-based index.
        int contribution = gameStatePacket.contribution;

        // Defense rows start at entry 16 of the tables and the city detail list.
        if (contribution == 0) {

            holder.icon.setImageResource(CodeTables.codeTableE[index + 16]);

        } else {

            holder.icon.setImageResource(CodeTables.codeTableF[index + 16]);
        }

        // Config values 38 and 39 take their names from the second table.
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {

            holder.nameText.setText(CodeTables.codeTableGroupsB[contribution][index + 16]);

        } else {

            holder.nameText.setText(CodeTables.codeTableGroupsA[contribution][index + 16]);
        }

        // The count comes from the heroes entry at the same offset, so row 2 shows the value of
        // heroes entry 18.
        PairInfo info = (PairInfo) cityDetailPacket.heroes.get(index + 16);

        holder.countText.setText(GameUtils.formatNumberWithCommas(info.value));

        return view;
    }
}
