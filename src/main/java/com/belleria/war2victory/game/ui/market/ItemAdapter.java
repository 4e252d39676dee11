/*
 * List adapter for market entries. reloadItems fills the list from a type-1143 message: the queue
 * when type is 0, and the rewards otherwise. Each row shows the entry text, its amount with
 * thousands separators, and an action button that calls the market manager's item action; the
 * button is hidden for type 0. An empty list yields one row that uses a shared empty-list view,
 * and getView switches between that view and recycled item rows.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.CityStatePacket;
import com.belleria.war2victory.io.net.game.RewardData;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

public final class ItemAdapter extends BaseAdapter
{
    /**
     * 0 selects the queue list with hidden action buttons; any other value selects the rewards
     * list with visible buttons.
     */
    private int type;
    private Context context;
    /**
     * Entries are cast to RewardData when read, so both lists must hold that type.
     */
    private List items;
    private View emptyView;//有对象或无对象是不同的视图
    BasePage owner;

    public ItemAdapter( BasePage page, int flag )
    {
        super();
        this.context = GameActivity.activeInstance;
        owner = page;
        type = flag;
        // Items load first, so getCount works as soon as the adapter is attached to a list.
        this.reloadItems();
        if ( emptyView == null )
        {
            emptyView = View.inflate( context, LayoutIds2.empty_list, null );
            TextView textview = (TextView)emptyView.findViewById( ViewIds.empty_text );
            textview.setText( StringIds2.empty_list_text );
        }
    }

    public final void reloadItems()
    {
        if ( type == 0 )
        {
        	MarketManager.getInstance();
            CityStatePacket packet = (CityStatePacket)NetManager.getInstance().createPacket( 1143 );
            items = packet.getQueue();
        }
        else
        {
        	MarketManager.getInstance();
            CityStatePacket packet = (CityStatePacket)NetManager.getInstance().createPacket( 1143 );
            items = packet.getRewards();
        }
    }

    @Override()
    public final int getCount()
    {
        int count = items.size();
        // Reports one row when empty so the list shows the empty view, e.g. 0 items gives 1 and 5
        // items gives 5.
        return count <= 0 ? 1 : count;
    }

    @Override()
    public final Object getItem( int position )
    {
        Object item = null;
        // Out-of-range positions, including row 0 of an empty list, return null.
        if ( position < items.size() && position >= 0 )
        {
            item = items.get( position );
        }
        return item;
    }

    @Override()
    public final long getItemId( int position )
    {
        // -1 marks a position with no entry, such as the single empty-view row.
        long id = -1;
        if ( position < items.size() && position >= 0 )
        {
            RewardData bean = (RewardData)items.get( position );
            id = bean.id;
        }
        return id;
    }

    @Override()
    public final View getView( int position, View location, ViewGroup parent )
    {
        View view = location;
        ItemHolder holder = null;
        if ( items.size() > 0 )
        {
            // A recycled empty view is dropped here because it carries no ItemHolder tag and
            // cannot serve as an item row.
            if ( view != null && view.getId() == emptyView.getId() )
            {
                view = null;
            }
            //holder用于共享对象,减少内存的使用
            if ( view == null )
            {
                holder = new ItemHolder( this );
                view = View.inflate( context, LayoutIds2.item_row, null );
                holder.icon = (ImageView)view.findViewById( ViewIds.item_icon );
                holder.name = (TextView)view.findViewById( ViewIds.item_name );
                holder.detail = (TextView)view.findViewById( ViewIds.item_detail );
                holder.action = (Button)view.findViewById( ViewIds.item_button );
                view.setTag( holder );//view对应的封装holder
            }
            else
            {
                holder = (ItemHolder)view.getTag();
            }
            RewardData bean = (RewardData)items.get( position );
            int flag = bean.kind;
            holder.name.setText( bean.text );
            holder.detail.setText( GameUtils.formatNumberWithCommas( bean.amount ) );
            // A new listener is set on each bind, so a recycled row acts on the entry it now
            // shows, not the one it showed before.
            holder.action.setOnClickListener( new ItemClickListener( this, bean ) );
            if ( type == 0 )
            {
                holder.action.setVisibility( Button.INVISIBLE );
            }
            else
            {
                holder.action.setVisibility( Button.VISIBLE );
            }
        }
        else
        {
            // The shared empty view fills the single row, and any recycled view passed in is
            // ignored.
            view = emptyView;
        }
        return view;
    }
}
