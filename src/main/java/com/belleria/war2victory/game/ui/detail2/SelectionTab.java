/*
 * Builds a tab for the slot record stored under key 2 of the host's recruit data: a list panel
 * plus an inflated control panel of value, input and selection buttons. The constructor picks a
 * disabled RecruitListAdapter when the record's count is zero or less, and a ListAdapter2
 * otherwise. That adapter's selection mode decides which selection buttons updateButtons shows.
 * onResult applies replies: a successful 2001 list refreshes the host and resets the input
 * controls, and a 2002 status reply opens a DetailPanel or an error dialog.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;

import java.util.ArrayList;

public final class SelectionTab extends TabPanel implements
        ResultListener, ListSource {
    private ListView listView;
    private BaseAdapter adapter;
    private LinearLayout container;
    /**
     * One instance is shared by the select, clear, delete and more buttons bound in the
     * constructor.
     */
    public ListView.OnClickListener clickListener = new PagerClickListener(this);
    Button confirmButton;
    Button cancelButton;
    /**
     * 目标的值和最大值
     */
    Button valueButton;
    TextView countText;
    /**
     * 输入框
     */
    EditText inputField;
    Button leftButton;
    Button rightButton;
    private Button hiddenButton;
    Button selectButton;
    Button clearButton;
    Button deleteButton;
    Button moreButton;
    private View rootView;
    RecruitWindow host;
    /**
     * Reset to false when a 2001 reply succeeds.
     */
    boolean selectionEnabled;

    public SelectionTab(RecruitWindow host) {
        super(host.getContext());
        this.host = host;
        setTextRes(StringIds2.fd);

        // With no entries the list gets a RecruitListAdapter and is disabled. The methods below
        // that cast adapter to ListAdapter2 hold only for the other branch.
        if (((SlotRecord) host.recruitData.slots.get((byte) 2))
                .count <= 0) {
            adapter = new RecruitListAdapter(getContext());
            container = ListViewFactory.buildPanelWithHeader(
                    adapter, 2);
            // The list is taken as the panel's second child in both branches.
            listView = (ListView) container.getChildAt(1);
            listView.setEnabled(false);
        } else {
            adapter = new ListAdapter2(host);
            container = ListViewFactory.buildPanelWithHeader(
                    adapter, 2);
            listView = (ListView) container.getChildAt(1);
        }

        // 构造控制面板控件
        rootView = View.inflate(getContext(), LayoutIds2.dH, null);
        confirmButton = (Button) rootView.findViewById(ViewIds.qq);
        cancelButton = (Button) rootView.findViewById(ViewIds.qr);
        confirmButton
                .setOnClickListener(new DecreaseClickListener(host));
        cancelButton
                .setOnClickListener(new IncreaseClickListener(host));
        valueButton = (Button) rootView.findViewById(ViewIds.qo);
        countText = (TextView) rootView.findViewById(ViewIds.ql);
        inputField = (EditText) rootView.findViewById(ViewIds.qp);
        leftButton = (Button) rootView.findViewById(ViewIds.qn);
        rightButton = (Button) rootView.findViewById(ViewIds.qm);
        // 选择/删除/更多按钮
        hiddenButton = (Button) rootView.findViewById(ViewIds.qt);
        selectButton = (Button) rootView.findViewById(ViewIds.qf);
        clearButton = (Button) rootView.findViewById(ViewIds.qs);
        deleteButton = (Button) rootView.findViewById(ViewIds.pP);
        moreButton = (Button) rootView.findViewById(ViewIds.qg);
        selectButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        valueButton.setOnClickListener(new ShowInputClickListener(this));
        leftButton.setOnClickListener(new SubmitClickListener(this));
        rightButton.setOnClickListener(new HideInputClickListener(this));
        // Start state: the value controls and select button are visible, and hiddenButton and the
        // selection-mode buttons are gone. updateButtons then matches them to the adapter's mode.
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        valueButton.setVisibility(View.VISIBLE);

        countText.setVisibility(View.VISIBLE);
        selectButton.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        hiddenButton.setVisibility(View.GONE);
        updateButtons();
    }

    /**
     * Selection buttons change only when the adapter is a ListAdapter2. The enabled rules are
     * checked in order, so rank 1 disables both buttons even when score is 1. If no rule matches,
     * both buttons are enabled.
     */
    private void updateButtons() {
        // 设置选择/删除/更多按钮的可见性
        if (adapter instanceof ListAdapter2) {
            // Outside selection mode only the select button shows. Inside it, clear, delete and
            // more replace it.
            if (!((ListAdapter2) adapter).isSelectionMode()) {
                hiddenButton.setVisibility(View.GONE);
                selectButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
            } else {
                hiddenButton.setVisibility(View.GONE);
                selectButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                moreButton.setVisibility(View.VISIBLE);

            }
        }
        // With rank 3, score 1 disables only confirm, score 3 disables only cancel, and score 2
        // enables both.
        if (((SlotRecord) host.recruitData.slots
                .get((byte) 2)).rank == 1) {
            confirmButton.setEnabled(false);
            cancelButton.setEnabled(false);
        } else if (((SlotRecord) host.recruitData.slots
                .get((byte) 2)).score == 1
                && ((SlotRecord) host.recruitData.slots
                        .get((byte) 2)).rank > ((SlotRecord) host.recruitData.slots
                        .get((byte) 2)).score) {
            confirmButton.setEnabled(false);
            cancelButton.setEnabled(true);
        } else if (((SlotRecord) host.recruitData.slots
                .get((byte) 2)).rank == ((SlotRecord) host.recruitData.slots
                .get((byte) 2)).score
                && ((SlotRecord) host.recruitData.slots
                        .get((byte) 2)).rank > 1) {
            confirmButton.setEnabled(true);
            cancelButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
            cancelButton.setEnabled(true);
        }

        // Shows score over rank, so score 2 and rank 3 give "2" and " /3".
        SlotRecord info = (SlotRecord) host.recruitData.slots
                .get((byte) 2);
        valueButton.setText("" + info.score);
        countText.setText(" /" + info.rank);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public void onResult(NetRequest packet) {
        switch (packet.messageType) {
        // recruitData is replaced before resultCode is checked, so a failed reply still becomes
        // the host's data. The overlay is hidden and host.busy is cleared on both outcomes.
        case 2001:
            host.recruitData = (SlotListPacket) packet;
            if (packet.resultCode == 1) {
                // 更新招兵窗口的数据
                host.refresh();

                // Returns to the value display: value, count and both step buttons are shown, and
                // the input field with its two buttons is hidden.
                valueButton.setVisibility(View.VISIBLE);
                countText.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                inputField.setVisibility(View.GONE);
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                selectionEnabled = false;
            } else {
                PanelManager.show(host.getContext(), new TextDialog(
                        host.getContext(), packet.errorMessage));
            }
            GameActivity.activeInstance.hideOverlay();

            host.busy = false;
            break;
        // Same handling as ListAdapter2.onResult for this message type.
        case 2002:
            host.statusData = (StatePacket) packet;
            if (host.statusData.resultCode == 1) {
                DetailPanel detail = new DetailPanel(getContext(), host);
                detail.show(false);
            } else {
                PanelManager.show(getContext(), new TextDialog(getContext(),
                        packet.errorMessage));
            }
            GameActivity.activeInstance.hideOverlay();
        }
    }

    /**
     * Leaving the page turns selection mode off, which also empties the selected ids.
     */
    @Override
    public void nextPage() {
        ((ListAdapter2) adapter).setSelectionMode(false);
    }

    @Override
    public View createTabContent(String tag) {
        return container;
    }

    /**
     * Returns the adapter's own selectedIds list, not a copy, so later selection changes show
     * through it.
     */
    @Override
    public ArrayList getItems() {
        return ((ListAdapter2) adapter).getSelectedIds();
    }

    /**
     * Fixed at 2, the same key this tab reads from host.recruitData.slots.
     */
    @Override
    public byte getPageSize() {
        return 2;
    }

    /**
     * updateButtons runs even without a ListAdapter2, so the step buttons' enabled state and
     * labels still refresh.
     */
    public void enableSelection() {
        if (adapter instanceof ListAdapter2) {
            ((ListAdapter2) adapter).setSelectionMode(true);
        }
        updateButtons();
    }

    /**
     * Selection mode does not change here, so the buttons are not recomputed.
     */
    public void selectAllItems() {
        ((ListAdapter2) adapter).selectAll(true);
    }

    /**
     * Empties the ids and leaves selection mode, then brings back the select button.
     */
    public void clearSelection() {
        ((ListAdapter2) adapter).clearSelection();
        updateButtons();
    }

    /**
     * An empty selection shows a string-resource error dialog and stops. Otherwise the confirm
     * dialog receives this tab, whose getItems returns the selected ids.
     */
    public void onDeleteClick() {
        // 获取选中的条目ID
        ArrayList itemIds = getItems();

        // 如果选中的列表为空，则弹出提示并返回
        if (itemIds.size() == 0) {
            String errorMsg = getContext().getString(
                    StringIds2.rB);
            PanelManager.show(getContext(), new TextDialog(getContext(),
                    errorMsg));
            return;
        }

        // 显示确认删除对话框
        PanelManager.show(getContext(), new RecruitConfirmDialog(
                getContext(), this));
    }
    
    @Override
    public void refresh3() {
        // Sets the static selected slot to 2 and scrolls to the top. It then notifies the adapter
        // so getCount re-reads the items before the buttons are recomputed.
        RecruitWindow.selectedSlot = 2;
        listView.setSelection(0);
        adapter.notifyDataSetChanged();

        listView.invalidate();
        updateButtons();
    }
}
