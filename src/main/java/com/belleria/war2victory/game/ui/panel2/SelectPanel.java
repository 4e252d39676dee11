/*
 * Page for picking entries from the cached 0x400 paged list: two ApplyListAdapter columns, a page
 * picker, a remaining-count label, and a footer with the list title, a rename button and an apply
 * button. Rows report taps through onPacket, which moves the entry in data and toggles it in
 * selected. Apply sends the selection through SubmitListClickListener, whose result handler
 * replaces data, clears selected and calls refresh. The back and confirm buttons both ask before
 * leaving while a selection is pending.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PagedListMessage;
import com.belleria.war2victory.net.message.SlotEntry;
import com.belleria.war2victory.game.control.PacketListener;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.dialog.QuantityCallback;
import com.belleria.war2victory.game.ui.dialog.QuantityPicker;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;

import java.util.ArrayList;
import java.util.List;

public final class SelectPanel extends BottomBarPage implements PacketListener, QuantityCallback {

    /**
     * Set in createFooterView; SubmitResultHandler disables it after a successful submit.
     */
    Button applyButton;

    /**
     * Read from the cached packet when the panel is built, and replaced by the reloaded reply
     * after a submit.
     */
    PagedListMessage data = (PagedListMessage) NetManager.getInstance().getPacket(0x400);

    /**
     * Slot entries picked but not yet submitted; 5 is only the initial capacity.
     */
    List selected = new ArrayList(5);

    private TextView countText;

    private QuantityPicker selectionPanel;

    private ApplyListAdapter leftList;
    private ApplyListAdapter rightList;

    public SelectPanel(final Context context,
            final com.belleria.war2victory.game.ui.page.BasePage page) {

        super(context, page);

        setTitleRes(StringIds2.selectPanelTitle);

        // The page is reset to 1 for every new panel, before build runs.
        data.setPage(1);

        build();

        backButton.setOnClickListener(new SubmitClickListener(this, (byte) 0));
        confirmButton.setOnClickListener(new ResetClickListener(this, (byte) 0));
    }

    @Override
    public final void setValue(final int value) {
        // The picker's value is the page number; refresh then redraws both lists from data.
        data.setPage(value);

        refresh();
    }

    @Override
    public final void onPacket(final SlotEntry slot) {
        // The entry is moved first, then toggled: tapping the same slot again removes it, as
        // contains and remove rely on SlotEntry equality. Example: tapping A then B gives 2
        // selected; tapping A again leaves 1.
        data.moveItem(slot.slotId, slot.slotState);

        if (selected.contains(slot)) {
            selected.remove(slot);
        } else {
            selected.add(slot);
        }

        // The apply button is enabled only while something is selected. This relies on
        // createFooterView having already set applyButton.
        if (selected.size() == 0) {
            applyButton.setEnabled(false);
        } else {
            applyButton.setEnabled(true);
        }

        refresh();
    }

    @Override
    public final View createFooterView() {
        final View footer = android.view.View.inflate(getContext(), LayoutIds2.selectPanelFooter, null);

        final TextView titleText = (TextView) footer.findViewById(ViewIds.nameText);

        titleText.setText(data.getTitle());

        final Button changeButton = (Button) footer.findViewById(ViewIds.renameButton);

        changeButton.setOnClickListener(new ConfirmClickListener(this, titleText));

        applyButton = (Button) footer.findViewById(ViewIds.applyButton);
        applyButton.setOnClickListener(new SubmitListClickListener(this, (byte) 0));
        applyButton.setEnabled(false);

        return footer;
    }

    @Override
    public final void refresh() {
        // Each view member is null until createContentView has run, so refresh skips the parts not
        // yet built.
        if (leftList != null && rightList != null) {
            leftList.notifyDataSetChanged();
            rightList.notifyDataSetChanged();
        }
        if (selectionPanel != null) {
            selectionPanel.refresh();
        }
        if (countText != null) {
            countText.setText(String.format(getContext().getString(StringIds2.remainingCountFormat),
                    Integer.valueOf(data.getPendingCount())));
        }
    }

    @Override
    public final int getValue() {
        return data.getPage();
    }

    @Override
    public final int getMax() {
        return data.getPageCount();
    }

    @Override
    public final View createContentView() {
        final View view = android.view.View.inflate(getContext(), LayoutIds2.selectPanelContent, null);

        countText = (TextView) view.findViewById(ViewIds.remainingCountText);
        // This first text uses total minus the finished list's size; later refreshes use
        // getPendingCount.
        countText.setText(String.format(getContext().getString(StringIds2.remainingCountFormat),
                Integer.valueOf(data.getTotal() - data.getFinishedList().size())));

        final ViewGroup leftContainer = (ViewGroup) view.findViewById(ViewIds.leftListContainer);
        final ListView leftListView = ListViewFactory.createEmptyListView();

        // The boolean is true for the left column and false for the right; both adapters get this
        // panel.
        leftList = new ApplyListAdapter(getContext(), true, this);
        leftListView.setAdapter(leftList);
        leftContainer.addView(leftListView);

        final ViewGroup rightContainer = (ViewGroup) view.findViewById(ViewIds.rightListContainer);
        final ListView rightListView = ListViewFactory.createEmptyListView();

        rightList = new ApplyListAdapter(getContext(), false, this);
        rightListView.setAdapter(rightList);
        rightContainer.addView(rightListView);

        final ViewGroup targetPanel = (ViewGroup) view.findViewById(ViewIds.selectPickerContainer);

        // Unlike the main tab's picker, this one gets only the panel as its callback.
        selectionPanel = new QuantityPicker(getContext(), this);

        targetPanel.addView(selectionPanel.getView());

        return view;
    }

    @Override
    public final void onTransitionEnd() {}

}
