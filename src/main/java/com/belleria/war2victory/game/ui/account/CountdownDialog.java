/*
 * Shows a message above a seconds counter that ticks once per GameTimer ONE_SECOND notification
 * and closes itself after reaching zero. The constructor starts the count by registering with the
 * timer, and CountdownDismissListener removes that registration when the dialog closes.
 * CountdownKeyListener makes back exit the game.
 */
package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;

import java.util.Observable;
import java.util.Observer;

public final class CountdownDialog extends Dialog implements Observer {
    /**
     * startCountdown sets this to 29 before anything is drawn, so the starting value of 30 is
     * never displayed.
     */
    private int secondsLeft = 30;
    private String message;
    private String format;
    private TextView timerText;
    private TextView messageText;

    public CountdownDialog(final Context context, final int style, final String message) {
        super(context, style);
        this.message = message;
        // The format string receives one int argument, the seconds left.
        format = GameActivity.activeInstance.getString(StringIds2.countdownFormat);
        final View rootView = View.inflate(GameActivity.activeInstance, LayoutIds2.countdownDialog, null);
        timerText = (TextView) rootView.findViewById(ViewIds.countdownTitle);
        messageText = (TextView) rootView.findViewById(ViewIds.countdownSeconds);
        setOnKeyListener(new CountdownKeyListener(this));
        setContentView(rootView);
        startCountdown();
        setOnDismissListener(new CountdownDismissListener(this));
    }

    public final void startCountdown() {
        this.secondsLeft = 29;
        // timerText shows the message and messageText shows the seconds, the opposite of what the
        // names suggest.
        timerText.setText(message);
        messageText.setText(String.format(format, this.secondsLeft));
        GameTimer.getInstance().registerObserver(TimerIds.ONE_SECOND, this);
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        if (this.secondsLeft > 0) {
            --this.secondsLeft;
        } else {
            dismiss();
        }
        messageText.setText(String.format(format, this.secondsLeft));
    }
}
