/*
 * Shows the entries of the shared message 2118 as a record list and opens a player page when a row
 * is tapped. reload re-reads the entry list from NetManager, so after a new reply a caller must
 * call reload before notifyDataSetChanged, as RecordTabPanel.refresh3 does. selectedIndex is set
 * from outside and picks the highlighted row. Each row click sends message 2102 with this adapter
 * as listener.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.GuildRecord;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public final class RecordListAdapter extends BaseAdapter implements
        ResultListener {
    /**
     * Taken from the running activity when the adapter is built; it is used to inflate rows and
     * resolve colors.
     */
    private Context context = GameActivity.activeInstance;
    /**
     * Whatever getEntries returned at the last reload. getCount, getItem, getItemId and getView
     * all read it.
     */
    private List records;
    /**
     * Position of the highlighted row, or -1 for none. reload does not change it.
     */
    private int selectedIndex = -1;
    private BasePage host;

    /**
     * reload runs here so getCount can answer as soon as the adapter exists.
     */
    public RecordListAdapter(BasePage host) {
        this.host = host;
        reload();
    }

    /**
     * Picks the selected or normal color resource and applies it to every view in holder.cells.
     */
    private void applyRowHighlight(boolean selected, RecordHolder holder) {
        int color = selected ? ColorIds.selectedText : ColorIds.normalText;
        for (int i = 0; i < holder.cells.size(); i++) {
            ((TextView) holder.cells.get(i)).setTextColor(this.context
                    .getResources().getColor(color));
        }
    }

    public final void reload() {
        this.records = ((ProgressMessage) NetManager.getInstance().getMessage(
                2118)).getEntries();
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Acts only on message 2102. On success it hides the overlay and opens, without animation, a
     * GeneralInfoPage for the host with byte 3. On failure it shows the error text.
     */
    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 2102:
                if (request.resultCode == 1) {
                    GameActivity.activeInstance.hideOverlay();
                    new GeneralInfoPage(this.context, this.host, (byte) 3)
                            .showAnimated(false);
                    return;
                }
                DialogUtils.showMessage(request.errorMessage);
                return;
            default:
                return;
        }
    }

    public final BasePage getHost() {
        return this.host;
    }

    public final int getCount() {
        return this.records.size();
    }

    public final Object getItem(int position) {
        return this.records.get(position);
    }

    /**
     * A row's id is its record's serverId rather than its position.
     */
    public final long getItemId(int position) {
        return ((GuildRecord) this.records.get(position)).serverId;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder;
        // A row is inflated and its views cached only when no recycled view is passed in;
        // otherwise the holder comes from the tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, LayoutIds2.recordListRow, null);
            holder = new RecordHolder(this);
            holder.numberView = (TextView) convertView.findViewById(ViewIds.recordRowNumber);
            holder.nameView = (TextView) convertView.findViewById(ViewIds.recordRowName);
            holder.levelView = (TextView) convertView.findViewById(ViewIds.recordRowLevel);
            holder.statusView = (TextView) convertView
                    .findViewById(ViewIds.recordRowStatus);
            holder.dateView = (TextView) convertView.findViewById(ViewIds.recordRowDate);
            // cells lists all five views so applyRowHighlight can color the whole row in a single
            // loop.
            holder.cells = new ArrayList(5);
            holder.cells.add(holder.numberView);
            holder.cells.add(holder.nameView);
            holder.cells.add(holder.levelView);
            holder.cells.add(holder.statusView);
            holder.cells.add(holder.dateView);
            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }
        GuildRecord record = (GuildRecord) this.records.get(position);
        holder.numberView.setText(new StringBuilder(
                String.valueOf(record.level)).toString());
        holder.nameView.setText(record.name);
        // levelView shows the record's address rather than a level.
        holder.levelView.setText(record.address);
        holder.statusView.setText(new StringBuilder(
                String.valueOf(record.status)).toString());
        holder.dateView.setText(record.note);
        boolean isSelected = false;
        // Only the row at selectedIndex gets the selected color, and with -1 no row does. Every
        // bind recolors the row, so a recycled view never keeps an old highlight.
        if (position == this.selectedIndex) {
            isSelected = true;
        }
        applyRowHighlight(isSelected, holder);
        // A new listener is attached on every bind, so a recycled row opens the record it
        // currently shows.
        convertView.setOnClickListener(new RecordClickListener3(this, record));
        return convertView;
    }
}
