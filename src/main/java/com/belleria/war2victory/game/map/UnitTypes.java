/*
 * Sorts integer unit codes into a category and type flags by fixed ranges, and reads per-code
 * values from CodeTables tables indexed by code minus 1.
 */
package com.belleria.war2victory.game.map;

/**
 * Classifies unit type codes.
 */
public final class UnitTypes implements CodeTables {

	/**
	 * <p>确定编码类型</p>
	 */
	public static byte getTypeCategory( int code ) {
		// && binds before ||, so codes 1 to 16 and 30 to 33 give 1, while 0, negatives, 22 to 29
		// and codes above 33 give 0.
		if( (  code > 0 ) && ( code <= 16 ) ||
			(  code >= 30 ) && (  code <= 33 ) ) {
			return 1;
		}
		
		if(  code >= 17 &&  code <= 20 ) {
			return 2;
		}
		
		if(  code == 21 ) {
			return 3;
		}
		return 0;
	}

	/**
	 * <p>按子类型从编码表中取值</p>
	 */
	public static int getUnitValue( int code, int sub ) {
		// Any sub other than 0 reads codeTableF, and a code of 0 or below throws.
		return sub == 0 ? CodeTables.codeTableE[ code -1 ] : CodeTables.codeTableF[ code -1 ];
	}

	/**
	 * <p>陆地单位</p>
	 */
	public static boolean isGroundType( int code ) {
		if( ( code > 0 ) && ( code <= 8 ) ||
			( code == 30 ) || ( code == 31 ) || ( code == 16 ) ) {
			return true;
		}
		
		return false;
	}

	public static boolean isAirType( int code ) {
		return ( code >= 12 ) && ( code <= 15 );
	}

	/**
	 * <p>水面单位</p>
	 */
	public static boolean isNavalType( int code ) {
		return ( ( code >= 9 ) && ( code <= 11 ) ) || ( code == 32 ) || ( code == 33 );
	}

	/**
	 * <p>编码在基础表中的下标</p>
	 */
	public static int getArrayIndex( int code ) {
		return codeTableBase[ code - 1 ] - 1;
	}

	/**
	 * <p>特殊单位</p>
	 */
	public static boolean isSpecialType( int code ) {
		return ( code >= 30 ) && ( code <= 33 );
	}

}
