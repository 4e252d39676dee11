/*
 * Opens a GoodsDetail for the clicked row, finding the record by the row id, which GoodsAdapter
 * sets to troopCount.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;
import android.widget.AdapterView;

final class GoodsItemClickListener implements AdapterView.OnItemClickListener {
			final GoodsTab tab;

			GoodsItemClickListener(GoodsTab tab) {
				this.tab = tab;
			}

			@Override
			public void onItemClick(AdapterView adapterView, View view,
					int position, long id) {
				GoodsDetail detail = new GoodsDetail(tab.getContext(), tab.getListener(), tab.model.findById(id));
				detail.restore();
			}
		};
