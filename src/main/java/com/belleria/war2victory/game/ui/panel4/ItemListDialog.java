/*
 * Page that lists the items of one kind for a town. The constructor takes the item list from the
 * cached packet 3001; createContentView copies the entries whose level equals kind into
 * matchedItems and shows them through MatchedItemAdapter. Its row buttons fill request and then
 * call setHandler, which passes request straight to the given handler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.worldmap.MapDataPacket;

import java.util.ArrayList;

public final class ItemListDialog extends BottomBarPage implements HandlerSetter
{
    Context context;
    private MapDataPacket config;
    private ArrayList items;
    private byte kind;
    UnitInfo town;
    ArrayList matchedItems;
    TypedTimeMessage request;
    
    public ItemListDialog(final Context context, final UnitInfo town, final byte kind, final BasePage basePage) {
        super(context, basePage);
        this.matchedItems = new ArrayList(5);
        this.config = (MapDataPacket) NetManager.getInstance().getPacket(3001);
        this.items = this.config.type6Items;
        this.context = context;
        this.town = town;
        this.kind = kind;
        this.setTitleRes(StringIds2.item_list_title);
        this.setResultCode(10);
        this.build();
    }

    @Override
    public final void setHandler(final MessageHandler handler) {
        // Hands over whatever request holds, so request must be set before this is called, as
        // TransferClickListener does.
        handler.handle(request);
    }

    @Override
    public final View createFooterView() {
    	return null;
    }
    
    @Override
    public final void refresh() {
    }
    
    @Override
    public final View createContentView() {
        // keep only the items of the chosen kind
        for (int i = 0; i < items.size(); ++i) {
            final Unit f = (Unit)items.get(i);
            // kind comes from a slot row position cast to byte; matches are appended, so
            // matchedItems gains one entry per matching item for each call.
            if (f.level == kind) {
                matchedItems.add(f);
            }
        }
        final ListView listView = ListViewFactory.createListView(new MatchedItemAdapter(this));
        // Divider height 0 lets the rows sit flush against each other.
        listView.setDividerHeight(0);
        return (View)listView;
    }

	@Override
	public final void onTransitionEnd() {
	}

}
