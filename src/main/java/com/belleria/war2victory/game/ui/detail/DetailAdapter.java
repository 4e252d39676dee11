/*
 * Supplies the rows of the detail list for one hero entry of the panel. The constructor picks the
 * hero list by mode, writes the hero's rank, luck, speed and attack into the static NoticeValues
 * fields, and builds a DetailRow for each of those values that is nonzero. getView then maps a
 * position onto five consecutive sections: an optional notice row, skills, equips, talents, and
 * finally those DetailRows. The section sizes are read once at construction and do not follow
 * later changes to the hero data.
 */
package com.belleria.war2victory.game.ui.detail;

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
import com.belleria.war2victory.game.notice.NoticeValues;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.HeroInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class DetailAdapter extends BaseAdapter
{

    /**
     * The panel whose items, index, unitList, detailRows and context every row reads; this
     * adapter's constructor is what assigns owner.items.
     */
    final DetailPanel2 owner;
    private int skillCount;
    private int equipCount;
    private int talentCount;
    /**
     * Either 0 or 1: a single leading notice row appears only when the entry's enabledC flag is
     * false.
     */
    private int noticeRowCount;
    
    public DetailAdapter(DetailPanel2 owner, int modeFlag)
    {
        noticeRowCount = 0;
        this.owner = owner;

        // modeFlag 0 selects typeZeroItems and any other value selects typeOneItems; the click
        // listeners read the same owner.items afterwards.
        if(modeFlag == 0)
            owner.items = owner.dataSet.typeZeroItems;
        else
            owner.items = owner.dataSet.typeOneItems;

        // NoticeValues fields are static and shared, so they keep whatever the most recent writer
        // stored; fifth is reset to 0 because no hero value is copied into it here.
        NoticeValues.first = ((HeroInfo)owner.items.get(owner.index)).rank;
        NoticeValues.second = ((HeroInfo)owner.items.get(owner.index)).luck;
        NoticeValues.fourth = ((HeroInfo)owner.items.get(owner.index)).speed;
        NoticeValues.third = ((HeroInfo)owner.items.get(owner.index)).attack;
        NoticeValues.fifth = 0;
        // Clearing first keeps rows from an earlier build on the same panel from doubling up.
        owner.detailRows.clear();
        skillCount = ((HeroInfo)owner.items.get(owner.index)).skillCount;
        equipCount = ((HeroInfo)owner.items.get(owner.index)).equipCount;
        talentCount = ((HeroInfo)owner.items.get(owner.index)).talentCount;
        noticeRowCount = ((SystemNotice)owner.unitList.get(owner.index)).enabledC ? 0 : 1;
        
        // Rows are appended in the order rank, speed, luck, attack, with icons iconIds[1], [2],
        // [3], [4] and highlight flags lackA, lackD, lackC, lackB; a zero value adds no row, so
        // rank 0 with the rest nonzero gives three rows starting with speed.
        if(NoticeValues.first != 0)
        {
            DetailRow row = new DetailRow(owner);
            row.amount = ((HeroInfo)owner.items.get(owner.index)).rank;
            row.iconIndex = owner.iconIds[1];
            row.highlighted = ((SystemNotice)owner.unitList.get(owner.index)).lackA;
            owner.detailRows.add(row);
        }
        
        if(NoticeValues.fourth != 0)
        {
            DetailRow row = new DetailRow(owner);
            row.amount = ((HeroInfo)owner.items.get(owner.index)).speed;
            row.iconIndex = owner.iconIds[2];
            row.highlighted = ((SystemNotice)owner.unitList.get(owner.index)).lackD;
            owner.detailRows.add(row);
        }
        
        if(NoticeValues.second != 0)
        {
            DetailRow row = new DetailRow(owner);
            row.amount = ((HeroInfo)owner.items.get(owner.index)).luck;
            row.iconIndex = owner.iconIds[3];
            row.highlighted = ((SystemNotice)owner.unitList.get(owner.index)).lackC;
            owner.detailRows.add(row);
        }
        
        if(NoticeValues.third != 0)
        {
            DetailRow row = new DetailRow(owner);
            row.amount = ((HeroInfo)owner.items.get(owner.index)).attack;
            row.iconIndex = owner.iconIds[4];
            row.highlighted = ((SystemNotice)owner.unitList.get(owner.index)).lackB;
            owner.detailRows.add(row);
        }
    }
    
    @Override
    public final int getCount() {        
        // Example: a notice row, 2 skills, 1 equip, no talents and 3 value rows give 1 + 2 + 1 + 0
        // + 3 = 7 rows.
        return noticeRowCount + skillCount + equipCount + talentCount + owner.detailRows.size();
    }

    @Override
    public final Object getItem(int position) {
        // Items are just the boxed position; getView reads the hero data directly rather than
        // using this value.
        return Integer.valueOf(position);     
    }

    @Override
    public final long getItemId(int position) {        
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) 
    {        
        int color;
        String text;
        DetailViewHolder holder;
        int iconId;
        
        // A recycled row keeps its DetailViewHolder in the view tag, so the view lookups run only
        // when a row is first inflated.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(owner.context).inflate(LayoutIds2.bd, null);
            holder = new DetailViewHolder(this);
            holder.label = (TextView)convertView.findViewById(ViewIds.od);
            holder.icon = (ImageView)convertView.findViewById(ViewIds.oc);
            convertView.setTag(holder);
        }else
        {
            holder = (DetailViewHolder)convertView.getTag();
        }
        
        // Every row starts in colour k and switches to colour i only when its section's flag is
        // set.
        color = owner.context.getResources().getColor(ColorIds.k);
        
        // With the counts 1, 2, 1, 0, 3: position 0 is the notice row, 1 and 2 are skills 0 and 1,
        // 3 is equip 0, and 4 to 6 are value rows 0 to 2.
        if(position < noticeRowCount)
        {
            color = owner.context.getResources().getColor(ColorIds.i);
            iconId = DrawableIds.dN;
            text = owner.context.getString(StringIds2.il);
        } else        
        if(position < skillCount + noticeRowCount)
        {
            // skillFlags is read at the same index as skills, so it needs at least skillCount
            // entries.
            if(((Boolean)((SystemNotice)owner.unitList.get(owner.index)).skillFlags.get(position - noticeRowCount)).booleanValue())
                color = owner.context.getResources().getColor(ColorIds.i);
            
            // id must be a valid index into UnitIdTables.emptyListB.
            iconId = UnitIdTables.emptyListB[((SkillInfo)((HeroInfo)owner.items.get(owner.index)).skills.get(position - noticeRowCount)).id];
            
            // Label form: skill name, "(", the rw string, skill level, ")".
            text = (new StringBuilder())
                        .append(((SkillInfo)((HeroInfo)owner.items.get(owner.index)).skills.get(position - noticeRowCount)).name)                        
                        .append("(").append(owner.getContext().getString(StringIds2.rw))
                        .append(((SkillInfo)((HeroInfo)owner.items.get(owner.index)).skills.get(position - noticeRowCount)).level)
                        .append(")")
                        .toString();
        } else   
        if(position < skillCount + equipCount + noticeRowCount)
        {
            // equipFlags is indexed like equips, after removing the notice row and the skills from
            // the position.
            if(((Boolean)((SystemNotice)owner.unitList.get(owner.index)).equipFlags.get(position - noticeRowCount - skillCount)).booleanValue())
                color = owner.context.getResources().getColor(ColorIds.i);
            
            // slot must be a valid index into UnitIdTables.emptyListA.
            iconId = UnitIdTables.emptyListA[((EquipInfo)((HeroInfo)owner.items.get(owner.index)).equips.get(position - noticeRowCount - skillCount)).slot];
            
            // Same form as a skill label, but the number inside the parentheses is the equip's
            // itemId.
            text = (new StringBuilder())
                        .append(((EquipInfo)((HeroInfo)owner.items.get(owner.index)).equips.get(position - noticeRowCount - skillCount)).name)                        
                        .append("(").append(owner.getContext().getString(StringIds2.rw))
                        .append(((EquipInfo)((HeroInfo)owner.items.get(owner.index)).equips.get(position - noticeRowCount - skillCount)).itemId)
                        .append(")")
                        .toString();
        } else 
        if(position < skillCount + equipCount + talentCount + noticeRowCount)
        {
            // Talent rows use the fixed dB icon and show only the talent's name.
            if(((Boolean)((SystemNotice)owner.unitList.get(owner.index)).talentFlags.get(position - noticeRowCount - skillCount - equipCount)).booleanValue())
                color = owner.context.getResources().getColor(ColorIds.i);
            
            iconId = DrawableIds.dB;
            
            text = (new StringBuilder())
                        .append(((TalentInfo)((HeroInfo)owner.items.get(owner.index)).talents.get(position - noticeRowCount - skillCount - equipCount)).name)
                        .toString();
        } else
        {
            // Example: position 5 with counts 1, 2, 1, 0 gives 5 - 1 - 2 - 1 - 0 = 1, the second
            // value row.
            int rowIndex = position - noticeRowCount - skillCount - equipCount - talentCount;
            text = GameUtils.formatNumberWithCommas(((DetailRow)owner.detailRows.get(rowIndex)).amount);
            iconId = ((DetailRow)owner.detailRows.get(rowIndex)).iconIndex;
            
            if(((DetailRow)owner.detailRows.get(rowIndex)).highlighted)
                color = owner.context.getResources().getColor(ColorIds.i);
        }

        holder.label.setText(text);
        holder.label.setTextColor(color);
        // The icon is set on every bind, so a recycled view never keeps the image of the row it
        // showed before.
        holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconId));
        return convertView;        
    }
}
