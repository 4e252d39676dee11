/*
 * A tab panel that shows the unit held in the shared packet fetched with key 1802 and, when
 * showActions is set, an action bar chosen by mode. createTabContent inflates the tab, fills a
 * HeroViewHolder with its views and binds them, then registers this view as an observer of the
 * COUNTDOWN timer. The click listeners in this package send orders the same way: they set
 * selectedTab and either pendingChange or pendingOrder, then call setHandler, which passes the
 * matching message to the given handler. update counts down the shared unit list fetched with key
 * 709 and staminaInfo on each timer notification. onResult opens HeroDetailFragment after the
 * request sent by UpgradeClickListener.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.EventChoiceMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TechPacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.detail.RewardListAdapter;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.net.packet.world.ProfileInfoPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;

import java.util.Observable;
import java.util.Observer;

public final class HeroTabView extends com.belleria.war2victory.game.ui.page.TabPanel implements ResultListener, BitmapCallback, HandlerSetter, Observer
{
	private final int tabFirst;
	private final int tabSecond;

	/**
	 * True only when the unit's kind is 1. It decides whether staminaInfo is loaded, which mode 3
	 * bar buttons show, and the extra reinforceButton in bindDetails.
	 */
	boolean canAct;
	/**
	 * Copied from canOperate. When it is false, createView returns null and bindDetails hides
	 * every in-tab button.
	 */
	boolean showActions;
	Context context;
	/**
	 * Copied from the city argument. It picks the action bar layout, the index into cityIds for
	 * the rank text, and which in-tab buttons show.
	 */
	int mode;
	UnitDetailPacket heroState;
	/**
	 * Stays null unless canAct is true, so update checks it before counting down.
	 */
	private ProfileInfoPacket staminaInfo;
	HeroViewHolder holder;
	/**
	 * Tells setHandler what to send: 0 sends pendingChange, 1 sends pendingOrder, and any other
	 * value sends nothing.
	 */
	int selectedTab;
	RewardListAdapter listAdapter;
	View troopPanel;
	EventChoiceMessage pendingChange;
	TechPacket pendingOrder;
	/**
	 * Passed on to HeroDetailFragment and to GeneralPickPanel.
	 */
	TabPanel parentPanel;

	public HeroTabView( Context context, boolean canOperate, TabPanel panel, int city )
	{
		super( context, StringIds2.heroTabTitle );
		tabFirst = 0;
		tabSecond = 1;
		canAct = false;
		this.context = context;
		showActions = canOperate;
		// The packet must already hold a unit, because its kind is read on the next line.
		heroState = ( UnitDetailPacket )NetManager.getInstance().getPacket( 1802 );
		canAct = heroState.unit.kind == 1;
		if ( canAct )
			staminaInfo = ( ProfileInfoPacket )NetManager.getInstance().getPacket( 1831 );
		mode = city;
		parentPanel = panel;
		listAdapter = new RewardListAdapter();
	}

	@Override
	public final View createView()
	{
		// Stays null when showActions is false or mode is outside 0 to 7, for example mode 8,
		// which leaves the tab without an action bar.
		View root = null;
		if ( showActions )
		{
			Button action;
			switch ( mode )
			{
				default:
					break;

				// Mode 3 uses a three-button bar. Reinforce is always shown there and sends phase
				// 0 at once; recall and dismiss go through a confirm dialog first.
				case 3:
					root = View.inflate( context, LayoutIds2.heroActionTriple, null );
					Button reinforce = ( Button )root.findViewById( ViewIds.actionReinforceButton );
					Button recall = ( Button )root.findViewById( ViewIds.actionRecallButton );
					Button dismiss = ( Button )root.findViewById( ViewIds.actionDismissButton );
					// Recall and dismiss show only when canAct is false.
					recall.setVisibility( canAct ? View.GONE : View.VISIBLE );
					dismiss.setVisibility( !canAct ? View.VISIBLE : View.GONE );
					reinforce.setOnClickListener( new ReinforceClickListener( this ) );
					recall.setOnClickListener( new RecallClickListener( this ) );
					dismiss.setOnClickListener( new DismissClickListener( this ) );
					break;

				// Mode 5 has two deploy buttons that both use handler key 28. They differ only in
				// the choice value they send, 0 or 1.
				case 5:
					root = View.inflate( context, LayoutIds2.heroActionDouble, null );
					Button quickDeploy = ( Button )root.findViewById( ViewIds.quickDeployButton );
					action = ( Button )root.findViewById( ViewIds.deployButton );
					action.setOnClickListener( new DeployClickListener( this ) );
					quickDeploy.setOnClickListener( new DeployAltClickListener( this ) );
					break;

				case 0:
				case 1:
				case 2:
				case 4:
				case 6:
				case 7:
					root = View.inflate( context, LayoutIds2.heroActionSingle, null );
					action = ( Button )root.findViewById( ViewIds.exportButton );
					action.setOnClickListener( new ExportClickListener( this ) );
					break;
			}
		}
		return root;
	}
	
	@Override
	public final void onBitmapLoaded( Bitmap bitmap )
	{
		holder.portraitView.setImageBitmap( bitmap );
	}
	
	@Override
	public final void onResult( NetRequest request )
	{
		// Only replies of message type 719 are handled; UpgradeClickListener sends that request
		// with this view as listener, and any other type is ignored.
		if ( request.messageType == 719 )
		{
			GameActivity.activeInstance.hideOverlay();
			// On result code 1 the detail fragment opens; on any other code the error text is
			// shown in a TextDialog.
			if ( request.resultCode == 1 )
				( new HeroDetailFragment( GameActivity.activeInstance, parentPanel ) ).show();
			else	
				PanelManager.show( GameActivity.activeInstance, new TextDialog( GameActivity.activeInstance, request.errorMessage ) );
		}
	}

	@Override
	public final View createTabContent( String tag )
	{
		ScrollView scrollView = ( ScrollView )View.inflate( context, LayoutIds2.heroTab, null );
		// holder must exist before refresh3() or onBitmapLoaded() runs, because both dereference
		// it.
		holder = new HeroViewHolder( this );
		holder.nameText = ( TextView )scrollView.findViewById( ViewIds.nameText );
		holder.levelText = ( TextView )scrollView.findViewById( ViewIds.levelText );
		holder.rankText = ( TextView )scrollView.findViewById( ViewIds.rankText );
		holder.moraleText = ( TextView )scrollView.findViewById( ViewIds.moraleText );
		holder.nextLevelText = ( TextView )scrollView.findViewById( ViewIds.nextLevelText );
		holder.attackText = ( TextView )scrollView.findViewById( ViewIds.attackText );
		holder.defenseText = ( TextView )scrollView.findViewById( ViewIds.defenseText );
		holder.totalText = ( TextView )scrollView.findViewById( ViewIds.totalText );
		holder.speedText = ( TextView )scrollView.findViewById( ViewIds.speedText );
		holder.hitText = ( TextView )scrollView.findViewById( ViewIds.hitText );
		holder.intelText = ( TextView )scrollView.findViewById( ViewIds.intelText );
		holder.growthText = ( TextView )scrollView.findViewById( ViewIds.growthText );
		holder.skillText = ( TextView )scrollView.findViewById( ViewIds.skillText );
		holder.priceText = ( TextView )scrollView.findViewById( ViewIds.priceText );
		holder.portraitView = ( ImageView )scrollView.findViewById( ViewIds.portraitView );
		holder.starViews = new ImageView[5];
		holder.starViews[0] = ( ImageView )scrollView.findViewById( ViewIds.star1 );
		holder.starViews[1] = ( ImageView )scrollView.findViewById( ViewIds.star2 );
		holder.starViews[2] = ( ImageView )scrollView.findViewById( ViewIds.star3 );
		holder.starViews[3] = ( ImageView )scrollView.findViewById( ViewIds.star4 );
		holder.starViews[4] = ( ImageView )scrollView.findViewById( ViewIds.star5 );
		holder.commandButton = ( Button )scrollView.findViewById( ViewIds.commandButton );
		holder.reinforceButton = ( Button )scrollView.findViewById( ViewIds.reinforceButton );
		holder.recallButton = ( Button )scrollView.findViewById( ViewIds.recallButton );
		holder.recruitButton = ( Button )scrollView.findViewById( ViewIds.recruitButton );
		holder.trainButton = ( Button )scrollView.findViewById( ViewIds.trainButton );
		holder.dismissButton = ( Button )scrollView.findViewById( ViewIds.dismissButton );
		holder.bonusText1 = ( TextView )scrollView.findViewById( ViewIds.bonusText1 );
		holder.bonusText2 = ( TextView )scrollView.findViewById( ViewIds.bonusText2 );
		holder.bonusText3 = ( TextView )scrollView.findViewById( ViewIds.bonusText3 );
		holder.bonusText4 = ( TextView )scrollView.findViewById( ViewIds.bonusText4 );
		holder.bonusText5 = ( TextView )scrollView.findViewById( ViewIds.bonusText5 );
		troopPanel = scrollView.findViewById( ViewIds.troopPanel );
		holder.troopList = ( ListView )troopPanel.findViewById( ViewIds.troopList );
		holder.starContainer = ( LinearLayout )scrollView.findViewById( ViewIds.starContainer );
		holder.listContainer = scrollView.findViewById( ViewIds.listContainer );
		holder.detailButton = ( Button )scrollView.findViewById( ViewIds.detailButton );
		// bindDetails needs every holder field and troopPanel assigned above.
		holder.bindDetails();
		// From here on the timer calls update, which dereferences holder.troopList and
		// listAdapter; both are set by this point.
		GameTimer.getInstance().registerObserver( TimerIds.COUNTDOWN, this );
		holder.listContainer.setVisibility( View.VISIBLE );
		return scrollView;
	}
	
	@Override
	public final void refresh3()
	{
		holder.bindDetails();
	}
	
	@Override
	public final void setHandler( MessageHandler handler )
	{
		// The message sent is the one the calling listener stored just before the call. A stale
		// selectedTab would send the other pending message.
		switch ( selectedTab )
		{
		default:
			break;
			
		case 0:
			handler.handle( pendingChange );
			break;
			
		case 1:
			handler.handle( pendingOrder );
			break;
		}
	}
	
	@Override
	public final void update( Observable observable, Object data )
	{
		// Each notification subtracts 1000 from each high-tier timestamp and removes entries at or
		// below zero. The i-- keeps the entry that shifts into the freed slot from being skipped.
		// Example: timestamps 1500 and 800 become 500 and -200; index 1 is removed, i drops to 0,
		// and the loop ends because the size is now 1.
		UnitListPacket unitList = ( UnitListPacket )NetManager.getInstance().getPacket( 709 );
		if ( unitList.highTierUnits.size() > 0 )
		{
			for ( int i = 0; i < unitList.highTierUnits.size(); i++ )
			{
				( ( Unit )unitList.highTierUnits.get( i ) ).timestamp -= 1000;
				if ( ( ( Unit )unitList.highTierUnits.get( i ) ).timestamp <= 0 )
				{
					unitList.highTierUnits.remove( i );
					i--;
				}
			}

			// The list is refreshed only when it was non-empty before the countdown, so the tick
			// that empties it still refreshes.
			listAdapter.notifyDataSetChanged();
			holder.troopList.invalidate();
		}
		if ( staminaInfo != null )
		{
			// The countdown is clamped at zero. Example: 600 becomes -400, which is then set to 0.
			staminaInfo.joinTime -= 1000;
			if ( staminaInfo.joinTime < 0 )
				staminaInfo.joinTime = 0;
		}
	}
}
