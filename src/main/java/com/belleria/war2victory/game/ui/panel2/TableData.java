/*
 * Constant tables for the GridPage table. They hold twelve label string ids, a 5 by 12 grid of
 * flags built once when the interface is initialised, and five header values, where -1 means a
 * fixed string is shown instead of a number. GridAdapter indexes grid by column first and label
 * second.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.StringIds2;

public abstract interface TableData
{
    /**
     * One value per grid column, shown in the header row.
     */
    public static final int[] fallbackValues = { 1, 2, 6, -1, -1 };
    public static final int[][] grid = buildGrid();
    public static final int[] labelIds = { StringIds2.cF, StringIds2.cZ, StringIds2.mJ, StringIds2.da, StringIds2.db, StringIds2.dc, StringIds2.dd, StringIds2.de, StringIds2.df, StringIds2.dg, StringIds2.dh, StringIds2.pf };

    // One row per table column, one flag per label; 1 marks the entry as available.
    static int[][] buildGrid()
    {
        // Java zero-fills new int arrays, so only the 1 flags are written. Column 0 marks every
        // label but the first, column 1 marks all twelve, column 2 marks indices 0, 3 to 6, 9 and
        // 11, column 3 marks indices 3, 5 and 6, and column 4 marks indices 5 and 6.
        int[][] arrayOfInt = new int[5][];
        int[] arrayOfInt1 = new int[12];
        arrayOfInt1[1] = 1;
        arrayOfInt1[2] = 1;
        arrayOfInt1[3] = 1;
        arrayOfInt1[4] = 1;
        arrayOfInt1[5] = 1;
        arrayOfInt1[6] = 1;
        arrayOfInt1[7] = 1;
        arrayOfInt1[8] = 1;
        arrayOfInt1[9] = 1;
        arrayOfInt1[10] = 1;
        arrayOfInt1[11] = 1;
        arrayOfInt[0] = arrayOfInt1;
        int[] arrayOfInt2 = new int[12];
        arrayOfInt2[0] = 1;
        arrayOfInt2[1] = 1;
        arrayOfInt2[2] = 1;
        arrayOfInt2[3] = 1;
        arrayOfInt2[4] = 1;
        arrayOfInt2[5] = 1;
        arrayOfInt2[6] = 1;
        arrayOfInt2[7] = 1;
        arrayOfInt2[8] = 1;
        arrayOfInt2[9] = 1;
        arrayOfInt2[10] = 1;
        arrayOfInt2[11] = 1;
        arrayOfInt[1] = arrayOfInt2;
        int[] arrayOfInt3 = new int[12];
        arrayOfInt3[0] = 1;
        arrayOfInt3[3] = 1;
        arrayOfInt3[4] = 1;
        arrayOfInt3[5] = 1;
        arrayOfInt3[6] = 1;
        arrayOfInt3[9] = 1;
        arrayOfInt3[11] = 1;
        arrayOfInt[2] = arrayOfInt3;
        int[] arrayOfInt4 = new int[12];
        arrayOfInt4[3] = 1;
        arrayOfInt4[5] = 1;
        arrayOfInt4[6] = 1;
        arrayOfInt[3] = arrayOfInt4;
        int[] arrayOfInt5 = new int[12];
        arrayOfInt5[5] = 1;
        arrayOfInt5[6] = 1;
        arrayOfInt[4] = arrayOfInt5;
        return arrayOfInt;
    }
}
