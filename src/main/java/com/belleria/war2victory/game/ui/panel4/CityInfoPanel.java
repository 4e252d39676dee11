/*
 * Shows one unit from the cached army list (packet 1801) with its stats, portrait, star rating and
 * cost, and lets the player send an order for it. The constructor reads the city detail (packet
 * 513) and the unit at slotIndex, works out whether the cost can be paid, then builds the views
 * and fills them with refresh. A tap on the footer button goes through CityInfoClickListener to
 * sendOrder. sendOrder fills the order and passes it to handler 36 via setHandler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.StationPacket;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.ArmyListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class CityInfoPanel extends BottomBarPage implements
		BitmapCallback, HandlerSetter {

	private final BitmapCache imageLoader;
	private ImageView unitIcon;
	private TextView nameText;
	private TextView levelText;
	private TextView attackText;
	private TextView defenseText;
	private TextView hpText;
	private TextView speedText;
	private TextView moraleText;
	private TextView costText;
	private ImageView[] starIcons;
	private Button actionButton;
	private ScrollView scrollView;
	/**
	 * A new packet is built by each sendOrder and read by setHandler. It stays null until the
	 * first send.
	 */
	private StationPacket order;
	/**
	 * True only when the city's speed value is strictly greater than the unit's power, so equal
	 * values count as not payable. It drives the cost colour and whether the button is enabled.
	 */
	private boolean affordable;
	private final int slotIndex;
	private final UnitInfo slotInfo;
	/**
	 * True when the army list's page field is above zero. In that case refresh hides the queue
	 * tip.
	 */
	private boolean hasQueue;

	public CityInfoPanel(Context context, BasePage parent, int slotIndex) {
		super(context, parent);
		this.affordable = false;
		this.hasQueue = false;
		super.setRecordId(0x93);
		super.setResultCode(9);
		this.imageLoader = BitmapCache.getInstance();
		String title = context.getString(StringIds2.armyTitle);
		int level = RequirementChecks.findUnitLevel(9);
		String levelSuffix = String.format(context.getString(StringIds2.levelSuffixFormat), Integer
				.valueOf(level));
		super.setTitle((new StringBuilder(String.valueOf(title))).append(levelSuffix)
				.toString());
		this.slotIndex = slotIndex;
		CityDetailPacket cityDetailPacket = (CityDetailPacket) NetManager.getInstance()
				.getPacket(513);
		ArmyListPacket armyList = (ArmyListPacket) NetManager.getInstance().getPacket(
				1801);
		slotInfo = (UnitInfo) armyList.units.get(slotIndex);
		// For example, speed 500 and power 500 gives false, while speed 501 gives true.
		affordable = cityDetailPacket.speed > slotInfo.power;
		hasQueue = armyList.page > 0;
		// refresh dereferences the views assigned in createContentView and createFooterView, so
		// build is called first.
		build();
		refresh();
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		unitIcon.setImageBitmap(bitmap);
	}

	@Override
	public final void onTransitionEnd() {
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(order);
	}

	@Override
	public final View createContentView() {
		scrollView = (ScrollView) View.inflate(getContext(), LayoutIds2.unitInfo, null);
		unitIcon = (ImageView) scrollView.findViewById(ViewIds.unitIcon);
		nameText = (TextView) scrollView.findViewById(ViewIds.unitName);
		levelText = (TextView) scrollView.findViewById(ViewIds.unitLevel);
		attackText = (TextView) scrollView.findViewById(ViewIds.unitAttack);
		defenseText = (TextView) scrollView.findViewById(ViewIds.unitDefense);
		hpText = (TextView) scrollView.findViewById(ViewIds.unitHp);
		speedText = (TextView) scrollView.findViewById(ViewIds.unitSpeed);
		moraleText = (TextView) scrollView.findViewById(ViewIds.unitMorale);
		costText = (TextView) scrollView.findViewById(ViewIds.unitCost);
		starIcons = new ImageView[5];
		starIcons[0] = (ImageView) scrollView.findViewById(ViewIds.star1);
		starIcons[1] = (ImageView) scrollView.findViewById(ViewIds.star2);
		starIcons[2] = (ImageView) scrollView.findViewById(ViewIds.star3);
		starIcons[3] = (ImageView) scrollView.findViewById(ViewIds.star4);
		starIcons[4] = (ImageView) scrollView.findViewById(ViewIds.star5);
		return scrollView;
	}

	@Override
	public final View createFooterView() {
		ViewGroup footer = (ViewGroup) View.inflate(getContext(),
				LayoutIds2.unitFooter, null);
		actionButton = (Button) footer.findViewById(ViewIds.trainButton);
		actionButton.setOnClickListener(new CityInfoClickListener(this));
		footer.setVisibility(View.VISIBLE);
		return footer;
	}

	@Override
	public final void refresh() {
		String title = getContext().getString(StringIds2.armyTitle);
		int level = RequirementChecks.findUnitLevel(9);
		String lvLabel = String.format(
				getContext().getString(StringIds2.levelSuffixFormat), Integer.valueOf(level));
		super.setTitle((new StringBuilder(String.valueOf(title))).append(lvLabel)
				.toString());
		// Resets scrolling so that a refreshed panel starts at the top.
		scrollView.scrollTo(0, 0);
		nameText.setText(slotInfo.name);
		String levelFmt = getContext().getString(StringIds2.levelFormat);
		levelText.setText(String.format(levelFmt, Integer
				.valueOf(slotInfo.level)));

		attackText.setText((new StringBuilder()).append(slotInfo.attack)
				.toString());
		defenseText.setText((new StringBuilder()).append(slotInfo.defense)
				.toString());
		// hpText displays the unit's range and speedText displays its armor.
		hpText.setText((new StringBuilder()).append(slotInfo.range).toString());
		speedText.setText((new StringBuilder()).append(slotInfo.armor)
				.toString());
		moraleText.setText((new StringBuilder()).append(slotInfo.morale)
				.toString());

		int color = getContext().getResources().getColor(ColorIds.textDefault);
		if (!affordable) {
			color = getContext().getResources().getColor(
					ColorIds.textWarning);
		}
		costText.setTextColor(color);
		// The unit's power is both the displayed cost and the value compared when setting
		// affordable.
		String costStr = GameUtils.formatNumberWithCommas(slotInfo.power);
		costText.setText(costStr);

		int visibility = hasQueue ? View.GONE : View.VISIBLE;
		scrollView.findViewById(ViewIds.queueTip).setVisibility(visibility);

		// This panel is passed as the callback. When the cache returns null, the placeholder is
		// shown, and onBitmapLoaded sets the icon if the image arrives later.
		Bitmap bitmap = imageLoader.loadImageByKey(slotInfo.rank, 0,
				this);
		if (bitmap != null) {
			unitIcon.setImageBitmap(bitmap);
		} else {
			Bitmap placeholder = BitmapLoader
					.loadBitmapById(DrawableIds.imagePlaceholder);
			unitIcon.setImageBitmap(placeholder);
		}

		// Each star is first set empty, then overwritten with full when its index is below the
		// unit's star count. For example, 3 stars fills indices 0 to 2 and leaves 3 and 4 empty. A
		// count above 5 fills all five, and zero or less fills none.
		int starTotal = starIcons.length;
		int filledStars = slotInfo.stars;
		for (int i = 0; i < starTotal; i++) {
			starIcons[i]
					.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.starEmpty));
			if (i < filledStars) {
				starIcons[i]
						.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.starFull));
			}
		}

		actionButton.setEnabled(affordable);
	}

	public final void sendOrder() {
		// Each click builds a new packet holding the unit's id and the slot it came from, then
		// hands it to handler 36 through setHandler.
		order = new StationPacket();
		order.stationId = slotInfo.id;
		order.slot = slotIndex;
		setHandler(HandlerRegistry.getInstance().getHandler(36));
	}

	/**
	 * Exposes the footer button, which is null until createFooterView has run.
	 */
	public final View getActionButton() {
		return actionButton;
	}
}
