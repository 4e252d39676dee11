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
        // The state is fixed once, at construction. A type of 1 takes precedence over the time
        // check.
        if (this.data.listType == 1)
        {
            this.state = 1;
        }
        else
        {
            long l1 = this.data.updateTime;
            GameActivity localGameActivity = GameActivity.activeInstance;
            // A timestamp equal to the panel time already counts as passed here (<= 0), while
            // sendReply refuses only when the timestamp is strictly earlier.
            if (l1 - GameActivity.getPanelTimestamp() <= 0L)
                this.state = 2;
            else
                this.state = 0;
        }
        build();
    }

    // Shows a notice once the time is over, otherwise sends the chosen reply code.
    static void sendReply(TaskPage page, byte code)
    {
        long l1 = page.data.updateTime;
        GameActivity localGameActivity = GameActivity.activeInstance;
        // The check is strict, so a timestamp exactly equal to the panel time still sends the
        // reply.
        if (l1 - GameActivity.getPanelTimestamp() < 0L)
        {
            PanelManager.show(page.context, new TextDialog(page.context, StringIds2.tn));
        }
        else
        {
            TargetState localTargetState = new TargetState();
            // The reply targets the parent page, not this page.
            localTargetState.target = page.getParentPage();
            localTargetState.code = code;
            new TargetStateTask(localTargetState).execute();
        }
    }

    @Override
    public final View createContentView()
    {
        LinearLayout localLinearLayout;
        // State 0 uses TaskAdapter with argument 13. States 1 and 2 share InfoListAdapter, with
        // arguments 15 and 16.
        if (this.state == 0)
        {
            localLinearLayout = ListViewFactory.buildPanelWithHeader(new TaskAdapter(this), 13);
        }
        else
        {
            InfoListAdapter localInfoListAdapter = new InfoListAdapter(this);
            if (this.state == 1)
                localLinearLayout = ListViewFactory.buildPanelWithHeader(localInfoListAdapter, 15);
            else
                localLinearLayout = ListViewFactory.buildPanelWithHeader(localInfoListAdapter, 16);
        }
        ((ListView)localLinearLayout.getChildAt(1)).setClickable(false);
        return localLinearLayout;
    }

    @Override
    public final View createFooterView()
    {
        View localView;
        TextView localTextView2;
        switch (this.state)
        {
        case 0:
        {
            localView = View.inflate(this.context, LayoutIds2.gS, null);
            localTextView2 = (TextView)localView.findViewById(ViewIds.Cd);
            TextView localTextView4 = (TextView)localView.findViewById(ViewIds.Ci);
            TextView localTextView5 = (TextView)localView.findViewById(ViewIds.Ch);
            Button localButton3 = (Button)localView.findViewById(ViewIds.Cj);
            Button localButton4 = (Button)localView.findViewById(ViewIds.Ce);
            // The text is formatted with selfIndex.
            localTextView4.setText(String.format(this.context.getString(StringIds2.tw), new Object[] { Integer.valueOf(this.data.rankValue) }));
            localTextView5.setText(String.format(this.context.getString(StringIds2.tx), new Object[] { GameUtils.formatMonthDayTime(this.data.updateTime) }));
            localButton3.setOnClickListener(new AcceptClickListener(this));
            localButton4.setOnClickListener(new RejectClickListener(this));
            // myEntry may be null, in which case both buttons keep their default enabled state.
            if (this.data.myEntry != null)
            {
                // At most one action is enabled: accept when status is 0, reject when status is 1.
                // Any other status disables both.
                localButton3.setEnabled(this.data.myEntry.status == 0);
                localButton4.setEnabled(this.data.myEntry.status == 1);
            }
            break;
        }
        case 1:
        {
            localView = View.inflate(this.context, LayoutIds2.gV, null);
            localTextView2 = (TextView)localView.findViewById(ViewIds.Cd);
            TextView localTextView3 = (TextView)localView.findViewById(ViewIds.Cc);
            ((TextView)localView.findViewById(ViewIds.Cg)).setText(StringIds2.tq);
            // If myEntry is null, this text view keeps its layout text.
            if (this.data.myEntry != null)
                localTextView3.setText(String.format(this.context.getString(StringIds2.to), new Object[] { Integer.valueOf(this.data.myEntry.score) }));
            break;
        }
        case 2:
        {
            localView = View.inflate(this.context, LayoutIds2.gV, null);
            localTextView2 = (TextView)localView.findViewById(ViewIds.Cd);
            TextView localTextView7 = (TextView)localView.findViewById(ViewIds.Cc);
            ((TextView)localView.findViewById(ViewIds.Cg)).setText(StringIds2.tp);
            if (this.data.myEntry != null)
                localTextView7.setText(String.format(this.context.getString(StringIds2.ts), new Object[] { Integer.valueOf(this.data.myEntry.level) }));
            // 8 is View.GONE. The view is hidden, but its text is still set below.
            localTextView2.setVisibility(View.GONE);
            break;
        }
        // Any other state has no footer and skips the text below.
        default:
            localTextView2 = null;
            localView = null;
            break;
        }
        if (localTextView2 != null)
        {
            String str;
            // Compares twice selfIndex against count. For example, with count 10, an index of 5
            // picks tv and an index of 4 picks tu.
            if (this.data.rankValue * 2 >= this.data.count)
                str = this.context.getString(StringIds2.tv);
            else
                str = this.context.getString(StringIds2.tu);
            localTextView2.setText(str);
        }
        return localView;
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
