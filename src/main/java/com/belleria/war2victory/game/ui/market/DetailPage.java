/*
 * Bottom-bar page that shows one reward entry. The constructor stores the data and derives isOwn
 * before calling build, and both view factories read isOwn. Own entries show HTML from the
 * market's queue info in a WebView, along with decline and report buttons. Other entries show the
 * entry's plain text and hide decline and report. Every footer button gets the same queue info
 * object, and its listener uses that object for its request.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.net.game.MatchData;
import com.belleria.war2victory.io.net.game.RewardData;

public final class DetailPage extends BottomBarPage
{
    /**
     * Reward entry shown by this page; AcceptListener reads its id when the entry is not own, and
     * the non-own content shows its text.
     */
    RewardData bean;
    /**
     * True when bean.kind is 1; it picks the content view, which footer buttons are shown, and
     * which id AcceptListener sends.
     */
    boolean isOwn;

    public DetailPage( Context context, BasePage basePage, RewardData data )
    {
        super( context, basePage );
        this.bean = data;
        this.isOwn = this.bean.kind == 1;
        this.setTitleRes( StringIds2.detail_title );
        this.build();
    }

    @Override()
    public final View createFooterView()
    {
        View view = View.inflate( getContext(), LayoutIds2.detail_footer, null );
        Button acceptButton = (Button)view.findViewById( ViewIds.accept_button );
        MarketManager.getInstance();
        MatchData bean = MarketManager.getQueueInfo();
        acceptButton.setOnClickListener( new AcceptListener( this,  bean ) );
        
        Button declineButton = (Button)view.findViewById( ViewIds.decline_button );
        declineButton.setOnClickListener( new DeclineListener( this, bean ) );
        
        Button reportButton = (Button)view.findViewById( ViewIds.report_button );
        reportButton.setOnClickListener( new ReportListener( this, bean ) );
        
        if ( this.isOwn )
        {
            declineButton.setVisibility( Button.VISIBLE );
            reportButton.setVisibility( Button.VISIBLE );
        }
        else
        {
            declineButton.setVisibility( Button.INVISIBLE );
            reportButton.setVisibility( Button.INVISIBLE );
        }
        // This check sets the final state: decline and report stay visible for own entries and are
        // GONE otherwise, so they take no layout space.
        if ( this.isOwn )
        {
            declineButton.setVisibility( Button.VISIBLE );
            reportButton.setVisibility( Button.VISIBLE );
        }
        else
        {
            declineButton.setVisibility( Button.GONE );
            reportButton.setVisibility( Button.GONE );
        }
        return view;
    }

    @Override()
    public final void refresh()
    {
        // Intentionally blank
    }

    @Override()
    public final View createContentView()
    {
        View view;
        if ( this.isOwn )
        {
            view = View.inflate( getContext(), LayoutIds2.detail_web, null );
            WebView browser = (WebView)view.findViewById( ViewIds.web_view );
            browser.setBackgroundColor( getContext().getResources().getColor( ColorIds.web_background ) );
            browser.getSettings().setLayoutAlgorithm( WebSettings.LayoutAlgorithm.NORMAL );
            // JavaScript runs in the loaded HTML; wide view port and zoom are off, so the page is
            // laid out at the WebView's own width.
            browser.getSettings().setJavaScriptEnabled( true );
            browser.getSettings().setUseWideViewPort( false );
            browser.getSettings().setSupportZoom( false );
            browser.getSettings().setLightTouchEnabled( true );
            browser.setLongClickable( true );
            browser.setFocusable( true );
            browser.setFocusableInTouchMode( true );
            // The listener returns false, so long presses are not consumed and fall through to the
            // WebView's default handling.
            browser.setOnLongClickListener( new HtmlLongClickListener( this ) );
            MarketManager.getInstance();
            MatchData bean = MarketManager.getQueueInfo();
            StringBuilder builder = new StringBuilder( bean.name );
            // point the stylesheet reference at the bundled assets
            int index = builder.indexOf( "style.css" );
            if ( index >= 0 )
            {
                builder.insert( index, "file:///android_asset/style/" );
            }
            // The base URL is null, so the stylesheet needs the absolute file URL built above; the
            // HTML is passed as UTF-8 text/html.
            browser.loadDataWithBaseURL( null, builder.toString(), "text/html", "utf-8", null );
            browser.invalidate();
        }
        else
        {
            // Entries that are not own show their plain text inside the empty-list layout.
            view = View.inflate( getContext(), LayoutIds2.empty_list, null );
            TextView textview = (TextView)view.findViewById( ViewIds.empty_text );
            textview.setText( this.bean.text );
        }
        return view;
    }

    @Override()
    public final void onTransitionEnd()
    {
        // Intentionally blank
    }
}
