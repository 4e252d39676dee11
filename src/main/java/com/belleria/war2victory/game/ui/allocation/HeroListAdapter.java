/*
 * Adapts the cached 1131 HeroListPacket held by ListTabPanel to list rows. Each row shows an
 * entry's name and desc, and formats its level, exp and star through two format strings loaded
 * once in the constructor. It picks the icon and button text by rank from ListTabPanel's static
 * tables and wires the button to a ListItemClickListener for that entry.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.listpacket.SlotEntry;
import com.belleria.war2victory.util.BitmapLoader;

final class HeroListAdapter extends BaseAdapter
{
    String titleText;
    final ListTabPanel panel;
    String countText;
    
    public HeroListAdapter(final ListTabPanel panel) {
        super();
        this.panel = panel;
        // Loaded once here; getView fills them for each row with String.format, e.g. the entry's
        // level into titleText.
        this.titleText = this.panel.context.getString(StringIds.ny);
        this.countText = this.panel.context.getString(StringIds.cw);
    }
    
    public final int getCount() {
        // The row count is the packet's count field, not heroes.size(). getView calls heroes.get
        // for every position below it, so count must not exceed the list size.
        return this.panel.data.count;
    }
    
    public final long getItemId(final int n) {
        // Item ids are the entries' own ids, while getItem returns the bare position.
        return ((SlotEntry)this.panel.data.heroes.get(n)).id;
    }
    
    public final Object getItem(final int n) {
        return n;
    }
    
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        ListItemHolder tag = null;
        if (inflate == null) {
            inflate = View.inflate(this.panel.context, LayoutIds.cw, (ViewGroup)null);
            tag = new ListItemHolder(this);
            tag.titleView = (TextView)inflate.findViewById(ViewIds.ir);
            tag.iconView = (ImageView)inflate.findViewById(ViewIds.io);
            tag.nameView = (TextView)inflate.findViewById(ViewIds.in);
            tag.levelView = (TextView)inflate.findViewById(ViewIds.iq);
            tag.positionView = (TextView)inflate.findViewById(ViewIds.ip);
            tag.statView = (TextView)inflate.findViewById(ViewIds.il);
            tag.actionButton = (Button)inflate.findViewById(ViewIds.im);
            inflate.setTag((Object)tag);
        }
        else {
            tag = (ListItemHolder)inflate.getTag();
        }
        final SlotEntry slotEntry = (SlotEntry)this.panel.data.heroes.get(n);
        tag.titleView.setText( StringIds.nw);
        // slotEntry.rank indexes both ListTabPanel.icons and ListTabPanel.texts, so it must be 0
        // to 2.
        tag.iconView.setImageBitmap( BitmapLoader.loadBitmapById(ListTabPanel.icons[slotEntry.rank]));
        tag.nameView.setText( slotEntry.name);
        tag.levelView.setText( slotEntry.desc);
        tag.positionView.setText( (String.format(this.titleText, slotEntry.level)));
        tag.statView.setText( (String.format(this.countText, slotEntry.exp, slotEntry.star)));
        tag.actionButton.setText( ListTabPanel.texts[slotEntry.rank]);
        // A new listener on each bind keeps the button tied to the entry now shown, since recycled
        // rows change entries.
        tag.actionButton.setOnClickListener((View.OnClickListener)new ListItemClickListener(this, slotEntry));
        return inflate;
    }
}
