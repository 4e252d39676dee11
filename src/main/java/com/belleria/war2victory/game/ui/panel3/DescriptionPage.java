/*
 * Shows a titled page whose body is HTML text from the network manager's packet 1006, rendered
 * through Html.fromHtml into one text view. createContentView builds that view and fills it once,
 * refresh reads the packet again and replaces the text, and no footer is shown.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.NoticePacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class DescriptionPage extends BottomBarPage
{
    private TextView textView;
    
    public DescriptionPage(final Context context, final BasePage basePage) {
        super(context, basePage);
        this.setTitleRes(StringIds2.descriptionTitle);
        this.build();
    }
    
    /**
     * Relies on createContentView having set textView, so it cannot run before the content is
     * built.
     */
    private void updateText() {
        this.textView.setText(Html.fromHtml(((NoticePacket)NetManager.getInstance().getPacket(1006)).text));
    }
    
    @Override
    public final View createFooterView() {
        return null;
    }
    
    @Override
    public final void refresh() {
        this.updateText();
    }
    
    @Override
    public final View createContentView() {
        final Context context = this.getContext();
        final View inflate = View.inflate(context, LayoutIds2.descriptionPage, null);
        (this.textView = (TextView)inflate.findViewById(ViewIds.descriptionText)).setTextColor(context.getResources().getColor(ColorIds.descriptionTextColor));
        this.updateText();
        return inflate;
    }
    
    @Override
    public final void onTransitionEnd() {
    }
}
