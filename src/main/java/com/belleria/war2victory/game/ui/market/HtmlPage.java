/*
 * Bottom-bar page with no footer that shows formatted text. Its content view takes the name from a
 * freshly created message of type 1147 and renders it with Html.fromHtml. The result goes into a
 * text view coloured from resources, so basic HTML tags in the name display as styled text.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.NamePacket;

public final class HtmlPage extends BottomBarPage
{
    public HtmlPage( Context context, BasePage basePage )
    {
        super( context, basePage );
        setTitleRes( StringIds2.html_title );
        build();
    }

    @Override()
    public final View createFooterView()
    {
        return null;
    }

    @Override()
    public final void refresh()
    {
        // Intentionally blank
    }

    @Override()
    public final View createContentView()
    {
        Context context = getContext();
        View view = View.inflate( context, LayoutIds2.html_page, null );
        TextView textview = (TextView)view.findViewById( ViewIds.html_text );
        textview.setTextColor( context.getResources().getColor( ColorIds.html_text ) );
        MarketManager.getInstance();
        NamePacket namepacket = (NamePacket)NetManager.getInstance().createPacket( 1147 );
        // The text is read only when the content view is made; refresh does nothing, so later
        // changes to that message are not shown.
        String bean = namepacket.getName();
        textview.setText( Html.fromHtml( bean ) );
        return view;
    }

    @Override()
    public final void onTransitionEnd()
    {
        // Intentionally blank
    }
}
