/*
 * Detail page for one slot of the slot list. It renders the shared detail packet (527) and counts
 * its timers down on each GameTimer update. The item field is set by its initializer, so it is
 * ready before build() runs in the constructor. refresh re-reads the slot list packet (525) for
 * the position label and re-renders the item. update subtracts 1000 per call from exp or lastTime
 * and, when the main countdown ends while visible, requests the same slot again through
 * sendRequest. The listener classes reach into the package-private fields context, index and item.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.command.handler.RecruitAction;
import com.belleria.war2victory.game.command.params.CityParams;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket;
import com.belleria.war2victory.net.packet.game.SlotListPacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

public final class ConstructionPanel extends BottomBarPage implements BitmapCallback, Observer {
	Context context;
	/**
	 * Zero-based position of the shown slot in the slot list. The footer displays it plus one, and
	 * the prev/next listeners change it before requesting the new slot.
	 */
	int index;
	/**
	 * Fetched once at construction and never reassigned. Every later read, and the countdown
	 * writes in update, go to this same packet object.
	 */
	PlayerDetailPacket item = (PlayerDetailPacket) NetManager.getInstance().getPacket(527);

	private TableRow timerRow;
	private TableRow waitRow;
	private TableRow countRow;
	private TableRow goldRow;
	private TableRow firstBonusRow;
	private TableRow thirdBonusRow;
	private TableRow secondBonusRow;

	private TextView countText;
	private TextView cooldownText;
	private TextView timeText;
	private TextView goldText;
	private TextView firstBonusText;
	private TextView thirdBonusText;
	private TextView secondBonusText;
	private TextView statusText;
	private TextView hintText;
	private ImageView iconImage;
	private ImageView lockIcon;

	private TextView levelText;
	private Button prevButton;
	private Button nextButton;
	private Button cancelButton;
	private Button clearButton;

	/** Creates page with detail panel */
	public ConstructionPanel(Context context, BasePage parentPage, int index) {
		super(context, parentPage);
		this.context = context;
		this.index = index;

		build();
		setTitle(item.guildName);
		// Registered after build(), so the views exist when update first touches them. update
		// removes the observer itself once a countdown finishes.
		GameTimer.getInstance().registerObserver(TimerIds.SLOT_DETAIL, this);
	}

	/** Requests the slot with the given id at the given position */
	void sendRequest(int id, int position) {
		// Called by the prev/next listeners and by update when the countdown expires. The id and
		// position are sent together, with the parent page as target.
		CityParams params = new CityParams();
		params.count = id;
		params.amount = GameConfig.expireTime;
		params.target = getParentPage();
		params.slot = position;
		new RecruitAction(params).execute();
	}

	private void refreshState() {
		// If loadImage returns null, the icon is left as it is. The panel is passed as the
		// BitmapCallback, so onBitmapLoaded sets the image later.
		Bitmap bitmap = BitmapCache.getInstance().loadImage(item.roleName, 10, this);
		if (bitmap != null) {
			iconImage.setImageBitmap(bitmap);
		}
		// A gender of 1 selects the timer layout, where the countdown row shows. Any other value
		// shows the waiting layout: a count, an optional cooldown row and a lock icon.
		if (item.gender == 1) {
			timerRow.setVisibility(View.VISIBLE);
			waitRow.setVisibility(View.GONE);
			countRow.setVisibility(View.GONE);
			statusText.setText(StringIds2.cs);
			// Colour threshold: exp of 1860000 or more, or any negative exp, gets ColorIds.f,
			// while 1859999 gets ColorIds.i. QueueAdapter applies the same threshold to lastLogin.
			if (item.exp >= 1860000 || item.exp < 0) {
				timeText.setTextColor(context.getResources().getColor(ColorIds.f));
			} else {
				timeText.setTextColor(context.getResources().getColor(ColorIds.i));
			}
		} else {
			timerRow.setVisibility(View.GONE);
			waitRow.setVisibility(View.VISIBLE);
			statusText.setText(StringIds2.ct);
			// When hasSkill is 1, the row shows skillId with the lastTime cooldown. Otherwise the
			// count falls back to level, which is the same fallback update applies when the
			// cooldown runs out.
			if (item.hasSkill == 1) {
				countRow.setVisibility(View.VISIBLE);
				countText.setText(Integer.toString(item.skillId));
				cooldownText.setText(GameUtils.formatElapsedClock(item.lastTime));
			} else {
				countRow.setVisibility(View.GONE);
				countText.setText(Integer.toString(item.level));
			}
			// INVISIBLE rather than GONE keeps the icon's space in the layout when status is
			// non-zero.
			lockIcon.setVisibility(item.status == 0 ? View.VISIBLE : View.INVISIBLE);
		}
		// Set after both branches, so the waiting layout also carries the formatted exp even
		// though its timer row is hidden.
		timeText.setText(GameUtils.formatShortDuration(item.exp));

		// All bonus rows are reset and the hint shown first, so rows from an earlier render don't
		// linger. Then only the first positive of x, y, z is shown. For example, x=0, y=5, z=3
		// shows only secondBonusRow with 5.
		firstBonusRow.setVisibility(View.GONE);
		thirdBonusRow.setVisibility(View.GONE);
		secondBonusRow.setVisibility(View.GONE);
		goldRow.setVisibility(View.GONE);
		hintText.setVisibility(View.VISIBLE);
		if (item.x > 0) {
			firstBonusRow.setVisibility(View.VISIBLE);
			firstBonusText.setText(Integer.toString(item.x));
			if (item.flag == 1) {
				firstBonusText.setTextColor(context.getResources().getColor(ColorIds.f));
			} else {
				firstBonusText.setTextColor(context.getResources().getColor(ColorIds.i));
			}
			hintText.setVisibility(View.GONE);
		} else if (item.y > 0) {
			secondBonusRow.setVisibility(View.VISIBLE);
			secondBonusText.setText(Integer.toString(item.y));
			if (item.flag == 1) {
				secondBonusText.setTextColor(context.getResources().getColor(ColorIds.f));
			} else {
				secondBonusText.setTextColor(context.getResources().getColor(ColorIds.i));
			}
			hintText.setVisibility(View.GONE);
		} else if (item.z > 0) {
			thirdBonusRow.setVisibility(View.VISIBLE);
			thirdBonusText.setText(Integer.toString(item.z));
			if (item.flag == 1) {
				thirdBonusText.setTextColor(context.getResources().getColor(ColorIds.f));
			} else {
				thirdBonusText.setTextColor(context.getResources().getColor(ColorIds.i));
			}
			hintText.setVisibility(View.GONE);
		}
		// Gold is checked apart from the x/y/z chain, so it can appear alongside one bonus row.
		// The hint stays visible only when x, y, z and gold are all non-positive.
		if (item.gold > 0) {
			goldRow.setVisibility(View.VISIBLE);
			goldText.setText(Long.toString(item.gold));
			if (item.rank == 1) {
				goldText.setTextColor(context.getResources().getColor(ColorIds.f));
			} else {
				goldText.setTextColor(context.getResources().getColor(ColorIds.i));
			}
			hintText.setVisibility(View.GONE);
		}
	}

	/**
	 * Completes the load that refreshState started when the cache returned no bitmap.
	 */
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		iconImage.setImageBitmap(bitmap);
	}

	@Override
	public View createFooterView() {
		View view = View.inflate(context, LayoutIds2.Z, null);
		cancelButton = (Button) view.findViewById(ViewIds.gp);
		clearButton = (Button) view.findViewById(ViewIds.gN);

		prevButton = (Button) view.findViewById(ViewIds.vR);
		nextButton = (Button) view.findViewById(ViewIds.vO);
		levelText = (TextView) view.findViewById(ViewIds.vP);


		// Cancel is hidden in the timer layout (gender 1). Clear shows for any non-zero gender and
		// is enabled only while vipLevel is 0.
		cancelButton.setVisibility(item.gender == 1 ? View.GONE : View.VISIBLE);
		clearButton.setVisibility(item.gender != 0 ? View.VISIBLE : View.GONE);
		clearButton.setEnabled(item.vipLevel == 0);

		SlotListPacket packet = (SlotListPacket) NetManager.getInstance().getPacket(525);
		String text = context.getString(StringIds2.co);
		// The label shows index plus one out of pageSize; index 0 of 3 reads as position 1 of 3.
		levelText.setText(String.format(text, index + 1, packet.pageSize));

		// The listeners step index without checks of their own, so these states bound it. At index
		// 0 prev is disabled, and at index pageSize-1 next is disabled; with pageSize 3 that is
		// index 2.
		prevButton.setEnabled(index > 0);
		nextButton.setEnabled(index < packet.pageSize - 1);

		prevButton.setOnClickListener(new PrevItemClickListener(this, packet));
		nextButton.setOnClickListener(new NextItemClickListener(this, packet));
		cancelButton.setOnClickListener(new CancelConfirmClickListener(this));
		clearButton.setOnClickListener(new ClearConfirmClickListener(this));

		return view;
	}

	@Override
	public void refresh() {
		// Mirrors createFooterView's label and prev/next states, then re-renders the content and
		// re-applies the cancel and clear visibility rules.
		SlotListPacket packet = (SlotListPacket) NetManager.getInstance().getPacket(525);
		String text = context.getString(StringIds2.co);
		levelText.setText(String.format(text, index + 1, packet.pageSize));
		prevButton.setEnabled(index > 0);
		nextButton.setEnabled(index < packet.pageSize - 1);
		refreshState();
		cancelButton.setVisibility(item.gender == 1 ? View.GONE : View.VISIBLE);
		clearButton.setVisibility(item.gender != 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public View createContentView() {
		View view = View.inflate(context, LayoutIds2.bf, null);

		timerRow = (TableRow) view.findViewById(ViewIds.gw);
		waitRow = (TableRow) view.findViewById(ViewIds.gG);
		countRow = (TableRow) view.findViewById(ViewIds.gJ);
		goldRow = (TableRow) view.findViewById(ViewIds.gu);
		firstBonusRow = (TableRow) view.findViewById(ViewIds.gz);
		thirdBonusRow = (TableRow) view.findViewById(ViewIds.gB);
		secondBonusRow = (TableRow) view.findViewById(ViewIds.gn);

		countText = (TextView) view.findViewById(ViewIds.gH);
		cooldownText = (TextView) view.findViewById(ViewIds.gM);
		timeText = (TextView) view.findViewById(ViewIds.gr);
		goldText = (TextView) view.findViewById(ViewIds.gt);
		firstBonusText = (TextView) view.findViewById(ViewIds.gA);
		thirdBonusText = (TextView) view.findViewById(ViewIds.gC);
		secondBonusText = (TextView) view.findViewById(ViewIds.go);
		statusText = (TextView) view.findViewById(ViewIds.gs);
		hintText = (TextView) view.findViewById(ViewIds.gE);

		iconImage = (ImageView) view.findViewById(ViewIds.gP);
		lockIcon = (ImageView) view.findViewById(ViewIds.gQ);

		// When gender is 1, refreshState overwrites this initial colour because that branch
		// recolours timeText.
		timeText.setTextColor(context.getResources().getColor(ColorIds.f));
		// Must come after every lookup above, because refreshState writes to all of these views.
		refreshState();

		return view;
	}

	@Override
	public void onTransitionEnd() {
		// ignore
	}

	/**
	 * Called for SLOT_DETAIL. In the timer layout it counts exp down; in the waiting layout it
	 * counts lastTime down while hasSkill is 1. Each call subtracts 1000.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (item.gender == 1) {
			if (item.exp > 0) {
				item.exp -= 1000;
				// The request goes out only if timeText is on screen when exp reaches zero, and
				// the observer is removed so it fires once. For example, exp 1500 becomes 500,
				// then -500, which sends the request. Off screen, the text shows the non-positive
				// value and later calls do nothing, because exp > 0 fails.
				if (item.exp <= 0 && timeText.isShown()) {
					sendRequest(item.roleId, index);
					GameTimer.getInstance().deleteObserver(this);
				} else {
					timeText.setText(GameUtils.formatShortDuration(item.exp));
				}
			}
		} else {
			if (item.hasSkill == 1) {
				item.lastTime -= 1000;
				// On expiry, clearing hasSkill makes the layout match refreshState's fallback to
				// level. Zeroing lastTime makes the last clock text read zero: 600 goes to -400
				// and is then set to 0.
				if (item.lastTime <= 0) {
					item.hasSkill = 0;
					item.lastTime = 0;
					countRow.setVisibility(View.GONE);
					countText.setText(Integer.toString(item.level));
					GameTimer.getInstance().deleteObserver(this);
				}
				cooldownText.setText(GameUtils.formatElapsedClock(item.lastTime));
			}
		}
	}

}
