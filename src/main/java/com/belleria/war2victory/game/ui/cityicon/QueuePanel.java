/*
 * Paged list of slots. It shows the shared slot list packet (525) through QueueAdapter, with page
 * buttons and a clear-all button in its footer, and counts the items' timers down on each
 * QUEUE_LIST update. The active flag gates that countdown: it is set at the end of the constructor
 * and again by refresh. The page buttons and an expired timer clear it, and each of them sends a
 * DismissAction when doing so.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.command.handler.DismissAction;
import com.belleria.war2victory.game.command.params.DropParams;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.packet.game.RoleInfo;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

import java.util.Observable;
import java.util.Observer;

public final class QueuePanel extends BottomBarPage implements Observer {
	Context context;
	private QueueAdapter adapter;
	private ListView listView;

	private Button decreaseButton;
	private Button increaseButton;
	private TextView titleText;

	/**
	 * Stays false while build() runs. It is cleared whenever a DismissAction is sent, so update
	 * cannot send another one before refresh sets it again.
	 */
	boolean active = false;

	/** Creates page with list queue */
	public QueuePanel(Context context, BasePage parent) {
		super(context, parent);
		this.context = context;

		build();
		setTitleRes(StringIds2.cu);
		GameTimer.getInstance().registerObserver(TimerIds.QUEUE_LIST, this);
		active = true;
	}
	
	@Override
	public View createFooterView() {
		View view = View.inflate(context, LayoutIds2.Y, null);

		decreaseButton = (Button) view.findViewById(ViewIds.vR);
		increaseButton = (Button) view.findViewById(ViewIds.vO);
		titleText = (TextView) view.findViewById(ViewIds.vP);
		
		SlotListPacket packet = (SlotListPacket) NetManager.getInstance().getPacket(525);
		String text = context.getString(StringIds2.iw);
		// The footer label takes the current page and the total; page numbers here start at 1.
		titleText.setText(String.format(text, packet.page, packet.total));

		decreaseButton.setOnClickListener(new DecreaseCountClickListener(this, packet));
		increaseButton.setOnClickListener(new IncreaseCountClickListener(this, packet));

		Button clearButton = (Button) view.findViewById(ViewIds.ig);
		clearButton.setOnClickListener(new ClearAllClickListener(this));

		// For example, page 1 of 3 disables decrease and page 3 of 3 disables increase. That keeps
		// the counts the page listeners send within 1 to total.
		decreaseButton.setEnabled(packet.page > 1);
		increaseButton.setEnabled(packet.page < packet.total);
		return view;
	}

	@Override
	public void refresh() {
		if (!active) {
			active = true;
		}
		// The adapter is only created in createContentView, hence the null check.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		SlotListPacket packet = (SlotListPacket) NetManager.getInstance().getPacket(525);
		String totalText = context.getString(StringIds2.iw);
		titleText.setText(String.format(totalText, packet.page, packet.total));
		decreaseButton.setEnabled(packet.page > 1);
		increaseButton.setEnabled(packet.page < packet.total);
	}

	@Override
	public View createContentView() {
		adapter = new QueueAdapter(this);
		listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(0);
		listView.setClickable(false);
		return listView;
	}

	@Override
	public void onTransitionEnd() {
		// ignore
	}

	@Override
	public void update(Observable observable, Object data) {
		// Each call walks every slot. Tier-1 slots have lastLogin counted down by 1000 while it is
		// positive. Other slots have score counted down while online is 1, and online drops to 0
		// once score reaches zero or below.
		if (active) {
			SlotListPacket packet = (SlotListPacket) NetManager.getInstance().getPacket(525);
			int count = packet.slots.size();
			if (count > 0) {
				for (int i = 0; i < count; ++i) {
					RoleInfo item = (RoleInfo) packet.slots.get(i);
					if (item.tier == 1) {
						if (item.lastLogin > 0) {
							item.lastLogin -= 1000;
							// The first tier-1 slot to expire while the list is on screen clears
							// active and sends a DismissAction with count 1, the field the page
							// buttons fill with a page number. The break leaves the remaining
							// slots undecremented for this call.
							if (item.lastLogin <= 0 && listView.isShown()) {
								active = false;
								DropParams params = new DropParams();
								params.count = 1;
								params.amount = GameConfig.expireTime;
								new DismissAction(params).execute();
								break;
							}
						}
					} else if (item.online == 1) {
						item.score -= 1000;
						if (item.score <= 0) {
							item.online = 0;
						}
					}
				}
			}
			// Outside the count check, so an empty list is also redrawn on every active update.
			adapter.notifyDataSetChanged();
		}
	}
}
