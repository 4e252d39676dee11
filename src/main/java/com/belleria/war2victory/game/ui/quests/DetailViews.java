/*
 * Keeps references to one DetailTab's text, image, list and button views so they can be filled
 * without fresh lookups; the class has no logic, and each field stays null until code outside it
 * assigns the view.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The views of DetailTab's content, looked up once when the tab is built.
 */
final class DetailViews {

	final DetailTab owner;

	TextView nameText;
	TextView levelText;
	TextView cityText;
	TextView powerText;
	TextView rankText;
	TextView attackText;
	TextView rangeText;
	TextView totalText;
	TextView defenseText;
	TextView moraleText;
	TextView speedText;
	TextView victoriesText;
	TextView battlesText;
	TextView experienceText;
	ImageView portraitImage;
	/**
	 * The array is not created here, so its length is set by whatever code assigns it.
	 */
	ImageView[] starImages;
	TextView attackBonusText;
	TextView rangeBonusText;
	TextView defenseBonusText;
	TextView moraleBonusText;
	TextView speedBonusText;
	View rewardPanel;
	ListView rewardList;
	LinearLayout progressContainer;
	Button sendButton;

	DetailViews(DetailTab owner) {
		this.owner = owner;
	}
}
