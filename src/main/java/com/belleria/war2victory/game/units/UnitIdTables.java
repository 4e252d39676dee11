/*
 * Fixed arrays of drawable, string and color resource ids, one array per group, whose lengths
 * differ from group to group. The arrays are public and static; final fixes only each reference,
 * so a write into any element would be seen by every reader. An index past a table's length throws
 * ArrayIndexOutOfBoundsException, so callers must stay within each table's own range.
 */
package com.belleria.war2victory.game.units;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;

/**
 * Static tables of resource ids.
 */
public final class UnitIdTables {

	/**
	 * Holds 24 entries, valid indices 0 to 23, each the same default troop icon id.
	 */
	public static final int[] emptyListA = { DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon, DrawableIds.default_troop_icon, DrawableIds.default_troop_icon,
			DrawableIds.default_troop_icon };
	/**
	 * Holds 25 entries, valid indices 0 to 24, each the same default kind icon id, so it is one
	 * longer than emptyListA.
	 */
	public static final int[] emptyListB = { DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon,
			DrawableIds.defaultKindIcon, DrawableIds.defaultKindIcon };

	/**
	 * Three string ids, indices 0 to 2.
	 */
	public static final int[] gunIds = { StringIds2.gun1, StringIds2.gun2,
			StringIds2.gun3 };

	/**
	 * Three ids from ColorIds, unlike the drawable and string tables around it.
	 */
	public static final int[] fleetIds = { ColorIds.fleet1, ColorIds.fleet2,
			ColorIds.fleet3 };

	/**
	 * Three entries, all the same drawable id, so every valid index gives one result.
	 */
	public static final int[] cannonIds = { DrawableIds.cannon, DrawableIds.cannon,
			DrawableIds.cannon };

	/**
	 * Ten string ids, indices 0 to 9.
	 */
	public static final int[] artilleryIds = { StringIds2.artillery1, StringIds2.artillery2,
			StringIds2.artillery3, StringIds2.artillery4, StringIds2.artillery5, StringIds2.artillery6,
			StringIds2.artillery7, StringIds2.artillery8, StringIds2.artillery9, StringIds2.artillery10 };

	/**
	 * Three grade string ids, indices 0 to 2.
	 */
	public static final int[] emptyListG = { StringIds2.grade1, StringIds2.grade2, StringIds2.grade3 };

	/**
	 * Six string ids, indices 0 to 5.
	 */
	public static final int[] infantryIds = { StringIds2.infantry1,
			StringIds2.infantry2, StringIds2.infantry3, StringIds2.infantry4,
			StringIds2.infantry5, StringIds2.infantry6 };

	/**
	 * Three drawable ids, indices 0 to 2.
	 */
	public static final int[] carrierIds = { DrawableIds.carrier1,
			DrawableIds.carrier2, DrawableIds.carrier2 };

	/**
	 * Three drawable ids, indices 0 to 2.
	 */
	public static final int[] submarineIds = { DrawableIds.submarine1,
			DrawableIds.submarine2, DrawableIds.submarine3 };

	/**
	 * Nine string ids, indices 0 to 8.
	 */
	public static final int[] cityIds = { StringIds2.city1,
			StringIds2.city2, StringIds2.city3, StringIds2.city4,
			StringIds2.city5, StringIds2.city6, StringIds2.city7,
			StringIds2.city8, StringIds2.city9 };

	/**
	 * Eleven string ids, indices 0 to 10.
	 */
	public static final int[] factoryIds = { StringIds2.factory1,
			StringIds2.factory2, StringIds2.factory3, StringIds2.factory4,
			StringIds2.factory5, StringIds2.factory6, StringIds2.factory7,
			StringIds2.factory8, StringIds2.factory9, StringIds2.factory10, StringIds2.factory11 };

	/**
	 * Five string ids, indices 0 to 4.
	 */
	public static final int[] airIds = { StringIds2.air1,
			StringIds2.air2, StringIds2.air3, StringIds2.air4,
			StringIds2.air5 };

	/**
	 * Five string ids, indices 0 to 4.
	 */
	public static final int[] portIds = { StringIds2.port1,
			StringIds2.port2, StringIds2.port3, StringIds2.port4,
			StringIds2.port5 };

	/**
	 * Six drawable ids, indices 0 to 5.
	 */
	public static final int[] bomberIds = { DrawableIds.bomber1,
			DrawableIds.bomber2, DrawableIds.bomber3, DrawableIds.bomber4,
			DrawableIds.bomber5, DrawableIds.bomber6 };

	/**
	 * Six drawable ids, indices 0 to 5.
	 */
	public static final int[] fighterIds = { DrawableIds.fighter1,
			DrawableIds.fighter2, DrawableIds.fighter3, DrawableIds.fighter4,
			DrawableIds.fighter5, DrawableIds.fighter6 };

	/**
	 * Six string ids, indices 0 to 5.
	 */
	public static final int[] radarIds = { StringIds2.radar1,
			StringIds2.radar2, StringIds2.radar3, StringIds2.radar4,
			StringIds2.radar5, StringIds2.radar6 };

	/**
	 * Ten string ids, indices 0 to 9.
	 */
	public static final int[] missileIds = { StringIds2.missile1,
			StringIds2.missile2, StringIds2.missile3, StringIds2.missile4,
			StringIds2.missile5, StringIds2.missile6, StringIds2.missile7,
			StringIds2.missile8, StringIds2.missile9, StringIds2.missile10 };

	/**
	 * Three string ids, indices 0 to 2.
	 */
	public static final int[] shieldIds = { StringIds2.shield1,
			StringIds2.shield2, StringIds2.shield3 };

	/**
	 * Twelve string ids, indices 0 to 11, the longest of these named tables.
	 */
	public static final int[] defenseIds = { StringIds2.defense1,
			StringIds2.defense2, StringIds2.defense3, StringIds2.defense4,
			StringIds2.defense5, StringIds2.defense6, StringIds2.defense7,
			StringIds2.defense8, StringIds2.defense9, StringIds2.defense10,
			StringIds2.defense11, StringIds2.defense12 };

	/**
	 * Six string ids, indices 0 to 5.
	 */
	public static final int[] transportIds = { StringIds2.transport1,
			StringIds2.transport2, StringIds2.transport3, StringIds2.transport4,
			StringIds2.transport5, StringIds2.transport6 };

	/**
	 * Six drawable ids, indices 0 to 5.
	 */
	public static final int[] scoutIds = { DrawableIds.scout1,
			DrawableIds.scout2, DrawableIds.scout3, DrawableIds.scout4,
			DrawableIds.scout5, DrawableIds.scout6 };

}
