/*
 * Shows a bottom-bar page with a countdown clock and two server-supplied texts. The constructor
 * reads packet 954 as the page config, stores the start time, builds the page, then registers with
 * GameTimer under TimerIds.ID_36. Each timer notification subtracts 1000 ms and redraws through
 * updateCountdown. That method exits the page once info.exp is zero or below, and onTransitionEnd
 * removes the timer observer.
 */
package com.belleria.war2victory.game.ui.countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.SlotItem;
import com.belleria.war2victory.net.message.SlotListMessage;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class CountdownView extends BottomBarPage implements Observer {

    private SlotListMessage config;
    private TextView timeText;
    private TextView statusText;
    private long remainingMillis;
    private SlotItem info;

    public CountdownView(final Context context, final SlotItem info,
            final long elapsed) {

        super(context, null);
        this.info = info;
        // config is assigned before build() because createContentView reads its label and note
        // texts.
        this.config = (SlotListMessage) NetManager.getInstance().getPacket(954);
        // This is the starting value that update counts down from, e.g. 65000 becomes 64000 after
        // one notification.
        this.remainingMillis = elapsed;
        this.setTitleRes(StringIds2.countdownTitle);
        this.build();
        // Registration comes last, after the fields and views are in place, because update reads
        // remainingMillis and the text views.
        GameTimer.getInstance().registerObserver(TimerIds.ID_36, this);
    }

    /**
     * Level 1 sets the status text; other levels have no else branch and keep whatever the status
     * view already shows. The exit check reads info.exp, which nothing in this class changes,
     * rather than remainingMillis.
     */
    private void updateCountdown() {

        if (this.info.level == 1) {
            this.statusText.setText(StringIds2.countdownStatus);
        }
        final String timeString = GameUtils
                .formatElapsedClock(this.remainingMillis);
        this.timeText.setText(timeString);

        if (this.info.exp <= 0) {
            this.exit();
        }
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final View createContentView() {

        final ViewGroup layout = (ViewGroup) View.inflate(this.getContext(),
                LayoutIds2.countdownPage, null);

        final ImageView bgImage = (ImageView) layout
                .findViewById(ViewIds.countdownImage);
        final Bitmap bg = BitmapLoader
                .loadBitmapById(DrawableIds.countdownBackground);
        bgImage.setImageBitmap(bg);

        this.statusText = (TextView) layout.findViewById(ViewIds.countdownStatus);
        this.timeText = (TextView) layout.findViewById(ViewIds.countdownTime);

        final TextView labelText = (TextView) layout
                .findViewById(ViewIds.countdownLabel);
        // Turns literal backslash-n pairs from the server text into real line breaks, so "A\\nB"
        // shows on two lines.
        labelText.setText(this.config.label.replace("\\n", "\n"));
        final TextView noteText = (TextView) layout
                .findViewById(ViewIds.countdownNote);
        noteText.setText(this.config.note.replace("\\n", "\n"));

        // Draws the starting time at once so the clock is filled before the first timer
        // notification.
        this.updateCountdown();

        return layout;
    }

    @Override
    public final void onTransitionEnd() {
        // Without this, the timer would keep calling update and redrawing a page that is no longer
        // shown.
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        // Each notification takes one second off. Nothing clamps the value, so it can go below
        // zero.
        this.remainingMillis -= 1000L;
        this.updateCountdown();
    }
}
