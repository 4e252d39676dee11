/*
 * Bottom-bar page with two sliders that pick counts for the deploy model, one ranging from 1 to 99
 * and the other from 1 to 24. Each slider's listener rewrites its label from a format string. Only
 * CountConfirmListener copies the values into ArmyDeployPanel; no other code here writes them. The
 * footer formats two fields of cached packet 1131.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.HeroListPacket;

public final class CountPanel extends BottomBarPage {

	private Context context;

	/**
	 * The deploy model, also passed to the superclass as the page listener.
	 */
	ArmyDeployPanel model;

	TextView firstLabel;
	TextView secondLabel;

	RangeSlider firstStepper;
	RangeSlider secondStepper;

	public CountPanel(Context context, ArmyDeployPanel model) {
		super(context, model);

		// Set before build(), because the create methods read this field rather than getContext().
		this.context = context;
		this.model = model;

		this.setTitleRes(StringIds2.countPanelTitle);

		this.build();
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onTransitionEnd() {
	}

	@Override
	public View createFooterView() {
		HeroListPacket list = (HeroListPacket) NetManager.getInstance()
				.getPacket(1131);

		View view = View.inflate(context, LayoutIds2.countPanelFooter, null);

		TextView numberLabel = (TextView) view.findViewById(ViewIds.countFooterLabel);

		((Button) view.findViewById(ViewIds.countConfirmButton))
				.setOnClickListener(new CountConfirmListener(this));

		numberLabel.setText(String.format(
				context.getString(StringIds2.countFooterFormat), list.count, list.total));

		return view;
	}

	@Override
	public View createContentView() {
		String armyValueFormat = context
				.getString(StringIds2.firstCountFormat);
		String heroValueFormat = context
				.getString(StringIds2.secondCountFormat);

		ViewGroup view = (ViewGroup) View.inflate(context, LayoutIds2.countPanelContent, null);

		ViewGroup armySelector = (ViewGroup) view.findViewById(ViewIds.firstCountContainer);
		ViewGroup heroSelector = (ViewGroup) view.findViewById(ViewIds.secondCountContainer);

		TextView titleLabel = (TextView) view.findViewById(ViewIds.countTitleLabel);
		// Passes a string resource id, which setText(int) resolves through the resources.
		titleLabel.setText(StringIds2.countContentTitle);

		firstLabel = (TextView) view.findViewById(ViewIds.firstCountLabel);
		secondLabel = (TextView) view.findViewById(ViewIds.secondCountLabel);

		// Labels start at 1, matching each slider's minimum, before any change arrives.
		firstLabel.setText(String.format(armyValueFormat, 1));
		secondLabel.setText(String.format(heroValueFormat, 1));

		// The listener keeps the format string so it can redraw the label on every change.
		firstStepper = new RangeSlider(context, new FirstCountListener(
				this, armyValueFormat), 1, 99);
		armySelector.addView(firstStepper);

		secondStepper = new RangeSlider(context, new SecondCountListener(
				this, heroValueFormat), 1, 24);
		heroSelector.addView(secondStepper);

		return view;
	}
}
