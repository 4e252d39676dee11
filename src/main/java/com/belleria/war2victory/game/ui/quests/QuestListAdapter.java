/*
 * Lists the troops from the LongStatsListPacket for type 969, one row per entry, or a single
 * placeholder row when the list is empty. Each troop row shows an icon, name, level, a star
 * string, a type name, three numbers and up to two buttons. On every bind the buttons get fresh
 * ActionClickListener and ConfirmClickListener objects, which send their requests with the owning
 * QuestListPanel as listener. Icons load through BitmapCache with the row's holder as callback.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.LongEntry;
import com.belleria.war2victory.net.message.LongStatsListPacket;

import java.util.ArrayList;

final class QuestListAdapter extends BaseAdapter {

    final QuestListPanel owner;
    private Context                 context;
    public ArrayList<LongEntry> troops;
    
    public QuestListAdapter(QuestListPanel owner, Context context) {
        this.owner      = owner;
        this.context    = context;
        final LongStatsListPacket packet  = (LongStatsListPacket)NetManager.getInstance().getRequest(969);
        // The adapter keeps the packet's entries list itself and reads it at bind time, so changes
        // to that list show up after notifyDataSetChanged.
        this.troops = packet.entries;
        
    }
    
    @Override
    public final int getCount() {
        // an empty list still shows one placeholder row
        return this.troops.size() == 0 ? 1 : this.troops.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return position;
    }
    
    @Override
    public final long getItemId(final int position) {
        return position;
    }
    
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        
        // The same adapter serves both layouts, so each call checks again whether to draw a troop
        // row or the placeholder.
        if (this.troops.size() > 0) {
            
            QuestItemViewHolder holder;
            // A recycled view whose id is empty_list_root is inflated over rather than reused,
            // since the placeholder rows built in the else branch carry no QuestItemViewHolder
            // tag.
            if (convertView == null || convertView.getId() == ViewIds.empty_list_root) {
                convertView         = LayoutInflater.from(context).inflate(LayoutIds2.troop_list_item, null);
                holder              = new QuestItemViewHolder(this, this);
                holder.icon         = (ImageView)convertView.findViewById(ViewIds.troop_icon);
    
                // The order of these ids fixes the text indexes used below: 0 name, 1 level, 2
                // stars, 3 type, and 4 to 6 the three numbers.
                final int[] textids     = new int[]{
                                            ViewIds.troop_name,
                                            ViewIds.troop_level,
                                            ViewIds.troop_stars,
                                            ViewIds.troop_type,
                                            ViewIds.troop_count_a,
                                            ViewIds.troop_count_b,
                                            ViewIds.troop_count_c,
                };
                
                holder.texts        = new TextView[textids.length];
                
                for (int i = 0; i < textids.length; i++) {
                    holder.texts[i] = (TextView)convertView.findViewById(textids[i]);
                }
                
                holder.primaryButton    = (Button)convertView.findViewById(ViewIds.troop_primary_button);
                holder.secondaryButton  = (Button)convertView.findViewById(ViewIds.troop_secondary_button);
                convertView.setTag(holder);
            } else holder = (QuestItemViewHolder)convertView.getTag();
    
            final LongEntry troopInfo = this.troops.get(position);
            final Context context   = this.context;
            // The entry's count field is the image key. When the result is null the default icon
            // is shown, and the holder, passed as callback, can set the real icon when
            // onBitmapLoaded runs.
            final Bitmap bitmap     = BitmapCache.getSharedInstance()
                        .loadImageByKey(troopInfo.count, 0, holder);   
            if (bitmap != null) {
                holder.icon.setImageBitmap(bitmap);
            } else {
                holder.icon.setImageResource(DrawableIds.default_troop_icon);
            }
            
            holder.texts[0].setText(troopInfo.name);
            holder.texts[1].setText(" lv." + troopInfo.level);
            
            final StringBuffer buffer   = new StringBuffer();
            // One star string is appended per unit of troopInfo.owner; zero or a negative value
            // gives an empty string.
            for (int index = 0; index < troopInfo.owner; index++) {
                buffer.append(this.context.getResources().getText(StringIds2.star));
            }
            
            // The colour threshold counts characters, not stars. With a one-character star, owner
            // 2 gives length 2 and white text, and owner 3 gives length 3 and yellow.
            if (buffer.length() < 3) {
                holder.texts[2].setTextColor(Color.WHITE);
            } else {
                holder.texts[2].setTextColor(Color.YELLOW);
            }
            
            holder.texts[2].setText(buffer.toString());
            
            // Rank 2 is the only rank with the highlight colour; every other rank, including
            // values outside 0 to 6, uses the default colour.
            switch (this.troops.get(position).rank) {
                default:
                    holder.texts[3].setTextColor(this.context.getResources().getColor(ColorIds.troop_type_default));
                    break;
                    
                case 2:
                    holder.texts[3].setTextColor(this.context.getResources().getColor(ColorIds.troop_type_highlight));
                    break;
            }
            
            holder.texts[3].setText(getTypeName(this.troops.get(position).rank));
            
            // Concatenating with "" turns the numbers into text; an int passed straight to setText
            // would be taken as a string resource id.
            holder.texts[4].setText(troopInfo.score + "");
            holder.texts[5].setText(troopInfo.morale + "");
            holder.texts[6].setText(troopInfo.power + "");
    
            final long id                   = this.troops.get(position).id;
            holder.primaryButton.setOnClickListener(new ActionClickListener(this, id));
            
            // Only kinds 0 and 1 show the secondary button, each with its own label; for any other
            // kind it is hidden but still gets a listener below.
            if (troopInfo.kind == 0) {
                holder.secondaryButton.setText(StringIds2.troop_state_0_action);
                holder.secondaryButton.setVisibility(View.VISIBLE);
            } else if (troopInfo.kind == 1) {
                holder.secondaryButton.setText(StringIds2.troop_state_1_action);
                holder.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                holder.secondaryButton.setVisibility(View.GONE);
            }
    
            holder.secondaryButton.setOnClickListener(new ConfirmClickListener(this, id, troopInfo));
            return convertView;
            
        } else {
            convertView         = View.inflate(context, LayoutIds2.empty_list_item, null);
            final TextView textView = (TextView)convertView.findViewById(ViewIds.empty_list_text);
            textView.setText(StringIds2.empty_troop_list);
            
            return convertView;
        }
    }
    
    /**
     * Maps a rank to its type-name string; ranks 0 to 6 each have a name and any other value falls
     * back to the rank 0 name.
     */
    private int getTypeName(final int number) {
      switch (number) {
        case 0 : return StringIds2.troop_type_0;
        case 1 : return StringIds2.troop_type_1;
        case 2 : return StringIds2.troop_type_2;
        case 3 : return StringIds2.troop_type_3;
        case 4 : return StringIds2.troop_type_4;
        case 5 : return StringIds2.troop_type_5;
        case 6 : return StringIds2.troop_type_6;
        default: return StringIds2.troop_type_0;
    }
  }

}
