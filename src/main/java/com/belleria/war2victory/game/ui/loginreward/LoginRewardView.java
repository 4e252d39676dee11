/*
 * Builds the login-reward page: a banner with up to five day markers, a day count, a reward count
 * and a three-row grid of reward cells taken from LoginRewardData. Cells whose icon bitmap is not
 * yet cached are queued. The page observes GameTimer and retries the cache every fourth tick,
 * swapping in loaded icons. It stops observing once the queue is empty or the page transition
 * ends. If a cell was just tapped, a delayed EffectRunnable plays the claim animation over it.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.protocol.ladder.ItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class LoginRewardView extends BottomBarPage implements Observer {

	LoginRewardData data;

	ImageView effectView;
	
	/**
	 * Starts at 3 so the very first timer tick already retries the pending icons.
	 */
	private int tick = 3;
	
	private List cells;
	
	private List pendingIcons;
	
	/**
	 * Set by CellClickListener from the effect view's size and read by EffectRunnable to center
	 * the animation.
	 */
	protected static int iconWidth;
	
	protected static int iconHeight;

	/**
	 * 构造方法 
	 * 
	 * @param context 上下文
	 */
	public LoginRewardView(Context context) {
		super(context, null);

		setTitleRes(StringIds2.rv);
		
		data = LoginRewardManager.getInstance().getData();

		cells = new ArrayList(14);
		pendingIcons = new ArrayList(3);
		
		// Stays registered until update empties pendingIcons or onTransitionEnd removes it.
		GameTimer.getInstance().addObserver(this);
		
		build();
	}
	
	private void fillRow(final TableRow row, final int index) {
		// Row 0 has four cells (positions 0 to 3, keys 0 to 3); rows 1 and 2 have five, with key =
		// position - 1. For example, row 2 position 12 shows key 11. Together they cover keys 0 to
		// 13, fourteen cells.
		for (int i = 0; i < 5; i++) {
			if (index == 0 && i == 4) // 第一行的最后一个不显示
				break;
			int position = index * 5 + i;// 位置
			ItemInfo info = null; // 行数据

			if (index == 0) {
				info = (ItemInfo) data.rewardItems.get(position);
			} else {
				info = (ItemInfo) data.rewardItems.get(position - 1);
			}
			
			View cell = View.inflate(getContext(), LayoutIds2.dF, null);
			ImageView icon = (ImageView) cell.findViewById(ViewIds.oj);
			TextView itemName = (TextView) cell.findViewById(ViewIds.op);

			// A missing item shows a fixed placeholder image and leaves the cell enabled; cells
			// with an item are disabled and so do not fire their click listener.
			if (info == null) {
				icon.setImageResource(DrawableIds.cX);
				cell.setEnabled(true);
				itemName.setVisibility(View.INVISIBLE);
			} else {
				// When the cache has no bitmap yet, the icon gets a loading image and its price as
				// tag and is queued, so update can poll the cache as well as wait for the
				// callback.
				final Bitmap bitmap = BitmapCache.getInstance()
						.loadImageByKey(info.price, 2,
								new IconLoadCallback(this, icon));
				if (bitmap == null) {
					icon.setImageResource(DrawableIds.dB);
					icon.setTag(info.price);
					// 添加至未处理列表
					if(!pendingIcons.contains(icon)) {
						pendingIcons.add(icon);
					}
				} else {
					icon.setImageBitmap(bitmap);
				}

				itemName.setVisibility(View.VISIBLE);
				itemName.setText(info.name);
				// 变色
				if (index == 0) {
					if (data.clickPositions.containsKey(position)) {
						itemName.setTextColor(getContext().getResources().getColor(ColorIds.h));
					} else {
						itemName.setTextColor(getContext().getResources().getColor(ColorIds.k));
					}
				} else {
					if (data.clickPositions.containsKey(position - 1)) {
						itemName.setTextColor(getContext().getResources().getColor(ColorIds.h));
					} else {
						itemName.setTextColor(getContext().getResources().getColor(ColorIds.k));
					}
				}
				
				cell.setEnabled(false);
			}
			
			// The listener gets the row and raw position and applies the minus-one offset itself
			// for rows after the first.
			cell.setOnClickListener(new CellClickListener(this, index, position));
			cells.add(cell);
			row.addView(cell);
		}
	}

	private void setupGrid(View view) {
		effectView = (ImageView) view.findViewById(ViewIds.mJ);
		TableLayout layout = (TableLayout) view.findViewById(ViewIds.xI);
		for (int i = 0; i < 3; i++) { // 三行
			TableRow row = new TableRow(getContext());
			// Right gravity aligns the shorter four-cell first row to the right edge.
			if (i == 0) {
				row.setGravity(Gravity.RIGHT);
			}
			fillRow(row, i);
			layout.addView(row);
		}

		// Handler() binds to the calling thread's Looper, so the effect runs on this thread 1000
		// ms later, after the grid has been laid out.
		if (LoginRewardData.lastX > 0) {
			new Handler().postDelayed(new EffectRunnable(this), 1000);
		}
	}

	@Override
	public View createFooterView() {
		return null;
	}

	@Override
	public void refresh() {
	}

	@Override
	public View createContentView() {
		View view = View.inflate(getContext(), LayoutIds2.dG, null);

		View banner = view.findViewById(ViewIds.xH);
		
		// The first rewardCount of the five banner views are shown, and the rest are made
		// INVISIBLE so they keep their space; for example, rewardCount 3 shows three.
		int days = data.rewardCount;
		View[] bannerViews = new View[] { 
				banner.findViewById(ViewIds.ia),
				banner.findViewById(ViewIds.ib),
				banner.findViewById(ViewIds.ic),
				banner.findViewById(ViewIds.id),
				banner.findViewById(ViewIds.ie)};

		for (int i = 0; i < bannerViews.length; i++) {
			if (i < days) {
				bannerViews[i].setVisibility(View.VISIBLE);
			} else {
				bannerViews[i].setVisibility(View.INVISIBLE);
			}
		}

		TextView dayCountView = (TextView) view.findViewById(ViewIds.xG);
		TextView noticeView = (TextView) view.findViewById(ViewIds.Al);
		TextView nextDayLabel = (TextView) view.findViewById(ViewIds.sU);

		String formatStr = "";
		// With claims left, the number shown is remainingClaims; otherwise it is the next day
		// capped at 5. For example, currentDay 2 gives 3 and currentDay 5 gives 5.
		if (data.remainingClaims > 0) {
			noticeView.setText(StringIds2.tf);
			nextDayLabel.setVisibility(View.INVISIBLE);
			formatStr = new StringBuilder().append(data.remainingClaims).append(
					getContext().getString(StringIds2.sC)).toString();
		} else {
			noticeView.setText(StringIds2.tg);
			nextDayLabel.setVisibility(View.VISIBLE);
			int nextDay = data.currentDay + 1;
			if (nextDay > 5) {
				nextDay = 5;
			}
			formatStr = new StringBuilder().append(nextDay).append(
					getContext().getString(StringIds2.sC)).toString();
		}
		
		SpannableString spanStr = new SpannableString(formatStr);
		// Only the first character is drawn at twice the size; the rest stays at normal size.
		spanStr.setSpan(new RelativeSizeSpan(2f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spanStr.setSpan(new RelativeSizeSpan(1f), 1, formatStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		dayCountView.setText(spanStr);
		
		TextView rewardCountView = (TextView) view.findViewById(ViewIds.pF);
		formatStr = getContext().getString(StringIds2.qF);
		// index is taken from the unformatted template, so it marks where the number starts after
		// formatting; the template must contain %1$d, or index is -1 and setSpan throws.
		int index = formatStr.indexOf("%1$d");
		formatStr = String.format(formatStr, data.rewardCount);
		spanStr = new SpannableString(formatStr);
		spanStr.setSpan(new RelativeSizeSpan(2f), index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spanStr.setSpan(new RelativeSizeSpan(1f), index + 1, formatStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		rewardCountView.setText(spanStr);
		
		setupGrid(view);

		return view;
	}

	@Override
	public void onTransitionEnd() {
		GameTimer.getInstance().deleteObserver(this);
	}
	
	@Override
	public void update(Observable o, Object arg) {
		// tick counts 4, 0, 1, 2, 3, 4, so the cache is polled on the first tick and then on every
		// fourth.
		tick++;
		if (tick > 3) {
			tick = 0;
			for (int i = 0; i < pendingIcons.size(); i++) {
				ImageView icon = (ImageView) pendingIcons.get(i);
				// Unboxing requires each queued icon's tag to be an Integer, as set in fillRow.
				int price = (Integer) icon.getTag();
				Bitmap bitmap = BitmapCache.getInstance()
						.loadImageByKey(price, 2, null);
				if (bitmap != null) {
					icon.setImageBitmap(bitmap);
					icon.invalidate();
					pendingIcons.remove(icon);
					// Removing by object shifts later icons down, so i is stepped back to recheck
					// the icon now at this index.
					i--;
				}
			}
			// 将所有的图片都得到后, 关闭定时器刷新数据.
			if (pendingIcons.isEmpty()) {
				GameTimer.getInstance().deleteObserver(this);
			}
		}
	}
}
