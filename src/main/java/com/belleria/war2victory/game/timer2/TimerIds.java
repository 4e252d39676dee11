package com.belleria.war2victory.game.timer2;

/**
 * Consecutive ids from 0 through 38: the ones callers read by name, the rest ID_n. They are
 * mutable statics rather than constants, so they cannot be switch case labels, and any
 * reassignment is seen by every reader.
 */
public final class TimerIds {
   public static int TICK = 0;
   public static int COUNTDOWN = 1;
   public static int TASK_TIMER = 2;
   public static int QUEUE_COUNTDOWN = 3;
   public static int QUEUE_ITEM = 4;
   public static int ID_5 = 5;
   public static int QUEUE_TAB = 6;
   public static int ONE_SECOND = 7;
   public static int ID_8 = 8;
   public static int ID_9 = 9;
   public static int UNIT_COUNTDOWN = 10;
   public static int CHAT_BANNER = 11;
   public static int ID_12 = 12;
   public static int NOTICE_TICKER = 13;
   public static int SELECTION_TICK = 14;
   public static int SECOND_TICK = 15;
   public static int TASK_TICK = 16;
   public static int everySecond = 17;
   public static int COOLDOWN_TICK = 18;
   public static int RESOURCE_LIST = 19;
   public static int SLOT_DETAIL = 20;
   public static int RESOURCE_DETAIL = 21;
   public static int QUEUE_LIST = 22;
   public static int BATTLE_TICK = 23;
   public static int BATTLE_COUNTDOWN = 24;
   public static int RESOURCE_TICK = 25;
   public static int BUFF_TICK = 26;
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
