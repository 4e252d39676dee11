/*
 * Bottom-bar page showing one page of the ranking packet fetched from the network manager, in one
 * of two modes set by the constructor's mode byte. Previous and next buttons in the footer request
 * the neighbouring pages through the shared command. The content is either an empty message or a
 * list backed by ItemAdapter. While the page is open it observes the game timer's countdown: each
 * tick counts entry end times down and asks for fresh data when one runs out, and onTransitionEnd
 * stops the observation.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.RankEntry;
import com.belleria.war2victory.network.protocol.message.RankingPacket;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class PagedListPanel extends BottomBarPage implements HandlerSetter, Observer {
    final UnitDataMessage command = new UnitDataMessage();
    /**
     * Read once when the panel is created. rank is the current page and total the page count; the
     * footer uses both.
     */
    RankingPacket garrison = (RankingPacket)NetManager.getInstance().getPacket(1009);
    int pendingCommand;
    int mode;
    private ListView listView;

    public PagedListPanel(Context context, BasePage parent, byte mode) {
        super(context, parent);

        // Mode 1 selects the alternate title and empty text; any other value selects the default
        // ones.
        if (mode == 1)
            setTitleRes(StringIds2.pagedListTitleAlt);
        else
            setTitleRes(StringIds2.pagedListTitle);

        this.mode = mode;
        // Paired with deleteObserver in onTransitionEnd; without that call the timer would keep
        // ticking this panel after it closes.
        GameTimer.getInstance().registerObserver(TimerIds.COUNTDOWN, this);
        build();
    }

    @Override
    public final void setHandler(MessageHandler handler) { handler.handle(command); }

    @Override
    public final View createFooterView() {
        View view = View.inflate(getContext(), LayoutIds2.pageFooter, null);

        Button actionBtn = (Button)view.findViewById(ViewIds.footerAction);
        // The shared footer's action button is not used on this page and is removed from the
        // layout.
        actionBtn.setVisibility(View.GONE);

        Button prevBtn = (Button)view.findViewById(ViewIds.footerPrev);
        // Example: rank 1 of total 3 disables previous and enables next; rank 3 of 3 enables
        // previous and disables next. These states are fixed when the footer is built.
        if (garrison.rank <= 1)
            prevBtn.setEnabled(false);
        else
            prevBtn.setEnabled(true);
        prevBtn.setOnClickListener(new PrevPageListener(this));

        Button nextBtn = (Button)view.findViewById(ViewIds.footerNext);
        if (garrison.rank >= garrison.total)
            nextBtn.setEnabled(false);
        else
            nextBtn.setEnabled(true);
        nextBtn.setOnClickListener(new NextPageListener(this));

        TextView pageText = (TextView)view.findViewById(ViewIds.footerPageInfo);
        // The localized format receives rank, then total, in that order.
        pageText.setText(String.format(getContext().getResources().getText(StringIds2.pageNumberFormat).toString(), new Object[] {
            Integer.valueOf(garrison.rank), Integer.valueOf(garrison.total)
        }));

        return view;
    }

    /**
     * Nothing is reloaded here; this page changes only through the timer callback in update.
     */
    @Override
    public final void refresh() {}

    @Override
    public final View createContentView() {
        Context context = getContext();
        // With no entries no list view is created, so listView stays null and update skips the
        // redraw.
        if (garrison.entryCount <= 0) {
            TextView emptyView = (TextView)View.inflate(context, LayoutIds2.emptyListText, null);
            if (mode == 1) emptyView.setText(context.getText(StringIds2.pagedListEmptyAlt));
            else emptyView.setText(context.getText(StringIds2.pagedListEmpty));
            emptyView.setTextColor(context.getResources().getColor(ColorIds.listText));

            return emptyView;
        } else {
            listView = ListViewFactory.createListView(new ItemAdapter(this));
            listView.setDividerHeight(0);

            return listView;
        }
    }

    @Override
    public final void onTransitionEnd() { GameTimer.getInstance().deleteObserver(this); }

    @Override
    public final void update(Observable o, Object arg) {
        // Counts every entry down by one per tick; an entry that runs out requests fresh data.
        for (int key = 0; key <= 3; key++) {
            // Keys 0 to 3 are checked, and a key with no list is skipped.
            ArrayList rankList = (ArrayList)garrison.listsByKey.get(key);
            if (rankList != null) {
                for (int j = 0; j < rankList.size(); j++) {
                    // Entries already below zero are left alone, so an entry sends a request only
                    // on the tick that takes it from 0 to -1. Several entries that run out on the
                    // same tick each send their own request.
                    if (((RankEntry)rankList.get(j)).endTime >= 0L) {
                        ((RankEntry)rankList.get(j)).endTime -= 1L;
                        if (((RankEntry)rankList.get(j)).endTime < 0L) {
                            // The request reuses the shared command, with message id 112 and a
                            // Counter built from the panel's mode.
                            command.messageId = 112;
                            Counter counter = new Counter((byte)mode);
                            command.counter = counter;
                            setHandler(HandlerRegistry.getInstance().getHandler(112));
                        }
                    }
                }
            }
        }

        // Notifies the adapter after each tick so the rows are rebuilt from the updated entries.
        if (listView != null) {
            BaseAdapter adapter = (BaseAdapter)listView.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }
}
