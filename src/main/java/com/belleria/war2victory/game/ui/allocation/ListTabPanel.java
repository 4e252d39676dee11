/*
 * A tab listing the entries of the cached 1131 HeroListPacket. createView builds a header that
 * hides one button and formats count and total into a line of text. createTabContent wraps the
 * HeroListAdapter in a list-or-empty view from ListViewFactory. The static icon and text tables
 * are indexed by each entry's rank.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.HeroListPacket;

public final class ListTabPanel extends TabPanel
{
    private HeroListAdapter adapter;
    // Button text and icon, indexed by slot type
    static final int[] texts;
    static final int[] icons;
    Context context;
    HeroListPacket data;
    
    public ListTabPanel(final Context context) {
        super(context, StringIds.nu);
        this.context = context;
        this.data = (HeroListPacket)NetManager.getInstance().getPacket(1131);
        this.adapter = new HeroListAdapter(this);
    }
    
    public final View createView() {
        final View inflate = View.inflate(this.context, LayoutIds.bs, (ViewGroup)null);
        final TextView textView = (TextView)inflate.findViewById(ViewIds.il);
        ((Button)inflate.findViewById(ViewIds.ik)).setVisibility(View.INVISIBLE);
        textView.setText((String.format(this.context.getString(StringIds.nA), new Object[] { this.data.count, this.data.total })));
        return inflate;
    }
    
    public final void refreshTab() {
    }
    
    public final View createTabContent(final String s) {
        final LinearLayout listOrEmptyView = ListViewFactory.buildListOrEmptyView((BaseAdapter)this.adapter, StringIds.nt);
        // Child 1 is treated as the ListView only when count is positive; it is made
        // non-clickable, so rows respond only through their own buttons.
        if (this.data.count > 0) {
            ((ListView)listOrEmptyView.getChildAt(1)).setClickable(false);
        }
        return (View)listOrEmptyView;
    }
    
    static {
        // texts repeats StringIds.nC for ranks 1 and 2, while each rank has its own icon.
        icons = new int[] { DrawableIds.fH, DrawableIds.fI, DrawableIds.fG };
        texts = new int[] { StringIds.mU, StringIds.nC, StringIds.nC };
    }
}
