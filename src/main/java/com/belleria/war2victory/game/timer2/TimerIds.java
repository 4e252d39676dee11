package com.belleria.war2victory.game.timer2;

/**
 * Consecutive ids from 0 through 38, each equal to its name's suffix. They are mutable statics
 * rather than constants, so they cannot be switch case labels, and any reassignment is seen by
 * every reader.
 */
public final class TimerIds {
   public static int ID_0 = 0;
   public static int ID_1 = 1;
   public static int ID_2 = 2;
   public static int ID_3 = 3;
   public static int ID_4 = 4;
   public static int ID_5 = 5;
   public static int ID_6 = 6;
   public static int ID_7 = 7;
   public static int ID_8 = 8;
   public static int ID_9 = 9;
   public static int ID_10 = 10;
   public static int ID_11 = 11;
   public static int ID_12 = 12;
   public static int ID_13 = 13;
   public static int ID_14 = 14;
   public static int ID_15 = 15;
   public static int ID_16 = 16;
   public static int ID_17 = 17;
   public static int ID_18 = 18;
   public static int ID_19 = 19;
   public static int ID_20 = 20;
   public static int ID_21 = 21;
   public static int ID_22 = 22;
   public static int ID_23 = 23;
   public static int ID_24 = 24;
   public static int ID_25 = 25;
   public static int ID_26 = 26;
   public static int ID_27 = 27;
   public static int ID_28 = 28;
   public static int ID_29 = 29;
   public static int ID_30 = 30;
   public static int ID_31 = 31;
   public static int ID_32 = 32;
   public static int ID_33 = 33;
   public static int ID_34 = 34;
   public static int ID_35 = 35;
   public static int ID_36 = 36;
   public static int ID_37 = 37;
   public static int ID_38 = 38;
}
