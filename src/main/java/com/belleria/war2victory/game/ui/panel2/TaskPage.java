/*
 * Page for a ranked list. The constructor fixes the page's state from cached RankListMessage 938
 * and the panel timestamp, then the page builds its content and footer for that state. State 0
 * shows TaskAdapter rows with accept and reject buttons whose listeners call sendReply. States 1
 * and 2 show InfoListAdapter rows with a score or level summary. The page sets state only in its
 * constructor, so a deadline that passes later is caught only by the check in sendReply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.net.handler.TargetStateTask;
import com.belleria.war2victory.game.model.TargetState;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RankListMessage;
import com.belleria.war2victory.util.GameUtils;

/**
 * A ranked list with three states: 0 is open with accept and reject buttons, 1 applies when
 * data.listType is 1, and 2 applies once updateTime has passed.
 */
public final class TaskPage extends BottomBarPage
{
    Context context;
    RankListMessage data;
    byte state = 0;

    public TaskPage(Context context, BasePage basePage)
    {
        super(context, basePage);
        this.context = context;
        this.data = ((RankListMessage)NetManager.getInstance().getMessage(938));
        setTitleRes(StringIds2.tm);
        if (this.data.listType == 1)
        {
            this.state = 1;
        }
        else
        {
            // Here a deadline equal to the timestamp already counts as passed. For example,
            // updateTime 100 with timestamp 100 gives 0, which selects state 2.
            if (this.data.updateTime - GameActivity.getPanelTimestamp() <= 0L)
                this.state = 2;
            else
                this.state = 0;
        }
        build();
    }

    // Shows a notice once the time is over, otherwise sends the chosen reply code.
    static void sendReply(TaskPage page, byte code)
    {
        // This check is strict, so a difference of exactly zero still sends the request, while the
        // constructor treats zero as passed.
        if (page.data.updateTime - GameActivity.getPanelTimestamp() < 0L)
        {
            PanelManager.show(page.context, new TextDialog(page.context, StringIds2.tn));
        }
        else
        {
            TargetState request = new TargetState();
            request.target = page.getParentPage();
            request.code = code;
            new TargetStateTask(request).execute();
        }
    }

    @Override
    public final View createContentView()
    {
        LinearLayout panel;
        if (this.state == 0)
        {
            panel = ListViewFactory.buildPanelWithHeader(new TaskAdapter(this), 13);
        }
        else
        {
            // States 1 and 2 share InfoListAdapter and differ only in the header type, 15 or 16.
            InfoListAdapter adapter = new InfoListAdapter(this);
            if (this.state == 1)
                panel = ListViewFactory.buildPanelWithHeader(adapter, 15);
            else
                panel = ListViewFactory.buildPanelWithHeader(adapter, 16);
        }
        ((ListView)panel.getChildAt(1)).setClickable(false);
        return panel;
    }

    @Override
    public final View createFooterView()
    {
        View footer;
        TextView rankNoteView;
        switch (this.state)
        {
        case 0:
        {
            footer = View.inflate(this.context, LayoutIds2.gS, null);
            rankNoteView = (TextView)footer.findViewById(ViewIds.Cd);
            TextView rankView = (TextView)footer.findViewById(ViewIds.Ci);
            TextView timeView = (TextView)footer.findViewById(ViewIds.Ch);
            Button acceptButton = (Button)footer.findViewById(ViewIds.Cj);
            Button rejectButton = (Button)footer.findViewById(ViewIds.Ce);
            rankView.setText(String.format(this.context.getString(StringIds2.tw), new Object[] { Integer.valueOf(this.data.rankValue) }));
            timeView.setText(String.format(this.context.getString(StringIds2.tx), new Object[] { GameUtils.formatMonthDayTime(this.data.updateTime) }));
            acceptButton.setOnClickListener(new AcceptClickListener(this));
            rejectButton.setOnClickListener(new RejectClickListener(this));
            // With no own entry, the buttons keep the layout's enabled state. Status 0 enables
            // only accept, status 1 enables only reject, and any other status disables both.
            if (this.data.myEntry != null)
            {
                acceptButton.setEnabled(this.data.myEntry.status == 0);
                rejectButton.setEnabled(this.data.myEntry.status == 1);
            }
            break;
        }
        case 1:
        {
            footer = View.inflate(this.context, LayoutIds2.gV, null);
            rankNoteView = (TextView)footer.findViewById(ViewIds.Cd);
            TextView scoreView = (TextView)footer.findViewById(ViewIds.Cc);
            ((TextView)footer.findViewById(ViewIds.Cg)).setText(StringIds2.tq);
            if (this.data.myEntry != null)
                scoreView.setText(String.format(this.context.getString(StringIds2.to), new Object[] { Integer.valueOf(this.data.myEntry.score) }));
            break;
        }
        case 2:
        {
            footer = View.inflate(this.context, LayoutIds2.gV, null);
            rankNoteView = (TextView)footer.findViewById(ViewIds.Cd);
            TextView levelView = (TextView)footer.findViewById(ViewIds.Cc);
            ((TextView)footer.findViewById(ViewIds.Cg)).setText(StringIds2.tp);
            if (this.data.myEntry != null)
                levelView.setText(String.format(this.context.getString(StringIds2.ts), new Object[] { Integer.valueOf(this.data.myEntry.level) }));
            // The view is hidden, but its text is still set below.
            rankNoteView.setVisibility(View.GONE);
            break;
        }
        default:
            // The constructor only sets state to 0, 1 or 2, so this branch is not reached. It
            // leaves the footer null and skips the note.
            rankNoteView = null;
            footer = null;
            break;
        }
        if (rankNoteView != null)
        {
            String rankNote;
            // The note picks tv when the rank is at least half the count. With count 10, rankValue
            // 5 gives 10 >= 10 and tv, while rankValue 4 gives 8 and tu.
            if (this.data.rankValue * 2 >= this.data.count)
                rankNote = this.context.getString(StringIds2.tv);
            else
                rankNote = this.context.getString(StringIds2.tu);
            rankNoteView.setText(rankNote);
        }
        return footer;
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
