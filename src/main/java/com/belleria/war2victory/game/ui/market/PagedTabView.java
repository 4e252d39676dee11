/*
 * Tab page that lists reward entries through ItemAdapter type 1, with action buttons shown, plus a
 * page bar. createView reads the owned and stock counts and binds prev and next listeners that
 * call sellQuantity and a reload listener that calls buyOne. It then sets the label through
 * refreshState. Unlike the observed tab, it does not register itself with MarketManager.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class PagedTabView extends TabPanel
{
    /**
     * Created by createTabContent; refreshTab needs it to be set.
     */
    private ItemAdapter adapter;
    private TextView summaryText;
    private Button prevButton;
    private Button nextButton;

    public PagedTabView( Context context )
    {
        super( context, StringIds2.item_tab_title );
    }

    private void refreshState()
    {
    	MarketManager.getInstance();
    	int position = MarketManager.getOwnedCount();
    	MarketManager.getInstance();
    	int limit = MarketManager.getStockCount();
        if ( prevButton != null )
        {
            // The owned count acts as the page number: e.g. 1 of 4 disables prev, 4 of 4 disables
            // next, and 2 of 4 enables both.
            if ( position <= 1 )
            {
                prevButton.setEnabled( false );
            }
            else
            {
                prevButton.setEnabled( true );
            }
        }
        if ( nextButton != null )
        {
            if ( position >= limit )
            {
                nextButton.setEnabled( false );
            }
            else
            {
                nextButton.setEnabled( true );
            }
        }
        StringBuilder builder = new StringBuilder().
        append( String.format( this.getContext().getString( StringIds2.page_format ), position, limit )   );
        // createView assigns summaryText before calling this; the label is built from page_format
        // with position and limit.
        summaryText.setText( builder );
    }

    @Override()
    public final View createView()
    {
    	MarketManager.getInstance();
    	int position = MarketManager.getOwnedCount();
    	MarketManager.getInstance();
    	int limit = MarketManager.getStockCount();
        View view = View.inflate( this.getContext(), LayoutIds2.page_bar, null );
        prevButton = (Button)view.findViewById( ViewIds.prev_button );
        // Prev and next keep position and limit as read here, so later count changes reach them
        // only after the bar is rebuilt.
        prevButton.setOnClickListener( new PrevPageListener( this, position ) );//分页触发器1
        nextButton = (Button)view.findViewById( ViewIds.next_button );
        nextButton.setOnClickListener( new NextPageListener( this, position, limit ) );//分页触发器2
        summaryText = (TextView)view.findViewById( ViewIds.page_label );
        Button itemsButton = (Button)view.findViewById( ViewIds.page_action_button );
        itemsButton.setOnClickListener( new ReloadListener( this ) );
        refreshState();
        return view;
    }

    @Override()
    public final View createTabContent( String text )
    {
        ListView list = ListViewFactory.createEmptyListView();
        adapter = new ItemAdapter( this.getListener(), 1 );
        list.setAdapter( adapter );
        return list;
    }

    @Override()
    public final void refreshTab()
    {
        refreshState();
        adapter.reloadItems();
        adapter.notifyDataSetChanged();
    }
}
