/*
 * Shows the server's task list as a bottom-bar page and keeps its countdowns running. The list
 * comes from the cached 1216 TaskListMessage. Each SECOND_TICK from GameTimer adds 1000 to the
 * static elapsedMillis and redraws the rows, which subtract it from each task's expiry. The page
 * is also the result listener for row actions: a 1217 reply opens an AssaultResultTab or shows the
 * error, a 1218 success sets state 1 and reloads the list, and a 1216 reply resets elapsedMillis
 * and refreshes the rows.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.NoticeMessage;
import com.belleria.war2victory.net.message.TaskListMessage;

import java.util.Observable;
import java.util.Observer;

public final class EventPanel extends BottomBarPage implements ResultListener, Observer
{
    /**
     * Records why the list was requested: 1 after a 1218 success, which also shows the notice
     * dialog, and 2 after a row expired, which only redraws. With any other value the 1216 reply
     * just hides the overlay.
     */
    int state;
    TaskListMessage eventData;
    /* Milliseconds counted by the timer since the task list was last loaded */
    public  static int elapsedMillis;
    private EventAdapter adapter;
    
    public EventPanel(final Context context, final BasePage basepage) {
        super(context, basepage);
        this.eventData = (TaskListMessage)NetManager.getInstance().getPacket(1216);
        this.setTitleRes(StringIds.nD);
        this.build();
        // Starts the countdown from zero for the freshly loaded list. Because elapsedMillis is
        // static, any newer panel instance also resets it.
        elapsedMillis = 0;
        // onTransitionEnd removes this registration; without that, the timer would keep calling
        // update on this page.
        GameTimer.getInstance().registerObserver(TimerIds.SECOND_TICK, (Observer)this);
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        if (netRequest.messageType == 1217) {
            GameActivity.activeInstance.hideOverlay();
            if (netRequest.resultCode == 1) {
                new AssaultResultTab(this.getContext(), this).restore();
            }
            else {
                PanelManager.show(this.getContext(), new TextDialog(this.getContext(), netRequest.errorMessage));
            }
        }
        else if (netRequest.messageType == 1218) {
            if (netRequest.resultCode == 1) {
                this.state = 1;
                // The overlay stays up here and is hidden when the 1216 reply arrives.
                NetManager.getInstance().sendRequest((ResultListener)this, GameActivity.activeInstance, new int[] { 1216 });
            }
            else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(this.getContext(), new TextDialog(this.getContext(), netRequest.errorMessage));
            }
        }
        else if (netRequest.messageType == 1216) {
            GameActivity.activeInstance.hideOverlay();
            if (this.state == 1) {
                this.eventData = (TaskListMessage)NetManager.getInstance().getPacket(1216);
                // If tasks remain, the existing adapter redraws them. If none remain, the content
                // is rebuilt as the empty layout and the footer becomes null, since
                // createFooterView returns null for an empty list.
                if (this.eventData.tasks.size() > 0) {
                	elapsedMillis = 0;
                    this.adapter.notifyDataSetChanged();
                }
                else {
                	elapsedMillis = 0;
                    this.setContentView(this.createContentView());
                    this.setFooterView(this.createFooterView());
                }
                final NoticeMessage noticeMessage = (NoticeMessage)NetManager.getInstance().getPacket(1218);
                PanelManager.show(this.getContext(), new TextDialog(this.getContext(), noticeMessage.content));
            }
            else if (this.state == 2) {
                elapsedMillis = 0;
                this.adapter.notifyDataSetChanged();
            }
        }
    }
    
	@Override
    public final View createFooterView() {
        RelativeLayout relativeLayout = null;
        // Returns null when there are no tasks, so the page gets no footer. Otherwise the footer
        // text formats count and status into StringIds.nG.
        if (this.eventData.tasks.size() > 0) {
            relativeLayout = (RelativeLayout)View.inflate(this.getContext(), LayoutIds.dd, (ViewGroup)null);
            final TextView textView = (TextView)relativeLayout.findViewById(ViewIds.tC);
            textView.setText(this.getContext().getString(StringIds.nG, eventData.count, eventData.status));
        }
        return (View)relativeLayout;
    }
    
    @Override
    public final void refresh() {
    }
    
    @Override
    public final View createContentView() {
        View view;
        // The adapter is created only for a non-empty list, and update skips ticks while it is
        // null.
        if (this.eventData.tasks.size() > 0) {
            final RelativeLayout relativeLayout = (RelativeLayout)View.inflate(this.getContext(), LayoutIds.de, (ViewGroup)null);
            final ListView listView = (ListView)relativeLayout.findViewById(ViewIds.tD);
            listView.setDividerHeight(0);
            listView.setCacheColorHint(0);
            this.adapter = new EventAdapter(this);
            listView.setAdapter(this.adapter);
            view = (View)relativeLayout;
        }
        else {
            view = (View)(LinearLayout)View.inflate(this.getContext(), LayoutIds.dg, (ViewGroup)null);
        }
        return view;
    }
    
    @Override
    public final void onTransitionEnd() {
        GameTimer.getInstance().deleteObserver((Observer)this);
    }
    
    @Override
    public final void update(final Observable observable, final Object o) {
        // Each tick adds 1000 ms, so after 5 ticks a task with expireAt 65000 shows 60 seconds
        // left.
        if (this.adapter != null) {
            elapsedMillis += 1000;
            this.adapter.notifyDataSetChanged();
        }
    }
}
