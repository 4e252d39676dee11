/*
 * Builds and fills the hero-selection view used by HeroPanelTab. The constructor inflates the
 * scroll view, looks up its widgets and wires the selected-hero button. refreshHeroes then
 * rebuilds the wheel from the units in packet 1830 and shows either the selected hero's stats and
 * portrait or a no-selection layout. The heroes list is shared with HeroPanelConfirmListener,
 * which indexes it by the wheel's current item, and HeroListConfirmListener reads selectedHero.
 * setHandler passes the owning tab's pendingOrder to the handler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;

final class HeroListPanel implements BitmapCallback, HandlerSetter {
    final HeroPanelTab owner;
    /**
     * Units with status 0, in packet order. Wheel item i names heroes.get(i), and the confirm
     * listener relies on that match.
     */
    public ArrayList heroes;
    public WheelView wheel;
    public ImageView portrait;
    public TextView nameView;
    public TextView levelView;
    public TextView valueView;
    public TextView extraView;
    public FriendlyScrollView scrollView;
    /**
     * Unit with status 2 from the last refresh, or null when none was found.
     */
    UnitInfo selectedHero;
    private BitmapCache dataManager;

    public HeroListPanel(HeroPanelTab tab) {
        owner = tab;
        dataManager = BitmapCache.getInstance();
        heroes = new ArrayList();

        scrollView = (FriendlyScrollView) android.view.View.inflate(tab.context, LayoutIds2.heroListPanel, null);

        nameView = (TextView) scrollView.findViewById(ViewIds.selectedHeroName);
        // The view fields are named loosely: levelView shows attack, valueView shows defense and
        // extraView shows range.
        levelView = (TextView) scrollView.findViewById(ViewIds.selectedHeroAttack);
        valueView = (TextView) scrollView.findViewById(ViewIds.selectedHeroDefense);
        extraView = (TextView) scrollView.findViewById(ViewIds.selectedHeroHealth);
        portrait = (ImageView) scrollView.findViewById(ViewIds.selectedHeroPortrait);
        wheel = (WheelView) scrollView.findViewById(ViewIds.heroWheel);

        ((Button) scrollView.findViewById(ViewIds.selectedHeroButton)).setOnClickListener(new HeroListButtonListener(this));
    }

    public final void refreshHeroes() {
        // Both are reset before the scan so that units from an earlier refresh do not remain. If
        // several units have status 2, the last one wins.
        heroes.clear();
        selectedHero = null;

        final UnitFlagListPacket flagListPacket =
                (UnitFlagListPacket) NetManager.getInstance().getPacket(1830);

        // status 0 goes into the wheel, status 2 is the current selection
        for (int i = 0; i < flagListPacket.units.size(); i++) {
            // Units with any other status are skipped.
            switch (((UnitInfo) flagListPacket.units.get(i)).typeCode) {
                case 0:
                    heroes.add(flagListPacket.units.get(i));
                    break;

                case 2:
                    selectedHero = (UnitInfo) flagListPacket.units.get(i);
                    break;
            }
        }

        // One wheel label is built per hero from the format string, with name, attack, defense,
        // range and level in that order. An empty heroes list gives an empty wheel.
        final String[] items = new String[heroes.size()];
        for (int i = 0; i < heroes.size(); i++) {
            items[i] = String.format(owner.context.getString(StringIds2.heroWheelItemFormat),
                    ((UnitInfo) heroes.get(i)).name, ((UnitInfo) heroes.get(i)).attack,
                    ((UnitInfo) heroes.get(i)).defense, ((UnitInfo) heroes.get(i)).range,
                    ((UnitInfo) heroes.get(i)).level);
        }

        final StringWheelModel wheelModel = new StringWheelModel(items, (byte) 0);
        wheel.setModel(wheelModel);
        wheel.setScrollView(scrollView);

        // A null selection swaps in the no-selection layout; otherwise the selected layout is
        // shown and filled.
        if (selectedHero == null) {
            scrollView.findViewById(ViewIds.selectedHeroLayout).setVisibility(View.GONE);
            scrollView.findViewById(ViewIds.noSelectionLayout).setVisibility(View.VISIBLE);
        } else {
            scrollView.findViewById(ViewIds.selectedHeroLayout).setVisibility(View.VISIBLE);
            scrollView.findViewById(ViewIds.noSelectionLayout).setVisibility(View.GONE);

            // The cached portrait keyed by rank is used if present; otherwise the default stands
            // in until onBitmapLoaded replaces it.
            final Bitmap bitmap = dataManager.loadImageByKey(selectedHero.rank, 0, this);
            if (bitmap != null) {
                portrait.setImageBitmap(bitmap);
            } else {
                portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
            }

            String fmt = owner.context.getString(StringIds2.selectedHeroFormat);
            // Name and level share one formatted line, while attack, defense and range each get
            // their own view.
            nameView.setText(String.format(fmt, selectedHero.name, selectedHero.level));
            levelView.setText(String.valueOf(selectedHero.attack));
            valueView.setText(String.valueOf(selectedHero.defense));
            extraView.setText(String.valueOf(selectedHero.range));
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        portrait.setImageBitmap(bitmap);
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        // Passes the tab's pending ChoiceMessage, which the confirm listeners assign right before
        // calling this.
        handler.handle(owner.pendingOrder);
    }
}
