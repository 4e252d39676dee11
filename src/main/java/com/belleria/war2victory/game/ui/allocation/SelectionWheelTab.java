/*
 * Tab whose header shows the user's coins from cached packet 206 and a submit button, and whose
 * content shows a level line and a wheel of choices. The level comes from the first slot of the
 * roster row whose rosterId is 24 in cached packet 20001. The wheel lists a default no-record
 * option followed by one formatted line per record of cached packet 602. So wheel position p maps
 * to record p - 1, which OpenDialogListener depends on.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.resource.EntryInfo;
import com.belleria.war2victory.message.resource.RecordListMessage;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class SelectionWheelTab extends TabPanel {

    /**
     * Package-private so that OpenDialogListener can pass it to the dialog.
     */
    Context context;

    /**
     * Assigned only in createTabContent, so it is null until the content is created.
     * OpenDialogListener reads its current item.
     */
    WheelView wheel;

    public SelectionWheelTab(final Context context) {
        super(context, StringIds2.wheelTabTitle);
        this.context = context;
    }

    @Override
    public final View createView() {
        GameStatePacket msg = (GameStatePacket) NetManager
                .getInstance().getPacket(206);

        View v = View.inflate(context,
                LayoutIds2.wheelHeader, null);

        TextView userCoins = (TextView) v.findViewById(ViewIds.wheelCoinsText);

        // The coin count is shown with grouping commas.
        userCoins.setText(GameUtils
                .formatNumberWithCommas(msg.coins));

        Button submit = (Button) v
                .findViewById(ViewIds.wheelSubmitButton);

        // set the listeners.
        submit.setOnClickListener(new OpenDialogListener(
                this));

        return v;
    }

    /**
     * Nothing is refreshed here, so the coins and the wheel keep the values read when the views
     * were built.
     */
    @Override
    public final void refreshTab() {

    }

    @Override
    public final View createTabContent(final String type) {
        RosterPacket rosterMsg = (RosterPacket) NetManager
                .getInstance().getPacket(20001);

        ArrayList entries = null;

        // The loop is bounded by the packet's count, not by the size of rows.
        int length = rosterMsg.count;

        for (int i = 0; i < length; i++) {
            if (((RosterEntry) rosterMsg.rows.get(i)).rosterId == 24) {
                entries = ((RosterEntry) rosterMsg.rows.get(i)).slots;

                // Stops at the first row with rosterId 24, so any later matching rows are ignored.
                break;
            }
        }

        FriendlyScrollView v = (FriendlyScrollView) View.inflate(context,
                LayoutIds2.wheelContent, null);

        String wmLevelInfo = context.getString(StringIds2.wheelLevelFormat);

        TextView level = (TextView) v.findViewById(ViewIds.wheelLevelText);

        // The level shown is the one held by the first slot of the matched row.
        int currentLevel = ((RosterMember) entries.get(0)).level;

        level.setText(String.format(wmLevelInfo, currentLevel));

        // create the wheel model data.
        RecordListMessage recordList = (RecordListMessage) NetManager
                .getInstance().getPacket(602);

        // One more slot than there are records, for the default option. For example, a count of 3
        // gives 4 items.
        String[] items = new String[recordList.count + 1];

        // The first entry stands for no record (index -1).
        items[0] = context.getString(StringIds2.wheelDefaultOption);

        String format = context.getString(StringIds2.wheelEntryFormat);

        // Record i is written to items[i + 1]. For example, record 0 becomes the second wheel
        // entry.
        for (int i = 0; i < (items.length - 1); i++) {
            // Each entry fills the format with the record's name, cost and score.
            items[i + 1] = String.format(format,
                    ((EntryInfo) recordList.records.get(i)).name,
                    ((EntryInfo) recordList.records.get(i)).cost,
                    ((EntryInfo) recordList.records.get(i)).score);
        }

        // init wheel view.
        wheel = (WheelView) v.findViewById(ViewIds.wheelView);
        wheel.setModel(new StringWheelModel(items,
                (byte) 0));
        wheel.setScrollView(v);

        return v;
    }

}
