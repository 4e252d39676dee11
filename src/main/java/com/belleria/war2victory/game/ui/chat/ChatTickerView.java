/*
 * Drives the two-line chat ticker. The primary line rotates through the notice list that
 * NetManager holds under 601, and the secondary line shows system notices from the activity's data
 * cache. bind creates the single instance on its first call. On every call it reloads the notice
 * list, shows the first entry and registers for timer ticks when there is more than one. Each tick
 * reaches update, which advances the rotation, while refresh fills lines from the system notices.
 * ChatPopup reads both switchers' current views to copy their text.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.feature.message.MessageItem;
import com.belleria.war2victory.game.notice.NoticeCenter;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.resource.ItemListMessage;
import com.belleria.war2victory.message.resource.RecordEntry;

import java.util.Observable;
import java.util.Observer;

public final class ChatTickerView implements Observer {

	/**
	 * Ticks between rotations: update rotates only when scrollOffset exceeds 5, so a new entry
	 * appears every sixth tick.
	 */
	private static final int INITIAL_OFFSET = 5;
	private static ChatTickerView instance;

	private NoticeCenter chatData;
	private int scrollOffset;
	private int scrollIndex;
	/**
	 * True while the notice list has entries; it decides whether the primary line shows rotating
	 * notices or system notices.
	 */
	private boolean hasErrorLog;
	private ViewGroup container;
	public TextSwitcher primarySwitcher;
	public TextSwitcher secondarySwitcher;
	final int textColor;

	private ChatTickerView(ViewGroup container) {
		super();
		// Starting at the limit makes the first tick rotate at once: 5 becomes 6, which exceeds 5.
		this.scrollOffset = 5;
		this.scrollIndex = 0;
		this.hasErrorLog = false;
		this.textColor = GameActivity.activeInstance.getResources().getColor(ColorIds.tickerText);
		// bind repeats this lookup, so the flag is refreshed on each bind even though the
		// constructor runs once.
		ItemListMessage notices = (ItemListMessage)NetManager.getInstance().getData(601);
		this.hasErrorLog = notices.entries != null && !notices.entries.isEmpty();
		this.chatData = GameActivity.activeInstance.dataCache;
		this.container = container;
		this.primarySwitcher = (TextSwitcher)container.findViewById(ViewIds.tickerPrimaryText);
		this.secondarySwitcher = (TextSwitcher)container.findViewById(ViewIds.tickerSecondaryText);
		// Only the primary factory presets the ticker colour; setLine recolours the next view of
		// either switcher for each message it shows.
		this.primarySwitcher.setFactory(new ColoredTickerTextFactory(this));
		this.primarySwitcher.setInAnimation(AnimationUtils.loadAnimation(GameActivity.activeInstance, android.R.anim.slide_in_left));
		this.primarySwitcher.setOutAnimation(AnimationUtils.loadAnimation(GameActivity.activeInstance, android.R.anim.slide_out_right));
		this.secondarySwitcher.setFactory(new TickerTextFactory(this));
		this.secondarySwitcher.setInAnimation(AnimationUtils.loadAnimation(GameActivity.activeInstance, android.R.anim.slide_in_left));
		this.secondarySwitcher.setOutAnimation(AnimationUtils.loadAnimation(GameActivity.activeInstance, android.R.anim.slide_out_right));
		ImageButton tickerButton = (ImageButton)container.findViewById(ViewIds.tickerButton);
		tickerButton.setOnClickListener(new ChatTickerClickListener(this));
		this.container.setOnClickListener(new ChatPanelClickListener(this));
	}

	/**
	 * Only the group passed on the first call is used; later calls reuse that instance and its
	 * views but redo the notice check.
	 */
	public static ChatTickerView bind(ViewGroup group) {
		if (instance == null) {
			instance = new ChatTickerView(group);
		}

		ChatTickerView ticker = instance;
		ItemListMessage notices = (ItemListMessage)NetManager.getInstance().getData(601);
		ticker.hasErrorLog = notices.entries != null && !notices.entries.isEmpty();
		if (ticker.hasErrorLog) {
			ticker.setLine(1, ((RecordEntry)notices.entries.get(0)).name, ticker.textColor);
			// only rotate when there is more than one notice
			if (notices.entries.size() > 1) {
				GameTimer.getInstance().registerObserver(TimerIds.NOTICE_TICKER, ticker);
			}
		} else {
			// With no notices, timer ticks stop and the primary line is blanked, leaving it free
			// for system notices in refresh.
			GameTimer.getInstance().deleteObserver(ticker);
			ticker.primarySwitcher.setText("");
		}

		return instance;
	}

	/**
	 * The next view is coloured before setText, because setText writes into that view and then
	 * swaps it in; line numbers other than 1 and 2 are ignored.
	 */
	private void setLine(int line, String text, int color) {
		switch (line) {
			case 1:
				((TextView)this.primarySwitcher.getNextView()).setTextColor(color);
				this.primarySwitcher.setText(text);
				break;
			case 2:
				((TextView)this.secondarySwitcher.getNextView()).setTextColor(color);
				this.secondarySwitcher.setText(text);
				break;
		}

	}

	/**
	 * With notices present, only the secondary line gets the newest system notice. Without
	 * notices, the newest goes on the secondary line and, when there are at least two, the one
	 * before it goes on the primary line. Each line is displayText followed by content, in the
	 * message's colour. An empty list changes nothing.
	 */
	public final void refresh() {
		if (this.chatData.sysNotices.size() > 0) {
			MessageItem latest;
			if (this.hasErrorLog) {
				latest = (MessageItem)this.chatData.sysNotices.get(this.chatData.sysNotices.size() - 1);
				this.setLine(2, (new StringBuilder(String.valueOf(latest.displayText))).append(latest.content).toString(), latest.color);
			} else if (this.chatData.sysNotices.size() > 0) {
				if (this.chatData.sysNotices.size() > 1) {
					latest = (MessageItem)this.chatData.sysNotices.get(this.chatData.sysNotices.size() - 1);
					this.setLine(2, (new StringBuilder(String.valueOf(latest.displayText))).append(latest.content).toString(), latest.color);
					MessageItem previous = (MessageItem)this.chatData.sysNotices.get(this.chatData.sysNotices.size() - 2);
					this.setLine(1, (new StringBuilder(String.valueOf(previous.displayText))).append(previous.content).toString(), previous.color);
				} else {
					latest = (MessageItem)this.chatData.sysNotices.get(this.chatData.sysNotices.size() - 1);
					this.setLine(2, (new StringBuilder(String.valueOf(latest.displayText))).append(latest.content).toString(), latest.color);
				}
			}
		}

	}

	public final void setVisibility(int visibility) {
		this.container.setVisibility(visibility);
	}

	/**
	 * Blanks the secondary line, and the primary line too unless it belongs to the rotating
	 * notices.
	 */
	public final void clearText() {
		this.secondarySwitcher.setText("");
		if (!this.hasErrorLog) {
			this.primarySwitcher.setText("");
		}

	}

	public final View getView() {
		return this.container;
	}

	// Timer tick: shows the next notice every few ticks.
	@Override
	public final void update(Observable observable, Object data) {
		ItemListMessage notices = (ItemListMessage)NetManager.getInstance().getData(601);
		if (notices.entries != null && !notices.entries.isEmpty()) {
			++this.scrollOffset;
			if (this.scrollOffset > INITIAL_OFFSET) {
				this.scrollOffset = 0;
				// Wraps to the first entry: with 3 entries the index runs 1, 2, 0, 1, and the
				// first rotation after construction shows entry 1 because bind has already shown
				// entry 0.
				if (++this.scrollIndex >= notices.entries.size()) {
					this.scrollIndex = 0;
				}

				try {
					this.setLine(1, ((RecordEntry)notices.entries.get(this.scrollIndex)).name, this.textColor);
				} catch (Exception e) {
					// A failed lookup restarts at 0, and the line keeps its text for this tick.
					this.scrollIndex = 0;
				}
			}
		} else {
			// An emptied list only clears the flag; the instance stays a timer observer until a
			// later bind deletes it.
			this.hasErrorLog = false;
		}

	}

}
