/*
 * Lists, for CityIconArmyTab, the entries in the key-513 packet's heroes list whose index
 * UnitTypes.getTypeCategory places in category 1. The filtering runs once in the constructor, so
 * notifyDataSetChanged later redraws these same entries. On each bind, the icon and name come from
 * CodeTables, chosen by the key-206 packet's contribution field and by GameConfig.retryLimit, and
 * the count is the entry's value.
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
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class ArmyInfoListAdapter extends BaseAdapter {

    final CityIconArmyTab owner;

    ArrayList items = new ArrayList();

    public ArmyInfoListAdapter(CityIconArmyTab owner) {

        super();

        this.owner = owner;

        CityDetailPacket packet = (CityDetailPacket) NetManager.getInstance().getPacket(513);

        int count = packet.heroes.size();

        for (int i = 0; i < count; i++) {

            PairInfo info = (PairInfo) packet.heroes.get(i);

            // Keeps category 1 entries in packet order. For example, heroes with indexes 1, 17 and
            // 3, where only 1 and 3 are category 1, give items [1, 3].
            if (UnitTypes.getTypeCategory(info.index) == 1) {

                this.items.add(info);
            }
        }
    }

    @Override
    public int getCount() {

        return this.items.size();
    }

    @Override
    public Object getItem(int position) {

        // Out-of-range positions return null here, while getView reads items directly.
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ArmyInfoListHolder holder;

        GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);

        if (convertView == null) {

            view = LayoutInflater.from(this.owner.getContext()).inflate(LayoutIds2.unitListItem, null);

            holder = new ArmyInfoListHolder(this);

            holder.icon = (ImageView) view.findViewById(ViewIds.unitIcon);

            holder.nameText = (TextView) view.findViewById(ViewIds.unitName);

            holder.countText = (TextView) view.findViewById(ViewIds.unitCount);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (ArmyInfoListHolder) view.getTag();
        }

        PairInfo info = (PairInfo) this.items.get(position);

        int contribution = state.contribution;

        // contribution 0 selects codeTableE and any other value selects codeTableF. Entry indexes
        // are 1-based, so index 1 reads slot 0.
        if (contribution == 0) {

            holder.icon.setImageResource(CodeTables.codeTableE[info.index - 1]);

        } else {

            holder.icon.setImageResource(CodeTables.codeTableF[info.index - 1]);
        }

        // Config values 38 and 39 take their names from the second table.
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {

            // contribution also indexes the first dimension of the name tables, so it must be a
            // valid row there, not merely zero or nonzero.
            holder.nameText.setText(CodeTables.codeTableGroupsB[contribution][info.index - 1]);

        } else {

            holder.nameText.setText(CodeTables.codeTableGroupsA[contribution][info.index - 1]);
        }

        holder.countText.setText(GameUtils.formatNumberWithCommas(info.value));

        return view;
    }
}
