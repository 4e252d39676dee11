/*
 * Tab that hosts a HeroListPanel and a button to confirm a hero choice. The constructor creates
 * the panel, createView wires the button, and createTabContent fills the panel and returns its
 * scroll view. pendingOrder is shared state: the confirm listeners write it and
 * HeroListPanel.setHandler reads it.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.ChoiceMessage;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class HeroPanelTab extends TabPanel {
    Context context;
    HeroListPanel listPanel;
    ChoiceMessage pendingOrder;
    private Button button;

    public HeroPanelTab(Context context) {
        super(context, StringIds2.heroPanelTabTitle);
        this.context = context;
        listPanel = new HeroListPanel(this);
    }

    @Override
    public final View createView() {
        final LinearLayout layout = (LinearLayout) View.inflate(context, LayoutIds2.heroPanelTab, null);
        button = (Button) layout.findViewById(ViewIds.heroPanelButton);
        button.setOnClickListener(new HeroPanelButtonListener(this));

        return layout;
    }

    @Override
    public final View createTabContent(String title) {
        listPanel.refreshHeroes();
        return listPanel.scrollView;
    }

    @Override
    public final void refresh3() {
        // The wheel is reset before the reload. The button, which is set in createView, is enabled
        // only when at least one status-0 hero is listed.
        listPanel.wheel.reset();
        listPanel.refreshHeroes();
        button.setEnabled(listPanel.heroes.size() > 0);
    }
}
