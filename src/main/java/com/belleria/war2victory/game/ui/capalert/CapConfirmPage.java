/*
 * Builds the confirm page's content from two sources: CapConfig supplies the title, the round
 * count and whether each list shows, while the 1014 packet feeds two IntelligenceListAdapter
 * instances, one built with true for the unit list and one with false for the event list.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel3.IntelligenceListAdapter;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.WorldStatePacket;

/**
 * What the 1014 reply tells of the alert chosen in CapRecordAdapter: its title, round, units and
 * events, read through CapConfig.
 */
public final class CapConfirmPage extends BottomBarPage
{
    public CapConfirmPage(Context context, BasePage parent, CapAlertData host, long capId)
    {
        super(context, parent);
        this.setTitleRes(StringIds.capTitle);
        this.build();
    }

    @Override
    public final View createContentView()
    {
        CapConfig config = new CapConfig();
        // The cast requires the 1014 request object to be a WorldStatePacket; any other type
        // throws ClassCastException while the view is built.
        WorldStatePacket packet = (WorldStatePacket) NetManager.getInstance().request(1014);
        View view = View.inflate(this.getContext(), LayoutIds2.targetDetailContent, null);
        ((TextView) view.findViewById(ViewIds.targetTitle)).setText(config.getTitle());
        ((TextView) view.findViewById(ViewIds.targetRound)).setText(
            this.getContext().getText(StringIds2.roundLabel) + " " + config.getMaxCount());
        ListView units = (ListView) view.findViewById(ViewIds.armyList);
        units.setAdapter(new IntelligenceListAdapter(this.getContext(), true, packet));
        // The unit list is removed with GONE when the state is 0 or below; a state of 1 shows it.
        units.setVisibility(config.getState() > 0 ? View.VISIBLE : View.GONE);
        ListView events = (ListView) view.findViewById(ViewIds.eventList);
        events.setAdapter(new IntelligenceListAdapter(this.getContext(), false, packet));
        // Same rule with getType(): a type of 0 removes the event list from the layout.
        events.setVisibility(config.getType() > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public final View createFooterView()
    {
        return null;
    }

    /**
     * Empty, so the view made by createContentView is not updated from later 1014 data.
     */
    @Override
    public final void refresh()
    {
    }

    @Override
    public final void onTransitionEnd()
    {
    }
}
