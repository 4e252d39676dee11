/*
 * Builds the summary tab for the unit read from NetManager message 1802. The header shows name,
 * level, base stats, bonuses and a flag image, placed above the troop slot rows from
 * TroopListAdapter. createTabContent returns the header inside the list, so the whole tab scrolls
 * as one. The tab receives the flag bitmap when the cache delivers it after the header was built.
 * It keeps the constructor's context so TroopListAdapter can inflate rows and read resources
 * through it.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

public final class SummaryTab extends TabPanel implements BitmapCallback,
        HandlerSetter {
    /**
     * Filled by unit.rank from the cache; onBitmapLoaded only updates it while it is on screen.
     */
    private ImageView flagImage;

    private TextView levelView;

    private TextView nameView;

    private TextView attackView;

    private TextView attackBonusView;

    private TextView rangeView;

    private TextView rangeBonusView;

    private TextView defenseView;

    private TextView defenseBonusView;

    private TextView moraleView;

    private TextView moraleBonusView;

    private TextView speedView;

    private TextView speedBonusView;

    private LinearLayout headerLayout;

    private ListView listView;

    private TroopListAdapter adapter;

    private TypedTimeMessage dataItem;

    /**
     * Read once in the constructor; TroopListAdapter reads its slots again on every getView.
     */
    UnitInfo unit;

    /**
     * Kept for TroopListAdapter, which inflates rows and looks up colors and strings with it.
     */
    Context context;

    public SummaryTab(Context context) {
        super(context, StringIds.tabSummary);
        this.context = context;
        unit = ((UnitDetailPacket) NetManager.getInstance().getMessage(1802)).unit;
    }

    @Override
    public final View createView() {
        return null;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // isShown is true only when the view and all its ancestors are visible. A bitmap that
        // arrives while the tab is hidden is therefore dropped, and the earlier image stays.
        if (flagImage.isShown()) {
            flagImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void setHandler(MessageHandler messagehandler) {
        // The message is passed to the given handler at once; the handler itself is not stored.
        messagehandler.handle(dataItem);
    }

    @Override
    public final View createTabContent(String tag) {
        headerLayout = (LinearLayout) View.inflate(context,
                LayoutIds.summaryHeader, null);
        listView = ListViewFactory.createEmptyListView();
        // The header is added before setAdapter, as older ListView versions require, and it then
        // scrolls together with the slot rows.
        listView.addHeaderView(headerLayout);
        adapter = new TroopListAdapter(this);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(true);
        speedBonusView = (TextView) headerLayout.findViewById(ViewIds.speedBonusText);
        nameView = (TextView) headerLayout.findViewById(ViewIds.nameText);
        levelView = (TextView) headerLayout.findViewById(ViewIds.levelText);
        attackView = (TextView) headerLayout.findViewById(ViewIds.attackText);
        attackBonusView = (TextView) headerLayout.findViewById(ViewIds.attackBonusText);
        rangeView = (TextView) headerLayout.findViewById(ViewIds.rangeText);
        rangeBonusView = (TextView) headerLayout.findViewById(ViewIds.rangeBonusText);
        defenseView = (TextView) headerLayout.findViewById(ViewIds.defenseText);
        defenseBonusView = (TextView) headerLayout.findViewById(ViewIds.defenseBonusText);
        moraleView = (TextView) headerLayout.findViewById(ViewIds.moraleText);
        moraleBonusView = (TextView) headerLayout.findViewById(ViewIds.moraleBonusText);
        flagImage = (ImageView) headerLayout.findViewById(ViewIds.flagImage);
        speedView = (TextView) headerLayout.findViewById(ViewIds.speedText);
        nameView.setText(unit.name);
        String levelFormat = context.getString(StringIds.levelFormat);
        levelView.setText(String.format(levelFormat,
                new Object[] { Integer.valueOf(unit.level) }));
        String bonusFormat = context.getString(StringIds.bonusFormat);
        // Stats arrive as totals, so the base is the total minus its bonus. For example, attack
        // 120 with a bonus (rawA) of 20 shows 100, and the bonus view shows the bonus format
        // applied to 20.
        attackView.setText(Integer.toString(unit.defense - unit.rawA));
        // Range, speed, defense and morale follow the same total-minus-bonus rule with their own
        // fields, so range 40 with rawB 5 shows 35.
        rangeView.setText(Integer.toString(unit.range - unit.rawB));
        speedView.setText(Integer.toString(unit.armor - unit.rawC));
        defenseView.setText(Integer.toString(unit.sizeClass - unit.rawD));
        moraleView.setText(Integer.toString(unit.cost - unit.rawE));
        // A bonus of zero or less hides its view, and a positive one is written with the bonus
        // format; all five bonuses follow this rule.
        if (unit.rawA <= 0)
            attackBonusView.setVisibility(View.GONE);
        else
            attackBonusView.setText(String.format(
                    bonusFormat,
                    new Object[] { Short
                            .valueOf(unit.rawA) }));
        if (unit.rawB <= 0)
            rangeBonusView.setVisibility(View.GONE);
        else
            rangeBonusView.setText(String.format(
                    bonusFormat,
                    new Object[] { Short
                            .valueOf(unit.rawB) }));
        if (unit.rawD <= 0)
            defenseBonusView.setVisibility(View.GONE);
        else
            defenseBonusView.setText(String.format(
                    bonusFormat,
                    new Object[] { Short
                            .valueOf(unit.rawD) }));
        if (unit.rawE <= 0)
            moraleBonusView.setVisibility(View.GONE);
        else
            moraleBonusView.setText(String.format(
                    bonusFormat,
                    new Object[] { Short
                            .valueOf(unit.rawE) }));
        if (unit.rawC <= 0)
            speedBonusView.setVisibility(View.GONE);
        else
            speedBonusView.setText(String.format(bonusFormat, new Object[] { Short
                    .valueOf(unit.rawC) }));
        // The flag uses the same key as DetailTab's portrait, unit.rank with type 0. A null result
        // shows the default icon until onBitmapLoaded replaces it.
        Bitmap bitmap = BitmapCache.getSharedInstance().loadImageByKey(
                unit.rank, 0, this);
        if (bitmap != null)
            flagImage.setImageBitmap(bitmap);
        else
            flagImage.setImageResource(DrawableIds.defaultIcon);
        // The list, with the header inside it, is the tab's content.
        return listView;
    }

    @Override
    public final void refresh3() {
    }
}
