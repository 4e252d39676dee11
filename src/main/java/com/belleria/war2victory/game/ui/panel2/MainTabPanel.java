/*
 * Tab that shows player status from the cached 0x3FC packet: a quantity picker, a record list, a
 * refresh button and, when the status is active, either a leader panel or a member panel. The
 * constructor picks which panel once: isLeader is true only when ResourceCheck reports zero
 * available. Buttons hand work to listeners that show the loading overlay and send requests, and
 * setValue does the same for the picker. refresh3 reloads the record list and the picker after
 * data changes.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.game.control.ToggleListener;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.dialog.QuantityCallback;
import com.belleria.war2victory.game.ui.dialog.QuantityPicker;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;

public final class MainTabPanel extends TabPanel implements ToggleListener, QuantityCallback {

    /**
     * Fixed in the constructor; createView reads it to choose between the leader and the member
     * panel.
     */
    private boolean isLeader;

    /**
     * The lockable view found in createView; onToggle hides or shows it, and does nothing until
     * createView has run.
     */
    private View emptyView;

    private QuantityPicker selectorPanel;

    private RecordListAdapter listAdapter;

    public MainTabPanel(final Context context) {

        super(context);

        isLeader = false;

        setTextRes(StringIds2.mainTabTitle);

        // Example: an available count of 0 makes this a leader tab; a count of 3 makes it a member
        // tab.
        if (ResourceCheck.getAvailableCount() == 0) {
            isLeader = true;
        } else {
            isLeader = false;
        }
    }

    @Override
    public final View createView() {

        final View view = View.inflate(getContext(), LayoutIds2.mainTabPanel, null);

        emptyView = view.findViewById(ViewIds.lockableView);

        final ViewGroup viewGroup = (ViewGroup) view.findViewById(ViewIds.tabPickerContainer);

        // The panel is passed twice, as the ToggleListener and the QuantityCallback it implements.
        selectorPanel = new QuantityPicker(getContext(), this, this);

        viewGroup.addView(selectorPanel.getView());

        final PlayerStatusMessage message = (PlayerStatusMessage) NetManager.getInstance()
                .getPacket(0x3FC);

        // When the status is not active neither panel is made visible, but the refresh button
        // below is still wired.
        if (message.isActive()) {

            if (isLeader) {

                final View targetPanel = view.findViewById(ViewIds.leaderPanel);

                targetPanel.setVisibility(View.VISIBLE);

                final Button claimButton = (Button) targetPanel.findViewById(ViewIds.claimButton);

                claimButton.setOnClickListener(new ClaimClickListener(this));

                final Button leaderButton = (Button) targetPanel.findViewById(ViewIds.leaderToggleButton);

                // flagA of 1 labels the button to turn off, any other value to turn on;
                // ToggleClickListener sends the opposite state on click.
                if (message.getFlagA() == 1) {
                    leaderButton.setText(StringIds2.toggleOffLabel);
                } else {
                    leaderButton.setText(StringIds2.toggleOnLabel);
                }

                leaderButton.setOnClickListener(new ToggleClickListener(this, message, leaderButton));

            } else {

                final View targetPanel = view.findViewById(ViewIds.memberPanel);

                targetPanel.setVisibility(View.VISIBLE);

                final Button actionButton = (Button) targetPanel.findViewById(ViewIds.memberActionButton);

                int stateText;

                // The label depends on two fields: rank level 0 always gives actionLabel;
                // otherwise flagB 0 gives actionLabel and any other value actionActiveLabel.
                // Example: rank 2 with flagB 1 shows actionActiveLabel.
                if (message.getFlagB() == 0) {
                    stateText = StringIds2.actionLabel;
                } else {
                    stateText = StringIds2.actionActiveLabel;
                }

                if (message.getRankLevel() == 0) {
                    actionButton.setText(StringIds2.actionLabel);
                } else {
                    actionButton.setText(stateText);
                }

                actionButton.setOnClickListener(new ActionClickListener(this, message, actionButton));
            }

        }

        final Button refreshButton = (Button) view.findViewById(ViewIds.refreshButton);

        refreshButton.setOnClickListener(new ListRefreshClickListener(this));

        return view;
    }

    /** Shows the loading overlay before a request of this tab's listeners. */
    static void access$000() {
        GameActivity.activeInstance.showOverlay();
    }

    /** Hides it again when their reply comes. */
    static void access$100() {
        GameActivity.activeInstance.hideOverlay();
    }

    @Override
    public final void setValue(final int value) {

        // The overlay is shown before sending; ReloadResultHandler receives the reply.
        GameActivity.activeInstance.showOverlay();

        final PlayerStatusMessage playerMessage =
                (PlayerStatusMessage) NetManager.getInstance().getPacket(0x3FC);

        // The picker's value is written into the cached status packet, and that packet's own
        // message type is what gets sent.
        playerMessage.setEnergy(value);

        NetManager.getInstance().send(new ReloadResultHandler(this),
                GameActivity.activeInstance, new int[] {
                        playerMessage.messageType
                });
    }

    @Override
    public final void onToggle(final boolean isLocked) {

        if (emptyView != null) {

            // A locked state hides the view with INVISIBLE, so it keeps its space in the layout.
            if (isLocked) {
                emptyView.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final View createTabContent(final String tabName) {

        final ViewGroup viewGroup = (ViewGroup) View
                .inflate(getContext(), LayoutIds2.mainTabContent, null);

        // The adapter is kept in a field so refresh3 can reload it.
        final ListView targetList = ListViewFactory.createEmptyListView();

        listAdapter = new RecordListAdapter(getContext(), getListener());

        targetList.setAdapter(listAdapter);

        viewGroup.addView(targetList);

        return viewGroup;
    }

    @Override
    public final int getValue() {

        // getValue and getMax both read the cached status packet on every call: score is returned
        // as the current value and gold as the maximum.
        return ((PlayerStatusMessage) NetManager.getInstance().getPacket(0x3FC)).getScore();
    }

    @Override
    public final int getMax() {

        return ((PlayerStatusMessage) NetManager.getInstance().getPacket(0x3FC)).getGold();
    }

    @Override
    public final void refresh3() {

        // Both members stay null until their views are built, hence the checks; the adapter's
        // notifyDataSetChanged first re-reads the entries from the status packet.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        if (selectorPanel != null) {
            selectorPanel.refresh();
        }
    }
}
