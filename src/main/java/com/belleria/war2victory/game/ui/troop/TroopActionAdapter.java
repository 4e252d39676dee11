/*
 * Feeds the troop list tab with one row per entry of the hero packet (id 811), or with a single
 * placeholder row when that packet reports no entries. Each bound row gets three button listeners
 * that share a one-element array holding the entry's value. The confirm dialogs and the deploy
 * listener write tradeMessage, buildingPacket and actionMode back onto this adapter. setHandler
 * closes the loop: a confirm dialog sets actionMode to 0, then calls it with a registry handler,
 * which receives tradeMessage.
 */
package com.belleria.war2victory.game.ui.troop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TradeMessage;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.message.battle.StateInfo;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class TroopActionAdapter extends BaseAdapter implements HandlerSetter {
	private ArrayList states;
	TroopPage page;
	Context context;
	/**
	 * In mode 0 the next setHandler call forwards tradeMessage. The deploy listener sets mode 1,
	 * which makes setHandler do nothing.
	 */
	int actionMode;
	TradeMessage tradeMessage;
	BuildingPacket buildingPacket;

	public TroopActionAdapter(TroopPage page) {
		this.page = page;
		context = this.page.getContext();
		states = this.page.states;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		if (actionMode == 0) {
			handler.handle(tradeMessage);
		}

	}

	@Override
	public final int getCount() {
		int total = ((HeroMessage)NetManager.getInstance().getPacket(811)).total;
		// Reports one row when total is 0, so that getView's placeholder row appears. For example,
		// total 3 gives 3 rows, and total 0 gives 1.
		return total == 0 ? 1 : total;
	}

	@Override
	public final Object getItem(int position) {
		return states.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long)position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		HeroMessage heroMessage = (HeroMessage)NetManager.getInstance().getPacket(811);
		GameStatePacket statePacket = (GameStatePacket)NetManager.getInstance().getPacket(206);
		View child;
		ActionViewHolder holder;
		// Placeholder branch: a fresh row is inflated on every call, and its text depends on
		// whether the stage node kind is 14.
		if (heroMessage.total <= 0) {
			view = View.inflate(context, LayoutIds2.troopEmptyRow, (ViewGroup)null);
			child = view.findViewById(ViewIds.emptyText);
			int emptyTextRes = StringIds2.specialEmptyListText;
			if (page.stageNode.state.kind != 14) {
				emptyTextRes = StringIds2.emptyListText;
			}

			((TextView)child).setText(emptyTextRes);
		} else {
			// states is replaced from the packet on every bind, so getItem then reads from the
			// latest hero list.
			states = heroMessage.heroes;
			StateInfo state = (StateInfo)states.get(position);
			// A recycled placeholder row has the root id emptyRowRoot and carries no holder tag.
			// It is therefore treated like a null view, and a new action row is inflated.
			if (view != null && view.getId() != ViewIds.emptyRowRoot) {
				holder = (ActionViewHolder)view.getTag();
			} else {
				view = View.inflate(context, LayoutIds2.troopActionRow, (ViewGroup)null);
				holder = new ActionViewHolder(this);
				holder.icon = (ImageView)view.findViewById(ViewIds.rowIcon);
				holder.texts = new TextView[4];
				holder.texts[0] = (TextView)view.findViewById(ViewIds.rowTitle);
				holder.texts[1] = (TextView)view.findViewById(ViewIds.rowLabel);
				holder.texts[2] = (TextView)view.findViewById(ViewIds.rowNumber);
				holder.texts[3] = (TextView)view.findViewById(ViewIds.rowTime);
				holder.buttons = new Button[3];
				// Button slots are not in layout order: 0 is primary, 1 is deploy and 2 is
				// secondary. The visibility toggles and the listener wiring below rely on these
				// indices.
				holder.buttons[0] = (Button)view.findViewById(ViewIds.rowPrimaryButton);
				holder.buttons[2] = (Button)view.findViewById(ViewIds.rowSecondaryButton);
				holder.buttons[1] = (Button)view.findViewById(ViewIds.rowDeployButton);
				view.setTag(holder);
			}

			holder.texts[3].setText(GameUtils.formatElapsedTime(state.time));
			// The first row shows the list title and only the secondary button. Later rows show
			// the queued title and only the primary button. The deploy button's visibility is not
			// touched here.
			if (position == 0) {
				int titleRes = StringIds2.specialListTitle;
				if (page.stageNode.state.kind != 14) {
					titleRes = StringIds2.listTitle;
				}

				holder.texts[0].setText(titleRes);
				holder.buttons[2].setVisibility(View.VISIBLE);
				holder.buttons[0].setVisibility(View.GONE);
			} else {
				holder.texts[0].setText(StringIds2.queuedRowTitle);
				holder.buttons[0].setVisibility(View.VISIBLE);
				holder.buttons[2].setVisibility(View.GONE);
			}

			// The icon table is chosen by the game state's contribution flag. state.count is
			// 1-based, so count 3 reads index 2.
			if (statePacket.contribution == 0) {
				holder.icon.setImageResource(CodeTables.codeTableE[state.count - 1]);
			} else {
				holder.icon.setImageResource(CodeTables.codeTableF[state.count - 1]);
			}

			holder.texts[1].setText(state.label);
			holder.texts[2].setText(GameUtils.formatNumberWithCommas(state.index));
			long[] ids;
			(ids = new long[1])[0] = state.value;
			child = holder.buttons[0];
			child.setLongClickable(false);
			child.setOnClickListener(new PrimaryActionClickListener(this, ids));
			child = holder.buttons[2];
			child.setLongClickable(false);
			child.setOnClickListener(new SecondaryActionClickListener(this, ids));
			child = holder.buttons[1];
			child.setLongClickable(false);
			child.setOnClickListener(new TroopDeployClickListener(this, ids));
		}

		return view;
	}
}
