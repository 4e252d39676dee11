/*
 * Map view with 39 grid slots from defaultPositions and no selector or polygon regions. refresh
 * reads packet 503, stores its type as zoneLevel and hands its items to the base class.
 * getUnitCount reports zoneLevel rather than the fixed 39, and refreshBuildings raises that count
 * in steps of 3 up to a cap. start3 reports state 1 to listeners, and pause frees the one
 * background and sends onStart.
 */
package com.belleria.war2victory.game.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.GroupListPacket2;
import com.belleria.war2victory.net.packet.game.ItemListPacket2;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.allocation.CityGestureDialog;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.BitmapUtils;

/**
 * Map view of the resource zone.
 */
public final class ResourceZoneView extends BaseMapView
{

	// 地图单位空间位置
	public static final int   defaultPositions[] = {
		120, 150, 260, 150, 400, 150, 540, 150, 680, 150, 820, 150,
		960, 150, 1100, 150, 190, 310, 330, 310, 470, 310, 610, 310,
		750, 310, 890, 310, 1030, 310, 1170, 310, 120, 470, 260, 470,
		400, 470, 540, 470, 680, 470, 820, 470, 960, 470, 1100, 470,
		190, 630, 330, 630, 470, 630, 610, 630, 750, 630, 890, 630,
		1030, 630, 1170, 630, 120, 790, 260, 790, 400, 790, 540, 790,
		680, 790, 820, 790, 960, 790
	};
	
	/**
	 * Set from packet 503's type and changed only by refreshBuildings.
	 */
	protected int   zoneLevel;

	public ResourceZoneView( ) {
		// This runs during construction, so packet 503 must be available when the cache first
		// builds this view.
		refresh( );
	}

	/**
	 * <p>启动3</p>
	 */
	@Override
	public final void start3( ) {
		// Unlike the military view, this does not reset the nodes before notifying listeners.
		this.visible = true;
		
		for( int i = 0; i < listeners.size(); i++ ) {
			( ( MapTickListener )listeners.get( i ) ).setState( 1 );
		}
	}

	/**
	 * <p>触屏处理</p>
	 */
	@Override
	public final void onSwipe( int detectFlag, MotionEvent event ) {
		switch( detectFlag ) {
			case 3:
			{
				FlurryAgent.logEvent("Gesture_ShowWiderness");
				
				GameActivity.activeInstance.showOverlay( );
				
				StageNode node = new StageNode( 0, 0 );
				// Reads packet 502 as the military view does; the first record of kind 1 is used,
				// or none if no record has that kind.
				ItemListPacket2 packet = ( ItemListPacket2 )NetManager.getInstance( ).getPacket( 502 );
				
				for( int i = 0; i < packet.items.size(); i++ ) {
					ItemRecord record = ( ItemRecord )packet.items.get( i );
					if( record.kind == 1 ) {
						node.setRecord( record );
						break;
					}
				}
				
				RequirementChecks.setSelectedUnit( node );
				
				CampaignPanel campaignPanel = new CampaignPanel( GameActivity.activeInstance );
				campaignPanel.selectTab( 1 );
				campaignPanel.show( );
				
				GameActivity.activeInstance.hideOverlay( );
			}
			break;
			
			case 2:
			{
				CityGestureDialog dialog = new CityGestureDialog( GameActivity.activeInstance );
				dialog.show( );
			}
			break;
		}
		
		super.onSwipe( detectFlag, event );
	}

	/**
	 * No layer is drawn under the nodes in this view.
	 */
	@Override
	protected final void drawBackground( Canvas canvas, int x, int y ) {
	}

	/**
	 * <p>绘制视图</p>
	 */
	@Override
	protected final void drawOverlay( Canvas canvas, Paint paint ) {
		Bitmap background = BitmapCache.getBitmapWithFallback( "reszone_bkg.png" );
		if( BitmapUtils.isBitmapValid( background ) ) {
			canvas.drawBitmap( background, drawX, drawY, null );
		}
		int length = extraUnits.length;
		// Loops over all 39 placeholders; a slot shows its unit only if the unit exists and has a
		// kind other than 0.
		for( int i = 0; i < length; i++ ) {
			if( units[ i ] != null && units[ i ].state.kind != 0 ) {
				units[ i ].draw( canvas, null, drawX, drawY );
			} else {
				extraUnits[ i ].draw( canvas, paint, drawX, drawY );
			}
		}
		// 判断透明度是否有效
		if( paint.getAlpha() > 250 ) {
			for( int i = 0; i < length; i++ ) {
				if( units[ i ] != null && units[ i ].state.kind != 0 ) {
					units[ i ].drawLevel( canvas, 10 );
				} else {
					extraUnits[ i ].drawLevel( canvas, 10 );
				}
			}
		}
	}

	/**
	 * <p>暂停地图</p>
	 *
	 * @see com.belleria.war2victory.game.map.BaseMapView#pause()
	 */
	@Override
	public final void pause( ) {
		this.visible = false;
		
		BitmapCache.recycleBitmap( "reszone_bkg.png" );
		
		for( int i = 0; i < listeners.size( ); i++ ) {
			( ( MapTickListener )listeners.get( i ) ).onStart( );
		}
	}

	@Override
	public final void drawForeground( Canvas canvas ) {
		Bitmap bkg = BitmapCache.getBitmapWithFallback( "reszone_bkg.png" );
		if( BitmapUtils.isBitmapValid( bkg ) ) {
			canvas.drawBitmap( bkg, drawX, drawY, null );
		}
	}

	@Override
	public final int getState( ) {
		return 1;
	}

	public final void refresh( ) {
		// The cast and field reads need packet 503 to be present as a GroupListPacket2.
		GroupListPacket2 packet = ( GroupListPacket2 )NetManager.getInstance( ).getPacket( 503 );
		this.zoneLevel = packet.type;
		
		super.applyEvents( packet.items );
	}

	@Override
	protected final void initialize( ) {
		int[] posX = new int[ 39 ];
		int[] posY = new int[ 39 ];
		
		// The 39 pairs form five rows 160 apart. The rows start at x 120 or 190 and step 140, with
		// eight slots per row except seven in the last, so slot 8 is 190, 310.
		for( int i = 0; i < 78; i += 2 ) {
			posX[ i / 2 ] = defaultPositions[ i ];
			posY[ i / 2 ] = defaultPositions[ i + 1 ];
		}
		
		super.setUnits( 39, posX, posY );
	}

	@Override
	public final int getUnitCount( ) {
		return this.zoneLevel;
	}

	public final void refreshBuildings( ) {
		// The cap grows by 3 per level from 12 at level 1. At level 3 the cap is 18, so a
		// zoneLevel of 17 becomes 20 and is cut back to 18.
		int maxLevel = RequirementChecks.findUnitLevel( 1 );
		int max = ( maxLevel - 1 ) * 3 + 12;
		
		this.zoneLevel += 3;
		
		// A level below 1 gives a cap under 12, so this step can also lower zoneLevel.
		if( this.zoneLevel > max ) {
			this.zoneLevel = max;
		}
		
		// Levels from 11 up give caps over 39, so the slot count is the final limit.
		if( this.zoneLevel > 39 ) {
			this.zoneLevel = 39;
		}
	}

	@Override
	protected final void prepareAnimation( ) {
		// Route through slots 1, 6, 8, 26 and 28 and back to 1, computed once while the arrays are
		// null.
		super.pathLength = 6;

		if( super.pathX == null ) {
			super.pathX = new int[ pathLength ];
			
			super.pathX[ 0 ] = this.units[ 1 ].baseX;
			super.pathX[ 1 ] = this.units[ 6 ].baseX;
			super.pathX[ 2 ] = this.units[ 8 ].baseX;
			super.pathX[ 3 ] = this.units[ 26 ].baseX;
			super.pathX[ 4 ] = this.units[ 28 ].baseX;
			super.pathX[ 5 ] = this.units[ 1 ].baseX;
		}
		
		if( super.pathY == null ) {
			super.pathY = new int[ pathLength ];
			
			super.pathY[ 0 ] = this.units[ 1 ].baseY;
			super.pathY[ 1 ] = this.units[ 6 ].baseY;
			super.pathY[ 2 ] = this.units[ 8 ].baseY;
			super.pathY[ 3 ] = this.units[ 26 ].baseY;
			super.pathY[ 4 ] = this.units[ 28 ].baseY;
			super.pathY[ 5 ] = this.units[ 1 ].baseY;
		}
		
		if( super.extraUnits == null ) {
			// The kinds repeat 2 to 6 across all 39 slots, so slot 38 gets kind 5.
			int[] kinds = { 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5 };
			
			int[] posX = new int[ 39 ];
			int[] posY = new int[ 39 ];
			for( int i = 0; i < 78; i += 2 ) {
				posX[ i / 2 ] = defaultPositions[ i ];
				posY[ i / 2 ] = defaultPositions[ i + 1 ];
			}
			
			super.extraUnits = new StageNode[ 39 ];
			
			for( int i = 0; i < super.extraUnits.length; i++ ) {
				super.extraUnits[ i ] = new StageNode( posX[ i ], posY[ i ], i, kinds[ i ] );
			}
		}
	}

}
