/*
 * Shows one timed trade offer with its icon, price, level, stock and countdown, plus a quantity
 * slider, the player's coins and a buy button. loadData pulls the offer from the message kept
 * under 731 and the coins from the packet under 206. refreshView pushes them into the views, and
 * refresh runs both. As a GameTimer observer, update counts down the remaining time on each tick
 * and re-requests 731 every 120th tick; a successful result comes back through TradeEventListener
 * to refresh. onTransitionEnd stops the ticks.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.c.b.protocol.StatusDetail;
import com.belleria.war2victory.c.b.protocol.StatusMessage;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class TradePanel extends BottomBarPage implements Observer  {
	/**
	 * Offer being shown; each loadData replaces it, and the click, quantity and image helpers read
	 * it.
	 */
	StatusDetail trade;
	/**
	 * Chosen amount, written by TradeQuantityListener and read by TradeClickListener.
	 */
	int quantity = 1;

	// View
	TextView countText;
	TextView totalPriceText;
	private TextView moneyText;
	private TextView timeText;
	private View levelPanel;
	private Button buyButton;
	private TextView levelText;
	private TextView stockText;
	private RangeSlider selector;
	private GameStatePacket playerData;

	private int tickCount = 0;
	/**
	 * Countdown copied from the offer by loadData and lowered by update between requests.
	 */
	private long remainTime = 0;
	
	public TradePanel(Context context, BasePage parent) {
		super(context, parent);

		setTitleRes(StringIds2.market_detail_title);
		// Data loads before build so trade is set before any view code reads it; the timer
		// observer is added last.
		loadData();
		build();
		GameTimer.getInstance().addObserver(this);
	}

	private void updateTimer(long remainTime) {
		timeText.setText(GameUtils.formatElapsedTime(remainTime));

		// The button is enabled only while time remains and stock is left.
		if (remainTime > 0 && trade.getStock() > 0) {
			buyButton.setEnabled(true);
		} else {
			buyButton.setEnabled(false);
		}
	}

	/**
	 * 请求
	 */
	private void loadData() {
		playerData = (GameStatePacket)NetManager.getInstance().getData(206);

		StatusMessage order = (StatusMessage)NetManager.getInstance().getData(
				731);
		trade = order.getDetail();
		remainTime = trade.getRemainTime();
	}

	/**
	 * 刷新
	 */
	private void refreshView() {
		// An x of 0 hides the level row; otherwise the level shows in the positive colour when
		// above 0 and in the none colour when 0 or less.
		if (trade.getX() == 0) {
			levelPanel.setVisibility(View.GONE);
		} else {
			levelPanel.setVisibility(View.VISIBLE);
			levelText.setText(String.valueOf(trade.getLevel()));

			if (trade.getLevel() > 0) {
				levelText.setTextColor(getContext().getResources().getColor(
					ColorIds.value_positive));
			} else {
				levelText.setTextColor(getContext().getResources().getColor(
					ColorIds.value_none));
			}
		}

		countText.setText(String.valueOf(quantity));
		totalPriceText.setText(String.valueOf(trade.getPrice() * quantity));

		// A stock of 5 gives the range 1..5 starting at 1; a stock of 0 gives 0..0 at 0.
		selector.setRange(trade.getStock() > 0 ? 1 : 0, trade.getStock());
		selector.setValue(trade.getStock() > 0 ? 1 : 0);
		selector.invalidate();

		// updateTimer sets the button from time and stock, but the stock check below sets it again
		// last, so there stock alone decides the button state.
		updateTimer(remainTime);

		stockText.setText(String.valueOf(trade.getStock()));

		if (trade.getStock() > 0) {
			stockText.setTextColor(getContext().getResources().getColor(
				ColorIds.value_positive));
			buyButton.setEnabled(true);
		} else {
			stockText.setTextColor(getContext().getResources().getColor(
				ColorIds.value_none));
			buyButton.setEnabled(false);
		}

		moneyText.setText(GameUtils.formatNumberWithCommas(playerData.coins));
	}
	
	@Override
	public View createFooterView() {
		View footer = View.inflate(
		getContext(),
		LayoutIds2.trade_footer,
		null);

		moneyText = (TextView)footer.findViewById(ViewIds.trade_money_text);
		buyButton = (Button)footer.findViewById(ViewIds.trade_buy_button);
		buyButton.setOnClickListener(new TradeClickListener(this));
		// refreshView needs the footer views found above as well as the content views.
		refreshView();
		return footer;
	}

	@Override
	public void refresh() {
		loadData();
		refreshView();
	}
	
	@Override
	public View createContentView() {
		View contentPanel = View.inflate(
				getContext(),
				LayoutIds2.trade_content,
				null);

		ImageView image = (ImageView)contentPanel.findViewById(ViewIds.trade_image);
		// The cache is keyed by the offer's icon key; on null the default icon shows until
		// TradeImageCallback sets the loaded bitmap.
		Bitmap bitmap = BitmapCache.getInstance().loadImage(
				trade.getIconKey(),
				2,
				new TradeImageCallback(this, image));

		if (bitmap == null) {
			image.setImageResource(DrawableIds.default_icon);
		} else {
			image.setImageBitmap(bitmap);
		}

		TextView nameText = (TextView)contentPanel.findViewById(ViewIds.trade_name);
		nameText.setText(trade.getName());

		TextView valueText = (TextView)contentPanel.findViewById(ViewIds.trade_price);
		valueText.setText(String.valueOf(trade.getPrice()));

		TextView kindText = (TextView)contentPanel.findViewById(ViewIds.trade_desc);
		kindText.setText(trade.getDescription());

		countText = (TextView)contentPanel.findViewById(ViewIds.trade_count);
		countText.setText(String.valueOf(quantity));

		totalPriceText = (TextView)contentPanel.findViewById(ViewIds.trade_total);
		totalPriceText.setText(String.valueOf(trade.getPrice() * quantity));

		ViewGroup parent = (ViewGroup)contentPanel.findViewById(ViewIds.trade_selector_layout);
		// The slider starts at 1..stock; refreshView later resets the range so that it allows 0
		// when stock is empty.
		selector = new RangeSlider(
				getContext(),
				new TradeQuantityListener(this),
				1,
				trade.getStock());
		parent.addView(selector);

		timeText = (TextView)contentPanel.findViewById(ViewIds.trade_time);
		levelPanel = contentPanel.findViewById(ViewIds.trade_level_layout);
		levelText = (TextView)contentPanel.findViewById(ViewIds.trade_level);
		stockText = (TextView)contentPanel.findViewById(ViewIds.trade_stock);
		return contentPanel;
	}

	@Override
	public void onTransitionEnd() {
		// Detaches from GameTimer so that update no longer runs.
		GameTimer.getInstance().deleteObserver(this);
	}

	@Override
	public void update(Observable observable, Object data) {
		++tickCount;
		
		// On the 120th call the counter resets, and a fresh status request is sent for the same x
		// and y instead of counting down.
		if (tickCount >= 120) {
			tickCount = 0;
			StatusMessage order = (StatusMessage)NetManager.getInstance().getData(
					731);
			order.setPosition(trade.getX(), trade.getY());
			NetManager.getInstance().request(new TradeEventListener(this),
				GameActivity.activeInstance,
				new int[] {
					731
				});
		} else {
			// Otherwise each tick takes 1000 off and the value is clamped at 0, e.g. 2500 goes to
			// 1500, then 500, then 0.
			remainTime -= 1000;

			if (remainTime <= 0) {
				remainTime = 0;
			}
			
			updateTimer(remainTime);
		}
	}

}
