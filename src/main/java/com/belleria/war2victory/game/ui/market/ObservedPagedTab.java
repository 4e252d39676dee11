/*
 * Tab page that lists entries through an EntryAdapter, with a page bar for stepping through pages.
 * It registers with MarketManager on construction and must be unregistered later, which the market
 * TabPanel does on transition end. createView builds the bar and binds the prev, next and action
 * listeners to the current and max counts read at that moment; refreshState then sets which
 * buttons are enabled and fills the page label. Its base class is the page-package TabPanel, not
 * the market TabPanel that holds this tab.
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
import com.belleria.war2victory.game.control.PreparableRefreshable;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ObservedPagedTab extends TabPanel implements PreparableRefreshable
{
    /**
     * Set by createTabContent; prepare, refresh and refreshTab all use it, so that call must come
     * first.
     */
    private EntryAdapter adapter;
    private TextView summaryText;
    private Button prevButton;
    private Button nextButton;

    public ObservedPagedTab( Context context )
    {
        super( context, StringIds2.observed_tab_title );
        MarketManager.getInstance().addListener( this );
    }

    private void refreshState()
    {
    	MarketManager.getInstance();
    	int position = MarketManager.getCurrentCount();
    	MarketManager.getInstance();
    	int limit = MarketManager.getMaxCount();
        if ( prevButton != null )
        {
            // Page numbers start at 1: e.g. position 1 of 3 disables prev and enables next, while
            // 3 of 3 disables next.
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
        // summaryText is read without a null check, so createView must have assigned it before
        // this runs.
        StringBuilder builder = new StringBuilder().
        append( String.format( this.getContext().getString( StringIds2.page_format ), position, limit )   );
        summaryText.setText( builder );
    }

    @Override()
    public final View createView()
    {
    	MarketManager.getInstance();
    	int begin = MarketManager.getCurrentCount();
    	MarketManager.getInstance();
    	int size = MarketManager.getMaxCount();
        View view = View.inflate( getContext(), LayoutIds2.page_bar, null );
        prevButton = (Button)view.findViewById( ViewIds.prev_button );
        // Both listeners keep begin and size as read here; they step from a newer position only
        // after the bar is rebuilt.
        prevButton.setOnClickListener( new ObservedPrevPageListener( this, begin ) );
        nextButton = (Button)view.findViewById( ViewIds.next_button );
        nextButton.setOnClickListener( new ObservedNextPageListener( this, begin, size ) );
        summaryText = (TextView)view.findViewById( ViewIds.page_label );
        Button itemsButton = (Button)view.findViewById( ViewIds.page_action_button );
        itemsButton.setOnClickListener( new ObservedReloadListener( this ) );
        refreshState();
        return view;
    }

    @Override()
    public final void prepare()
    {
        // Entries are reloaded before notifying, so the list redraws with current data; refresh
        // only notifies.
        adapter.reloadEntries();
        adapter.notifyDataSetChanged();
    }

    public final void unregister()
    {
    	MarketManager.getInstance().removeListener( this );
    }

    @Override()
    public final View createTabContent( String text )
    {
        ListView list = ListViewFactory.createEmptyListView();
        adapter = new EntryAdapter( this.getListener() );
        list.setAdapter( adapter );
        return list;
    }

    @Override()
    public final void refreshTab()
    {
        refreshState();
        adapter.reloadEntries();//刷新条目数据
        adapter.notifyDataSetChanged();//通知数据源的改变
    }

    @Override()
    public final void refresh()
    {
        adapter.notifyDataSetChanged();
    }
}
