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

/**
 * Adapter with a fixed number of slot rows, one per level index. Each row shows the city slot
 * whose unit level equals the row position, or an empty-slot button.
 */
final class ItemListAdapter extends BaseAdapter
{
    boolean extended = false;
    final TabbedDetailPanel owner;
    ArrayList items;
    
    /**
     * b picks the row count: 11 rows when true, 9 otherwise.
     */
    public ItemListAdapter(final TabbedDetailPanel owner, final boolean b) {
        super();
        this.owner = owner;
        this.extended = b;
    }
    
    @Override
    public final int getCount() {
        // The row count is fixed, not taken from the slot list. Positions are both the level
        // looked up in getView and the index into UnitIdTables.factoryIds.
        return this.extended ? 11 : 9;
    }
    
    @Override
    public final Object getItem(final int n) {
        return n;
    }
    
    @Override
    public final long getItemId(final int level) {
        return level;
    }
    
    @Override
    public final View getView(final int level, View inflate, final ViewGroup viewGroup) {
    	// The slot list is re-read from the owner's city for every row, so a changed city.slots
    	// shows on the next redraw without a new adapter.
    	this.items = owner.city.slots;
        // A holder is built even for a recycled view and then replaced by the tagged one. The
        // holder also receives the asynchronous icon.
        ItemViewHolder viewHolder = new ItemViewHolder(this, this);
        if (inflate == null) {
            inflate = View.inflate(owner.context, LayoutIds2.slot_list_item, (ViewGroup)null);
            viewHolder.filledLayout = (LinearLayout)inflate.findViewById(ViewIds.slot_filled_layout);
            viewHolder.emptyButton = (Button)inflate.findViewById(ViewIds.slot_empty_button);
            viewHolder.detailLayout = (LinearLayout)inflate.findViewById(ViewIds.slot_detail_layout);
            viewHolder.icon = (ImageView)inflate.findViewById(ViewIds.slot_icon);
            viewHolder.nameText = (TextView)inflate.findViewById(ViewIds.slot_name);
            viewHolder.bonus1Text = (TextView)inflate.findViewById(ViewIds.slot_bonus1_text);
            viewHolder.bonus2Text = (TextView)inflate.findViewById(ViewIds.slot_bonus2_text);
            viewHolder.bonus3Text = (TextView)inflate.findViewById(ViewIds.slot_bonus3_text);
            viewHolder.bonus4Text = (TextView)inflate.findViewById(ViewIds.slot_bonus4_text);
            viewHolder.bonus5Text = (TextView)inflate.findViewById(ViewIds.slot_bonus5_text);
            viewHolder.descText = (TextView)inflate.findViewById(ViewIds.slot_desc);
            viewHolder.bonus1Layout = (LinearLayout)inflate.findViewById(ViewIds.slot_bonus1_layout);
            viewHolder.bonus2Layout = (LinearLayout)inflate.findViewById(ViewIds.slot_bonus2_layout);
            viewHolder.bonus3Layout = (LinearLayout)inflate.findViewById(ViewIds.slot_bonus3_layout);
            viewHolder.bonus4Layout = (LinearLayout)inflate.findViewById(ViewIds.slot_bonus4_layout);
            viewHolder.bonus5Layout = (LinearLayout)inflate.findViewById(ViewIds.slot_bonus5_layout);
            viewHolder.actionButton = (Button)inflate.findViewById(ViewIds.slot_action_button);
            viewHolder.priceText = (TextView)inflate.findViewById(ViewIds.slot_price);
            // The holder is stored as the tag so recycled rows skip the findViewById lookups.
            inflate.setTag((Object)viewHolder);
        }
        else {
            viewHolder = (ItemViewHolder)inflate.getTag();
        }
        SlotInfo unitInfo = null;
        if (items.size() > 0) {
            // This is a linear search where the first slot with a matching unit level wins, so a
            // second slot at the same level is never shown.
            for (int i = 0; i < items.size(); ++i) {
                if (((SlotInfo)items.get(i)).unit.level == level) {
                    unitInfo = (SlotInfo)items.get(i);
                    break;
                }
            }
            if (unitInfo != null) {
                // 8 is View.GONE and 0 is View.VISIBLE. A matched slot hides filledLayout and
                // shows detailLayout; the branches below do the reverse.
                viewHolder.filledLayout.setVisibility(View.GONE);
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                // On a cache miss the default icon is shown, and the holder's onBitmapLoaded sets
                // the real one later.
                final Bitmap loadImageByKey = BitmapCache.getInstance().loadImageByKey(unitInfo.unit.quality, 2, viewHolder);
                if (loadImageByKey != null) {
                    viewHolder.icon.setImageBitmap(loadImageByKey);
                }
                else {
                    viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
                }
                viewHolder.nameText.setText(unitInfo.unit.name);
                final Unit f = unitInfo.unit;
                final TextView nameText = viewHolder.nameText;
                // the name is tinted by the item's tier
                int color2;
                // State 4 to 6 is low, 7 to 8 is mid and 9 to 10 is high. Anything else, including
                // below 4 or above 10, gets the default colour.
                if (f.state >= 4 && f.state <= 6) {
                    color2 = this.owner.context.getResources().getColor(ColorIds.tier_low);
                }
                else if (f.state >= 7 && f.state <= 8) {
                    color2 = this.owner.context.getResources().getColor(ColorIds.tier_mid);
                }
                else if (f.state >= 9 && f.state <= 10) {
                    color2 = this.owner.context.getResources().getColor(ColorIds.tier_high);
                }
                else {
                    color2 = this.owner.context.getResources().getColor(ColorIds.tier_default);
                }
                nameText.setTextColor(color2);
                final String string = this.owner.context.getString(StringIds2.bonus_format);
                int visibility;
                // A bonus row is shown only for a positive value, and its text is set only then. A
                // hidden recycled row may keep older text.
                if (unitInfo.slotNo > 0) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                viewHolder.bonus1Layout.setVisibility(visibility);
                if (unitInfo.slotNo > 0) {
                    viewHolder.bonus1Text.setText((CharSequence)String.format(string, unitInfo.slotNo));
                }
                int visibility2;
                if (unitInfo.slotC > 0) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                viewHolder.bonus2Layout.setVisibility(visibility2);
                if (unitInfo.slotC > 0) {
                    viewHolder.bonus2Text.setText((CharSequence)String.format(string, unitInfo.slotC));
                }
                int visibility3;
                if (unitInfo.slotType > 0) {
                    visibility3 = 0;
                }
                else {
                    visibility3 = 8;
                }
                viewHolder.bonus3Layout.setVisibility(visibility3);
                if (unitInfo.slotType > 0) {
                    viewHolder.bonus3Text.setText((CharSequence)String.format(string, unitInfo.slotType));
                }
                int visibility4;
                if (unitInfo.slotB > 0) {
                    visibility4 = 0;
                }
                else {
                    visibility4 = 8;
                }
                viewHolder.bonus4Layout.setVisibility(visibility4);
                if (unitInfo.slotB > 0) {
                    viewHolder.bonus4Text.setText((CharSequence)String.format(string, unitInfo.slotB));
                }
                int visibility5;
                if (unitInfo.slotA > 0) {
                    visibility5 = 0;
                }
                else {
                    visibility5 = 8;
                }
                viewHolder.bonus5Layout.setVisibility(visibility5);
                if (unitInfo.slotA > 0) {
                    viewHolder.bonus5Text.setText((CharSequence)String.format(string, unitInfo.slotA));
                }
                // An empty nickname hides the description.
                if (f.nickname.equals("")) {
                    viewHolder.descText.setVisibility(View.GONE);
                }
                else {
                    viewHolder.descText.setVisibility(View.VISIBLE);
                    final Unit battleData = f;
                    // The converted text is written back into the shared Unit. Later redraws find
                    // no "\n" left, so no second "<br />" is added.
                    battleData.nickname = battleData.nickname.replace("\n", "<br />");
                    viewHolder.descText.setText((CharSequence)Html.fromHtml(f.nickname));
                }
                // The listener is rebuilt on every bind so a recycled row never keeps another
                // unit's id.
                viewHolder.actionButton.setOnClickListener((View.OnClickListener)new BuyClickListener(this, f.id));
                int visibility6;
                // actionEnabled on the owner decides whether the buy button and the empty-slot
                // buttons are shown at all.
                if (this.owner.actionEnabled) {
                    visibility6 = 0;
                }
                else {
                    visibility6 = 8;
                }
                viewHolder.actionButton.setVisibility(visibility6);
            }
            else {
                viewHolder.filledLayout.setVisibility(View.VISIBLE);
                viewHolder.detailLayout.setVisibility(View.GONE);
                // Slots exist but none is at this level. The row position is passed on as the item
                // kind.
                viewHolder.emptyButton.setOnClickListener((View.OnClickListener)new ShowDetailClickListener(this, level));
                int visibility7;
                if (this.owner.actionEnabled) {
                    visibility7 = 0;
                }
                else {
                    visibility7 = 8;
                }
                viewHolder.emptyButton.setVisibility(visibility7);
            }
        }
        else {
            // The city has no slots at all, so every row gets the empty layout.
            viewHolder.filledLayout.setVisibility(View.VISIBLE);
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.emptyButton.setOnClickListener((View.OnClickListener)new ShowEmptyClickListener(this, level));
            int visibility8;
            if (this.owner.actionEnabled) {
                visibility8 = 0;
            }
            else {
                visibility8 = 8;
            }
            viewHolder.emptyButton.setVisibility(visibility8);
        }
        // This runs for every row, so factoryIds needs an entry for each position up to getCount()
        // - 1, which is 10 when extended.
        viewHolder.priceText.setText(UnitIdTables.factoryIds[level]);
        return inflate;
    }
}
