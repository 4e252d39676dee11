/*
 * Feeds a fixed number of slot rows (9 or 11) to a list, where each row position stands for a slot
 * level of the owner panel's city. getView scans city.slots for the slot whose unit level equals
 * the position. A hit fills the detail layout with icon, tier-tinted name, bonus lines,
 * description and a buy button, while a miss shows the empty layout, whose button opens
 * ItemListDialog for that level. Row views are recycled through an ItemViewHolder kept in the row
 * tag, and every row, filled or not, gets its price text from UnitIdTables.factoryIds by position.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.net.packet.world.SlotInfo;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;

final class ItemListAdapter extends BaseAdapter
{
    boolean extended = false;
    final TabbedDetailPanel owner;
    /**
     * Reloaded from owner.city.slots at the start of each getView, so a change to the city's slot
     * list shows up the next time a row is bound.
     */
    ArrayList items;
    
    /**
     * extended picks the row count: 11 rows when true, 9 otherwise.
     */
    public ItemListAdapter(final TabbedDetailPanel owner, final boolean extended) {
        super();
        this.owner = owner;
        this.extended = extended;
    }
    
    @Override
    public final int getCount() {
        return this.extended ? 11 : 9;
    }
    
    @Override
    public final Object getItem(final int position) {
        // Both getItem and getItemId return the position itself, which getView treats as the slot
        // level.
        return position;
    }
    
    @Override
    public final long getItemId(final int level) {
        return level;
    }
    
    @Override
    public final View getView(final int level, View row, final ViewGroup viewGroup) {
    	this.items = owner.city.slots;
        // A new holder is built on every call but kept only when a row is inflated; for a recycled
        // row it is replaced by the holder already stored in the tag.
        ItemViewHolder viewHolder = new ItemViewHolder(this, this);
        if (row == null) {
            // Child views are looked up once per inflated row and cached in the holder, so
            // recycled rows skip the findViewById calls.
            row = View.inflate(owner.context, LayoutIds2.slot_list_item, null);
            viewHolder.filledLayout = (LinearLayout)row.findViewById(ViewIds.slot_filled_layout);
            viewHolder.emptyButton = (Button)row.findViewById(ViewIds.slot_empty_button);
            viewHolder.detailLayout = (LinearLayout)row.findViewById(ViewIds.slot_detail_layout);
            viewHolder.icon = (ImageView)row.findViewById(ViewIds.slot_icon);
            viewHolder.nameText = (TextView)row.findViewById(ViewIds.slot_name);
            viewHolder.bonus1Text = (TextView)row.findViewById(ViewIds.slot_bonus1_text);
            viewHolder.bonus2Text = (TextView)row.findViewById(ViewIds.slot_bonus2_text);
            viewHolder.bonus3Text = (TextView)row.findViewById(ViewIds.slot_bonus3_text);
            viewHolder.bonus4Text = (TextView)row.findViewById(ViewIds.slot_bonus4_text);
            viewHolder.bonus5Text = (TextView)row.findViewById(ViewIds.slot_bonus5_text);
            viewHolder.descText = (TextView)row.findViewById(ViewIds.slot_desc);
            viewHolder.bonus1Layout = (LinearLayout)row.findViewById(ViewIds.slot_bonus1_layout);
            viewHolder.bonus2Layout = (LinearLayout)row.findViewById(ViewIds.slot_bonus2_layout);
            viewHolder.bonus3Layout = (LinearLayout)row.findViewById(ViewIds.slot_bonus3_layout);
            viewHolder.bonus4Layout = (LinearLayout)row.findViewById(ViewIds.slot_bonus4_layout);
            viewHolder.bonus5Layout = (LinearLayout)row.findViewById(ViewIds.slot_bonus5_layout);
            viewHolder.actionButton = (Button)row.findViewById(ViewIds.slot_action_button);
            viewHolder.priceText = (TextView)row.findViewById(ViewIds.slot_price);
            row.setTag(viewHolder);
        }
        else {
            viewHolder = (ItemViewHolder)row.getTag();
        }
        SlotInfo slot = null;
        if (items.size() > 0) {
            // First match wins: with slots at levels 1, 3 and 3, position 3 binds the first
            // level-3 slot, and position 2 finds nothing and falls to the empty branch.
            for (int i = 0; i < items.size(); ++i) {
                if (((SlotInfo)items.get(i)).unit.level == level) {
                    slot = (SlotInfo)items.get(i);
                    break;
                }
            }
            if (slot != null) {
                // A matched slot hides filledLayout and shows detailLayout; the branches below do
                // the reverse.
                viewHolder.filledLayout.setVisibility(View.GONE);
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                // The icon is keyed by the unit's quality and the holder is passed as the
                // callback, so a bitmap that arrives later goes through its onBitmapLoaded; until
                // then a null return leaves the default icon.
                final Bitmap icon = BitmapCache.getInstance().loadImageByKey(slot.unit.quality, 2, viewHolder);
                if (icon != null) {
                    viewHolder.icon.setImageBitmap(icon);
                }
                else {
                    viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
                }
                viewHolder.nameText.setText(slot.unit.name);
                final Unit unit = slot.unit;
                // the name is tinted by the item's tier
                int tierColor;
                // States 4 to 6 get the low colour, 7 to 8 mid, 9 to 10 high; anything else, such
                // as 3 or 11, gets the default colour.
                if (unit.state >= 4 && unit.state <= 6) {
                    tierColor = this.owner.context.getResources().getColor(ColorIds.tier_low);
                }
                else if (unit.state >= 7 && unit.state <= 8) {
                    tierColor = this.owner.context.getResources().getColor(ColorIds.tier_mid);
                }
                else if (unit.state >= 9 && unit.state <= 10) {
                    tierColor = this.owner.context.getResources().getColor(ColorIds.tier_high);
                }
                else {
                    tierColor = this.owner.context.getResources().getColor(ColorIds.tier_default);
                }
                viewHolder.nameText.setTextColor(tierColor);
                final String bonusFormat = this.owner.context.getString(StringIds2.bonus_format);
                int bonus1Visibility;
                // Each of the five bonus lines is shown only for a value above zero and is
                // formatted with the same string; for example slotNo 5 shows bonus line one with
                // 5, while slotNo 0 hides it and leaves its old text, which is then out of sight.
                if (slot.slotNo > 0) {
                    bonus1Visibility = View.VISIBLE;
                }
                else {
                    bonus1Visibility = View.GONE;
                }
                viewHolder.bonus1Layout.setVisibility(bonus1Visibility);
                if (slot.slotNo > 0) {
                    viewHolder.bonus1Text.setText(String.format(bonusFormat, slot.slotNo));
                }
                int bonus2Visibility;
                if (slot.slotC > 0) {
                    bonus2Visibility = View.VISIBLE;
                }
                else {
                    bonus2Visibility = View.GONE;
                }
                viewHolder.bonus2Layout.setVisibility(bonus2Visibility);
                if (slot.slotC > 0) {
                    viewHolder.bonus2Text.setText(String.format(bonusFormat, slot.slotC));
                }
                int bonus3Visibility;
                if (slot.slotType > 0) {
                    bonus3Visibility = View.VISIBLE;
                }
                else {
                    bonus3Visibility = View.GONE;
                }
                viewHolder.bonus3Layout.setVisibility(bonus3Visibility);
                if (slot.slotType > 0) {
                    viewHolder.bonus3Text.setText(String.format(bonusFormat, slot.slotType));
                }
                int bonus4Visibility;
                if (slot.slotB > 0) {
                    bonus4Visibility = View.VISIBLE;
                }
                else {
                    bonus4Visibility = View.GONE;
                }
                viewHolder.bonus4Layout.setVisibility(bonus4Visibility);
                if (slot.slotB > 0) {
                    viewHolder.bonus4Text.setText(String.format(bonusFormat, slot.slotB));
                }
                int bonus5Visibility;
                if (slot.slotA > 0) {
                    bonus5Visibility = View.VISIBLE;
                }
                else {
                    bonus5Visibility = View.GONE;
                }
                viewHolder.bonus5Layout.setVisibility(bonus5Visibility);
                if (slot.slotA > 0) {
                    viewHolder.bonus5Text.setText(String.format(bonusFormat, slot.slotA));
                }
                // An empty nickname hides the description; otherwise newlines become <br /> tags
                // because Html.fromHtml treats raw newlines as spaces. The replaced text is
                // written back into the unit, so later binds find no newlines left to convert.
                if (unit.nickname.equals("")) {
                    viewHolder.descText.setVisibility(View.GONE);
                }
                else {
                    viewHolder.descText.setVisibility(View.VISIBLE);
                    unit.nickname = unit.nickname.replace("\n", "<br />");
                    viewHolder.descText.setText(Html.fromHtml(unit.nickname));
                }
                // A fresh listener is attached on each bind, so a recycled row bound to a new slot
                // does not keep the previous unit id.
                viewHolder.actionButton.setOnClickListener(new BuyClickListener(this, unit.id));
                int actionVisibility;
                // The buy button, like the empty-slot buttons below, is shown only while the
                // owner's actionEnabled flag is set.
                if (this.owner.actionEnabled) {
                    actionVisibility = View.VISIBLE;
                }
                else {
                    actionVisibility = View.GONE;
                }
                viewHolder.actionButton.setVisibility(actionVisibility);
            }
            else {
                viewHolder.filledLayout.setVisibility(View.VISIBLE);
                viewHolder.detailLayout.setVisibility(View.GONE);
                // The city has slots but none at this level; the button opens the item list
                // filtered to this level.
                viewHolder.emptyButton.setOnClickListener(new ShowDetailClickListener(this, level));
                int emptyVisibility;
                if (this.owner.actionEnabled) {
                    emptyVisibility = View.VISIBLE;
                }
                else {
                    emptyVisibility = View.GONE;
                }
                viewHolder.emptyButton.setVisibility(emptyVisibility);
            }
        }
        else {
            // The city has no slots at all, so every row takes this branch and looks empty.
            viewHolder.filledLayout.setVisibility(View.VISIBLE);
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.emptyButton.setOnClickListener(new ShowEmptyClickListener(this, level));
            int emptyVisibility;
            if (this.owner.actionEnabled) {
                emptyVisibility = View.VISIBLE;
            }
            else {
                emptyVisibility = View.GONE;
            }
            viewHolder.emptyButton.setVisibility(emptyVisibility);
        }
        // Indexed by position, so factoryIds needs an entry for every position below getCount(),
        // that is indexes 0 through 10 when extended.
        viewHolder.priceText.setText(UnitIdTables.factoryIds[level]);
        return row;
    }
}
