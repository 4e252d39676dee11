/*
 * Builds the detail tab for the unit read from NetManager message 1802. It has a top bar whose
 * share button goes to CommandClickListener, and a scrolling body showing the unit's stats,
 * bonuses, portrait, stars, a reward list and a progress holder. The send button goes through
 * ExecuteClickListener to sendOrder, which shows the overlay and sends message 1068.
 * ActionResultCallback then hides the overlay and opens the reward page or an error. The tab is
 * also the bitmap callback that receives the portrait when the cache delivers it later.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.framework.customview.ProgressHolder;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail.RewardListAdapter;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;

public final class DetailTab extends TabPanel implements BitmapCallback {

	/**
	 * Set in createTabContent, which must run before onBitmapLoaded uses its portraitImage.
	 */
	private DetailViews detailViews;
	/**
	 * Read once in the constructor and never reassigned here; the share, send and display code all
	 * read from it.
	 */
	UnitInfo unit;

	public DetailTab(Context context) {
		super(context, StringIds.tabDetail);
		unit = ((UnitDetailPacket) NetManager.getInstance().getMessage(1802)).unit;
	}

	@Override
	public final View createView() {
		View rootView = View.inflate(getContext(), LayoutIds.detailTopBar, null);
		((Button) rootView.findViewById(ViewIds.shareButton)).setOnClickListener(new CommandClickListener(this));
		return rootView;

	}

	/**
	 * Sends message 1068 for the given unit id and shows the overlay until the result arrives.
	 */
	protected final void sendOrder(long unitId) {
		// The overlay stays up until ActionResultCallback.onResult hides it, on success and
		// failure alike.
		GameActivity.activeInstance.showOverlay();
		GroupResponse response = (GroupResponse) NetManager.getInstance().getMessage(1068);
		// The shared message object takes the unit id in its header before sendRequest is given
		// the message type it carries.
		response.setHeader((byte) 2, unitId, (byte) 0, 0);
		// The callback keeps the unit id so that a success can open the RewardPage for that same
		// unit.
		NetManager.getInstance().sendRequest(new ActionResultCallback(this, unitId), GameActivity.activeInstance, new int[] { response.messageType });
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		// Receives the portrait requested in createTabContent and replaces the default icon shown
		// when the cache had nothing ready.
		detailViews.portraitImage.setImageBitmap(bitmap);
	}

	@Override
	public final void refresh3() {
		// Do nothing
	}

	@Override
	public final View createTabContent(String title) {
		ScrollView scrollView = (ScrollView) View.inflate(getContext(), LayoutIds.detailContent, null);
		// Every view reference goes into DetailViews, so the send listener can still reach the tab
		// through it after this method returns.
		detailViews = new DetailViews(this);
		detailViews.nameText = (TextView) scrollView.findViewById(ViewIds.nameText);
		detailViews.levelText = (TextView) scrollView.findViewById(ViewIds.levelText);
		detailViews.cityText = (TextView) scrollView.findViewById(ViewIds.cityText);
		detailViews.powerText = (TextView) scrollView.findViewById(ViewIds.powerText);
		detailViews.rankText = (TextView) scrollView.findViewById(ViewIds.rankText);
		detailViews.attackText = (TextView) scrollView.findViewById(ViewIds.attackText);
		detailViews.rangeText = (TextView) scrollView.findViewById(ViewIds.detailRangeText);
		detailViews.totalText = (TextView) scrollView.findViewById(ViewIds.totalText);
		detailViews.defenseText = (TextView) scrollView.findViewById(ViewIds.defenseText);
		detailViews.moraleText = (TextView) scrollView.findViewById(ViewIds.moraleText);
		detailViews.speedText = (TextView) scrollView.findViewById(ViewIds.speedText);
		detailViews.victoriesText = (TextView) scrollView.findViewById(ViewIds.victoriesText);
		detailViews.battlesText = (TextView) scrollView.findViewById(ViewIds.battlesText);
		detailViews.experienceText = (TextView) scrollView.findViewById(ViewIds.experienceText);
		detailViews.portraitImage = (ImageView) scrollView.findViewById(ViewIds.portraitImage);
		// Five star slots; the loop further down fills them from unit.stars.
		detailViews.starImages = new ImageView[5];
		detailViews.starImages[0] = (ImageView) scrollView.findViewById(ViewIds.star1);
		detailViews.starImages[1] = (ImageView) scrollView.findViewById(ViewIds.star2);
		detailViews.starImages[2] = (ImageView) scrollView.findViewById(ViewIds.star3);
		detailViews.starImages[3] = (ImageView) scrollView.findViewById(ViewIds.star4);
		detailViews.starImages[4] = (ImageView) scrollView.findViewById(ViewIds.star5);
		detailViews.attackBonusText = (TextView) scrollView.findViewById(ViewIds.attackBonusText);
		detailViews.rangeBonusText = (TextView) scrollView.findViewById(ViewIds.detailRangeBonusText);
		detailViews.defenseBonusText = (TextView) scrollView.findViewById(ViewIds.defenseBonusText);
		detailViews.moraleBonusText = (TextView) scrollView.findViewById(ViewIds.moraleBonusText);
		detailViews.speedBonusText = (TextView) scrollView.findViewById(ViewIds.speedBonusText);
		detailViews.rewardPanel = scrollView.findViewById(ViewIds.rewardPanel);
		detailViews.rewardList = (ListView) detailViews.rewardPanel.findViewById(ViewIds.rewardList);
		detailViews.progressContainer = (LinearLayout) scrollView.findViewById(ViewIds.progressContainer);
		detailViews.sendButton = (Button) scrollView.findViewById(ViewIds.sendButton);
		detailViews.sendButton.setText(StringIds.sendLabel);

		detailViews.nameText.setText(detailViews.owner.unit.name);
		String levelText = detailViews.owner.getContext().getString(StringIds.levelFormat);
		detailViews.levelText.setText(String.format(levelText, Integer.valueOf(detailViews.owner.unit.level)));
		// unit.kind is used directly as an index into UnitIdTables.cityIds, so it must lie inside
		// that table.
		detailViews.cityText.setText(detailViews.owner.getContext().getString(UnitIdTables.cityIds[detailViews.owner.unit.kind]));
		detailViews.powerText.setText(new StringBuilder().append(detailViews.owner.unit.power).toString());
		String formatStr = detailViews.owner.getContext().getString(StringIds.rankFormat);
		// The rank is formatted first, and the whole view is then hidden when rank is -1, so a -1
		// is never displayed.
		detailViews.rankText.setText(String.format(formatStr, Integer.valueOf(detailViews.owner.unit.rank)));
		if (detailViews.owner.unit.rank == -1) {
			detailViews.rankText.setVisibility(View.GONE);
		}
		// Each stat view shows a total field minus its bonus field, as in SummaryTab; for example
		// defense 120 with rawA 20 puts 100 in the attack view.
		detailViews.attackText.setText(Integer.toString(detailViews.owner.unit.defense - detailViews.owner.unit.rawA));
		detailViews.rangeText.setText(Integer.toString(detailViews.owner.unit.range - detailViews.owner.unit.rawB));
		detailViews.defenseText.setText(Integer.toString(detailViews.owner.unit.sizeClass - detailViews.owner.unit.rawD));
		detailViews.moraleText.setText(Integer.toString(detailViews.owner.unit.cost - detailViews.owner.unit.rawE));
		detailViews.speedText.setText(Integer.toString(detailViews.owner.unit.armor - detailViews.owner.unit.rawC));
		detailViews.victoriesText.setText(new StringBuilder().append(detailViews.owner.unit.attack).toString());
		detailViews.battlesText.setText(new StringBuilder().append(detailViews.owner.unit.mobility).toString());
		detailViews.experienceText.setText(new StringBuilder().append(detailViews.owner.unit.hp).toString());
		// The total is cost plus armor, the two totals behind the morale and speed views; cost 50
		// and armor 30 show 80.
		detailViews.totalText.setText(Integer.toString(detailViews.owner.unit.cost + detailViews.owner.unit.armor));
		String bonusFormat = detailViews.owner.getContext().getString(StringIds.bonusFormat);
		// A bonus of zero or less hides its label instead of showing a zero or negative value, and
		// the same rule holds for all five bonuses below.
		if (detailViews.owner.unit.rawA <= 0) {
			detailViews.attackBonusText.setVisibility(View.GONE);
		} else {
			detailViews.attackBonusText.setText(String.format(bonusFormat, Short.valueOf(detailViews.owner.unit.rawA)));
		}
		if (detailViews.owner.unit.rawB <= 0) {
			detailViews.rangeBonusText.setVisibility(View.GONE);
		} else {
			detailViews.rangeBonusText.setText(String.format(bonusFormat, Short.valueOf(detailViews.owner.unit.rawB)));
		}
		if (detailViews.owner.unit.rawD <= 0) {
			detailViews.defenseBonusText.setVisibility(View.GONE);
		} else {
			detailViews.defenseBonusText.setText(String.format(bonusFormat, Short.valueOf(detailViews.owner.unit.rawD)));
		}
		if (detailViews.owner.unit.rawE <= 0) {
			detailViews.moraleBonusText.setVisibility(View.GONE);
		} else {
			detailViews.moraleBonusText.setText(String.format(bonusFormat, Short.valueOf(detailViews.owner.unit.rawE)));
		}
		if (detailViews.owner.unit.rawC <= 0) {
			detailViews.speedBonusText.setVisibility(View.GONE);
		} else {
			detailViews.speedBonusText.setText(String.format(bonusFormat, Short.valueOf(detailViews.owner.unit.rawC)));
		}

		detailViews.owner.getContext();
		// The portrait is looked up by unit.rank with type 0 and the tab as callback. A null
		// result shows the default icon until onBitmapLoaded supplies the image.
		Bitmap unitBitmap = BitmapCache.getSharedInstance().loadImageByKey(detailViews.owner.unit.rank, 0, detailViews.owner);
		if (unitBitmap != null) {
			detailViews.owner.detailViews.portraitImage.setImageBitmap(unitBitmap);
		} else {
			detailViews.owner.detailViews.portraitImage.setImageResource(DrawableIds.defaultIcon);
		}
		// Each star is reset to empty and then filled when its index is below unit.stars. Stars 3
		// fills the first three, 5 or more fills all five, and 0 or less leaves all five empty.
		for (int i = 0; i < detailViews.owner.detailViews.starImages.length; i++) {
			detailViews.owner.detailViews.starImages[i].setImageResource(DrawableIds.starEmpty);
			if (i < detailViews.owner.unit.stars) {
				detailViews.owner.detailViews.starImages[i].setImageResource(DrawableIds.starFull);
			}
		}
		UnitListPacket listPacket = (UnitListPacket) NetManager.getInstance().getMessage(709);
		// The reward panel appears only when message 709 holds at least one unit; its list is then
		// disabled.
		if (listPacket.units.size() > 0) {
			detailViews.rewardPanel.setVisibility(View.VISIBLE);
			detailViews.owner.detailViews.rewardList.setAdapter(new RewardListAdapter());
			detailViews.owner.detailViews.rewardList.setEnabled(false);
		} else {
			detailViews.rewardPanel.setVisibility(View.GONE);
		}
		// The container is emptied first so that building the content again does not stack a
		// second progress holder.
		detailViews.progressContainer.removeAllViews();
		GroupResponse response = (GroupResponse) NetManager.getInstance().getMessage(1068);
		ProgressHolder progressHolder = new ProgressHolder(detailViews.owner.getContext());
		// Both row counts come from the shared message 1068 object, the same one that sendOrder
		// fills before sending.
		progressHolder.setRowOneCount(response.getTwoTotal());
		progressHolder.setRowTwoCount(response.getTwoRound());
		detailViews.progressContainer.addView(progressHolder.getRootView());
		// The send button goes through ExecuteClickListener to sendOrder with this unit's id.
		detailViews.sendButton.setOnClickListener(new ExecuteClickListener(detailViews));
		return scrollView;
	}
}
