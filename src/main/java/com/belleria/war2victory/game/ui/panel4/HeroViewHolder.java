/*
 * Holds the views of one HeroTabView tab and fills them from the panel's shared unit packet.
 * HeroTabView.createTabContent assigns every view field; bindDetails, and later refresh3, rebuild
 * the texts, stars, portrait, troop list, button listeners and visibility from the unit's current
 * values. Which in-tab buttons show depends on showActions, mode, canAct and the unit's morale,
 * power and extraY.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.framework.customview.ProgressHolder;

final class HeroViewHolder
{

	final HeroTabView panel;
	ListView troopList;
	LinearLayout starContainer;
	View listContainer;
	Button detailButton;
	TextView nameText;
	TextView levelText;
	TextView rankText;
	TextView moraleText;
	TextView nextLevelText;
	TextView attackText;
	TextView defenseText;
	TextView totalText;
	TextView speedText;
	TextView hitText;
	TextView intelText;
	TextView growthText;
	TextView skillText;
	TextView priceText;
	TextView bonusText1;
	TextView bonusText2;
	TextView bonusText3;
	TextView bonusText4;
	TextView bonusText5;
	ImageView portraitView;
	/**
	 * Always five views in createTabContent; bindDetails walks them by length.
	 */
	ImageView starViews[];
	Button commandButton;
	Button reinforceButton;
	Button recallButton;
	Button recruitButton;
	Button trainButton;
	Button dismissButton;

	HeroViewHolder( HeroTabView tabView )
	{
		panel = tabView;
	}

	/**
	 * Hides nextLevelText and all six action buttons.
	 */
	private void hideAllButtons()
	{
		nextLevelText.setVisibility( View.GONE );
		nextLevelText.setVisibility( View.GONE );
		reinforceButton.setVisibility( View.GONE );
		dismissButton.setVisibility( View.GONE );
		recallButton.setVisibility( View.GONE );
		commandButton.setVisibility( View.GONE );
		recruitButton.setVisibility( View.GONE );
		trainButton.setVisibility( View.GONE );
	}

	public final void bindDetails()
	{
		// Every value below is read fresh from the shared packets, so a rebind reflects any change
		// to them since the last one.
		UnitInfo info = panel.heroState.unit;
		UnitListPacket unitList = ( ( UnitListPacket )NetManager.getInstance().getPacket( 709 ) );
		nameText.setText( info.name );
		String lineFormat = panel.context.getString( StringIds2.levelFormat );
		levelText.setText( String.format( lineFormat, new Object[] { Integer.valueOf( info.level )
		} ) );
		// mode indexes cityIds directly, so it must be a valid index into that table.
		rankText.setText( panel.context.getString( UnitIdTables.cityIds[panel.mode] ) );
		moraleText.setText( ( new StringBuilder() ).append( info.morale ).toString() );
		lineFormat = panel.context.getString( StringIds2.nextLevelFormat );
		nextLevelText.setText( String.format( lineFormat, new Object[] { Integer.valueOf( info.power )
		} ) );
		// A power of -1 hides the next-level line, but the line is still formatted first.
		if ( info.power == -1 )
			nextLevelText.setVisibility( View.GONE );
		else
			nextLevelText.setVisibility( View.VISIBLE );
		// Clearing first keeps repeated binds from stacking more than one ProgressHolder view.
		starContainer.removeAllViews();
		GroupResponse group = ( GroupResponse )NetManager.getInstance().getPacket( 1068 );
		ProgressHolder holder = new ProgressHolder( panel.getContext() );
		holder.setRowOneCount( group.getTwoTotal() );
		holder.setRowTwoCount( group.getTwoRound() );
		starContainer.addView( holder.getRootView() );
		// A new DetailClickListener is made on each bind, so it captures the unit object read in
		// this pass.
		detailButton.setOnClickListener( new DetailClickListener( this, info ) );
		if ( panel.showActions )
			detailButton.setText( StringIds2.detailActionText );
		else
			detailButton.setText( StringIds2.detailViewText );
		// Each stat shown is the unit's field minus its matching raw bonus. Example: defense 120
		// and rawA 20 show 100 here, and bonusText1 shows 20.
		attackText.setText( Integer.toString( info.defense - info.rawA ) );
		defenseText.setText( Integer.toString( info.range - info.rawB ) );
		speedText.setText( Integer.toString( info.armor - info.rawC ) );
		hitText.setText( Integer.toString( info.sizeClass - info.rawD ) );
		intelText.setText( Integer.toString( info.cost - info.rawE ) );
		growthText.setText( ( new StringBuilder() ).append( info.attack ).toString() );
		skillText.setText( ( new StringBuilder() ).append( info.mobility ).toString() );
		priceText.setText( ( new StringBuilder() ).append( info.hp ).toString() );
		// The total adds sizeClass and cost without subtracting their bonuses.
		totalText.setText( Integer.toString( info.sizeClass + info.cost ) );
		String format = panel.context.getString( StringIds2.bonusFormat );
		// A bonus of zero or less hides its line. Each of the five bonus lines follows the same
		// rule.
		if ( info.rawA <= 0 )
		{
			bonusText1.setVisibility( View.GONE );
		} else
		{
			bonusText1.setVisibility( View.VISIBLE );
			bonusText1.setText( String.format( format, new Object[] { Short.valueOf( info.rawA )
			} ) );
		}
		if ( info.rawB <= 0 )
		{
			bonusText2.setVisibility( View.GONE );
		} else
		{
			bonusText2.setVisibility( View.VISIBLE );
			bonusText2.setText( String.format( format, new Object[] { Short.valueOf( info.rawB )
			} ) );
		}
		if ( info.rawC <= 0 )
		{
			bonusText3.setVisibility( View.GONE );
		} else
		{
			bonusText3.setVisibility( View.VISIBLE );
			bonusText3.setText( String.format( format, new Object[] { Short.valueOf( info.rawC )
			} ) );
		}
		if ( info.rawD <= 0 )
		{
			bonusText4.setVisibility( View.GONE );
		} else
		{
			bonusText4.setVisibility( View.VISIBLE );
			bonusText4.setText( String.format( format, new Object[] { Short.valueOf( info.rawD )
			} ) );
		}
		if ( info.rawE <= 0 )
		{
			bonusText5.setVisibility( View.GONE );
		} else
		{
			bonusText5.setVisibility( View.VISIBLE );
			bonusText5.setText( String.format( format, new Object[] { Short.valueOf( info.rawE )
			} ) );
		}
		// When the cache returns null, the default portrait is shown. The panel is passed as
		// BitmapCallback, and its onBitmapLoaded sets this same portraitView.
		Bitmap portrait = BitmapCache.getInstance().loadImageByKey( info.rank, 0, panel );
		if ( portrait != null)
			panel.holder.portraitView.setImageBitmap( portrait );
		else
			panel.holder.portraitView.setImageBitmap(BitmapLoader.loadBitmapById( DrawableIds.defaultPortrait ));
		// Each star is first set empty, then set full when its index is below extraY. Example:
		// extraY 3 fills stars 0 to 2 and leaves 3 and 4 empty; any value of 5 or more fills all
		// five.
		for(int i = 0; i < panel.holder.starViews.length; i++)
		{
			panel.holder.starViews[i].setImageBitmap(BitmapLoader.loadBitmapById( DrawableIds.starEmpty ));
			if(i < info.extraY)
				panel.holder.starViews[i].setImageBitmap(BitmapLoader.loadBitmapById( DrawableIds.starFull ) );
		}

		// The troop list uses the panel's listAdapter, which update refreshes on each timer
		// notification while entries remain.
		if(unitList.highTierUnits.size() > 0)
		{
			panel.troopPanel.setVisibility( View.VISIBLE );
			panel.holder.troopList.setAdapter( panel.listAdapter);
			panel.holder.troopList.setEnabled( false );
		}
		else
		{
			panel.troopPanel.setVisibility( View.GONE );
		}
		// The listeners are rebound on each bind. Each button's listener class differs from the
		// button's name, so check this wiring before changing either.
		panel.holder.commandButton.setOnClickListener( new UpgradeClickListener( this ) );
		panel.holder.reinforceButton.setOnClickListener( new TrainClickListener( this ) );
		panel.holder.recallButton.setOnClickListener( new EquipClickListener( this ) );
		panel.holder.trainButton.setOnClickListener( new SkillClickListener( this ) );
		panel.holder.recruitButton.setOnClickListener( new RenameClickListener( this ) );
		panel.holder.dismissButton.setOnClickListener( new RecruitClickListener( this ) );
		// Without showActions every in-tab button is hidden, the same result as hideAllButtons.
		if ( !panel.showActions )
		{
			nextLevelText.setVisibility( View.GONE );
			nextLevelText.setVisibility( View.GONE );
			reinforceButton.setVisibility( View.GONE );
			dismissButton.setVisibility( View.GONE );
			recallButton.setVisibility( View.GONE );
			commandButton.setVisibility( View.GONE );
			recruitButton.setVisibility( View.GONE );
			trainButton.setVisibility( View.GONE );
		}
		else
		{
			switch ( panel.mode )
			{
				// Mode 8 and every mode except 0 and 2 hide all in-tab buttons.
				case 8:
					hideAllButtons();
					break;
					
				case 0:
				case 2:
					// In modes 0 and 2, trainButton shows only when morale has reached power and
					// power is not -1. Example: morale 50 and power 50 show it with the reached
					// colour; morale 40 hides it.
					if ( ( info.morale < info.power || info.power == -1 ) )
					{
						trainButton.setVisibility( View.GONE );
						moraleText.setTextColor( panel.context.getResources().getColor( ColorIds.textNormal ) );
					}
					else
					{
						trainButton.setVisibility( View.VISIBLE );
						moraleText.setTextColor( panel.context.getResources().getColor( ColorIds.textReached ) );
					}
					reinforceButton.setVisibility( View.VISIBLE );
					dismissButton.setVisibility( View.VISIBLE );
					recallButton.setVisibility( View.VISIBLE );
					commandButton.setVisibility( View.VISIBLE );
					// recruitButton hides once extraY reaches 5, the number of stars.
					recruitButton.setVisibility( info.extraY >= 5 ? View.GONE : View.VISIBLE );
					break;
				default:
					hideAllButtons();
			}
		}
		// This runs after every branch above, so with canAct in mode 3 reinforceButton is visible
		// even when showActions is false.
		if ( ( panel.canAct && panel.mode == 3 ) )
		{
			reinforceButton.setVisibility( View.VISIBLE );
		}
	}
}
