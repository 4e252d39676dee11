/*
 * Builds a bottom-bar page where the player spreads a computed budget over items from an
 * ItemListPanel. The constructor reads a count and a rate from one of two cached packets,
 * depending on the enabled flag. It then derives the budget and builds the views.
 * createContentView shows the budget and adds the picker's item views, and createFooterView wires
 * the confirm button. BetChangeListener writes picked values into valueMap and updates titleLabel
 * and confirmButton, so it relies on both views being in place.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemListPacket;
import com.belleria.war2victory.net.packet.game.TimedListPacket;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

public final class BetPanel extends BottomBarPage {

	/**
	 * Chooses the packet that supplies rate and multiplier: packet 537 when true, packet 534
	 * otherwise.
	 */
	boolean enabled;

	private ItemListPanel pickerGrid;

	long budget;

	private int rate;
	private double multiplier;

	/**
	 * Maps each picker item id to its chosen value; a repeated id overwrites the previous value,
	 * and BetChangeListener sums every entry against budget.
	 */
	SparseIntArray valueMap = new SparseIntArray(5);

	TextView titleLabel;
	Button confirmButton;

	public BetPanel(Context context, BasePage listener, boolean enabled) {
		super(context, listener);

		this.enabled = enabled;

		// 初始化内部变量.

		if (this.enabled) {
			TimedListPacket packet = (TimedListPacket) NetManager
					.getInstance().getPacket(537);

			this.rate = packet.getCount();
			this.multiplier = packet.getRate();
		} else {
			ItemListPacket packet = (ItemListPacket) NetManager
					.getInstance().getPacket(534);

			this.rate = packet.getCount();
			this.multiplier = packet.getRate();
		}

		// Computed before build() because createContentView shows it in the title.
		this.budget = this.computeBudget();

		this.pickerGrid = new ItemListPanel(getContext(),
				new BetChangeListener(this));

		this.setTitleRes(StringIds2.betPanelTitle);

		this.build();
	}

	/**
	 * The budget is (captainTerm*100 + castleLevel*10000) * (1 + cityCapacity*0.05 + rate) *
	 * multiplier, truncated to long. Example: captain term 5, castle level 2, capacity 4, rate 0
	 * and multiplier 1 give 20500 * 1.2 = 24600.
	 */
	private long computeBudget() {
		double castleLevel = RequirementChecks.findUnitLevel(13);

		UnitFlagListPacket unitList = (UnitFlagListPacket) NetManager
				.getInstance().getPacket(1830);

		UnitInfo captain = null;

		for (int i = 0; i < unitList.units.size(); i++) {
			// Only the first unit with type code 2 counts; when there is none, the captain term is
			// 0.
			if (((UnitInfo) unitList.units.get(i)).typeCode == 2) {
				captain = (UnitInfo) unitList.units.get(i);

				break;
			}
		}

		double captainLevel = 0;

		if (captain != null) {
			// The captain term is defense plus range.
			captainLevel = captain.defense + captain.range;
		}

		double baseBudget = captainLevel * 100 + castleLevel * 10000;
		double cityCapacity = RequirementChecks.getCityCapacity();

		return (long) (baseBudget * (1 + cityCapacity * 0.05 + this.rate)
				* this.multiplier);
	}

	@Override
	public void refresh() {
		this.pickerGrid.refresh();
	}

	@Override
	public void onTransitionEnd() {
	}

	@Override
	public View createFooterView() {
		View view = View.inflate(getContext(), LayoutIds2.betPanelFooter,
				null);

		this.confirmButton = (Button) view
				.findViewById(ViewIds.betConfirmButton);

		this.confirmButton
				.setOnClickListener(new SubmitClickListener(this));

		return view;
	}

	@Override
	public View createContentView() {
		ViewGroup view = (ViewGroup) View.inflate(getContext(),
				LayoutIds2.betPanelContent, null);
		// 添加标题.

		this.titleLabel = (TextView) view
				.findViewById(ViewIds.betTitleLabel);

		this.titleLabel.setText(getContext().getString(
				StringIds2.budgetPrefix)
				+ GameUtils.formatNumberWithCommas(budget));

		// 添加物品.

		ViewGroup itemListContainer = (ViewGroup) view
				.findViewById(ViewIds.betItemContainer);

		List<View> views = pickerGrid.getItemViews();

		for (int i = 0; i < views.size(); i++) {
			itemListContainer.addView(views.get(i));
		}

		return view;
	}
}
