/*
 * Holds one instance of each map and panel view and builds it on the first call to its getter, so
 * later calls return that same object. The alias getters all forward to the wilderness, resource
 * zone, game data or secondary panel getters, so they share those instances. Only the city panel
 * and the secondary panel can be dropped; the next getter call after a clear builds a new one.
 */
package com.belleria.war2victory.game.map;

import com.belleria.war2victory.game.legion.LegionCapitalView;
import com.belleria.war2victory.game.legion.LegionSuburbsView;

/**
 * Lazily creates and holds map view instances.
 */
public final class MapViewCache
{
	/**
	 * Each field stays null until its getter first runs, and only the two clear methods set any of
	 * them back to null.
	 */
	private MilitaryMapView wildernessView;
	private ResourceZoneView  resourceZoneView;
	private BattleScene  cityPanel;
	private BattleScreen  secondaryPanel;

	private LegionCapitalView  armyView;
	private LegionSuburbsView  navyView;

	private GameData     gameMapView;

	/**
	 * <p>取得野外</p>
	 */
	public final MilitaryMapView getWildernessView( ) {
		if( this.wildernessView == null ) {
			// Building this view runs its constructor, which reads network packet 502, so the
			// first call needs that packet to be present.
			this.wildernessView = new MilitaryMapView( );
		}
		
		return this.wildernessView;
	}

	/**
	 * <p>取得资源区</p>
	 */
	public final ResourceZoneView getResourceZoneView( ) {
		if( this.resourceZoneView == null ) {
			// The resource zone constructor reads packet 503 in the same way, so the same holds
			// here.
			this.resourceZoneView = new ResourceZoneView( );
		}
		
		return this.resourceZoneView;
	}

	public final BattleScreen getSecondaryPanel( ) {
		if( this.secondaryPanel == null ) {
			this.secondaryPanel = new BattleScreen( );
		}
		
		return this.secondaryPanel;
	}

	public final BattleScene getCityPanel( ) {
		if( this.cityPanel == null ) {
			this.cityPanel = new BattleScene( );
		}
		
		return this.cityPanel;
	}

	public final GameData getGameMapView( ) {
		if( this.gameMapView == null ) {
			this.gameMapView = new GameData( );
		}
		
		return this.gameMapView;
	}

	public final LegionCapitalView  getArmyView( ) {
		if( this.armyView == null ) {
			this.armyView = new LegionCapitalView ( );
		}
		return this.armyView;
	}

	public final LegionSuburbsView  getNavyView( ) {
		if( this.navyView == null ) {
			this.navyView = new LegionSuburbsView ( );
		}
		return this.navyView;
	}

	// Callers name the base map, the resource zone and the world map in several ways.
	public final MilitaryMapView getPrimaryMap( ) { return getWildernessView( ); }
	public final MilitaryMapView getWorldView( ) { return getWildernessView( ); }
	public final MilitaryMapView getFirstPanel( ) { return getWildernessView( ); }
	public final MilitaryMapView getMapView( ) { return getWildernessView( ); }
	/**
	 * Despite the name, this returns the view object, not the int state code that the view's own
	 * getState returns.
	 */
	public final MilitaryMapView getState( ) { return getWildernessView( ); }
	public final MilitaryMapView getTickDispatcher( ) { return getWildernessView( ); }
	public final ResourceZoneView getSecondaryMap( ) { return getResourceZoneView( ); }
	public final ResourceZoneView getCityView( ) { return getResourceZoneView( ); }
	public final ResourceZoneView getSecondPanel( ) { return getResourceZoneView( ); }
	public final ResourceZoneView getStateDispatcher( ) { return getResourceZoneView( ); }
	public final GameData getWorldMap( ) { return getGameMapView( ); }
	public final GameData getMap( ) { return getGameMapView( ); }
	public final BattleScreen getBattleScreen( ) { return getSecondaryPanel( ); }

	/**
	 * <p>清掉当前视图</p>
	 */
	public final void clearSecondaryPanel( ) {
		// Only the reference is dropped; nothing here calls dispose or pause on the old
		// BattleScreen, and the next getSecondaryPanel or getBattleScreen call creates a fresh
		// one.
		this.secondaryPanel = null;
	}

	/**
	 * <p>清掉当前视图</p>
	 */
	public final void clearCityPanel( ) {
		this.cityPanel = null;
	}

}
