/*
 * One tab of the unit dialog, showing the unit entry stored at index tabType in packet 721. The
 * constructor loads that entry, and createTabContent inflates the layout only when it exists. The
 * layout binds nine slot views, the unit image, the name, the count marks, the description, the
 * stats, a cost-based limit line and an item list. Filled slots show their icons and are disabled,
 * and each slot gets a SlotClickListener that starts placement. refreshTab reloads the entry after
 * a placement; slotViews is shared with TaskEventListener, which disables the slot it filled.
 */
package com.belleria.war2victory.game.ui.m;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.Slot;
import com.belleria.war2victory.c.b.protocol.TerrainListMessage;
import com.belleria.war2victory.c.b.protocol.TerrainEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 部队标签页.
 * 
 * 
 * 
 */
public final class UnitTab extends TabPanel {

	/** 兵种信息 */
	TerrainEntry unitInfo;
	/** 标签类型 */
	int tabType;
	/** 栏位组件 */
	List slotViews;

	/**
	 * Created only in createTabContent, so it is null until the content is built; loadUnit and
	 * refreshTab check for that.
	 */
	private ItemListAdapter adapter;

	/**
	 * The limit text view, which is null until the content is built.
	 */
	private TextView countText;

	/**
	 * 部队标签页.
	 * 
	 * @param context
	 *            上下文
	 * @param tabType
	 *            标签类型
	 */
	public UnitTab(final Context context, final int tabType) {
		super(context);

		this.tabType = tabType;

		// Values outside 0..2 leave the title unset.
		switch (tabType) {
		case 0:
			setTextRes(StringIds2.firstTabTitle);
			break;
		case 1:
			setTextRes(StringIds2.secondTabTitle);
			break;
		case 2:
			setTextRes(StringIds2.thirdTabTitle);
			break;
		default:
			break;
		}

		// Capacity 9 matches the nine slot views that bindSlots adds.
		slotViews = new ArrayList(9);

		// This runs before any view exists, so only unitInfo is set here.
		loadUnit();
	}

	/**
	 * Repeats the countMark text count times. For example, count 3 gives three marks, and 0 or a
	 * negative count gives empty text.
	 */
	private CharSequence buildCountText(final int count) {
		final StringBuilder builder = new StringBuilder();
		for (int i = 0; i < count; i++) {
			builder.append(getContext().getText(StringIds2.countMark));
		}
		return builder;
	}

	/**
	 * Sets the panel background by tab type, falling back to the first background. It then adds
	 * slot0..slot8 with tags 0..8, so each view's list index equals its tag.
	 */
	private void bindSlots(final View view) {
		final View content = view.findViewById(ViewIds.slotPanel);

		switch (tabType) {
		case 0:
			content.setBackgroundResource(DrawableIds.firstTabBackground);
			break;
		case 1:
			content.setBackgroundResource(DrawableIds.secondTabBackground);
			break;
		case 2:
			content.setBackgroundResource(DrawableIds.thirdTabBackground);
			break;
		default:
			content.setBackgroundResource(DrawableIds.firstTabBackground);
			break;
		}

		ImageView slot;

		slot = (ImageView) view.findViewById(ViewIds.slot0);
		slot.setTag(0);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot1);
		slot.setTag(1);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot2);
		slot.setTag(2);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot3);
		slot.setTag(3);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot4);
		slot.setTag(4);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot5);
		slot.setTag(5);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot6);
		slot.setTag(6);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot7);
		slot.setTag(7);
		slotViews.add(slot);

		slot = (ImageView) view.findViewById(ViewIds.slot8);
		slot.setTag(8);
		slotViews.add(slot);

		// Each Slot's index picks the view and must be within 0..8; its value is the image key.
		final List slots = unitInfo.slots;
		for (int i = 0; i < slots.size(); i++) {
			final Slot item = (Slot) slots.get(i);

			final ImageView proto = (ImageView) slotViews.get(item.index);

			// A disabled view marks a slot that is already filled.
			proto.setEnabled(false);

			final Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(
					item.value, 2, new SlotImageCallback(this, proto));
			if (bitmap != null) {
				proto.setImageBitmap(bitmap);
			} else {
				proto.setImageResource(DrawableIds.defaultIcon);
			}
		}

		// Listeners are attached to all nine views, disabled ones included.
		for (int i = 0; i < slotViews.size(); i++) {
			final View item = (View) slotViews.get(i);
			item.setOnClickListener(new SlotClickListener(this, item));
		}
	}

	private void loadUnit() {
		// Packet 721 keys its entries by arrival order; no entry at tabType leaves unitInfo null.
		final SparseArray items = ((TerrainListMessage) NetManager.getInstance()
				.getPacket(721)).getEntries();
		unitInfo = (TerrainEntry) items.get(tabType);

		// On the constructor's call the adapter is still null, so only later calls through
		// refreshTab update the list.
		if (unitInfo != null && adapter != null) {
			adapter.setItems(unitInfo.ranges);
		}
	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public View createTabContent(final String tag) {
		final View view;

		// Without an entry the tab shows an empty View, and adapter and countText stay null.
		if (unitInfo == null) {
			view = new View(getContext());
		} else {
			view = View.inflate(getContext(), LayoutIds2.unitTab, null);

			bindSlots(view);

			// 兵种图片.
			final ImageView tabIcon = (ImageView) view
					.findViewById(ViewIds.unitImage);
			// The unit image uses image type 0, while slots use type 2.
			final Bitmap tabIconBitmap = BitmapCache.getInstance()
					.loadImageByKey(unitInfo.level, 0,
							new TabImageCallback(this, tabIcon));
			if (tabIconBitmap != null) {
				tabIcon.setImageBitmap(tabIconBitmap);
			} else {
				tabIcon.setImageResource(DrawableIds.defaultIcon);
			}

			// 兵种名称.
			((TextView) view.findViewById(ViewIds.nameText))
					.setText(getContext().getString(StringIds2.nameLabel)
							+ unitInfo.name);

			((TextView) view.findViewById(ViewIds.countMarkText))
					.setText(buildCountText(unitInfo.count));

			// 兵种描述.
			((TextView) view.findViewById(ViewIds.detailText))
					.setText(getContext().getString(StringIds2.detailLabel) + "："
							+ unitInfo.x);

			// 属性文本.
			final TextView statsText = (TextView) view
					.findViewById(ViewIds.statsText);
			// The stats read as the header and ":\n", then the leading label with y, the middle
			// label with value and the trailing label with flag, separated by spaces on one line.
			final String header = getContext().getText(
					StringIds2.statsHeader) + "：\n";
			final String leading = getContext().getText(
					StringIds2.leadingStatLabel) + "：" + unitInfo.y;
			final String middle = " " + getContext().getText(
					StringIds2.middleStatLabel) + "：" + unitInfo.value;
			final String trailing = " " + getContext().getText(
					StringIds2.trailingStatLabel) + "：" + unitInfo.flag;
			statsText.setText(header + leading + middle + trailing);

			countText = ((TextView) view.findViewById(ViewIds.limitText));
			// limitFormat takes unitInfo.cost as its one argument; refreshTab applies it again.
			countText.setText(String.format(getContext().getString(
					StringIds2.limitFormat), unitInfo.cost));

			final ListView listView = (ListView) view
					.findViewById(ViewIds.itemList);
			// The adapter starts with unitInfo.ranges; loadUnit later passes it the ranges of a
			// newly loaded entry.
			adapter = new ItemListAdapter(getContext(), unitInfo.ranges);
			listView.setAdapter(adapter);
		}

		return view;
	}

	@Override
	public void refreshTab() {
		// loadUnit must run first so the adapter holds the new ranges before notifyDataSetChanged.
		loadUnit();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		if (countText != null) {
			countText.setText(String.format(getContext().getString(
					StringIds2.limitFormat), unitInfo.cost));
		}
	}

}
