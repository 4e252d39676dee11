/*
 * Builds one slider row per eligible unit from the hero list of packet 513. An entry is eligible
 * when its value is positive, UnitTypes gives it category 1, and its index is neither 3 nor 9.
 * loadItems filters the list into items, and fillItemViews turns each item into an inflated row
 * whose slider runs from 0 to the item's value and reports through a SliderValueListener holding
 * this panel, the row's value label and the item. Callers take the rows from getItemViews, and
 * refresh rebuilds them.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;

import java.util.ArrayList;
import java.util.List;

public final class ItemListPanel {
    private List items;             // entries with value > 0 that pass the type filter
    private int faction;            // selects the icon and name tables
    /**
     * refresh clears and refills this same list object, so a list obtained earlier from
     * getItemViews sees the new rows.
     */
    private List itemViews;
    private Context context;
    ValueChangeListener owner;

    // Builds one row with a slider per item
    private void fillItemViews() {
        // Rows follow the order of items, which keeps the order of the packet's hero list.
        for (int i = 0; i < this.items.size(); i++) {
            PairInfo heroPair = (PairInfo) this.items.get(i);
            ViewGroup view = (ViewGroup) View.inflate(this.context, LayoutIds2.troop_item, null);
            TextView valueText = (TextView) view.findViewById(ViewIds.troop_value_text);
            ViewGroup sliderContainer = (ViewGroup) view.findViewById(ViewIds.troop_slider_container);
            // The item's value becomes the slider maximum, and the filter in loadItems makes it at
            // least 1.
            int range = heroPair.value;
            sliderContainer.addView(new RangeSlider(this.context, new SliderValueListener(this, valueText, heroPair), 0, range));
            ImageView imageView = (ImageView) view.findViewById(ViewIds.troop_icon);
            TextView textView = (TextView) view.findViewById(ViewIds.troop_name);
            // Faction 0 uses codeTableE and name row 0, and any other faction uses codeTableF and
            // name row 1. DetailPanel differs here, indexing the name row by contribution
            // directly.
            if (this.faction == 0) {
                imageView.setImageResource(CodeTables.codeTableE[heroPair.index - 1]);
                // retryLimit 38 or 39 selects group B names, otherwise group A; the item index is
                // shifted to 0-based.
                if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {
                    textView.setText(CodeTables.codeTableGroupsB[0][heroPair.index - 1]);
                } else {
                    textView.setText(CodeTables.codeTableGroupsA[0][heroPair.index - 1]);
                }
            } else {
                imageView.setImageResource(CodeTables.codeTableF[heroPair.index - 1]);
                if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {
                    textView.setText(CodeTables.codeTableGroupsB[1][heroPair.index - 1]);
                } else {
                    textView.setText(CodeTables.codeTableGroupsA[1][heroPair.index - 1]);
                }
            }
            this.itemViews.add(view);
        }
    }

    private void loadItems() {
        // Cleared first so repeated loads do not duplicate entries.
        this.items.clear();
        List heroes = ((CityDetailPacket) NetManager.getInstance().getPacket(513)).heroes;
        int count = heroes.size();
        for (int i = 0; i < count; i++) {
            PairInfo heroPair = (PairInfo) heroes.get(i);
            // Example: an entry with index 3, or with value 0, is skipped even when its category
            // is 1.
            if (heroPair.value > 0 && UnitTypes.getTypeCategory(heroPair.index) == 1 && heroPair.index != 3 && heroPair.index != 9) {
                this.items.add(heroPair);
            }
        }
    }

    /**
     * Reloads items from the current packet and rebuilds the rows. Row views already added to a
     * parent elsewhere are not removed here.
     */
    public final void refresh() {
        loadItems();
        this.itemViews.clear();
        fillItemViews();
    }

    public ItemListPanel(Context context, ValueChangeListener owner) {
        this.items = new ArrayList();
        this.itemViews = new ArrayList();
        this.context = context;
        this.owner = owner;
        // The faction is read only here; refresh does not re-read it.
        this.faction = ((GameStatePacket) NetManager.getInstance().getPacket(206)).contribution;
        loadItems();
        fillItemViews();
    }

    public final List getItemViews() {
        return this.itemViews;
    }
}
