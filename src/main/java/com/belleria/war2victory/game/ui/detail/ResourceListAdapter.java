/*
 * Lists a player's details from the PlayerDetailPacket2 that NetManager holds, for one owning
 * DetailPanel. The constructor stores that packet in owner.info, copies five of its values into
 * the static NoticeValues, and builds a ListRow for each nonzero one. getView maps positions onto
 * four sections: entries of equipList, entries of skillList, talents from buffList, and then the
 * ListRows. Talent icons are requested from BitmapCache with the row's ListViewHolder as callback,
 * and the icon's tag records which talent the row currently shows.
 */
package com.belleria.war2victory.game.ui.detail;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.game.notice.NoticeValues;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket2;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class ResourceListAdapter extends BaseAdapter {
    /**
     * Both colours are resolved once here, so binding a row needs no resource lookup for them.
     */
    private final int highlightColor;
    private int thirdCount;
    private int firstCount;
    private int secondCount;
    /**
     * Rows for the nonzero values, built once in the constructor and fixed for the adapter's life.
     */
    private final ArrayList extraRows;
    private final int defaultColor;
    final DetailPanel owner;

    public ResourceListAdapter(DetailPanel panel) {
        owner = panel;

        defaultColor = panel.context.getResources().getColor(ColorIds.k);
        highlightColor = panel.context.getResources().getColor(ColorIds.i);        

        extraRows = new ArrayList();
        // getView reads owner.info on every bind, while the section counts below are captured only
        // once here.
        owner.info = (PlayerDetailPacket2) NetManager.getInstance().getPacket(0x1ff);
        
        NoticeValues.first = owner.info.titleIndex;
        NoticeValues.second = owner.info.cityIndex;
        NoticeValues.fourth = owner.info.attackBonus;
        NoticeValues.third = owner.info.score;
        NoticeValues.fifth = owner.info.defenseBonus;

        // firstCount bounds the equipList section, secondCount the skillList section and
        // thirdCount the buffList section; each list and its flag list must keep at least that
        // many entries.
        this.firstCount = owner.info.equipCount;
        this.secondCount = owner.info.armyCount;
        this.thirdCount = owner.info.heroCount;
        extraRows.clear();

        // Rows are appended in the order defenseBonus, titleIndex, score, cityIndex, attackBonus,
        // with icons resIds 0, 1, 4, 3, 2 and highlight flags enabledC, lackA, lackB, lackC,
        // lackD; with only score and attackBonus nonzero there are two rows, score first.
        if (NoticeValues.fifth != 0)  {
            ListRow row = new ListRow(this);
            row.amount = owner.info.defenseBonus;
            row.iconIndex = DetailPanel.resIds[0];
            row.highlighted = owner.info.homeCity.enabledC;
            extraRows.add(row);
        }

        if (NoticeValues.first != 0)  {
            ListRow row = new ListRow(this);

            row.amount = owner.info.titleIndex;

            row.iconIndex = DetailPanel.resIds[1];

            row.highlighted = owner.info.homeCity.lackA;

            extraRows.add(row);
        }

        if (NoticeValues.third != 0)  {
            ListRow row = new ListRow(this);

            row.amount = owner.info.score;

            row.iconIndex = DetailPanel.resIds[4];
            row.highlighted = owner.info.homeCity.lackB;

            extraRows.add(row);
        }

        if (NoticeValues.second != 0)  {
            ListRow row = new ListRow(this);
            row.amount = owner.info.cityIndex;
            row.iconIndex = DetailPanel.resIds[3];
            row.highlighted = owner.info.homeCity.lackC;
            extraRows.add(row);
        }

        if (NoticeValues.fourth != 0)  {
            ListRow row = new ListRow(this);

            row.amount = owner.info.attackBonus;

            row.iconIndex = DetailPanel.resIds[2];
            row.highlighted = owner.info.homeCity.lackD;

            extraRows.add(row);
        }
    }    

    
    // 返回条目数
    @Override
    public final int getCount() {
        // Example: counts 2, 1 and 3 plus two value rows give 8 rows.
        return firstCount + secondCount + thirdCount + extraRows.size();
    }

    
    // 获取条目
    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    // 获取ID
    @Override
    public final long getItemId(int position) {
        return position;
    }

    // 获取视图
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder;
        
        // A recycled row reuses the ListViewHolder stored in its tag instead of looking its views
        // up again.
        if(convertView == null) {
            convertView = LayoutInflater.from(owner.context).inflate(LayoutIds2.bd, null);
            viewHolder = new ListViewHolder(this);
            viewHolder.label = (TextView)convertView.findViewById(ViewIds.od);
            viewHolder.icon = (ImageView)convertView.findViewById(ViewIds.oc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder)convertView.getTag();
        }
        // Colour starts at the default on every bind, so a recycled row does not keep an earlier
        // row's highlight.
        int color = defaultColor;
        String text;
        // Only a talent row tags its icon, with the talent's id, so a late icon load for the row's
        // earlier talent is dropped.
        viewHolder.icon.setTag(null);

        // With counts 2, 1, 3: positions 0 and 1 are the first section, 2 is the second section at
        // index 0, 3 to 5 are talents 0 to 2, and 6 and 7 are the value rows.
        if(position < firstCount) {
			if(((Boolean)owner.info.homeCity.skillFlags.get(position)).booleanValue())
				color = highlightColor;
			// id must be a valid index into UnitIdTables.emptyListB. Text example: name,
			// "(", the rw string, amount, ")".
			viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.emptyListB[((SkillInfo)owner.info.equipList.get(position)).id]));
			text = (new StringBuilder())
										.append(((SkillInfo)owner.info.equipList.get(position)).name)
									.append("(")
									.append(owner.getContext().getString(StringIds2.rw))
									.append(((SkillInfo)owner.info.equipList.get(position)).level)
									.append(")")
								.toString();
        }else if(position < firstCount + secondCount) {
			// equipFlags is indexed by the position less firstCount, the same index used for
			// skillList.
			if(((Boolean)owner.info.homeCity.equipFlags.get(position - firstCount)).booleanValue())
				color = highlightColor;
			// Entries of the second section use emptyListA by slot, and their label shows the
			// itemId in parentheses.
			viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.emptyListA[((EquipInfo)owner.info.skillList.get(position - firstCount)).slot]));
			text = (new StringBuilder())
										.append(((EquipInfo)owner.info.skillList.get(position - firstCount)).name)
									.append("(")
									.append(owner.getContext().getString(StringIds2.rw))
									.append(((EquipInfo)owner.info.skillList.get(position - firstCount)).itemId)
									.append(")")
								.toString();
        }else if(position < firstCount + secondCount + thirdCount) {
			if(((Boolean)owner.info.homeCity.talentFlags.get(position - firstCount - secondCount)).booleanValue())
				color = owner.context.getResources().getColor(ColorIds.i);
			// A null result shows the dB placeholder, and the holder's onBitmapLoaded can set the
			// icon later.
			final Integer key = ((TalentInfo)owner.info.buffList.get(position - firstCount - secondCount)).id;
			// The tag is set before the load is requested, so the icon already carries this
			// talent's id when a result comes back.
			viewHolder.icon.setTag(key);
			Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(key, 2, new TaggedViewCallback(viewHolder.icon, key, viewHolder));
			if(bitmap != null)
				viewHolder.icon.setImageBitmap(bitmap);
			else
				viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.dB));
			// Talent labels show only the talent's name.
			text = (new StringBuilder())
									.append(((TalentInfo)owner.info.buffList.get(position - firstCount - secondCount)).name)
								.toString();
        }else {
            // Example: position 7 with counts 2, 1, 3 gives 7 - 2 - 1 - 3 = 1, the second value
            // row.
            int rowIndex = (position - firstCount - secondCount) - thirdCount;
            // The amount is shown with comma grouping from GameUtils.
            text = GameUtils.formatNumberWithCommas(((ListRow)extraRows.get(rowIndex)).amount);
            viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(((ListRow)extraRows.get(rowIndex)).iconIndex));
            if(((ListRow)extraRows.get(rowIndex)).highlighted)
                color = highlightColor;
        }
        viewHolder.label.setText(text);
        viewHolder.label.setTextColor(color);

        return convertView;
    }
}
