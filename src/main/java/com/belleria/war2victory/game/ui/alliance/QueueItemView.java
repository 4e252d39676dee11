/*
 * Shows one queued entry as a page: the city's icon and name, the label's description and a
 * countdown of the entry's remaining time. The page registers with the shared GameTimer when its
 * content is created and redraws the time each time the timer notifies it in update. It leaves the
 * timer on onTransitionEnd or once the time reaches zero. It never lowers the time itself; the
 * shown value changes only as other code lowers the time of heroes entries, as QueueTab.update
 * does.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.Label;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class QueueItemView extends BottomBarPage implements Observer {

    public QueueItemView(final Context context, final BasePage parentPage,
                         final int cityIndex, final int index) {
        super(context, parentPage);
        this.context = context;
        // city and label come from soldiers and buildings at cityIndex, and the soldier from
        // heroes at index; both indices must be within their lists.
        this.battle = (ExtendedBattleMessage) NetManager.getInstance()
            .getMessage(812);
        this.city = (CityInfo) this.battle.soldiers.get(cityIndex);
        this.label = (Label) this.battle.buildings.get(cityIndex);
        this.soldier = (SoldierInfo) this.battle.heroes.get(index);
        this.timer = GameTimer.getInstance();
        this.setTitle(this.city.name);
        this.setResultCode(8);
        this.build();
    }

    @Override
    public final View createFooterView() {
        // Returns null, so this page has no footer.
        return null;
    }

    @Override
    public final View createContentView() {
        final LinearLayout root = (LinearLayout) View.inflate(this.context,
            LayoutIds2.queue_detail, null);
        this.titleText = (TextView) root.findViewById(ViewIds.queue_detail_title);
        this.descriptionText = (TextView) root.findViewById(ViewIds.queue_detail_desc);
        this.iconView = (ImageView) root.findViewById(ViewIds.queue_detail_icon);
        this.remainingText = (TextView) root.findViewById(ViewIds.queue_detail_time);
        // city.id indexes the unit icon table, so it has to be within it.
        this.iconView.setImageBitmap(BitmapLoader
            .loadBitmapById(UnitIdTables.emptyListA[this.city.id]));
        final String label = this.context.getString(StringIds2.remaining_time_label);
        this.remainingText.setText(label
            + GameUtils.formatElapsedTime(this.soldier.time));
        final String content = this.context
            .getString(StringIds2.queue_detail_format);
        // city.x is shown one-based: an x of 0 appears as 1 in the title.
        final String title = String.format(content,
            this.context.getString(StringIds2.queue_tab_title), this.city.name,
            this.city.x + 1);
        this.titleText.setText(title);
        this.descriptionText.setText(this.label.description);
        // Registration happens each time the content is built; onTransitionEnd and the zero check
        // in update are the only places that unregister.
        this.timer.registerObserver(TimerIds.QUEUE_ITEM, this);
        return root;
    }

    @Override
    public final void onTransitionEnd() {
        this.timer.deleteObserver(this);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        // A time at or below zero is clamped to 0 and the observer removed, so the final redraw
        // shows 0 instead of a negative value; for example, -400 ms becomes 0.
        if (this.soldier.time <= 0L) {
            this.soldier.time = 0L;
            this.timer.deleteObserver(this);
        }
        final String label = this.context.getString(StringIds2.remaining_time_label);
        this.remainingText.setText(label
            + GameUtils.formatElapsedTime(this.soldier.time));
    }

    private ExtendedBattleMessage battle;
    private CityInfo city;
    private Label label;
    private ImageView iconView;
    private TextView titleText;
    private TextView descriptionText;
    private TextView remainingText;
    private SoldierInfo soldier;
    private Context context;
    private GameTimer timer;
}
