/*
 * Draws and handles input for a map of 35 slots: 33 grid positions from defaultPositions, one more
 * slot at 939, 824, and a separate selector node at 244, 131. refresh hands packet 502's items to
 * the base class, and prepareAnimation builds placeholder nodes that are drawn wherever a slot has
 * no unit or a unit of kind 0. onMove tries unit hit tests first and then two polygon regions, and
 * swipes open a campaign panel or a city dialog. start3 and pause switch visibility and tell every
 * MapTickListener state 0 or onStart.
 */
package com.belleria.war2victory.game.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemListPacket2;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.cityicon.CityIconTabs;
import com.belleria.war2victory.game.ui.cityicon.CityInfoPanel;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.allocation.CityGestureDialog;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.BitmapUtils;

/**
 * <p>军事地图视图</p>
 */
public final class MilitaryMapView extends BaseMapView
{

	// 地图单位空间位置
	public static final int   defaultPositions[] = {
		260, 250, 395, 250, 530, 250, 665, 250, 800, 250, 935, 250,
		1070, 250, 325, 370, 460, 370, 595, 370, 730, 370, 865, 370,
		1000, 370, 1135, 370, 260, 490, 395, 490, 530, 490, 665, 490,
		800, 490, 935, 490, 1070, 490, 325, 610, 460, 610, 595, 610,
		730, 610, 865, 610, 1000, 610, 1135, 610, 260, 730, 395, 730,
		530, 730, 665, 730, 800, 730
	};
	
	/**
	 * Separate node whose parent is units[33]; clear resets it, drawBackground draws it and onMove
	 * chooses it when a touch lands in boundsRegion.
	 */
	private StageNode    selector;
	/**
	 * Quadrilateral around slot 33 that is built in initialize; onMove reads it, so initialize
	 * must have run before the first touch.
	 */
	private Region   hitRegion;
	private Path    hitPath;
	
	private Path     boundsPath;
	private Region   boundsRegion;

	/**
	 * <p>构造位置</p>
	 */
	public MilitaryMapView( ) {
		selector = new StageNode( 244, 131 );
		
		boundsPath = new Path( );
		boundsPath.moveTo( 0.0f, 252.0f );
		boundsPath.lineTo( 488.0f, -10.0f );
		boundsPath.lineTo( 308.0f, -10.0f );
		boundsPath.lineTo( 0.0f, 152.0f );
		boundsPath.close( );
		
		RectF bounds = new RectF( );
		// Region.setPath needs a clip region; the path's own bounding box, 0, -10 to 488, 252,
		// keeps the whole polygon.
		boundsPath.computeBounds( bounds, true );
		
		boundsRegion = new Region( );
		boundsRegion.setPath( boundsPath, new Region( ( int )bounds.left, ( int )bounds.top, ( int )bounds.right, ( int )bounds.bottom ) );
		selector.state.kind = 22;
		selector.state.count = 34;
		// units[33] is read here, so the base class must already have filled units before this
		// constructor body runs.
		selector.setParent( units[ 33 ] );
		refresh( );
	}

	/**
	 * <p>启动3</p>
	 */
	@Override
	public final void start3( ) {
		this.visible = true;
		// Every node is reset before the listeners hear of the change, and state 0 matches what
		// getState returns.
		clear( );
		
		for( int i = 0; i < listeners.size( ); i++ )
		{
			( ( MapTickListener )listeners.get( i ) ).setState( 0 );
		}
	}

	/**
	 * <p>选中触点处的单位</p>
	 */
	@Override
	public final void onMove( int touchX, int touchY ) {
		// Dividing by zoom turns a screen touch into a map point; at zoom 2, a touch at 600, 400
		// becomes 300, 200, with any fraction cut off.
		int newTouchX = ( int )( touchX / zoom );
		int newTouchY = ( int )( touchY / zoom );
		
		// Only slots 0 to 32 are hit tested; the first hit wins and later slots are not checked.
		for( int i = 0; i < 33; i++ ) {
			if( units[i].hitTest( newTouchX, newTouchY ) ) {
				selectedUnit = units[ i ];
				selectedUnit.chooseBubble( i );
				
				return;
				
			}
		}
		
		// The regions are tested relative to the draw offset, while the unit hit tests above use
		// the scaled point as it is. boundsRegion is checked first, so a point in both regions
		// picks the selector.
		if( boundsRegion.contains( newTouchX - drawX, newTouchY - drawY ) ) {
			selector.chooseBubble( 34 );
		} else if( hitRegion.contains( newTouchX - drawX, newTouchY - drawY ) ) {
			units[ 33 ].chooseBubble( 33 );
		}
	}

	/**
	 * <p>触屏处理</p>
	 */
	@Override
	public final void onSwipe( int detectFlag, MotionEvent event ) {
		// Flags 3 and 2 open UI before the base class gets the swipe; any other flag only reaches
		// the super call.
		switch( detectFlag ) {
			case 3:
			{
				FlurryAgent.logEvent("Gesture_ShowWiderness");
				
				GameActivity.activeInstance.showOverlay( );
				
				StageNode node = new StageNode( 0, 0 );
				ItemListPacket2 packet = ( ItemListPacket2 )NetManager.getInstance( ).getPacket( 502 );
				
				// The first record of kind 1 is used; if there is none, the node keeps no record
				// but is still passed on.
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

	@Override
	public final void draw( Canvas canvas ) {
		super.draw( canvas );
	}

	@Override
	protected final void drawBackground( Canvas canvas, int x, int y ) {
		if( selector != null ) {
			selector.draw( canvas, null, x, y );
			selector.drawLevel( canvas, 0 );
		}
	}

	/**
	 * <p>绘制视图</p>
	 */
	@Override
	protected final void drawOverlay( Canvas canvas, Paint paint ) {
		// Any bitmap that is not valid is skipped, so its area stays undrawn instead of failing.
		// The second and third images sit 671 and 1008 pixels right of drawX.
		Bitmap leftBackground = BitmapCache.getBitmapWithFallback( "military_bkg.png" );
		if( BitmapUtils.isBitmapValid( leftBackground ) ) {
			canvas.drawBitmap( leftBackground, drawX, drawY, null );
		}
		Bitmap rightBackground = BitmapCache.getBitmapWithFallback( "military_bkg1.png" );
		if( BitmapUtils.isBitmapValid(rightBackground) ) {
			canvas.drawBitmap( rightBackground, drawX + 671, drawY, null );
		}
		Bitmap ship = BitmapCache.getBitmapWithFallback( "military_ship.png" );
		if( BitmapUtils.isBitmapValid( ship ) ) {
			canvas.drawBitmap( ship, drawX + 1008, drawY, null );
		}
		// extraUnits must have been built by prepareAnimation before this runs. Later draws cover
		// earlier ones, so this node lies under the loop and slot 33's placeholder, drawn last,
		// lies on top.
		extraUnits[ 34 ].draw( canvas, paint, drawX, drawY );
		int length = extraUnits.length;
		// The loop runs to extraUnits.length, 35, and reads units at the same index, so units
		// needs at least 35 entries. A slot shows its unit only when that unit exists and has a
		// kind other than 0.
		for( int i = 0; i < length; i++ ) {
			if( units[ i ] != null && units[ i ].state.kind != 0 ) {
				units[ i ].draw( canvas, null, drawX, drawY );
			} else {
				extraUnits[ i ].draw( canvas, paint, drawX, drawY );
			}
		}
		extraUnits[ 33 ].draw( canvas, paint, drawX, drawY );
		// 判断当前透明度是否有效
		if( paint.getAlpha( ) > 250 ) {
			// Level labels appear only at alpha 251 to 255, so they stay hidden while the map is
			// faded.
			extraUnits[ 34 ].drawLevel( canvas, 10 );
			for( int i = 0; i < length; i++ ) {
				if( units[ i ] != null && units[ i ].state.kind != 0 ) {
					units[ i ].drawLevel( canvas, 10 );
				} else {
					extraUnits[ i ].drawLevel( canvas, 10 );
				}
			}
			extraUnits[ 33 ].drawLevel( canvas, 10 );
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
		
		// The three images are freed by name while the map is hidden; drawing again fetches them
		// through getBitmapWithFallback, and the validity checks still apply.
		BitmapCache.recycleBitmap( "military_bkg.png" );
		BitmapCache.recycleBitmap( "military_bkg1.png" );
		BitmapCache.recycleBitmap( "military_ship.png" );
		
		for( int i = 0; i < listeners.size(); i++ ) {
			( ( MapTickListener )listeners.get( i ) ).onStart( );
		}
	}

	@Override
	public final void drawForeground( Canvas canvas ) {
		Bitmap bkg = BitmapCache.getBitmapWithFallback( "military_bkg.png" );
		if( BitmapUtils.isBitmapValid( bkg ) ) {
			canvas.drawBitmap( bkg, drawX, drawY, null );
		}
		
		// The right half and the ship are drawn only when a city is selected whose extra equals 1,
		// and the ship also needs a pending item in CityIconTabs.
		if( ( CityInfoPanel.selectedCity != null ) && ( CityInfoPanel.selectedCity.extra == 1 ) ) {
			bkg = BitmapCache.getBitmapWithFallback( "military_bkg1.png" );
			if( BitmapUtils.isBitmapValid( bkg ) ) {
				canvas.drawBitmap( bkg, drawX + 671, drawY, null );
			}
			
			if( CityIconTabs.hasPendingItem( ) ) {
				bkg = BitmapCache.getBitmapWithFallback( "military_ship.png" );
				if( BitmapUtils.isBitmapValid( bkg ) ) {
					canvas.drawBitmap( bkg, drawX + 1008, drawY, null );
				}
			}
		}
	}

	@Override
	public final int getState( ) {
		return 0;
	}

	/**
	 * <p>内存销毁处理</p>
	 *
	 * @see com.belleria.war2victory.game.map.BaseMapView#dispose()
	 */
	@Override
	public final void dispose( ) {
		super.dispose( );
		
		if( selector != null ) {
			selector.updateAnimations( );
		}
	}

	public final void refresh( ) {
		ItemListPacket2 packet = ( ItemListPacket2 )NetManager.getInstance( ).getPacket( 502 );
		super.applyEvents( packet.items );
	}

	@Override
	protected final void initialize( ) {
		// 从编码表中读取
		int[] posX = new int[ 35 ];
		int[] posY = new int[ 35 ];
		// The 66 entries give 33 pairs, slots 0 to 32, in five rows 120 apart. The rows start at x
		// 260 or 325 and step 135, so slot 7 is 325, 370. Slot 34 keeps the default 0, 0.
		for( int i = 0; i < 66; i += 2 ) {
			posX[ i / 2 ] = defaultPositions[ i ];
			posY[ i / 2 ] = defaultPositions[ i + 1 ];
		}
		posX[ 33 ] = 939;
		posY[ 33 ] = 824;
		
		int x = posX[ 33 ];
		int y = posY[ 33 ];
		
		// The hit shape around slot 33 has corners at 638, 972, then 1240, 676, then 1240, 766,
		// then 918, 972.
		x -= 301;
		y += 148;
		
		int cornerX = x + 602;
		int cornerY = y - 296;
		
		hitPath = new Path( );
		hitPath.moveTo( x, y );
		hitPath.lineTo( cornerX, cornerY );
		hitPath.lineTo( cornerX, cornerY + 90 );
		hitPath.lineTo( x + 280, y );
		hitPath.close( );
		
		RectF bounds = new RectF( );
		hitPath.computeBounds( bounds, true );
		
		hitRegion = new Region( );
		hitRegion.setPath( hitPath, new Region( ( int )bounds.left, ( int )bounds.top, ( int )bounds.right, ( int )bounds.bottom) );
		
		setUnits( 35, posX, posY );
	}

	@Override
	public final int getUnitCount( ) {
		return 35;
	}

	public final void clear( ) {
		for( StageNode node : super.units ) {
			StageNode.handleState( node );
		}
		
		if( selector != null ) {
			StageNode.handleState( selector );
		}
	}

	@Override
	protected final void prepareAnimation( ) {
		// The route visits slots 4, 7, 27 and 28 and then returns to slot 4, at 800, 250, so five
		// points close the loop.
		super.pathLength = 5;

		// The route is built only while the arrays are null, so later moves of those units leave
		// it unchanged.
		if( super.pathX == null ) {
			super.pathX = new int[ pathLength ];
			
			super.pathX[ 0 ] = this.units[ 4 ].baseX;
			super.pathX[ 1 ] = this.units[ 7 ].baseX;
			super.pathX[ 2 ] = this.units[ 27 ].baseX;
			super.pathX[ 3 ] = this.units[ 28 ].baseX;
			super.pathX[ 4 ] = this.units[ 4 ].baseX;
		}
		
		if( super.pathY == null ) {
			super.pathY = new int[ pathLength ];
			
			super.pathY[ 0 ] = this.units[ 4 ].baseY;
			super.pathY[ 1 ] = this.units[ 7 ].baseY;
			super.pathY[ 2 ] = this.units[ 27 ].baseY;
			super.pathY[ 3 ] = this.units[ 28 ].baseY;
			super.pathY[ 4 ] = this.units[ 4 ].baseY;
		}
		
		if( super.extraUnits == null ) {
			// One kind per slot, 35 in all; slots 20 to 28 get kind 0.
			int[] kinds = { 1, 2, 3, 4, 5, 6, 7, 8, 11, 13, 12, 17, 18, 19, 20, 14, 21, 22, 23, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, 10, 15, 16, 22, 22 };
			
			int[] posX = new int[ 35 ];
			int[] posY = new int[ 35 ];
			for( int i = 0; i < 66; i += 2 ) {
				posX[ i / 2 ] = defaultPositions[ i ];
				posY[ i / 2 ] = defaultPositions[ i + 1 ];
			}
			posX[ 33 ] = 939;
			posY[ 33 ] = 824;
			
			super.extraUnits = new StageNode[ 35 ];
			
			for( int i = 0; i < super.extraUnits.length; i++ ) {
				super.extraUnits[ i ] = new StageNode( posX[ i ], posY[ i ], i, kinds[ i ] );
			}
			// Slot 34 has no grid position, so its placeholder is rebuilt at the selector's 244,
			// 131.
			super.extraUnits[ 34 ] = new StageNode( 244, 131, 34, kinds[ 34 ] );
			super.extraUnits[ 33 ] = new StageNode( posX[ 33 ], posY[ 33 ], 33, kinds[ 33 ] );
		}
	}

}
