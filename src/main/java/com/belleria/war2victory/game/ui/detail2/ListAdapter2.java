/*
 * Lists the items of the slot record stored under key type in the host's recruit data, and tracks
 * which item ids are checked. Each row view is built once with an ItemHolder tag and an
 * ItemClickListener, then rebound on every getView. selectionMode swaps each row's icon for its
 * check box. onResult handles the reply to the request ItemClickListener sends, opening a
 * DetailPanel on success and an error dialog otherwise.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotItem;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class ListAdapter2 extends BaseAdapter implements
        ResultListener {
    RecruitWindow host;

    private Context context;
    /**
     * Key into host.recruitData.slots. The constructor fixes it at 2, and ItemClickListener reads
     * it too.
     */
    byte type;
    /**
     * Reassigned from the slot record on every getCount, so getItem and getView work on the list
     * read by the most recent count.
     */
    private ArrayList items;
    boolean selectionMode = false;
    /**
     * Holds boxed Long ids and is shared with ItemClickListener and SelectionTab. Every add path
     * skips ids that are already present.
     */
    ArrayList selectedIds = new ArrayList();

    public ListAdapter2(RecruitWindow killBoyInfo) {
        context = killBoyInfo.getContext();
        host = killBoyInfo;

        type = 2;
    }

    private void addSelectedId(long itemId) {
        if (!selectedIds.contains(itemId)) {
            selectedIds.add(itemId);
        }
    }

    public void clearSelection() {
        selectedIds.clear();
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Only type 2002 is handled. The overlay is hidden whether the result code is 1 or not.
     */
    @Override
    public void onResult(NetRequest packet) {
        switch (packet.messageType) {
        case 2002:
            host.statusData = (StatePacket) packet;
            if (host.statusData.resultCode == 1) {
                DetailPanel detail = new DetailPanel(
                        GameActivity.activeInstance, host);
                GameActivity.activeInstance.hideOverlay();
                detail.show(false);
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, packet.errorMessage));
            }
            GameActivity.activeInstance.hideOverlay();
        }
    }

    /**
     * Turning the mode off also empties selectedIds through selectAll(false), so no checked ids
     * survive leaving selection mode.
     */
    public void setSelectionMode(boolean f) {
        selectionMode = f;
        if (f == false) {
            selectAll(false);
        }
        notifyDataSetChanged();
    }

    /**
     * true adds the id of every item in the current slot record and skips ids already selected.
     * false empties the list. Either way the rows are redrawn so the check boxes match.
     */
    public void selectAll(boolean f) {
        if (f) {
            for (int i = 0; i < ((SlotRecord) host.recruitData.slots.get(type)).items.size(); i++) {
                addSelectedId((((SlotItem) ((SlotRecord) host.recruitData.slots
                        .get(Byte.valueOf(type))).items.get(i)).id));
            }
        } else {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public ArrayList getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int getCount() {
        items = ((SlotRecord) host.recruitData.slots.get(type)).items;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the position, not the item's id. Clicks read holder.itemId for the real id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // A new row view gets its holder and click listener once, and a recycled view reuses both
        // through its tag. The listener reads holder.itemId at tap time, so it follows whichever
        // item was bound last.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    LayoutIds2.dM, null);
            holder = new ItemHolder(this);

            int[] textViewsId = new int[] {
                    ViewIds.qk, ViewIds.qj,
                    ViewIds.qh };
            holder.texts = new TextView[textViewsId.length];
            for (int i = 0; i < textViewsId.length; i++) {
                holder.texts[i] = (TextView) convertView
                        .findViewById(textViewsId[i]);
            }
            holder.icon = (ImageView) convertView.findViewById(ViewIds.qi);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(ViewIds.pH);

            convertView.setOnClickListener(new ItemClickListener(this, holder));
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Guards against a position past the list cached by the last getCount. Such a row keeps
        // its previous text and icon but still gets the visibility and background below.
        if (position < items.size()) {
            SlotItem item = (SlotItem) items.get(position);

            int d;
            // kind 0 picks one drawable and any other value picks the other. For example, after
            // ItemClickListener sets kind to 1, the row shows the second icon on its next redraw.
            if (item.kind == 0) {
                d = DrawableIds.eN;
            } else {
                d = DrawableIds.eO;
            }
            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(d));

            Long itemId = (Long) item.id;
            // The check state comes from selectedIds and not from the recycled check box, so a
            // reused row never carries another item's tick.
            holder.checkBox.setChecked(selectedIds.contains(itemId));

            // 设置文字
            String dateFormat = GameUtils.formatDate(item.time);
            holder.texts[0].setText(item.title);
            holder.texts[2].setText(dateFormat);
            holder.texts[1].setText(item.name);
            holder.itemId = item.id;
        }

        // In selection mode the check box takes the icon's place in each row.
        if (selectionMode) {
            holder.icon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }

        // 设置背景
        convertView.setBackgroundResource(DrawableIds.bI);

        return convertView;
    }

}
