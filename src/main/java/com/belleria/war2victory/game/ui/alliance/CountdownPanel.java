/*
 * Shows a MemberListAdapter list and a countdown for one town, and handles replies for actions on
 * that town. Actions send packet 720 with this panel as listener. On success, onResult marks
 * packet 719 and listens for 206, 719 and 812. The 812 reply either swaps in the updated town,
 * matched by exp, or opens a PopupDialog. The game timer notifies update while the panel is
 * registered; update redraws the countdown until town.time is zero or below, then leaves the page.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class CountdownPanel extends BottomBarPage implements ResultListener, HandlerSetter, Observer {
	
	private Context context;
	private ListView listView;
	private MemberListAdapter adapter;
	private TextView countdownText;
	
	private BuildingPacket model;
	
	/**
	 * The exp of this town identifies it in requests and in the 812 reply, and its time drives the
	 * countdown. Both adapters and ConfirmDialog read this field directly.
	 */
	SoldierInfo town;
	
	public CountdownPanel(final Context context, final BasePage parent, final SoldierInfo info) {
		
		super(context, parent);
		this.context = context;
		this.town = info;
		setTitleRes(StringIds2.countdownTitle);
		setResultCode(8);
		build();
		
	}
	
	@Override
	public final void onResult(final NetRequest request) {
		
		if (request.messageType == 720) {
			
			// A failed 720 reply shows the server's error text and clears the overlay here,
			// because listen is never called and no 812 reply follows.
			if (request.resultCode == 1) {
				
				((SyncListPacket) NetManager.getInstance().getPacket(719)).setId(1);
				NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[]{206, 719, 812});
				
			} else {
				
				final TextDialog dialog = new TextDialog(this.getContext(), request.errorMessage);				
				PanelManager.show(this.getContext(), dialog);
				GameActivity.activeInstance.hideOverlay();
				
			}
			
		} else if (request.messageType == 812) {
			
			// The overlay is hidden before the result check, so an unsuccessful 812 reply also
			// clears it and changes nothing else.
			GameActivity.activeInstance.hideOverlay();
			
			if (request.resultCode == 1) {
				
				boolean flag = false;
				
				final List heroes = ((ExtendedBattleMessage) request).heroes;
				
				for (int i = 0; i < heroes.size(); i ++) {
					
					final SoldierInfo city = (SoldierInfo) heroes.get(i);
					
					// The reply carries its own SoldierInfo objects, so the town is found by exp.
					// The first match replaces this.town, and later reads and the countdown use
					// the new values.
					if (city.exp == this.town.exp) {
						
						this.town = (SoldierInfo) heroes.get(i);
						flag = true;
						break;
						
					}
					
				}
				
				// No entry in the reply has this town's exp, so a popup is opened instead of
				// redrawing the list.
				if (!flag) {
					
					(new PopupDialog(this.getContext())).restore();
				
				} else {
					
					this.adapter.notifyDataSetChanged();
					
				}
				
			}
			
		}
		
	}
	
	@Override
	public final void setHandler(final MessageHandler handler) {
		
		handler.handle(this.model);
		
	}
	
	@Override
	public final View createFooterView() {
		
		return null;
		
	}
	
	@Override
	public final void refresh() {
		
		this.adapter.notifyDataSetChanged();
		
	}
	
	@Override
	public final View createContentView() {
		
		final LinearLayout container = (LinearLayout) View.inflate(this.context, LayoutIds2.countdownPanel, null);
		this.listView = (ListView) container.findViewById(ViewIds.itemList);
		this.adapter = new MemberListAdapter(this, this.getContext());
		this.listView.setAdapter(adapter);
		this.countdownText = (TextView) container.findViewById(ViewIds.countdownText);
		this.countdownText.setText(GameUtils.formatElapsedTime(this.town.time));
		
		// This registration is paired with deleteObserver in onTransitionEnd. Without that
		// removal, the timer would keep calling update on a page that has left.
		GameTimer.getInstance().registerObserver(TimerIds.COUNTDOWN, this);
		
		return container;
		
	}
	
	@Override
	public final void onTransitionEnd() {
		
		GameTimer.getInstance().deleteObserver(this);
		
	}
	
	@Override
	public final void update(final Observable observable, final Object data) {
		
		if (this.town.time > 0L) {
			
			this.countdownText.setText(GameUtils.formatElapsedTime(this.town.time));
			
		} else {
			
			this.navigateBack();
			
		}
		
	}
	
}
