/*
 * Page that shows one notice: the title, time and content passed to the constructor, plus the text
 * of cached message 942 in a fourth view. The constructor only stores the values. They are written
 * into the inflated layout when createContentView runs.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.TextMessage;
import com.belleria.war2victory.util.GameUtils;

public final class NoticePage extends BottomBarPage
{
    private Context context;
    private String content;
    private long time;
    private String title;

    public NoticePage(Context context, BasePage basePage, String title, String content, long time)
    {
        super(context, basePage);
        // The fields are assigned before build() so the content view finds them already set.
        setTitleRes(StringIds2.nU);
        this.context = context;
        this.time = time;
        this.title = title;
        this.content = content;
        build();
    }

    @Override
    public final View createContentView()
    {
        // Message 942 is read each time the content is built. The shared view therefore shows
        // whatever text that cached message holds at that moment, not at construction.
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getMessage(942);
        ViewGroup viewGroup = (ViewGroup)View.inflate(context, LayoutIds2.gJ, null);
        TextView titleView = (TextView)viewGroup.findViewById(ViewIds.rY);
        TextView timeView = (TextView)viewGroup.findViewById(ViewIds.sa);
        TextView contentView = (TextView)viewGroup.findViewById(ViewIds.rZ);
        TextView sharedTextView = (TextView)viewGroup.findViewById(ViewIds.vV);
        titleView.setText(this.title);
        // The stored long is passed through GameUtils.formatDateTimeGmt rather than shown as a raw
        // number.
        timeView.setText(GameUtils.formatDateTimeGmt(this.time));
        contentView.setText(this.content);
        sharedTextView.setText(textMessage.text);
        return viewGroup;
    }

    @Override
    public final View createFooterView()
    {
        return null;
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final void refresh()
    {
    }
}
