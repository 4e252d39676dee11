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
    private final Context context;
    private TaskManager manager;
    UnitRecord record;
    final long recordId;
    private byte category;
    private TextView statusText;
    private TextView timeText;
    private TextView timeLabel;
    UnitDataMessage request;
    private byte rank;
    int slot;
    String name;
    
    public TargetDetailPage(final Context context, final BasePage basePage, final UnitRecord record, final int slot) {
        super(context, basePage);
        this.context = GameActivity.activeInstance;
        this.name = "";
        this.setTitleRes(StringIds2.targetDetailTitle);
        this.record = record;
        this.recordId = record.id;
        this.category = record.category;
        this.slot = slot;
        (this.manager = TaskManager.getInstance()).addListener(this);
        this.build();
    }
    
    private void updateDetails() {
        this.record = this.manager.findTask(this.recordId);
        if (this.record == null) {
            this.navigateBack();
        }
        else {
            final int[] array = UnitIdTables.airIds;
            this.rank = this.record.rank;
            if (this.rank < 0 || this.rank > 3) {
                this.statusText.setText(array[4]);
                if (this.rank == -10) {
                    this.timeText.setVisibility(View.INVISIBLE);
                    this.timeLabel.setVisibility(View.INVISIBLE);
                }
            }
            else {
                this.statusText.setText(array[this.record.rank]);
                if (this.record.rank == 1) {
                    this.timeLabel.setText(StringIds2.marchTimeLabel);
                    this.timeText.setText(GameUtils.formatElapsedTime(this.record.type));
                    this.timeText.setVisibility(View.VISIBLE);
                    this.timeLabel.setVisibility(View.VISIBLE);
                }
                else if (this.record.rank == 2 || this.record.rank == -10) {
                    this.timeText.setVisibility(View.INVISIBLE);
                    this.timeLabel.setVisibility(View.INVISIBLE);
                }
                else {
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
        final Button button = (Button)viewGroup.findViewById(ViewIds.targetInfoButton);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new TargetInfoClickListener(this));
        final Button button2 = (Button)viewGroup.findViewById(ViewIds.sendButton);
        button2.setOnClickListener(new SendClickListener(this));
        if (this.category != 1 && this.rank != 3) {
            button2.setVisibility(View.VISIBLE);
        }
        else {
            button2.setVisibility(View.GONE);
        }
        return viewGroup;
    }
    
    @Override
    public final void refresh() {
        this.updateDetails();
    }
    
    @Override
    public final void onTick() {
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
        final WorldStateUpdatePacket worldStateUpdatePacket = (WorldStateUpdatePacket)NetManager.getInstance().getPacket(1103);
        final ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.targetDetailContent, null);
        ((ImageView)viewGroup.findViewById(ViewIds.targetIcon)).setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.bomberIds[this.record.level]));
        final TextView textView = (TextView)viewGroup.findViewById(ViewIds.targetTitle);
        final TextView textView2 = (TextView)viewGroup.findViewById(ViewIds.targetTitleLabel);
        final String title = worldStateUpdatePacket.title;
        if ("-".equals(title) || "".equals(title)) {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        }
        else {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
        }
        ((TextView)viewGroup.findViewById(ViewIds.targetTypeName)).setText(UnitIdTables.portIds[this.record.level]);
        final TextView textView3 = (TextView)viewGroup.findViewById(ViewIds.targetRound);
        final TextView textView4 = (TextView)viewGroup.findViewById(ViewIds.targetRoundLabel);
        final int round = worldStateUpdatePacket.round;
        if (round == -1 || round == -2) {
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }
        else {
            textView3.setText(this.context.getResources().getText(StringIds2.roundLabel) + " " + round);
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
        }
        final TextView textView5 = (TextView)viewGroup.findViewById(ViewIds.targetOrigin);
        if (this.record.cost < 0) {
            textView5.setText(StringIds2.noneText);
        }
        else {
            textView5.setText(String.valueOf(this.record.name) + "[" + this.record.cost + "," + this.record.count + "]");
        }
        final TextView textView6 = (TextView)viewGroup.findViewById(ViewIds.targetDestination);
        if (this.record.tier >= 50) {
            this.name = this.record.extra;
        }
        else if (this.record.tier >= 0) {
            this.name = this.context.getResources().getText(UnitIdTables.missileIds[this.record.tier]).toString();
        }
        else {
            this.name = this.context.getText(StringIds2.noneText).toString();
        }
        if (this.record.x < 0) {
            textView6.setText(this.name);
        }
        else if (this.record.x > 0 && this.record.tier < 0) {
            textView6.setText("[" + this.record.x + "," + this.record.y + "]");
        }
        else {
            textView6.setText(String.valueOf(this.name) + "[" + this.record.x + "," + this.record.y + "]");
        }
        this.statusText = (TextView)viewGroup.findViewById(ViewIds.targetStatus);
        this.timeText = (TextView)viewGroup.findViewById(ViewIds.targetTime);
        this.timeLabel = (TextView)viewGroup.findViewById(ViewIds.targetTimeLabel);
        this.updateDetails();
        final TextView textView7 = (TextView)viewGroup.findViewById(ViewIds.armyListTitle);
        final ListView listView = (ListView)viewGroup.findViewById(ViewIds.armyList);
        listView.setDividerHeight(0);
        listView.setAdapter(new RecordAdapter(this.getContext(), true, worldStateUpdatePacket));
        listView.setEnabled(false);
        final ImageView imageView = (ImageView)viewGroup.findViewById(ViewIds.armyListDivider);
        final TextView textView8 = (TextView)viewGroup.findViewById(ViewIds.eventListTitle);
        final ImageView imageView2 = (ImageView)viewGroup.findViewById(ViewIds.eventListDivider);
        final ListView listView2 = (ListView)viewGroup.findViewById(ViewIds.eventList);
        listView2.setDividerHeight(0);
        listView2.setAdapter(new RecordAdapter(this.getContext(), false, worldStateUpdatePacket));
        listView2.setEnabled(false);
        if (worldStateUpdatePacket.unitCount > 0) {
            textView7.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            textView7.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        if (worldStateUpdatePacket.slotCount > 0) {
            textView8.setVisibility(View.VISIBLE);
            listView2.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
        }
        else {
            textView8.setVisibility(View.GONE);
            listView2.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
        }
        return viewGroup;
    }
    
    @Override
    public final void onTransitionEnd() {
        this.manager.removeListener(this);
    }
}
