/*
 * Runs a PagerPage tab over the cached 2114 packet, building the list and the page bar entirely in
 * the constructor. createView only redraws and returns the bar, and createTabContent returns the
 * ready list. refresh shows data.version as the current value and data.kind as the maximum.
 * onResult installs each 2114 reply and redraws, or opens a TablePage for selectedId after a 960
 * reply succeeds.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.TablePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class RosterPanel extends TabPanel implements ResultListener {
    LinearLayout controlsLayout;
    LinearLayout listContainer;
    private ListView listView;
    private View pageBarView;
    Button plusButton, minusButton, countButton, confirmButton, cancelButton;
    EditText quantityInput;
    TextView maxLabel;
    PagerPage host;
    Context appContext;
    com.belleria.war2victory.city2.ReinforcementPacket data;
    /**
     * The 901 message is fetched once in the constructor; refresh reads subType from this
     * reference instead of fetching it again.
     */
    private com.belleria.war2victory.net.message.MapInfoMessage state;
    /**
     * busy is cleared whenever a 2114 reply arrives; editing is cleared by resetControls.
     */
    boolean editing, busy;
    /**
     * Passed to TablePage when a 960 reply succeeds.
     */
    int selectedId;
    private BaseAdapter adapter;
    /**
     * The last 960 reply, kept after onResult has handled it.
     */
    com.belleria.war2victory.net.message.PlayerInfoMessage response;
    private Button helpButton, infoButton, ruleButton;

    public RosterPanel(PagerPage page) {
        super(page.getContext());
        appContext = page.getContext();
        host = page;
        setTextRes(StringIds2.rosterTabTitle);
        data = (com.belleria.war2victory.city2.ReinforcementPacket) NetManager.getInstance().getMessage(2114);
        state = (com.belleria.war2victory.net.message.MapInfoMessage) NetManager.getInstance().getMessage(901);
        // count decides here whether the list is an empty, disabled one or a filled RankingAdapter
        // list that takes item clicks.
        if (data.count <= 0) {
            adapter = new EmptyAdapter(appContext);
            listContainer = ListViewFactory.buildPanelWithHeader(adapter, 3);
            // The ListView is taken as child index 1 of the container ListViewFactory builds.
            listView = (ListView) (listContainer.getChildAt(1));
            listView.setEnabled(false);
        } else {
            adapter = new RankingAdapter(appContext);
            listContainer = ListViewFactory.buildPanelWithHeader(adapter, 3);
            listView = (ListView) (listContainer.getChildAt(1));
            listView.setOnItemClickListener(new ListItemClickListener(this));
        }
        // The bar is inflated here as well, so every control exists before createView or refresh3
        // calls refresh.
        pageBarView = View.inflate(appContext, LayoutIds2.pageBar, null);
        controlsLayout = (LinearLayout) pageBarView.findViewById(ViewIds.pageControls);
        minusButton = (Button) pageBarView.findViewById(ViewIds.prevPageButton);
        minusButton.setText(appContext.getResources().getText(StringIds2.prevPage).toString());
        plusButton = (Button) pageBarView.findViewById(ViewIds.nextPageButton);
        plusButton.setText(appContext.getResources().getText(StringIds2.nextPage).toString());
        countButton = (Button) pageBarView.findViewById(ViewIds.pageNumberButton);
        maxLabel = (TextView) pageBarView.findViewById(ViewIds.pageTotalLabel);
        quantityInput = (EditText) pageBarView.findViewById(ViewIds.pageInput);
        confirmButton = (Button) pageBarView.findViewById(ViewIds.pageConfirmButton);
        cancelButton = (Button) pageBarView.findViewById(ViewIds.pageCancelButton);
        helpButton = (Button) pageBarView.findViewById(ViewIds.helpButton);
        helpButton.setVisibility(View.VISIBLE);
        infoButton = (Button) pageBarView.findViewById(ViewIds.infoButton);
        ruleButton = (Button) pageBarView.findViewById(ViewIds.ruleButton);
        helpButton.setOnClickListener(new SendRequestClickListener(this));
        minusButton.setOnClickListener(new ListPrevClickListener(this));
        plusButton.setOnClickListener(new ListNextClickListener(this));
        ruleButton.setOnClickListener(new OpenInfoClickListener(this));
        infoButton.setOnClickListener(new OpenActionClickListener(this));
        countButton.setOnClickListener(new ResetPanelClickListener(this));
        confirmButton.setOnClickListener(new ListGotoClickListener(this));
        cancelButton.setOnClickListener(new ListRefreshClickListener(this));
    }

    /**
     * Shows the page controls, hides the input row and clears editing; refresh calls it, so each
     * redraw leaves edit mode.
     */
    final void resetControls() {
        countButton.setVisibility(View.VISIBLE);
        maxLabel.setVisibility(View.VISIBLE);
        minusButton.setVisibility(View.VISIBLE);
        plusButton.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.VISIBLE);
        quantityInput.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        editing = false;
    }

    void refresh() {
        // -1 hides the help button and 1 shows it; other values keep its current visibility,
        // VISIBLE after the constructor.
        if (state.subType == -1) {
            helpButton.setVisibility(View.GONE);
        } else if (state.subType == 1) {
            helpButton.setVisibility(View.VISIBLE);
        }
        resetControls();
        // Example: version 2 of kind 2 enables only minus and shows "2" and " /2"; version 1 of
        // kind 1 disables both buttons.
        minusButton.setEnabled(data.version > 1);
        plusButton.setEnabled(data.version < data.kind);
        countButton.setText("" + data.version);
        maxLabel.setText(" /" + data.kind);
    }

    @Override
    public final View createView() {
        // All controls already exist, so this only redraws the bar from data and returns the view
        // the constructor built.
        refresh();
        return pageBarView;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
        case 2114: {
            // The reply replaces data before resultCode is checked; on 1 the bar and list are
            // redrawn from it.
            data = (com.belleria.war2victory.city2.ReinforcementPacket) request;
            if (data.resultCode == 1) {
                refresh3();
                GameActivity.activeInstance.hideOverlay();
            } else {
                PanelManager.show(appContext, new TextDialog(appContext, request.errorMessage));
                GameActivity.activeInstance.hideOverlay();
            }
            // Cleared on both paths, after the redraw or the error dialog.
            busy = false;
            break;
        }
        case 960: {
            response = (com.belleria.war2victory.net.message.PlayerInfoMessage) request;
            if (response.resultCode == 1) {
                // On success the overlay is hidden and a TablePage for selectedId is shown;
                // otherwise the reply's errorMessage appears in a TextDialog.
                TablePage page = new TablePage(appContext, host, selectedId);
                GameActivity.activeInstance.hideOverlay();
                page.show();
            } else {
                PanelManager.show(appContext, new TextDialog(appContext, request.errorMessage));
                GameActivity.activeInstance.hideOverlay();
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    public final View createTabContent(String title) {
        return listContainer;
    }

    @Override
    public final void refresh3() {
        refresh();
        // adapter cannot be null here, because the constructor sets one on both branches; the list
        // scrolls to its top row, rebinds and is redrawn.
        listView.setSelection(0);
        adapter.notifyDataSetChanged();
        listView.invalidate();
    }
}
