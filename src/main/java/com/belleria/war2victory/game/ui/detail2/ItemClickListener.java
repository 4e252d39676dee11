/*
 * Handles taps on a ListAdapter2 row. In selection mode a tap toggles the row's check box and the
 * item's id in the adapter's selectedIds list. Otherwise it sets the item's kind to 1, stores its
 * id in the host's status data, shows the overlay and sends a 2002 request with the adapter as
 * listener.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;

final class ItemClickListener implements View.OnClickListener {
    final ListAdapter2 adapter;
    private final ItemHolder holder;

    ItemClickListener(ListAdapter2 adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectionMode) {
            long itemId = holder.itemId;

            // The toggle follows the check box's current state, and the contains checks keep
            // selectedIds free of duplicates.
            if (!holder.checkBox.isChecked()) {
                if (!adapter.selectedIds.contains(itemId)) {
                    adapter.selectedIds.add(Long.valueOf(itemId));
                }

                holder.checkBox.setChecked(true);
            } else {
                if (adapter.selectedIds.contains(itemId)) {
                    // Boxing to Long makes this remove(Object), so the id is removed by value and
                    // is not taken as an index.
                    adapter.selectedIds.remove(Long.valueOf(itemId));
                }

                holder.checkBox.setChecked(false);
            }
        } else {
            ((SlotRecord) adapter.host.recruitData.slots.get(adapter.type))
                    .findItem(holder.itemId).kind = 1;

            // 记录所选条目并发送请求
            adapter.host.statusData.setKindValue(adapter.type,
                    holder.itemId);
            // The overlay stays up until ListAdapter2.onResult hides it when the reply arrives.
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(adapter,
                    GameActivity.activeInstance,
                    new int[] { 2002 });
        }
    }
}
