/*
 * Shows the detail page of one task record. Static content is drawn once from the record and from
 * world-state packet 1103, while the status line and timer are read again from the task manager by
 * record id. The page registers as a task observer at construction and unregisters in
 * onTransitionEnd; data changes and refresh rerun the status update, and ticks update only the
 * timer text. If the task can no longer be found, the page navigates back. Footer buttons open
 * target info and send a confirm request, which setHandler later forwards to a message handler.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.core.tasks.TaskManagerObserver;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class TargetDetailPage extends BottomBarPage implements TaskManagerObserver, HandlerSetter
{
    /**
     * Taken from the active GameActivity rather than the constructor argument, and used for
     * inflating layouts and looking up resources.
     */
    private final Context context;
    private TaskManager manager;
    /**
     * Replaced on each update by a lookup through recordId, so it becomes null once the task is
     * gone; the click listeners read its level and coordinates.
     */
    UnitRecord record;
    /**
     * Fixed at construction; it is the key used to find the record again and the time field of the
     * send request.
     */
    final long recordId;
    private byte category;
    private TextView statusText;
    private TextView timeText;
    private TextView timeLabel;
    UnitDataMessage request;
    /**
     * Copied from the record in updateDetails; the footer reads it, together with category, to
     * decide whether the send button is shown.
     */
    private byte rank;
    int slot;
    /**
     * Destination name built in createContentView and passed on by the target info listener; it
     * stays empty until then.
     */
    String name;
    
    public TargetDetailPage(final Context context, final BasePage basePage, final UnitRecord record, final int slot) {
        super(context, basePage);
        this.context = GameActivity.activeInstance;
        this.name = "";
        this.setTitleRes(StringIds2.targetDetailTitle);
        this.record = record;
        // The record passed in must be non-null, since its id and category are read right away.
        this.recordId = record.id;
        this.category = record.category;
        this.slot = slot;
        (this.manager = TaskManager.getInstance()).addListener(this);
        this.build();
    }
    
    private void updateDetails() {
        // A null result means the task has left the manager, so the page closes instead of writing
        // to its views.
        this.record = this.manager.findTask(this.recordId);
        if (this.record == null) {
            this.navigateBack();
        }
        else {
            final int[] statusNameIds = UnitIdTables.airIds;
            this.rank = this.record.rank;
            // Ranks 0 to 3 index the status name table directly; any other rank shows entry 4, and
            // rank -10 also hides the timer, while other out-of-range ranks leave the timer views
            // as they were.
            if (this.rank < 0 || this.rank > 3) {
                this.statusText.setText(statusNameIds[4]);
                if (this.rank == -10) {
                    this.timeText.setVisibility(View.INVISIBLE);
                    this.timeLabel.setVisibility(View.INVISIBLE);
                }
            }
            else {
                this.statusText.setText(statusNameIds[this.record.rank]);
                // Rank 1 shows a march time formatted from the record's type field, which is
                // passed unscaled.
                if (this.record.rank == 1) {
                    this.timeLabel.setText(StringIds2.marchTimeLabel);
                    this.timeText.setText(GameUtils.formatElapsedTime(this.record.type));
                    this.timeText.setVisibility(View.VISIBLE);
                    this.timeLabel.setVisibility(View.VISIBLE);
                }
                else if (this.record.rank == 2 || this.record.rank == -10) {
                    // Rank 2 shows no timer.
                    this.timeText.setVisibility(View.INVISIBLE);
                    this.timeLabel.setVisibility(View.INVISIBLE);
                }
                else {
                    // Ranks 0 and 3 show remaining time, with timeB scaled by 1000 before
                    // formatting, so 90 becomes 90000; the timer is hidden once timeB is no longer
                    // positive.
                    this.timeLabel.setText(StringIds2.remainingTimeLabel);
                    this.timeText.setText(GameUtils.formatElapsedTime(this.record.timeB * 1000L));
                    if (this.record.timeB > 0L) {
                        this.timeText.setVisibility(View.VISIBLE);
                        this.timeLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        this.timeText.setVisibility(View.INVISIBLE);
                        this.timeLabel.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
    
    @Override
    public final void onDataChanged() {
        this.updateDetails();
    }
    
    @Override
    public final void setHandler(final MessageHandler messageHandler) {
        messageHandler.handle(this.request);
    }
    
    @Override
    public final View createFooterView() {
        final ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.targetDetailFooter, null);
        final Button infoButton = (Button)viewGroup.findViewById(ViewIds.targetInfoButton);
        // The info button is always shown.
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(new TargetInfoClickListener(this));
        final Button sendButton = (Button)viewGroup.findViewById(ViewIds.sendButton);
        sendButton.setOnClickListener(new SendClickListener(this));
        // Send is hidden for category 1 or rank 3; rank is whatever updateDetails last stored, or
        // 0 if it has not run yet.
        if (this.category != 1 && this.rank != 3) {
            sendButton.setVisibility(View.VISIBLE);
        }
        else {
            sendButton.setVisibility(View.GONE);
        }
        return viewGroup;
    }
    
    @Override
    public final void refresh() {
        this.updateDetails();
    }
    
    @Override
    public final void onTick() {
        // Uses the same lookup and navigate-back as updateDetails, but only rewrites the text for
        // ranks 0, 1 and 3; visibility waits for the next updateDetails, so a timer that reaches
        // zero stays visible until then.
        this.record = this.manager.findTask(this.recordId);
        if (this.record == null) {
            this.navigateBack();
        }
        else {
            if (this.record.rank == 1) {
                this.timeText.setText(GameUtils.formatElapsedTime(this.record.type));
            }
            else if (this.record.rank == 0 || this.record.rank == 3) {
                this.timeText.setText(GameUtils.formatElapsedTime(this.record.timeB * 1000L));
            }
            this.timeText.invalidate();
        }
    }
    
    @Override
    public final View createContentView() {
        // Packet 1103 supplies the title, the round and the counts that decide which lists appear;
        // the record's level picks the icon and the type name.
        final WorldStateUpdatePacket worldStateUpdatePacket = (WorldStateUpdatePacket)NetManager.getInstance().getPacket(1103);
        final ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.targetDetailContent, null);
        ((ImageView)viewGroup.findViewById(ViewIds.targetIcon)).setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.bomberIds[this.record.level]));
        final TextView titleText = (TextView)viewGroup.findViewById(ViewIds.targetTitle);
        final TextView titleLabel = (TextView)viewGroup.findViewById(ViewIds.targetTitleLabel);
        final String title = worldStateUpdatePacket.title;
        // A dash or an empty title hides both the title text and its label.
        if ("-".equals(title) || "".equals(title)) {
            titleText.setVisibility(View.GONE);
            titleLabel.setVisibility(View.GONE);
        }
        else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
            titleLabel.setVisibility(View.VISIBLE);
        }
        ((TextView)viewGroup.findViewById(ViewIds.targetTypeName)).setText(UnitIdTables.portIds[this.record.level]);
        final TextView roundText = (TextView)viewGroup.findViewById(ViewIds.targetRound);
        final TextView roundLabel = (TextView)viewGroup.findViewById(ViewIds.targetRoundLabel);
        final int round = worldStateUpdatePacket.round;
        // Rounds -1 and -2 hide the round; any other value shows the round label, a space and the
        // number, for example the label followed by 5.
        if (round == -1 || round == -2) {
            roundText.setVisibility(View.GONE);
            roundLabel.setVisibility(View.GONE);
        }
        else {
            roundText.setText(this.context.getResources().getText(StringIds2.roundLabel) + " " + round);
            roundText.setVisibility(View.VISIBLE);
            roundLabel.setVisibility(View.VISIBLE);
        }
        final TextView originText = (TextView)viewGroup.findViewById(ViewIds.targetOrigin);
        // A negative cost means no origin, shown as the none text; otherwise the origin reads as
        // name[cost,count].
        if (this.record.cost < 0) {
            originText.setText(StringIds2.noneText);
        }
        else {
            originText.setText(String.valueOf(this.record.name) + "[" + this.record.cost + "," + this.record.count + "]");
        }
        final TextView destinationText = (TextView)viewGroup.findViewById(ViewIds.targetDestination);
        // Tier 50 and above takes the record's extra string as the name, 0 to 49 indexes the
        // missile name table, and a negative tier falls back to the none text.
        if (this.record.tier >= 50) {
            this.name = this.record.extra;
        }
        else if (this.record.tier >= 0) {
            this.name = this.context.getResources().getText(UnitIdTables.missileIds[this.record.tier]).toString();
        }
        else {
            this.name = this.context.getText(StringIds2.noneText).toString();
        }
        // Negative x shows only the name; positive x with a negative tier shows bare coordinates
        // such as [12,34]; every other case, including an x of 0, shows the name followed by the
        // coordinates.
        if (this.record.x < 0) {
            destinationText.setText(this.name);
        }
        else if (this.record.x > 0 && this.record.tier < 0) {
            destinationText.setText("[" + this.record.x + "," + this.record.y + "]");
        }
        else {
            destinationText.setText(String.valueOf(this.name) + "[" + this.record.x + "," + this.record.y + "]");
        }
        // These views must be found before updateDetails runs, because it writes to them.
        this.statusText = (TextView)viewGroup.findViewById(ViewIds.targetStatus);
        this.timeText = (TextView)viewGroup.findViewById(ViewIds.targetTime);
        this.timeLabel = (TextView)viewGroup.findViewById(ViewIds.targetTimeLabel);
        this.updateDetails();
        final TextView armyListTitle = (TextView)viewGroup.findViewById(ViewIds.armyListTitle);
        final ListView armyList = (ListView)viewGroup.findViewById(ViewIds.armyList);
        armyList.setDividerHeight(0);
        // Both lists read the same packet, with the boolean selecting unit or event rows, and are
        // disabled so they only display.
        armyList.setAdapter(new RecordAdapter(this.getContext(), true, worldStateUpdatePacket));
        armyList.setEnabled(false);
        final ImageView armyListDivider = (ImageView)viewGroup.findViewById(ViewIds.armyListDivider);
        final TextView eventListTitle = (TextView)viewGroup.findViewById(ViewIds.eventListTitle);
        final ImageView eventListDivider = (ImageView)viewGroup.findViewById(ViewIds.eventListDivider);
        final ListView eventList = (ListView)viewGroup.findViewById(ViewIds.eventList);
        eventList.setDividerHeight(0);
        eventList.setAdapter(new RecordAdapter(this.getContext(), false, worldStateUpdatePacket));
        eventList.setEnabled(false);
        // Each list shows with its title and divider only when the packet counts at least one
        // entry.
        if (worldStateUpdatePacket.unitCount > 0) {
            armyListTitle.setVisibility(View.VISIBLE);
            armyList.setVisibility(View.VISIBLE);
            armyListDivider.setVisibility(View.VISIBLE);
        }
        else {
            armyListTitle.setVisibility(View.GONE);
            armyList.setVisibility(View.GONE);
            armyListDivider.setVisibility(View.GONE);
        }
        if (worldStateUpdatePacket.slotCount > 0) {
            eventListTitle.setVisibility(View.VISIBLE);
            eventList.setVisibility(View.VISIBLE);
            eventListDivider.setVisibility(View.VISIBLE);
        }
        else {
            eventListTitle.setVisibility(View.GONE);
            eventList.setVisibility(View.GONE);
            eventListDivider.setVisibility(View.GONE);
        }
        return viewGroup;
    }
    
    @Override
    public final void onTransitionEnd() {
        // Ends the task manager callbacks registered in the constructor.
        this.manager.removeListener(this);
    }
}
