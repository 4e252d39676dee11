/*
 * Feeds the troop grid with one cell per id in the hero packet's sequence list, whose order
 * refreshStates sets. getCount reloads that list into the sequence field, and getItem and getView
 * read the field, so they see the ordering from the most recent getCount. Each cell shows an icon
 * from one of two tables chosen by the game state's contribution flag, the hero's name, its
 * formatted cityId, and an enabled mark taken from the tech status list.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.message.battle.HeroInfo;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class TroopGridAdapter extends BaseAdapter {
	private HeroMessage heroMessage;
	private Context context;
	private ArrayList sequence;
	private TroopPage page;

	public TroopGridAdapter(TroopPage page) {
		context = page.getContext();
		this.page = page;
		// The packet is held for the adapter's life; only its sequence field is re-read, in
		// getCount.
		heroMessage = (HeroMessage) NetManager.getInstance().getPacket(811);
	}

	@Override
	public final int getCount() {
		sequence = heroMessage.sequence;
		return sequence.size();
	}

	@Override
	public final Object getItem(int position) {
		return heroMessage.getHero(((Integer) sequence.get(position)).intValue());
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A new holder is made on each call. When a view is reused, that holder is replaced by the
		// one stored in the view's tag, so the view lookups run once per inflated cell.
		TroopGridViewHolder holder = new TroopGridViewHolder(this);
		if (view == null) {
			view = View.inflate(context, LayoutIds2.troopGridItem, null);
			holder.icons = new ImageView[3];
			holder.icons[0] = (ImageView) view.findViewById(ViewIds.gridIcon);
			holder.icons[1] = (ImageView) view.findViewById(ViewIds.gridEnabledMark);
			holder.icons[2] = (ImageView) view.findViewById(ViewIds.gridExtraMark);
			holder.texts = new TextView[2];
			holder.texts[0] = (TextView) view.findViewById(ViewIds.gridName);
			holder.texts[1] = (TextView) view.findViewById(ViewIds.gridValue);
			view.setTag(holder);
		} else {
			holder = (TroopGridViewHolder) view.getTag();
		}

		int contribution = ((GameStatePacket) NetManager.getInstance().getPacket(206)).contribution;
		// Cells are keyed by the hero id from the sequence, which is 1-based into the icon tables:
		// id 4 reads index 3.
		int heroId = ((Integer) sequence.get(position)).intValue();
		if (contribution == 0) {
			holder.icons[0].setImageResource(CodeTables.codeTableE[heroId - 1]);
		} else {
			holder.icons[0].setImageResource(CodeTables.codeTableF[heroId - 1]);
		}

		ArrayList statusList;
		// The enabled mark is indexed by grid position, not by hero id. When the status list is
		// null, the mark keeps the visibility it already had.
		if ((statusList = RequirementChecks.getTechStatusList(page.stageNode)) != null) {
			if (((SystemNotice) statusList.get(position)).enabledB) {
				holder.icons[1].setVisibility(View.VISIBLE);
			} else {
				holder.icons[1].setVisibility(View.GONE);
			}
		}

		// The extra mark is hidden on every bind.
		holder.icons[2].setVisibility(View.GONE);
		HeroInfo hero = heroMessage.getHero(heroId);
		holder.texts[0].setText(hero.name);
		holder.texts[1].setText(GameUtils.formatNumberWithCommas(hero.cityId));
		view.setBackgroundResource(DrawableIds.gridItemBackground);
		return view;
	}
}
