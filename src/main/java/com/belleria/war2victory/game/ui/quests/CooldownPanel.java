/*
 * Bottom-bar page that shows one ExtendedDetailMessage (type 953): a location, a name, an amount,
 * and either an action button or a live countdown, chosen by the message's kind. For kind 3 it
 * subscribes to the COOLDOWN_TICK game timer and takes one second off the remaining time per tick.
 * It closes itself once that time goes negative, and onTransitionEnd ends the subscription.
 * sendCooldownRequest starts a two-step exchange: a 964 request carrying the stage, then on
 * success a fresh 953 request whose reply opens an OpenDialog with the hours left.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.IntValuePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class CooldownPanel extends BottomBarPage implements ResultListener, Observer {

    private TextView                timerText;
    ExtendedDetailMessage           info;
    
    public CooldownPanel(final Context context) {
        super(context, null);
        
        // info is the 953 message object held by NetManager; createContentView reads it, and
        // update changes its time field during a countdown.
        this.info   = (ExtendedDetailMessage)NetManager.getInstance().getRequest(953);
        
        setTitleRes(StringIds2.cooldown_title);
        
        build();
    }
 
    @Override
    public final void onResult(final NetRequest request) {
        switch (request.messageType) {
            case 953: {
                GameActivity.activeInstance.hideOverlay();
                
                // Example of the hours shown: a time of 9,000,000 ms gives 9000000/1000/60/60 = 2
                // with integer division, so the half hour left over is dropped; zero or a negative
                // time shows 0.
                final ExtendedDetailMessage detail = (ExtendedDetailMessage)request;
                // remaining time is in milliseconds, shown as whole hours
                final OpenDialog   dialog = new OpenDialog(this, GameActivity.activeInstance, 
                   String.format(getContext().getString(StringIds2.cooldown_hours_format), 
                   detail.time <= 0 ? 0 : (int)detail.time/1000 /60 /60));
                
                PanelManager.show(GameActivity.activeInstance, dialog);
                break;
            }
            
            case 964: {
                // A result code of -1 ends the exchange here: the overlay raised by
                // sendCooldownRequest is hidden and the error text is shown. Any other code goes
                // on to ask for 953, and the overlay stays up until that reply arrives.
                if (request.resultCode == -1) {
                    GameActivity.activeInstance.hideOverlay();
                    TextDialog.showMessage(request.errorMessage);
                } else {
                    NetManager.getInstance().register(this, GameActivity.activeInstance, 
                        new int[]{ 953 });
                }
                break;
            }
        }
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {
    }
    
    public final void sendCooldownRequest() {
        GameActivity.activeInstance.showOverlay();
        
        final IntValuePacket packet = (IntValuePacket)NetManager.getInstance().getRequest(964);
        // The 964 packet carries only the stage value of the message this panel shows.
        packet.setValue(info.stage);
        NetManager.getInstance().register(this, GameActivity.activeInstance, new int[]{ 964 });
    }

    @Override
    public final View createContentView() {
        final Context context       = getContext();
        final View view             = LayoutInflater.from(context).inflate(LayoutIds2.cooldown_panel, null);
        
        final TextView nameText     = (TextView)view.findViewById(ViewIds.cooldown_name);
        timerText                   = (TextView)view.findViewById(ViewIds.cooldown_timer);
        
        final TextView locationText = (TextView)view.findViewById(ViewIds.cooldown_location);
        final TextView amountText   = (TextView)view.findViewById(ViewIds.cooldown_amount);
        
        final Button actionButton   = (Button)view.findViewById(ViewIds.cooldown_button);

        // The location renders as the caption followed by code and flag in brackets; code 12 and
        // flag 34 give the caption plus "[12,34]".
        final String locationCaption= context.getString(StringIds2.location_caption);
        locationText.setText(locationCaption 
                + "[" + info.code         + ","
                + info.flag + "]");
        
        final String amountCaption  = getContext().getString(StringIds2.amount_caption);
        
        // Kind 2 gets a clickable button and a fixed title, and kind 3 gets a disabled button and
        // a ticking timer. Any other kind leaves the name, timer and amount as the layout defines
        // them.
        if (info.kind == 2) {
            nameText.setText(info.itemName);
            timerText.setText(info.title);
            amountText.setText(amountCaption + info.amount);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setOnClickListener(new ConfirmClickListener2(this));
        } else if (info.kind == 3) {
            nameText.setText(info.itemName);
            timerText.setText(info.title + GameUtils.formatElapsedClock(info.time));
            amountText.setText(amountCaption + info.amount);
            actionButton.setEnabled(false);
            // The registration is removed in onTransitionEnd, which tests the same kind 3
            // condition.
            GameTimer.getInstance().registerObserver(TimerIds.COOLDOWN_TICK, this);
        }
        
        return view;
    }

    @Override
    public final void onTransitionEnd() {
        if (info.kind == 3) {
            GameTimer.getInstance().unregisterObserver(TimerIds.COOLDOWN_TICK);
        }
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        if (info.kind == 3) {
            // Each tick takes 1000 ms off the message's own time field. Example: starting from
            // 2000, the panel shows 1000, then 0, and exits on the next tick at -1000, because
            // only a value below zero closes it.
            info.time -= 1000;
            timerText.setText(info.title + GameUtils.formatElapsedClock(info.time));
            
            if (info.time < 0) {
                exit();
            }
        }
    }
    
}
