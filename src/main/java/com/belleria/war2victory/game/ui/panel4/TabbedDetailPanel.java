/*
 * Shows the detailed stats of the unit in cached packet 1802, in a tab whose list has a stat
 * header above the item rows. createTabContent inflates the header, finds its views and fills
 * them; refreshTab re-reads the packet and refills the same views; refreshStats writes each base
 * value and bonus. When actionEnabled is set, createView adds a footer button that sends a message
 * through SendOrderClickListener. That button is shown only while the unit has at least one entry
 * in props.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;

public final class TabbedDetailPanel extends TabPanel implements
		BitmapCallback, HandlerSetter {
	/**
	 * Set by SendOrderClickListener just before it calls setHandler, and null before the first
	 * click.
	 */
	TypedTimeMessage order;
	boolean actionEnabled;
	private int mode;
	Context context;
	private TextView levelText;
	private TextView titleText;
	private TextView attackText;
	private TextView defenseText;
	private TextView hpText;
	private TextView speedText;
	private TextView moraleText;
	private TextView costText;
	private TextView expText;
	private TextView goldText;
	private ImageView image;
	private Bitmap cachedImage;
	private ListView listView;
	private LinearLayout headerView;
	private ItemListAdapter adapter;
	/**
	 * Read by SendOrderClickListener as the order's id, and replaced by refreshTab.
	 */
	UnitInfo city;
	private TextView extraText;
	private TextView rankText;
	private Button actionButton;

	public TabbedDetailPanel(Context context, boolean actionEnabled, int mode) {
		super(context, StringIds2.unitDetailTabTitle);
		this.actionEnabled = actionEnabled;
		this.mode = mode;
		this.context = context;
		city = ((UnitDetailPacket) NetManager.getInstance()
				.getPacket(1802)).unit;
		// The adapter receives the reserved == 1 flag only once. refreshTab replaces city but does
		// not rebuild the adapter, so the flag keeps its first value.
		adapter = new ItemListAdapter(this, city.reserved == 1);
	}

	/**
	 * Each base value shown is the total minus its bonus; for example, attackTotal 120 with
	 * attackBonus 20 shows 100. A bonus shows only when positive. Base/bonus view pairs are attackText/defenseText, hpText/speedText,
	 * moraleText/costText, expText/goldText and extraText/rankText.
	 */
	private void refreshStats() {
		String fmt = context
				.getString(StringIds2.bonusFormat);
		// Every base and bonus view is found in createTabContent, so this method needs that to
		// have run first.
		attackText.setText((new StringBuilder()).append(
				city.defense - city.rawA).toString());
		hpText.setText((new StringBuilder()).append(
				city.range - city.rawB).toString());
		extraText.setText((new StringBuilder()).append(
				city.armor - city.rawC).toString());
		moraleText.setText((new StringBuilder()).append(
				city.sizeClass - city.rawD).toString());
		expText.setText((new StringBuilder()).append(
				city.cost - city.rawE).toString());
		// A negative bonus still enters the subtraction. For example, defense 80 with rawA -5
		// shows 85 in attackText while defenseText is hidden.
		if (city.rawA <= 0) {
			defenseText.setVisibility(View.GONE);
		} else {
			defenseText.setText(String.format(fmt,
					Short.valueOf(city.rawA)));
			defenseText.setVisibility(View.VISIBLE);
		}
		if (city.rawB <= 0) {
			speedText.setVisibility(View.GONE);
		} else {
			speedText.setText(String.format(fmt,
					Short.valueOf(city.rawB)));
			speedText.setVisibility(View.VISIBLE);
		}
		if (city.rawD <= 0) {
			costText.setVisibility(View.GONE);
		} else {
			costText.setText(String.format(fmt,
					Short.valueOf(city.rawD)));
			costText.setVisibility(View.VISIBLE);
		}
		if (city.rawE <= 0) {
			goldText.setVisibility(View.GONE);
		} else {
			goldText.setText(String.format(fmt,
					Short.valueOf(city.rawE)));
			goldText.setVisibility(View.VISIBLE);
		}
		if (city.rawC <= 0) {
			rankText.setVisibility(View.GONE);
		} else {
			rankText.setText(String.format(fmt,
					Short.valueOf(city.rawC)));
			rankText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final View createView() {
		View view = null;
		// Without actionEnabled, no footer is made: null is returned and actionButton stays null.
		// refreshTab checks the same flag before touching the button.
		if (actionEnabled) {
			view = View.inflate(context,
					LayoutIds2.unitDetailFooter, null);
			actionButton = (Button) view.findViewById(ViewIds.skillButton);
			actionButton.setOnClickListener(new SendOrderClickListener(this));

			// An empty props list hides the button, and refreshTab repeats this check after each
			// reload.
			if (city.props.size() > 0) {
				actionButton.setVisibility(View.VISIBLE);
			} else {
				actionButton.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		// A bitmap that arrives while the portrait is not on screen is dropped, and cachedImage
		// keeps the previous image.
		if (image.isShown()) {
			cachedImage = bitmap;
			image.setImageBitmap(cachedImage);
		}
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(order);
	}

	@Override
	public final View createTabContent(String title) {
		headerView = (LinearLayout) View.inflate(context, LayoutIds2.unitDetailHeader, null);
		listView = ListViewFactory.createEmptyListView();
		// The header is added before setAdapter, because ListView on older Android versions
		// rejects addHeaderView once an adapter is set.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setVerticalScrollBarEnabled(true);

		// The unitHpBonus view serves as rankText and unitHp serves as extraText, so extraText and
		// rankText form the hp base and bonus pair.
		rankText = (TextView) headerView.findViewById(ViewIds.unitHpBonus);
		titleText = (TextView) headerView.findViewById(ViewIds.unitName);
		levelText = (TextView) headerView.findViewById(ViewIds.unitLevel);
		// View ids and field names differ here: attackText is the power view, hpText is endurance,
		// moraleText is attack and expText is defense, each followed by its bonus view.
		attackText = (TextView) headerView.findViewById(ViewIds.unitPower);
		defenseText = (TextView) headerView.findViewById(ViewIds.unitPowerBonus);
		hpText = (TextView) headerView.findViewById(ViewIds.unitEndurance);
		speedText = (TextView) headerView.findViewById(ViewIds.unitEnduranceBonus);
		moraleText = (TextView) headerView.findViewById(ViewIds.unitAttack);
		costText = (TextView) headerView.findViewById(ViewIds.unitAttackBonus);
		expText = (TextView) headerView.findViewById(ViewIds.unitDefense);
		goldText = (TextView) headerView.findViewById(ViewIds.unitDefenseBonus);
		image = (ImageView) headerView.findViewById(ViewIds.unitPortrait);
		extraText = (TextView) headerView.findViewById(ViewIds.unitHp);

		titleText.setText(city.name);
		String levelFmt = context
				.getString(StringIds2.levelFormat);
		levelText.setText(String.format(levelFmt,
				Integer.valueOf(city.level)));

		refreshStats();
		BitmapCache cache = BitmapCache.getInstance();
		// This panel is the callback, so a later load goes through onBitmapLoaded. Until then the
		// placeholder fills the portrait.
		cachedImage = cache.loadImageByKey(city.rank, 0, this);
		if (cachedImage != null) {
			image.setImageBitmap(cachedImage);
		} else {
			cachedImage = BitmapLoader.loadBitmapById(DrawableIds.imagePlaceholder);
			image.setImageBitmap(cachedImage);
		}
		refreshStats();
		return listView;
	}

	@Override
	public final void refreshTab() {
		// This assumes createTabContent has run, since every view written below was found there.
		city = ((UnitDetailPacket) NetManager.getInstance()
				.getPacket(1802)).unit;
		adapter.notifyDataSetChanged();
		listView.setVerticalScrollBarEnabled(true);

		titleText.setText(city.name);
		String levelFmt = context.getString(StringIds2.levelFormat);
		levelText.setText(String.format(levelFmt,
				Integer.valueOf(city.level)));
		refreshStats();
		BitmapCache cache = BitmapCache.getInstance();
		Bitmap bitmap = cache.loadImageByKey(city.rank, 0, this);
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} else {
			bitmap = BitmapLoader.loadBitmapById(DrawableIds.imagePlaceholder);
			image.setImageBitmap(bitmap);
		}
		// actionButton exists only when actionEnabled is set, so the visibility update is guarded
		// by the same flag.
		if (actionEnabled) {
			if (city.props.size() > 0) {
				actionButton.setVisibility(View.VISIBLE);
			} else {
				actionButton.setVisibility(View.GONE);
			}
		}
	}
}
