/*
 * Shows one goods record with its image, name, prices and promotion time, above a footer holding
 * the player's coins, a quantity slider and a buy button. refreshData re-reads the record by
 * troopCount from the packet kept under 714 and the coins from the packet kept under 206. It then
 * sets the prices, the slider range and the button state; createFooterView and refresh both run
 * it. Slider moves reach QuantityChangeListener, which writes quantity back here, and a buy click
 * has BuyClickListener build order and call setHandler, which hands order to the handler.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.CityMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.c.b.protocol.SortedListPacket;
import com.belleria.war2victory.c.b.protocol.TroopRecord;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

/**
 * 物品详情
 */
public final class GoodsDetail extends BottomBarPage implements BitmapCallback,
		HandlerSetter {
	/**
	 * Chosen purchase amount; refreshData resets it, QuantityChangeListener updates it and
	 * BuyClickListener reads it.
	 */
	protected long quantity = 1;
	/**
	 * Largest affordable amount, computed in refreshData; QuantityChangeListener clamps to it.
	 */
	protected int maxCount;
	protected final int defaultCount = 1;
	protected BitmapCache manager;
	/**
	 * Record being shown; refreshData may replace it with the newer object that has the same
	 * troopCount.
	 */
	protected TroopRecord goods;

	protected final int invalidId = -1;

	// 头部
	protected ImageView itemImage;
	protected TextView priceText;
	protected ImageView oldPriceIcon;
	protected TextView oldPriceText;
	protected LinearLayout timeLayout;
	protected TextView timeText;
	protected final byte flagNone = 0x00;

	// 底部
	protected TextView moneyText;
	protected Button buyButton;
	protected RangeSlider countSelector;

	/**
	 * Built by BuyClickListener on each click and consumed by setHandler.
	 */
	protected CityMessage order;

	/**
	 * 构造函数
	 */
	public GoodsDetail(Context context, BasePage parent, TroopRecord goods) {
		super(context, parent);
		setTitleRes(StringIds2.market_detail_title);

		// With no record, the constructor stops before fetching the bitmap cache and calling
		// build.
		if (goods == null) {
			return;
		}

		this.goods = goods;
		manager = BitmapCache.getInstance();
		build();
	}

	/**
	 * 刷新数据
	 */
	private void refreshData() {
		// 刷新批次和库存值
		SortedListPacket so = (SortedListPacket) NetManager.getInstance().getData(
				714);
		List<TroopRecord> itemList = so.allTroops;

		// Linear search by troopCount; if nothing matches, the previous record stays.
		for (int i = 0; i < itemList.size(); i++) {
			TroopRecord temp = itemList.get(i);
			if (temp.troopCount == goods.troopCount) {
				goods = temp;
				break;
			}
		}

		// 刷新价格
		GameStatePacket player = (GameStatePacket) NetManager.getInstance().getData(
				206);
		// Bit 0 of flags switches to the two-price layout: the old price text shows level, and
		// priceText shows extra with a strike-through. Otherwise only level is shown, without the
		// strike-through.
		if ((goods.flags & 1) != 0) {
			oldPriceIcon.setVisibility(View.VISIBLE);
			oldPriceText.setVisibility(View.VISIBLE);
			oldPriceText.setText(String.valueOf(goods.level));
			priceText.setText(String.valueOf(goods.extra));
			priceText.getPaint().setStrikeThruText(true);
		} else {
			priceText.getPaint().setStrikeThruText(false);
			oldPriceIcon.setVisibility(View.GONE);
			oldPriceText.setVisibility(View.GONE);
			priceText.setText(String.valueOf(goods.level));
		}

		// 刷新促销信息
		if (goods.extraValue > 0) {
			timeLayout.setVisibility(View.VISIBLE);
			timeText.setText(GameUtils.formatDateTimeGmt(goods.extraValue));
		} else {
			timeLayout.setVisibility(View.INVISIBLE);
			timeText.setText(GameActivity.activeInstance
					.getText(StringIds2.goods_time_none));
		}

		// 刷新购买限制的最大值
		if (goods.level > 0) {
			// Integer division counts how many fit in the coins, e.g. 1000 coins at level 300
			// gives 3; a level of 0 or less would divide by zero, so maxCount falls back to 1.
			maxCount = player.coins / goods.level;
		} else {
			maxCount = 1;
		}

		// 刷新购买数量
		int minCount = maxCount > 0 ? 1 : 0;
		quantity = minCount;
		countSelector.setRange(minCount, maxCount);

		if (maxCount > 0) {
			countSelector.setValue(defaultCount);
			buyButton.setEnabled(true);
		} else {
			countSelector.setValue(0);
			buyButton.setEnabled(false);
		}

		moneyText.setText(GameUtils.formatNumberWithCommas(player.coins));
		moneyText.postInvalidate();
	}

	@Override
	public final void onBitmapLoaded(Bitmap image) {
		itemImage.setImageBitmap(image);
		itemImage.invalidate();
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		// Called by BuyClickListener right after it sets order; the handler receives that order.
		handler.handle(order);
	}

	@Override
	public final View createFooterView() {
		RelativeLayout footer = (RelativeLayout) View.inflate(getContext(),
				LayoutIds2.goods_detail_footer, null);

		moneyText = (TextView) footer.findViewById(ViewIds.goods_money_text);
		buyButton = (Button) footer.findViewById(ViewIds.goods_buy_button);
		buyButton.setText(StringIds2.buy);
		// refreshData below recomputes maxCount and sets the button again, so its result is the
		// state that stays.
		if (maxCount > 0) {
			buyButton.setEnabled(true);
		} else {
			buyButton.setEnabled(false);
		}

		buyButton.setOnClickListener(new BuyClickListener(this));

		// Runs after moneyText and buyButton are found; it also writes to the content views, so
		// those must already exist.
		refreshData();
		return footer;
	}

	@Override
	public final void refresh() {
		refreshData();
	}

	@Override
	public final View createContentView() {
		ScrollView contentPanel = (ScrollView) View.inflate(getContext(),
				LayoutIds2.goods_detail_content, null);
		LinearLayout rootLayout = (LinearLayout) contentPanel
				.findViewById(ViewIds.goods_content_layout);
		rootLayout.setBackgroundColor(0);

		itemImage = (ImageView) contentPanel.findViewById(ViewIds.goods_image);
		Unit type = goods.unit;
		// Looks the image up by the unit's quality key; on null the default icon shows, and
		// onBitmapLoaded swaps in an image when it is given one.
		Bitmap image = this.manager.loadImageByKey(type.quality,
				2, this);

		if (image != null) {
			itemImage.setImageBitmap(image);
		} else {
			itemImage.setImageResource(DrawableIds.default_icon);
		}

		TextView name = (TextView) contentPanel.findViewById(ViewIds.goods_name);
		name.setTextColor(getContext().getResources().getColor(
				ColorIds.goods_name));
		name.setText(goods.unit.name);
		priceText = (TextView) contentPanel.findViewById(ViewIds.goods_price);
		// 刷新旧价格
		oldPriceIcon = (ImageView) contentPanel.findViewById(ViewIds.goods_old_price_icon);
		oldPriceText = (TextView) contentPanel.findViewById(ViewIds.goods_old_price);

		// 刷新名称
		TextView itemLevel = (TextView) contentPanel.findViewById(ViewIds.goods_title);
		itemLevel.setText(goods.unit.title);

		timeLayout = (LinearLayout) contentPanel.findViewById(ViewIds.goods_time_layout);
		timeText = (TextView) contentPanel.findViewById(ViewIds.goods_time);

		TextView desc = (TextView) contentPanel.findViewById(ViewIds.goods_count);

		ImageView glodImage = (ImageView) contentPanel
				.findViewById(ViewIds.goods_gold_icon);
		Bitmap glodImageBitmap = BitmapLoader
				.loadBitmapById(DrawableIds.gold_icon);
		glodImage.setImageBitmap(glodImageBitmap);

		final TextView price = (TextView) contentPanel
				.findViewById(ViewIds.goods_total);
		price.setText(GameUtils.formatNumberWithCommas(goods.level));

		// The slider starts at defaultCount..maxCount; refreshData later resets the range from
		// fresh coin data.
		countSelector = new RangeSlider(getContext(),
				new QuantityChangeListener(this, desc, price), defaultCount,
				maxCount);

		if (maxCount > 0) {
			countSelector.setValue(defaultCount);
		} else {
			countSelector.setValue(0);
		}

		countSelector.setPadding(30, 0, 0, 0);
		// The quantity label starts at 1 to match defaultCount.
		desc.setText(GameUtils.formatNumberWithCommas(1L));
		((LinearLayout) contentPanel.findViewById(ViewIds.goods_selector_layout))
				.addView(countSelector);

		return contentPanel;
	}

	@Override
	public final void onTransitionEnd() {

	}
}
