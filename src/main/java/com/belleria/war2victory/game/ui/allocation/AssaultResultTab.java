/*
 * Shows one task, read from cached packet 1217, as a bottom-bar page: a portrait, a label chosen
 * by the flag, a description, one row per step, and a footer with start and cancel buttons. The
 * constructor reads the packet into state and sets the title before build(), and createContentView
 * and createFooterView both read state. When the flag is 1, the page observes the game timer and
 * counts remainingTime down once per tick until onTransitionEnd removes it. onResult handles types
 * 1002, 1213 and 1217, and uses stage to act on a 1217 reply only after a 1213 request has
 * succeeded.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.detail.NamePacket;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.net.message.TaskDetailMessage;
import com.belleria.war2victory.net.message.TaskRecord;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.TargetDetailPage;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class AssaultResultTab extends BottomBarPage
        implements ResultListener, Observer {

    /**
     * Seconds left, shown in timeText. It is set from state.time and lowered by one on each timer
     * tick.
     */
    private int remainingTime;

    /**
     * Cached packet 1217, fetched once in the constructor. The title, the details and the buttons
     * all read this same object.
     */
    TaskDetailMessage state;

    /**
     * Stays 0 until a 1213 result succeeds, then becomes 1. Only then does a 1217 reply move the
     * map and pop the page.
     */
    private int stage;

    private Button startButton;
    private Button cancelButton;

    private ImageView portrait;
    private TextView titleText;
    private TextView timeText;
    private TextView descText;

    private LinearLayout itemsLayout;

    public AssaultResultTab(final Context context,
            final BasePage parent) {
        super(context, parent);

        // The title appends the position and the category, which is cast to int. For example, posX
        // 12, posY 34 and category 5 append "[12,34](5)" to the content.
        state = (TaskDetailMessage) NetManager
                .getInstance().getPacket(1217);

        // set title text.
        setTitle(state.content + "["
                + state.posX + "," + state.posY
                + "](" + (int) state.category + ")");

        build();
    }

    private void refreshDetails() {
        // Milliseconds become whole seconds and the fraction is dropped, so a time of 90500 gives
        // 90.
        remainingTime = (int) (state.time / 1000);

        // get the bitmap.
        Bitmap map = GameActivity.activeInstance
                .getGameSession().getWorldMap()
                .getDefaultImage();

        portrait.setImageBitmap(map);

        // Any flag other than 1 or 2 leaves titleText as it was.
        if (state.flag == 1) {
            titleText.setText(StringIds2.taskFlagOneLabel);
        } else if (state.flag == 2) {
            titleText.setText(StringIds2.taskFlagTwoLabel);
        }

        this.descText.setText(state.title);

        // Old rows are cleared first so that a repeated refresh does not duplicate the steps.
        itemsLayout.removeAllViews();

        ArrayList items = state.steps;

        int length = items.size();

        // An empty step list returns here and leaves the layout empty.
        if (length <= 0) {
            return;
        }

        int i;

        for (i = 0; i < length; i++) {
            TaskRecord record = (TaskRecord) items.get(i);
            getContext();
            // Each step record gets its own EntryHolder, and its itemView is appended in list
            // order.
            EntryHolder holder = new EntryHolder(this,
                    record);

            // set the view.
            itemsLayout.addView(holder.itemView);
        }
    }

    /**
     * Both buttons are made visible first so that a hidden state left by an earlier call is reset.
     * Then each rule below can hide the start button.
     */
    private void updateButtons() {
        startButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        if (state.flag == 1) {
            // Restarts the countdown from the packet's time before the timer begins to tick.
            remainingTime = (int) (state.time / 1000);

            // hide the start button.
            startButton.setVisibility(View.GONE);

            // register timer.
            GameTimer.getInstance().registerObserver(
                    TimerIds.TASK_TICK, this);
        }

        // A positive stepCount hides the start button whatever the flag is.
        if (state.stepCount > 0) {
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResult(final NetRequest request) {
        int messageType = request.messageType;

        // For a 1002 result, a mode below 2 is ignored. Modes 2 and above hide the overlay, and
        // only a resultCode of 1 outside view state 3 opens the detail page.
        if (messageType == 1002) {
            FormationPacket msg = (FormationPacket) request;

            if (msg.mode >= 2) {
                // close overlay.
                GameActivity.activeInstance.hideOverlay();

                if (msg.resultCode == 1) {
                    if (GameActivity.activeInstance
                            .getViewConfig().getState() != 3) {
                        // The task to show is looked up by the timestamp of cached packet 1103,
                        // and this page is passed as the parent.
                        WorldStateUpdatePacket world = (WorldStateUpdatePacket) NetManager
                                .getInstance().getPacket(
                                        1103);

                        final UnitRecord detail = TaskManager
                                .getInstance().findTask(
                                        world.timestamp);

                        TargetDetailPage detailPage = new TargetDetailPage(
                                GameActivity.activeInstance,
                                this, detail, 2);

                        detailPage.restore();
                    }

                }
            }
        } else if (messageType == 1213) {
            NamePacket msg = (NamePacket) request;

            // On success the overlay stays up, because it is hidden later when the 1217 reply
            // arrives. The page subscribes for 307, 1216 and 1217.
            if (msg.resultCode == 1) {
                stage = 1;

                int[] types = {307,
                        1216,
                        1217};

                // register this observer into data subscriber.
                NetManager.getInstance().subscribe(this,
                        GameActivity.activeInstance, types);
            } else {
                // On failure the overlay is hidden at once and the server's error text is shown in
                // a dialog.
                GameActivity.activeInstance.hideOverlay();

                PanelManager.show(this.getContext(),
                        new TextDialog(this.getContext(),
                                request.errorMessage));
            }

        } else if (messageType == 1217) {
            // hide overlay.
            GameActivity.activeInstance.hideOverlay();
            // Every 1217 result resets EventPanel.elapsedMillis, even when stage is still 0.
            EventPanel.elapsedMillis = 0;

            // Only after a successful 1213 does the map center on the task position, the page pop
            // back to level 2 and the accepted message appear.
            if (stage == 1) {
                GameActivity.activeInstance.getGameSession()
                        .getWorldMap()
                        .setPosition(state.posX,
                                state.posY);

                popTo(2);

                // show alert box.
                PanelManager.show(this.getContext(),
                        new TextDialog(this.getContext(),
                                StringIds2.taskAcceptedMessage));
            }
        }
    }

    @Override
    public final View createFooterView() {
        ViewGroup bar = (ViewGroup) View.inflate(
                this.getContext(), LayoutIds2.taskFooter, null);

        startButton = (Button) bar.findViewById(ViewIds.taskStartButton);
        // Both buttons must be found and bound before updateButtons runs, because it sets their
        // visibility.
        startButton.setOnClickListener(new SubmitClickListener(
                this));

        cancelButton = (Button) bar.findViewById(ViewIds.taskCancelButton);
        cancelButton.setOnClickListener(new OpenDialogClickListener(
                this));

        updateButtons();

        return bar;
    }

    /**
     * Re-reads state into both the content and the footer, in that order.
     */
    @Override
    public final void refresh() {
        refreshDetails();
        updateButtons();
    }

    @Override
    public final View createContentView() {
        ScrollView v = (ScrollView) View.inflate(this.
                getContext(), LayoutIds2.taskContent, null);

        portrait = (ImageView) v.findViewById(
                ViewIds.taskPortrait);

        titleText = (TextView) v.findViewById(
                ViewIds.taskTitle);

        timeText = (TextView) v.findViewById(
                ViewIds.taskTime);

        descText = (TextView) v.findViewById(
                ViewIds.taskDescription);

        itemsLayout = (LinearLayout) v.findViewById(
                ViewIds.taskItems);

        // Runs only after all five views above are found, because refreshDetails writes to each of
        // them.
        refreshDetails();

        return v;
    }

    /**
     * unregister the time update.
     */
    @Override
    public final void onTransitionEnd() {
        // Stops timer ticks from reaching update once the page has left.
        GameTimer.getInstance().deleteObserver(this);
    }

    /*
     * Implement for Observer.
     */
    @Override
    public final void update(final Observable observable,
            final Object data) {
        // Each tick removes one second, and the value is clamped so that 1 becomes 0 and then
        // stays 0.
        remainingTime--;

        if (remainingTime < 0) {
            remainingTime = 0;
        }

        timeText.setText(GameUtils.formatDurationSeconds(
                remainingTime));
    }

}
