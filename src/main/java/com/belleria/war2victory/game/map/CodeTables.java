/*
 * Lookup tables over the same 33 slots. codeTableBase gives the type number in each slot, six
 * tables give a drawable id per slot, and two grouped tables give a name string id per slot for
 * each of two rows. Entries line up by slot: the names at each slot carry the type number that
 * codeTableBase holds there. Interface fields are implicitly public, static and final, and are
 * built once, in declaration order, when the interface is initialized. Slots 20 to 28 are never
 * assigned and stay 0 in every table.
 */
package com.belleria.war2victory.game.map;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;

public interface CodeTables
{
	/**
	 * Type number for each slot of the tables below.
	 */
	int[] codeTableBase = buildCodeTableBase();
	
	/**
	 * After slot 7 the slot is no longer the type minus one. Slots 8 to 19 hold 11, 13, 12, 17 to
	 * 20, 14 and 21 to 24, and slots 29 to 32 hold 9, 10, 15 and 16. Finding the slot of a type
	 * therefore means searching this table.
	 */
	static int[] buildCodeTableBase()
	{
		// Unassigned slots keep Java's default 0, which no assigned slot holds, since every
		// assigned value is 1 or more.
		int[] table = new int[33];
		table[0] = 1;
		table[1] = 2;
		table[2] = 3;
		table[3] = 4;
		table[4] = 5;
		table[5] = 6;
		table[6] = 7;
		table[7] = 8;
		table[8] = 11;
		// Slot 9 holds 13 and slot 10 holds 12. Every table below keeps this order, so an edit
		// here must be matched in each of them.
		table[9] = 13;
		table[10] = 12;
		table[11] = 17;
		table[12] = 18;
		table[13] = 19;
		table[14] = 20;
		table[15] = 14;
		table[16] = 21;
		table[17] = 22;
		table[18] = 23;
		table[19] = 24;
		// Types 9, 10, 15 and 16 live at the end, after the unused slots.
		table[29] = 9;
		table[30] = 10;
		table[31] = 15;
		table[32] = 16;
		return table;
	}
	
	int[] codeTableA = buildCodeTableA();
	
	/**
	 * Fills slots 0 to 15 and 29 to 32 only. Slots 16 to 19, which hold types 21 to 24 in
	 * codeTableBase, stay 0 here and in codeTableB.
	 */
	static int[] buildCodeTableA()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageAType1;
		table[1] = DrawableIds.imageAType2;
		table[2] = DrawableIds.imageAType3;
		table[3] = DrawableIds.imageAType4;
		table[4] = DrawableIds.imageAType5;
		table[5] = DrawableIds.imageAType6;
		table[6] = DrawableIds.imageAType7;
		table[7] = DrawableIds.imageAType8;
		table[8] = DrawableIds.imageAType11;
		// Slot 9 takes the type 13 image and slot 10 the type 12 image, following codeTableBase.
		table[9] = DrawableIds.imageAType13;
		table[10] = DrawableIds.imageAType12;
		table[11] = DrawableIds.imageAType17;
		table[12] = DrawableIds.imageAType18;
		table[13] = DrawableIds.imageAType19;
		table[14] = DrawableIds.imageAType20;
		table[15] = DrawableIds.imageAType14;
		// The last four slots follow codeTableBase: types 9, 10, 15, 16.
		table[29] = DrawableIds.imageAType9;
		table[30] = DrawableIds.imageAType10;
		table[31] = DrawableIds.imageAType15;
		table[32] = DrawableIds.imageAType16;
		return table;
	}
	
	int[] codeTableB = buildCodeTableB();
	
	/**
	 * Same slot layout as codeTableA, with slots 16 to 19 left at 0.
	 */
	static int[] buildCodeTableB()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageBType1;
		table[1] = DrawableIds.imageBType2;
		table[2] = DrawableIds.imageBType3;
		table[3] = DrawableIds.imageBType4;
		table[4] = DrawableIds.imageBType5;
		table[5] = DrawableIds.imageBType6;
		table[6] = DrawableIds.imageBType7;
		table[7] = DrawableIds.imageBType8;
		table[8] = DrawableIds.imageBType11;
		table[9] = DrawableIds.imageBType13;
		table[10] = DrawableIds.imageBType12;
		table[11] = DrawableIds.imageBType17;
		table[12] = DrawableIds.imageBType18;
		table[13] = DrawableIds.imageBType19;
		table[14] = DrawableIds.imageBType20;
		table[15] = DrawableIds.imageBType14;
		table[29] = DrawableIds.imageBType9;
		table[30] = DrawableIds.imageBType10;
		table[31] = DrawableIds.imageBType15;
		table[32] = DrawableIds.imageBType16;
		return table;
	}
	
	int[] codeTableC = buildCodeTableC();
	
	/**
	 * Unlike codeTableA and codeTableB, this fills slots 16 to 19. codeTableD, codeTableE and
	 * codeTableF use the same full layout.
	 */
	static int[] buildCodeTableC()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageCType1;
		table[1] = DrawableIds.imageCType2;
		table[2] = DrawableIds.imageCType3;
		table[3] = DrawableIds.imageCType4;
		table[4] = DrawableIds.imageCType5;
		table[5] = DrawableIds.imageCType6;
		table[6] = DrawableIds.imageCType7;
		table[7] = DrawableIds.imageCType8;
		table[8] = DrawableIds.imageCType11;
		table[9] = DrawableIds.imageCType13;
		table[10] = DrawableIds.imageCType12;
		table[11] = DrawableIds.imageCType17;
		table[12] = DrawableIds.imageCType18;
		table[13] = DrawableIds.imageCType19;
		table[14] = DrawableIds.imageCType20;
		table[15] = DrawableIds.imageCType14;
		// Slots 16 to 19 carry types 21 to 24, as in codeTableBase.
		table[16] = DrawableIds.imageCType21;
		table[17] = DrawableIds.imageCType22;
		table[18] = DrawableIds.imageCType23;
		table[19] = DrawableIds.imageCType24;
		table[29] = DrawableIds.imageCType9;
		table[30] = DrawableIds.imageCType10;
		table[31] = DrawableIds.imageCType15;
		table[32] = DrawableIds.imageCType16;
		return table;
	}
	
	int[] codeTableD = buildCodeTableD();
	
	/**
	 * Same layout as codeTableC: every slot codeTableBase assigns is filled.
	 */
	static int[] buildCodeTableD()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageDType1;
		table[1] = DrawableIds.imageDType2;
		table[2] = DrawableIds.imageDType3;
		table[3] = DrawableIds.imageDType4;
		table[4] = DrawableIds.imageDType5;
		table[5] = DrawableIds.imageDType6;
		table[6] = DrawableIds.imageDType7;
		table[7] = DrawableIds.imageDType8;
		table[8] = DrawableIds.imageDType11;
		table[9] = DrawableIds.imageDType13;
		table[10] = DrawableIds.imageDType12;
		table[11] = DrawableIds.imageDType17;
		table[12] = DrawableIds.imageDType18;
		table[13] = DrawableIds.imageDType19;
		table[14] = DrawableIds.imageDType20;
		table[15] = DrawableIds.imageDType14;
		table[16] = DrawableIds.imageDType21;
		table[17] = DrawableIds.imageDType22;
		table[18] = DrawableIds.imageDType23;
		table[19] = DrawableIds.imageDType24;
		table[29] = DrawableIds.imageDType9;
		table[30] = DrawableIds.imageDType10;
		table[31] = DrawableIds.imageDType15;
		table[32] = DrawableIds.imageDType16;
		return table;
	}
	
	int[] codeTableE = buildCodeTableE();
	
	/**
	 * Same layout as codeTableC and codeTableD.
	 */
	static int[] buildCodeTableE()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageEType1;
		table[1] = DrawableIds.imageEType2;
		table[2] = DrawableIds.imageEType3;
		table[3] = DrawableIds.imageEType4;
		table[4] = DrawableIds.imageEType5;
		table[5] = DrawableIds.imageEType6;
		table[6] = DrawableIds.imageEType7;
		table[7] = DrawableIds.imageEType8;
		table[8] = DrawableIds.imageEType11;
		table[9] = DrawableIds.imageEType13;
		table[10] = DrawableIds.imageEType12;
		table[11] = DrawableIds.imageEType17;
		table[12] = DrawableIds.imageEType18;
		table[13] = DrawableIds.imageEType19;
		table[14] = DrawableIds.imageEType20;
		table[15] = DrawableIds.imageEType14;
		table[16] = DrawableIds.imageEType21;
		table[17] = DrawableIds.imageEType22;
		table[18] = DrawableIds.imageEType23;
		table[19] = DrawableIds.imageEType24;
		table[29] = DrawableIds.imageEType9;
		table[30] = DrawableIds.imageEType10;
		table[31] = DrawableIds.imageEType15;
		table[32] = DrawableIds.imageEType16;
		return table;
	}
	
	int[] codeTableF = buildCodeTableF();
	
	/**
	 * Same layout as codeTableC, codeTableD and codeTableE.
	 */
	static int[] buildCodeTableF()
	{
		int[] table = new int[33];
		table[0] = DrawableIds.imageFType1;
		table[1] = DrawableIds.imageFType2;
		table[2] = DrawableIds.imageFType3;
		table[3] = DrawableIds.imageFType4;
		table[4] = DrawableIds.imageFType5;
		table[5] = DrawableIds.imageFType6;
		table[6] = DrawableIds.imageFType7;
		table[7] = DrawableIds.imageFType8;
		table[8] = DrawableIds.imageFType11;
		table[9] = DrawableIds.imageFType13;
		table[10] = DrawableIds.imageFType12;
		table[11] = DrawableIds.imageFType17;
		table[12] = DrawableIds.imageFType18;
		table[13] = DrawableIds.imageFType19;
		table[14] = DrawableIds.imageFType20;
		table[15] = DrawableIds.imageFType14;
		table[16] = DrawableIds.imageFType21;
		table[17] = DrawableIds.imageFType22;
		table[18] = DrawableIds.imageFType23;
		table[19] = DrawableIds.imageFType24;
		table[29] = DrawableIds.imageFType9;
		table[30] = DrawableIds.imageFType10;
		table[31] = DrawableIds.imageFType15;
		table[32] = DrawableIds.imageFType16;
		return table;
	}
	
	int[][] codeTableGroupsA = buildCodeTableGroupsA();

	/**
	 * Two rows of 33 name ids; the first index picks the row and the second the slot. Unlike
	 * codeTableA and codeTableB, slots 16 to 19 are filled in both rows.
	 */
	static int[][] buildCodeTableGroupsA() {
		int[][] table = new int[2][];
		int[] tableChild = new int[33];
		// Slots 0, 1, 2, 8 and 16 use one id shared by both rows. Every other assigned slot uses a
		// row-specific id.
		tableChild[0] = StringIds2.nameType1;
		tableChild[1] = StringIds2.nameType2;
		tableChild[2] = StringIds2.nameType3;
		tableChild[3] = StringIds2.nameType4Row0;
		tableChild[4] = StringIds2.nameType5Row0;
		tableChild[5] = StringIds2.nameType6Row0;
		tableChild[6] = StringIds2.nameType7Row0;
		tableChild[7] = StringIds2.nameType8Row0;
		tableChild[8] = StringIds2.nameType11;
		tableChild[9] = StringIds2.nameType13Row0;
		tableChild[10] = StringIds2.nameType12Row0;
		tableChild[11] = StringIds2.nameType17Row0;
		tableChild[12] = StringIds2.nameType18Row0;
		tableChild[13] = StringIds2.nameType19Row0;
		tableChild[14] = StringIds2.nameType20Row0;
		tableChild[15] = StringIds2.nameType14Row0;
		tableChild[16] = StringIds2.nameType21;
		tableChild[17] = StringIds2.nameType22Row0;
		tableChild[18] = StringIds2.nameType23Row0;
		tableChild[19] = StringIds2.nameType24Row0;
		tableChild[29] = StringIds2.nameType9Row0;
		tableChild[30] = StringIds2.nameType10Row0;
		tableChild[31] = StringIds2.nameType15Row0;
		tableChild[32] = StringIds2.nameType16Row0;
		// Row 0 is stored before the same variable is pointed at a fresh array for row 1, so the
		// two rows never share storage.
		table[0] = tableChild;
		tableChild = new int[33];
		tableChild[0] = StringIds2.nameType1;
		tableChild[1] = StringIds2.nameType2;
		tableChild[2] = StringIds2.nameType3;
		tableChild[3] = StringIds2.nameType4Row1;
		tableChild[4] = StringIds2.nameType5Row1;
		tableChild[5] = StringIds2.nameType6Row1;
		tableChild[6] = StringIds2.nameType7Row1;
		tableChild[7] = StringIds2.nameType8Row1;
		tableChild[8] = StringIds2.nameType11;
		tableChild[9] = StringIds2.nameType13Row1;
		tableChild[10] = StringIds2.nameType12Row1;
		tableChild[11] = StringIds2.nameType17Row1;
		tableChild[12] = StringIds2.nameType18Row1;
		tableChild[13] = StringIds2.nameType19Row1;
		tableChild[14] = StringIds2.nameType20Row1;
		tableChild[15] = StringIds2.nameType14Row1;
		tableChild[16] = StringIds2.nameType21;
		tableChild[17] = StringIds2.nameType22Row1;
		tableChild[18] = StringIds2.nameType23Row1;
		tableChild[19] = StringIds2.nameType24Row1;
		tableChild[29] = StringIds2.nameType9Row1;
		tableChild[30] = StringIds2.nameType10Row1;
		tableChild[31] = StringIds2.nameType15Row1;
		tableChild[32] = StringIds2.nameType16Row1;
		table[1] = tableChild;
		return table;
	}
	
	int[][] codeTableGroupsB = buildCodeTableGroupsB();
	
	/**
	 * Row 1 matches row 1 of codeTableGroupsA. Row 0 differs only in slots 4 and 9 to 14, which
	 * use Alt ids.
	 */
	static int[][] buildCodeTableGroupsB()
	{
		int[][] table = new int[2][];
		int[] tableChild = new int[33];
		tableChild[0] = StringIds2.nameType1;
		tableChild[1] = StringIds2.nameType2;
		tableChild[2] = StringIds2.nameType3;
		tableChild[3] = StringIds2.nameType4Row0;
		// Slot 4 is the first Alt entry. Slot 3 keeps the plain Row0 id, as in codeTableGroupsA.
		tableChild[4] = StringIds2.nameType5Row0Alt;
		tableChild[5] = StringIds2.nameType6Row0;
		tableChild[6] = StringIds2.nameType7Row0;
		tableChild[7] = StringIds2.nameType8Row0;
		tableChild[8] = StringIds2.nameType11;
		// Slots 9 to 14 switch to Alt ids. Slot 15 goes back to the plain Row0 id.
		tableChild[9] = StringIds2.nameType13Row0Alt;
		tableChild[10] = StringIds2.nameType12Row0Alt;
		tableChild[11] = StringIds2.nameType17Row0Alt;
		tableChild[12] = StringIds2.nameType18Row0Alt;
		tableChild[13] = StringIds2.nameType19Row0Alt;
		tableChild[14] = StringIds2.nameType20Row0Alt;
		tableChild[15] = StringIds2.nameType14Row0;
		tableChild[16] = StringIds2.nameType21;
		tableChild[17] = StringIds2.nameType22Row0;
		tableChild[18] = StringIds2.nameType23Row0;
		tableChild[19] = StringIds2.nameType24Row0;
		tableChild[29] = StringIds2.nameType9Row0;
		tableChild[30] = StringIds2.nameType10Row0;
		tableChild[31] = StringIds2.nameType15Row0;
		tableChild[32] = StringIds2.nameType16Row0;
		table[0] = tableChild;
		// From here the row matches codeTableGroupsA's row 1 slot for slot.
		tableChild = new int[33];
		tableChild[0] = StringIds2.nameType1;
		tableChild[1] = StringIds2.nameType2;
		tableChild[2] = StringIds2.nameType3;
		tableChild[3] = StringIds2.nameType4Row1;
		tableChild[4] = StringIds2.nameType5Row1;
		tableChild[5] = StringIds2.nameType6Row1;
		tableChild[6] = StringIds2.nameType7Row1;
		tableChild[7] = StringIds2.nameType8Row1;
		tableChild[8] = StringIds2.nameType11;
		tableChild[9] = StringIds2.nameType13Row1;
		tableChild[10] = StringIds2.nameType12Row1;
		tableChild[11] = StringIds2.nameType17Row1;
		tableChild[12] = StringIds2.nameType18Row1;
		tableChild[13] = StringIds2.nameType19Row1;
		tableChild[14] = StringIds2.nameType20Row1;
		tableChild[15] = StringIds2.nameType14Row1;
		tableChild[16] = StringIds2.nameType21;
		tableChild[17] = StringIds2.nameType22Row1;
		tableChild[18] = StringIds2.nameType23Row1;
		tableChild[19] = StringIds2.nameType24Row1;
		tableChild[29] = StringIds2.nameType9Row1;
		tableChild[30] = StringIds2.nameType10Row1;
		tableChild[31] = StringIds2.nameType15Row1;
		tableChild[32] = StringIds2.nameType16Row1;
		table[1] = tableChild;
		return table;
	}
}
