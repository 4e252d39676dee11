/*
 * Two 28-entry tables of x and y pixel offsets, filled once when the class loads; the same index
 * reads matching values from both. Any index the switch does not name, including 23 to 27, gets 0,
 * 0.
 */
package com.belleria.war2victory.game.map;

/**
 * X and Y offset tables.
 */
public final class SpriteOffsets
{

	public static final int[] offsetX = new int[ 28 ];
	public static final int[] offsetY = new int[ 28 ];

	static
	{
		for( int i = 0; i < offsetX.length; ++i )
		{
			// The order of the cases does not matter. Indices 3, 4, 6 and 9 share 0, -5, and index
			// 22 has the largest shift, -50, -20.
			switch( i )
			{
				case 1:
					offsetX[i] = -10;
					offsetY[i] = -30;
				break;

				case 2:
					offsetX[i] = 5;
					offsetY[i] = 0;
				break;

				case 3:
					offsetX[i] = 0;
					offsetY[i] = -5;
				break;

				case 4:
					offsetX[i] = 0;
					offsetY[i] = -5;
				break;

				case 5:
					offsetX[i] = 0;
					offsetY[i] = -15;
				break;

				case 6:
					offsetX[i] = 0;
					offsetY[i] = -5;
				break;

				case 9:
					offsetX[i] = 0;
					offsetY[i] = -5;
				break;

				case 8:
					offsetX[i] = -4;
					offsetY[i] = 0;
				break;

				case 7:
					offsetX[i] = -20;
					offsetY[i] = 40;
				break;

				case 10:
					offsetX[i] = -5;
					offsetY[i] = -5;
				break;

				case 13:
					offsetX[i] = -5;
					offsetY[i] = 0;
				break;

				case 15:
					offsetX[i] = -10;
					offsetY[i] = -35;
				break;

				case 22:
					offsetX[i] = -50;
					offsetY[i] = -20;
				break;

				case 21:
					offsetX[i] = -10;
					offsetY[i] = -20;
				break;

				case 0:
				case 11:
				case 12:
				case 14:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				default:
					offsetX[i] = 0;
					offsetY[i] = 0;
				break;
			}
		}
	}

}
