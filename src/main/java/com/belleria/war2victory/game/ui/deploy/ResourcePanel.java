/*
 * Bottom-bar page where the player splits the deploy model's remaining pool among five bonus
 * sliders. It copies the model's pool and five bonuses into its own fields. Each slider listener
 * then moves points between its value and remaining, redrawing labels through the shared
 * textBuffer. The model is written only when ResourceConfirmListener copies the values back.
 * Slider maxima come from fields of cached packet 513.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;

public final class ResourcePanel extends BottomBarPage {

	/**
	 * The deploy model, also passed to the superclass as the page listener.
	 */
	final ArmyDeployPanel model;

	/**
	 * Points not yet assigned: each listener subtracts its slider's rise and adds back its drop.
	 */
	int remaining;
	int firstValue;
	int secondValue;
	int thirdValue;
	int fourthValue;
	int fifthValue;
	/**
	 * Shared scratch text for every label update; it is cleared before each use.
	 */
	final StringBuilder textBuffer;

	TextView remainingLabel;
	TextView firstLabel;
	TextView secondLabel;
	TextView thirdLabel;
	TextView fourthLabel;
	TextView fifthLabel;
	RangeSlider firstStepper;
	RangeSlider secondStepper;
	RangeSlider thirdStepper;
	RangeSlider fourthStepper;
	RangeSlider fifthStepper;
	
	public ResourcePanel(Context context, ArmyDeployPanel model) {
		super(context, model);

		this.model = model;
		textBuffer = new StringBuilder();

		// Comes before the code below, which uses the label and sliders assigned in
		// createContentView.
		this.build();

		this.setTitleRes(StringIds2.resourcePanelTitle);

		// Fields are filled before the sliders are positioned, so a listener fired by setValue
		// would compute a change of zero and leave remaining untouched.
		this.remaining = this.model.remaining;
		this.firstValue = this.model.bonusAttack;
		this.secondValue = this.model.bonusDefense;
		this.thirdValue = this.model.bonusMorale;
		this.fourthValue = this.model.bonusSupply;
		this.fifthValue = this.model.bonusRange;

		textBuffer.delete(0, textBuffer.length());
		textBuffer.append(this.remaining);
		this.remainingLabel.setText(textBuffer);

		this.firstStepper.setValue(this.firstValue);
		this.secondStepper.setValue(this.secondValue);
		this.thirdStepper.setValue(this.thirdValue);
		this.fourthStepper.setValue(this.fourthValue);
		this.fifthStepper.setValue(this.fifthValue);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onTransitionEnd() {
	}

	private Button confirmButton;

	@Override
	public View createFooterView() {
		ViewGroup view = (ViewGroup) View.inflate(getContext(),
				LayoutIds2.resourcePanelFooter, null);

		view.setVisibility(View.VISIBLE);

		this.confirmButton = (Button) view
				.findViewById(ViewIds.resourceConfirmButton);

		confirmButton
				.setOnClickListener(new ResourceConfirmListener(this));

		return view;
	}

	@Override
	public View createContentView() {
		ViewGroup view = (ViewGroup) View.inflate(getContext(),
				LayoutIds2.resourcePanelContent, null);

		this.remainingLabel = (TextView) view
				.findViewById(ViewIds.resourceRemainingLabel);

		this.firstLabel = (TextView) view
				.findViewById(ViewIds.resourceFirstLabel);
		LinearLayout firstSelector = (LinearLayout) view
				.findViewById(ViewIds.resourceFirstContainer);

		this.thirdLabel = (TextView) view
				.findViewById(ViewIds.resourceThirdLabel);
		LinearLayout thirdSelector = (LinearLayout) view
				.findViewById(ViewIds.resourceThirdContainer);

		this.secondLabel = (TextView) view
				.findViewById(ViewIds.resourceSecondLabel);
		LinearLayout secondSelector = (LinearLayout) view
				.findViewById(ViewIds.resourceSecondContainer);

		this.fourthLabel = (TextView) view
				.findViewById(ViewIds.resourceFourthLabel);
		LinearLayout fourthSelector = (LinearLayout) view
				.findViewById(ViewIds.resourceFourthContainer);

		this.fifthLabel = (TextView) view
				.findViewById(ViewIds.resourceFifthLabel);
		LinearLayout fifthSelector = (LinearLayout) view
				.findViewById(ViewIds.resourceFifthContainer);

		// Slider maxima are serial, lastTime, startTime and upgradeEnd (each cast to int) and
		// speed; every minimum is 0.
		CityDetailPacket detailPacket = (CityDetailPacket) NetManager
				.getInstance().getPacket(513);

		// Each slider gets its own listener, which is bound to one value field, one label and this
		// slider.
		this.firstStepper = new RangeSlider(getContext(), 
				new FirstResourceListener(this), 0,
				(int) detailPacket.serial);
		firstSelector.addView(firstStepper);

		this.secondStepper = new RangeSlider(getContext(), 
				new SecondResourceListener(this), 0,
				(int) detailPacket.lastTime);
		secondSelector.addView(secondStepper);

		this.thirdStepper = new RangeSlider(getContext(), 
				new ThirdResourceListener(this), 0,
				(int) detailPacket.startTime);
		thirdSelector.addView(thirdStepper);

		this.fourthStepper = new RangeSlider(getContext(), 
				new FourthResourceListener(this), 0,
				(int) detailPacket.upgradeEnd);
		fourthSelector.addView(fourthStepper);

		this.fifthStepper = new RangeSlider(getContext(), 
				new FifthResourceListener(this), 0,
				detailPacket.speed);
		fifthSelector.addView(fifthStepper);

		return view;
	}
}
