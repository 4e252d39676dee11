/*
 * Fills a list of battle record cards and turns a tap on a card's select button into a server
 * action. The records come from packet 999 when the adapter is built. getView binds each record to
 * a recycled row that holds nine labels, an image and a button. The button's SelectClickListener
 * stores the card in selected and sends packet 991 with this adapter as listener. onResult then
 * requests ids 994 and 997, hands the chosen card to the selector callback, and on the 997 reply
 * hides the overlay and navigates the parent panel back.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.BattleReportMessage;
import com.belleria.war2victory.net.message.BattleRecord;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;

public final class CardListAdapter extends BaseAdapter implements ResultListener {

	/**
	 * Selected card.<br>
	 * 選取的卡片.<br>
	 */
	BattleRecord selected;

	/**
	 * Target id sent with the select action; SelectClickListener passes it, with kind and slot,
	 * into the packet 991 parameters.
	 */
	long targetId;

	/**
	 * Slot.<br>
	 * 欄.<br>
	 */
	int slot;

	/**
	 * Kind.<br>
	 * 類型.<br>
	 */
	int kind;

	/**
	 * New adapter.<br>
	 * 新適配器.<br>
	 */
	public CardListAdapter(Context context, TroopListPanel parentPanel,
			ValueCallback selector, int kind, int slot, long targetId) {
		this(context, parentPanel, selector, kind, slot, targetId,
				(byte) 0);
	}

	/**
	 * New adapter.<br>
	 * 新適配器.<br>
	 */
	private CardListAdapter(Context context, TroopListPanel parentPanel,
			ValueCallback selector, int kind, int slot, long targetId, byte mode) {
		this.context = context;
		this.highlighted = false;
		this.parentPanel = parentPanel;
		this.selector = selector;
		this.kind = kind;
		this.slot = slot;
		this.targetId = targetId;
		// items refers to the records list of the packet NetManager holds for id 999, so getCount
		// and getView read that list directly rather than a copy.
		BattleReportMessage reportMessage = (BattleReportMessage) NetManager
				.getInstance().getPacket(999);
		items = reportMessage.records;
	}

	private TroopListPanel parentPanel;

	/**
	 * Listener.<br>
	 * 事件監聽.<br>
	 */
	private ValueCallback selector;

	@Override
	public final void onResult(NetRequest request) {
		// Reply to the select request: success keeps the overlay up, asks for ids 994 and 997 with
		// this adapter as listener, and reports selected to the selector; failure hides the
		// overlay and shows the server's error text. Other message types are ignored.
		if (request.messageType == 991) {
			if (request.resultCode == 1) {
				NetManager.getInstance().sendIds(this,
						GameActivity.activeInstance, new int[] { 994, 997 });
				selector.onValueChosen(selected);
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(context,
						new TextDialog(context, request.errorMessage));
			}
		} else if (request.messageType == 997) {
			// Reply to the 997 request above, which ends the chain: either way the overlay shown
			// by the click is hidden, then success returns to the previous panel and failure shows
			// the error.
			if (request.resultCode == 1) {
				GameActivity.activeInstance.hideOverlay();
				parentPanel.navigateBack();
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(context,
						new TextDialog(context, request.errorMessage));
			}
		}
	}

	private final boolean highlighted;

	/**
	 * Cards.<br>
	 * 卡片列表.<br>
	 */
	private ArrayList<BattleRecord> items;

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		CardViewHolder2 holder = null;
		// A new row inflates the layout once and keeps its views in a CardViewHolder2 stored as
		// the row tag; a recycled row reuses that holder, so the binding below sets every label
		// each time.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds2.cardListItem, null);
			holder = new CardViewHolder2(this, this);
			holder.image = (ImageView) convertView.findViewById(ViewIds.cardImage);
			// The order of these ids fixes the levelLabels indexes used below: 0 name, 1 level
			// tag, 2 stars, 3 kind, 4 level, 5 attack, 6 defense, 7 health, 8 total.
			final int[] viewIds = {
					ViewIds.cardName,
					ViewIds.cardLevelTag,
					ViewIds.cardStars,
					ViewIds.cardKind,
					ViewIds.cardLevel,
					ViewIds.cardAttack,
					ViewIds.cardDefense,
					ViewIds.cardHealth, ViewIds.cardTotal, };
			holder.levelLabels = new TextView[viewIds.length];
			for (int index = 0; index < viewIds.length; index++) {
				holder.levelLabels[index] = (TextView) convertView
						.findViewById(viewIds[index]);
			}
			holder.button = (Button) convertView
					.findViewById(ViewIds.cardSelectButton);
			convertView.setTag(holder);
		} else {
			holder = (CardViewHolder2) convertView.getTag();
		}
		BattleRecord card = items.get(position);
		// A bitmap that loads later goes to the holder while the image is still tagged with this
		// card, so a late load for the row's earlier card is dropped. Until then the default card
		// image is shown.
		final String key = String.valueOf(card.defeats);
		holder.image.setTag(key);
		Bitmap bitmap = BitmapCache.getInstance().loadImage(key, 0,
				new TaggedViewCallback(holder.image, key, holder));
		if (bitmap != null) {
			holder.image.setImageBitmap(bitmap);
		} else {
			holder.image.setImageBitmap(BitmapLoader
					.loadBitmapById(DrawableIds.defaultCardImage));
		}
		holder.levelLabels[0].setText(card.playerName);
		// Shows the level after the fixed " lv." prefix, so level 12 gives " lv.12".
		holder.levelLabels[1].setText(" lv.".concat(String.valueOf(card.level)));
		// One star string is appended per rank point, so rank 3 gives three copies and rank 0 or
		// less gives empty text.
		StringBuilder ratingBuilder = new StringBuilder();
		for (int index = 0; index < card.rank; index++) {
			ratingBuilder.append(context.getResources().getText(StringIds2.star));
		}
		// The check counts characters of the built text, not stars; with a one-character star,
		// rank 2 shows white and rank 3 yellow.
		if (ratingBuilder.length() < 3) {
			holder.levelLabels[2].setTextColor(Color.WHITE);
		} else {
			holder.levelLabels[2].setTextColor(Color.YELLOW);
		}
		holder.levelLabels[2].setText(ratingBuilder.toString());
		// Kind 2 uses the special colour. card.victories must also be a valid index into
		// UnitIdTables.cityIds.
		switch (card.victories) {
		case 2:
			holder.levelLabels[3].setTextColor(context.getResources()
					.getColor(ColorIds.cardKindSpecial));
			break;
		default:
			holder.levelLabels[3].setTextColor(context.getResources()
					.getColor(ColorIds.cardKindDefault));
			break;
		}
		holder.levelLabels[3].setText(UnitIdTables.cityIds[card.victories]);
		holder.levelLabels[4].setText(new StringBuilder(String.valueOf(card.level))
				.toString());
		holder.levelLabels[5].setText(new StringBuilder(String.valueOf(card.attack))
				.toString());
		holder.levelLabels[6].setText(new StringBuilder(String.valueOf(card.defense))
				.toString());
		holder.levelLabels[7].setText(new StringBuilder(String.valueOf(card.health))
				.toString());
		// The total label is attack plus defense plus health. For example, 20, 30 and 50 show 100.
		holder.levelLabels[8].setText(new StringBuilder(String.valueOf(card.attack
				+ card.defense + card.health)).toString());
		// A new listener on each bind ties the button to the card now in this row, so a recycled
		// row never selects its earlier card.
		holder.button
				.setOnClickListener(new SelectClickListener(this, card));
		if (highlighted) {
			convertView.setBackgroundResource(DrawableIds.highlightedItemBackground);
		}
		View view = convertView.findViewById(ViewIds.cardMarker);
		view.setVisibility((highlighted ? View.GONE : View.VISIBLE));
		convertView
				.setBackgroundResource(DrawableIds.itemBackground);
		return convertView;
	}

	/**
	 * Context.<br>
	 * 環境.<br>
	 */
	private final Context context;
}
