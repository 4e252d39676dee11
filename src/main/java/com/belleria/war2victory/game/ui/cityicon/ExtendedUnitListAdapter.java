/*
 * A UnitListAdapter that keeps the parent's filtered items, getCount and getItem, but draws each
 * row with the extendedUnitItem layout and its own view ids. Row binding otherwise matches the
 * parent. The icon comes from codeTableE or codeTableF according to the key-206 packet's
 * contribution, the name from group table A or B according to GameConfig.retryLimit, and the count
 * from the entry's value.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

public final class ExtendedUnitListAdapter extends UnitListAdapter {

    public ExtendedUnitListAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        ExtendedUnitHolder holder;

        GameStatePacket state = (GameStatePacket) NetManager.getInstance()
                .getPacket(206);

        if (convertView == null) {

            // The holder stores views from the extended layout, so it uses its own holder type
            // rather than the parent's UnitHolder.
            view = View.inflate(this.context, LayoutIds2.extendedUnitItem, null);

            holder = new ExtendedUnitHolder(this);

            holder.icon = (ImageView) view.findViewById(ViewIds.extendedUnitIcon);

            holder.nameText = (TextView) view.findViewById(ViewIds.extendedUnitName);

            holder.countText = (TextView) view.findViewById(ViewIds.extendedUnitCount);

            view.setTag(holder);

        } else {

            view = convertView;

            holder = (ExtendedUnitHolder) view.getTag();
        }

        PairInfo info = (PairInfo) this.items.get(position);

        int contribution = state.contribution;

        if (contribution == 0) {

            // info.index is 1-based, so index 5 reads slot 4 of the chosen table.
            holder.icon.setImageResource(CodeTables.codeTableE[info.index - 1]);

        } else {

            holder.icon.setImageResource(CodeTables.codeTableF[info.index - 1]);
        }

        // Config values 38 and 39 take their names from the second table.
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {

            // contribution also selects the row of the name table, alongside the 1-based index.
            holder.nameText.setText(CodeTables.codeTableGroupsB[contribution][info.index - 1]);

        } else {

            holder.nameText.setText(CodeTables.codeTableGroupsA[contribution][info.index - 1]);
        }

        holder.countText.setText(GameUtils
                .formatNumberWithCommas(info.value));

        return view;
    }
}
