/*
 * Runs a PagerPage tab over the cached 2109 packet. createView wires the page bar,
 * createTabContent builds the RosterAdapter list, and refresh redraws the bar from data.page and
 * data.total. The SpendPanel* listeners put the wanted page in data.mode, set busy and send 2109
 * with this panel as ResultListener; onResult installs the reply, redraws and clears busy. A row
 * click sends 960 instead, and a successful reply opens a TablePage for selectedId.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.TablePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * Paged list tab backed by the 2109 packet, with a page bar above the list. createView must run
 * before refresh or refresh3, because both use the controls it finds.
 */
public final class SpendPanel extends TabPanel implements ResultListener {
    /**
     * minusButton, plusButton, countButton and maxLabel form the normal bar; quantityInput,
     * confirmButton and cancelButton form the edit row.
     */
    Button plusButton, minusButton, countButton, confirmButton, cancelButton;
    EditText quantityInput;
    TextView maxLabel;
    PagerPage host;
    Context appContext;
    LinearLayout controlsLayout;
    /**
     * Current 2109 packet: page is the page shown, total the last page, mode carries the page a
     * listener asks for, and count and list feed the list.
     */
    com.belleria.war2victory.city2.StockListPacket data;
    /**
     * busy makes the arrow and confirm listeners skip a new 2109 send while one is pending;
     * editing is set by SpendPanelEditListener and cleared by resetControls.
     */
    boolean editing, busy;
    private LinearLayout listContainer;
    private ListView listView;
    private RosterAdapter adapter;
    private Button helpButton, infoButton, ruleButton;
    /**
     * Set by SpendPanelItemListener from the clicked entry's posY and passed to TablePage when the
     * 960 reply succeeds.
     */
    int selectedId;

    public SpendPanel(PagerPage page) {
        super(page.getContext());
        appContext = page.getContext();
        host = page;
        setTextRes(StringIds2.spendTabTitle);
        data = (com.belleria.war2victory.city2.StockListPacket) NetManager.getInstance().getMessage(2109);
    }

    /**
     * Also the whole work of SpendPanelCancelListener, which leaves edit mode this way without
     * sending anything.
     */
    final void resetControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        countButton.setVisibility(View.VISIBLE);
        maxLabel.setVisibility(View.VISIBLE);
        minusButton.setVisibility(View.VISIBLE);
        plusButton.setVisibility(View.VISIBLE);
        quantityInput.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        editing = false;
    }

    private void refresh() {
        com.belleria.war2victory.net.message.MapInfoMessage state = (com.belleria.war2victory.net.message.MapInfoMessage) NetManager
                .getInstance().getMessage(901);
        // -1 hides the help button and 1 shows it; other values keep its visibility, VISIBLE after
        // createView.
        if (state.subType == -1) {
            helpButton.setVisibility(View.GONE);
        } else if (state.subType == 1) {
            helpButton.setVisibility(View.VISIBLE);
        }
        resetControls();
        // Example: page 3 of total 5 enables both buttons and shows "3" and " /5". These bounds
        // are the only thing keeping the arrow listeners, which do not check them, inside
        // 1..total.
        minusButton.setEnabled(data.page > 1);
        plusButton.setEnabled(data.page < data.total);
        countButton.setText("" + data.page);
        maxLabel.setText(" /" + data.total);
    }

    @Override
    public final View createView() {
        View view = View.inflate(appContext, LayoutIds2.pageBar, null);
        controlsLayout = (LinearLayout) view.findViewById(ViewIds.pageControls);
        minusButton = (Button) view.findViewById(ViewIds.prevPageButton);
        minusButton.setText(appContext.getResources().getText(StringIds2.prevPage).toString());
        plusButton = (Button) view.findViewById(ViewIds.nextPageButton);
        plusButton.setText(appContext.getResources().getText(StringIds2.nextPage).toString());
        helpButton = (Button) view.findViewById(ViewIds.helpButton);
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(new SpendPanelHelpListener(this));
        ruleButton = (Button) view.findViewById(ViewIds.ruleButton);
        infoButton = (Button) view.findViewById(ViewIds.infoButton);
        infoButton.setOnClickListener(new SpendPanelInfoListener(this));
        ruleButton.setOnClickListener(new SpendPanelRuleListener(this));
        // minusButton gets SpendPanelIncreaseListener, which requests page - 1; plusButton gets
        // SpendPanelDecreaseListener, which requests page + 1.
        minusButton.setOnClickListener(new SpendPanelIncreaseListener(this));
        plusButton.setOnClickListener(new SpendPanelDecreaseListener(this));
        countButton = (Button) view.findViewById(ViewIds.pageNumberButton);
        maxLabel = (TextView) view.findViewById(ViewIds.pageTotalLabel);
        quantityInput = (EditText) view.findViewById(ViewIds.pageInput);
        confirmButton = (Button) view.findViewById(ViewIds.pageConfirmButton);
        cancelButton = (Button) view.findViewById(ViewIds.pageCancelButton);
        // countButton opens the edit row, confirmButton requests the typed page and cancelButton
        // closes the row.
        countButton.setOnClickListener(new SpendPanelEditListener(this));
        confirmButton.setOnClickListener(new SpendPanelConfirmListener(this));
        cancelButton.setOnClickListener(new SpendPanelCancelListener(this));
        // refresh needs every control found above, so it runs last.
        refresh();
        return view;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
        case 960: {
            com.belleria.war2victory.net.message.PlayerInfoMessage info = (com.belleria.war2victory.net.message.PlayerInfoMessage) request;
            // On success the overlay is hidden and a TablePage for selectedId is shown; otherwise
            // errorMessage appears in a TextDialog.
            if (info.resultCode == 1) {
                TablePage page = new TablePage(appContext, host, selectedId);
                GameActivity.activeInstance.hideOverlay();
                page.show();
            } else {
                PanelManager.show(appContext, new TextDialog(appContext, request.errorMessage));
                GameActivity.activeInstance.hideOverlay();
            }
            break;
        }
        case 2109: {
            // The reply replaces data before resultCode is checked; on 1 the bar and list are
            // redrawn from it.
            data = (com.belleria.war2victory.city2.StockListPacket) request;
            if (data.resultCode == 1) {
                refresh3();
                GameActivity.activeInstance.hideOverlay();
            } else {
                PanelManager.show(appContext, new TextDialog(appContext, request.errorMessage));
                GameActivity.activeInstance.hideOverlay();
            }
            // Cleared on both paths, so after a failed reply the arrow and confirm listeners send
            // again.
            busy = false;
            break;
        }
        default:
            break;
        }
    }

    @Override
    public final View createTabContent(String title) {
        // With no entries, the list gets an empty adapter and is disabled. adapter stays null, so
        // refresh3 then updates only the bar.
        if (data.count <= 0) {
            listContainer = ListViewFactory.buildPanelWithHeader(new EmptyAdapter(appContext), 17);
            // The ListView is taken as child index 1 of the container ListViewFactory builds.
            listView = (ListView) (listContainer.getChildAt(1));
            listView.setEnabled(false);
        } else {
            adapter = new RosterAdapter(this);
            listContainer = ListViewFactory.buildPanelWithHeader(adapter, 17);
            listView = (ListView) (listContainer.getChildAt(1));
            listView.setOnItemClickListener(new SpendPanelItemListener(this));
        }
        return listContainer;
    }

    @Override
    public final void refresh3() {
        refresh();
        if (adapter != null) {
            // Back to the top row, since every row is rebound from the new packet.
            listView.setSelection(0);
            adapter.notifyDataSetChanged();
        }
    }
}
