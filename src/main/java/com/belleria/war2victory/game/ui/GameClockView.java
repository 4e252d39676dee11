/*
 * Keeps a server-based clock running in a TextView. It starts from the device time, switches to
 * the value from message 603 when that arrives with a positive total, and then moves forward 1000
 * ms on each second tick from GameTimer. Each tick redraws the formatted GMT time and the channel
 * line while the view is visible, and the time keeps advancing while it is hidden. getServerTime
 * gives other code the current value through the shared instance.
 */
package com.belleria.war2victory.game.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.resource.CounterMessage;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 游戏时钟
 */
public final class GameClockView implements ResultListener, Observer {
    private static GameClockView instance;
    private TextView timeView;
    private String timeFormat;
    /**
     * Milliseconds. It comes from the device clock until syncTime finds a positive value in
     * message 603.
     */
    private long serverTime;
    
    public static GameClockView getInstance(TextView textView, Context context) {
        // With no instance yet, a null view returns null and builds nothing. Once built, later
        // arguments are ignored.
        if (instance == null && textView != null) {
            instance = new GameClockView(textView, context);
        }
        return instance;
    }
    
    public static long getServerTime() {
        // 0 until a clock has been built.
        return instance != null ? instance.serverTime : 0l;
    }
    
    private GameClockView(TextView textView, Context context) {
        this.timeView = textView;
        this.timeFormat = context.getString(StringIds2.qA);
        this.serverTime = System.currentTimeMillis();
        GameTimer.getInstance().registerObserver(TimerIds.SECOND_TICK, this);
    }

    private void updateText() {
        // A null result from the formatter leaves the current text as it is.
        String timeText = GameUtils.formatDateTimeGmt(this.serverTime);
        if (timeText != null) {
            String channelText = String.format(this.timeFormat, new Object[]{GameConfig.channelId});
            this.timeView.setText(timeText + "\n" + channelText);
        }

    }

    public final void syncTime() {
        CounterMessage message = (CounterMessage) NetManager.getInstance().getMessage(603);
        // A missing message or a total of 0 or less keeps the locally advanced time.
        if (message != null && message.totalCount > 0l) {
            this.serverTime = message.totalCount;
            this.updateText();
        }

    }

    @Override
    public final void onResult(NetRequest request) {
        if (request.messageType == 603 && request.resultCode == 1) {
            this.syncTime();
        }

    }

    public final void setVisible(boolean visible) {
        if (visible) {
            this.timeView.setVisibility(View.VISIBLE);
        } else {
            this.timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void update(Observable observable, Object data) {
        // The text is drawn before the 1000 ms step, so it shows the time as it was before this
        // tick. While the view is hidden the text is not redrawn but the time still advances.
        if (this.timeView.getVisibility() == View.VISIBLE) {
            this.updateText();
        }
        this.serverTime += 1000l;
    }
}
