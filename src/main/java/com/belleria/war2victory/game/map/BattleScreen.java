/*
 * Runs one battle screen in which two sides' unit markers, a pair of position lines and a round
 * countdown are drawn over a background, and the rounds are driven either by network replies or by
 * a built-in table of offline rounds. start3 reads the cached battle packet from NetManager,
 * clears and rebuilds the unit slots and side lists, registers for timer ticks and applies the
 * packet through refreshFromPacket. Each tick in update(Observable) lowers the countdown. At zero
 * it either requests packet 1108 again or loads the next preset row, and onResult or
 * refreshFromPacket then updates values, totals and the battle result. draw reads that shared
 * state every frame. The loading flag makes draw and the tick handler skip work while a packet is
 * being applied.
 */
package com.belleria.war2victory.game.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.framework.Screen;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.guide.GuideOverlay;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message2.CityData;
import com.belleria.war2victory.net.message2.CityInfoPacket;
import com.belleria.war2victory.net.message2.CityStats;
import com.belleria.war2victory.net.message2.NamedTimePacket;
import com.belleria.war2victory.net.message2.StatusPacket;
import com.belleria.war2victory.net.message2.TextTimePacket;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.BitmapUtils;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class BattleScreen implements Screen, ResultListener, CodeTables, Observer
{
    /**
     * Dash pattern of 5 px on and 5 px off with a phase of 1, used only for the selected unit's
     * reach lines; draw restores the previous path effect afterwards.
     */
    private static final PathEffect dashEffect = new DashPathEffect(new float[]{5.0F, 5.0F, 5.0F, 5.0F}, 1.0F);
    /**
     * Reused source and destination rectangles for the greyed flag overlay, so draw allocates no
     * Rect per frame.
     */
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    /**
     * One anti-aliased paint for the whole screen; draw changes its colour, text size, alpha and
     * path effect, so each drawing step sets what it needs first.
     */
    final Paint paint;

    /**
     * Copied from the packet in start3; a value of 3 picks the battlefield backgrounds in
     * loadBackground, and any other value picks the city backgrounds.
     */
    private int battleType;

    /**
     * Chooses between the two background variants; see loadBackground for the thresholds.
     */
    private int cityLevel;

    /**
     * Formatted total line from start3, drawn centred 80 px above the bottom of the bar area.
     */
    private String title;

    /**
     * Counts draw calls during start-up: geometry is re-measured while it is at most 4, and
     * markers only appear once it reaches 4, which is on the fourth draw call.
     */
    private int frameCount;

    /**
     * True while a packet is being applied; draw returns at once and timer ticks do not count
     * down.
     */
    private boolean loading;

    /**
     * Drawing area between the two side lists and below the info layout; markers, lines and the
     * flag are placed relative to it.
     */
    final Rect barRect;
    /**
     * Fixed pools of 20 and 24 markers, indexed by UnitTypes.getArrayIndex of a unit type, so a
     * type maps to the same slot in every round.
     */
    final ArmyMarker[] mySlots;
    final ArmyMarker[] enemySlots;

    /**
     * Total from the packet and the denominator for every bar position, e.g. 2100 in the offline
     * rows.
     */
    int totalHp;

    /**
     * Sum of attackB over my category-1 units after the last refresh; when it is 0 the red line is
     * not drawn.
     */
    int myTotal;

    /**
     * Sum of attackB over enemy category-1 units only; category-2 units count toward the
     * end-of-battle total but not toward this value.
     */
    int enemyCount;

    /**
     * View lookups made once in the constructor and reused for every battle.
     */
    private final RelativeLayout battleLayout;

    private final ImageView mapImage;

    private final ImageButton startButton;

    private final ImageButton attackButton;

    private Bitmap battleBackground;

    private final RelativeLayout infoLayout;

    final RelativeLayout myPanel;

    final RelativeLayout enemyPanel;

    private final ScrollView myScroll;

    private final ScrollView enemyScroll;

    private final LinearLayout myList;

    private final LinearLayout enemyList;

    /**
     * Static countdown level at which the command panels close, the overlay shows and the large
     * digits appear; start3 sets 5, or 3 in offline mode.
     */
    static byte countdownThreshold = 5;

    private final TextView nameText;

    private final TextView valueText;

    private final TextView roundText;

    private final TextView timerText;

    private ImageButton firstButton;

    private ImageButton secondButton;

    private ImageButton thirdButton;

    /**
     * Width of the scaled marker icon, measured once in draw; it sets the minimum line offset and
     * the strip reserved for ranged enemies.
     */
    int markerWidth;

    /**
     * Position values from the packet: the red line sits at totalHp minus myValue from the left,
     * and the blue line sits at enemyValue from the right.
     */
    private int myValue;

    private int enemyValue;

    /**
     * 0 or 1; decides which panel, buttons and line belong to the player and how an elimination
     * maps to battleResult.
     */
    private int side;

    /**
     * 0 while the battle runs; 1, 2 and 3 select the battleWin, battleLose and battleDraw images
     * in draw.
     */
    private int battleResult;

    /**
     * Current round index; it selects the offline preset row and lets onResult see whether a reply
     * belongs to a new round.
     */
    private int level;

    private final int maxLevel;

    /**
     * Static reference amount for the flag, taken from the first flag entry seen while it is 0 and
     * set back to 0 when the flag amount reaches 0.
     */
    private static int maxDamage;

    /**
     * Set when any enemy entry is category 2; draw then narrows the bar by markerWidth.
     */
    private boolean hasRangedEnemy;

    /**
     * Offline round rows indexed by level; the layout is described in the static block.
     */
    private static final int[][] presetTable;

    /**
     * Set when the enemy list holds a category-3 entry, which reserves the flag's width at the
     * bar's right edge.
     */
    private boolean hasFlag;

    private int flagCount;

    /**
     * Flag icon scaled to the bar height on the first measured frame and kept until reset.
     */
    Bitmap flagBitmap;

    /**
     * Sent as StatusPacket.time with each command and as cityId when the round state is requested.
     */
    long battleId;

    /**
     * When true, no requests are sent: commands change markers locally and rounds come from
     * presetTable.
     */
    public static boolean offlineMode;

    public int baseY;

    /**
     * Marker that commands apply to and whose projected position draw previews; draw drops it once
     * its amount is 0 or less.
     */
    ArmyMarker selectedUnit;

    /**
     * Rank copied from the marker chosen in scrollToSecond.
     */
    int selectedRank;
    // Highest unit rank bound so far on each side (ArmyMarker).
    int myRank;
    int enemyRank;

    /**
     * Once true, refreshFromPacket no longer re-evaluates elimination, the buttons stay disabled
     * and draw shows only the result image.
     */
    boolean battleOver;

    int prevRank;

    /**
     * Seconds left in the round; each timer tick lowers it by 1 until 0.
     */
    int countdown;

    static
    {
        offlineMode = false;
        // Offline rounds: state, level, total, my value, enemy value, my unit count, my unit records
        // (7 values each), enemy unit count, enemy unit records (7 values each).
        presetTable = new int[][]{
                {0, 0, 2100, 2100, 0, 7, 2, 1500, 2100, 0, 0, 1400, 30, 4, 1000, 2100, 0, 0, 450, 40, 5, 800, 2100, 0, 0, 850, 50, 6, 1500, 2100, 0, 0, 700, 60, 10, 1500, 2100, 0, 0, 2000, 100, 11, 700, 2100, 0, 0, 1750, 100, 16, 1000, 2100, 0, 0, 5000, 10, 7, 1, 2000, 0, 0, 0, 300, 20, 4, 3800, 0, 1, 0, 450, 40, 5, 5000, 0, 1, 0, 850, 50, 6, 1500, 0, 0, 0, 700, 60, 10, 4200, 0, 1, 0, 2000, 100, 11, 3700, 0, 1, 0, 1750, 100, 16, 1600, 0, 1, 0, 5000, 10},
                {0, 1, 2100, 350, 100, 7, 2, 1500, 700, 0, 0, 1400, 30, 4, 70, 1650, 0, 0, 450, 40, 5, 800, 1250, 0, 0, 850, 50, 6, 1500, 1400, 0, 0, 700, 60, 10, 710, 100, 0, 0, 2000, 100, 11, 700, 350, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10, 7, 1, 1835, 100, 0, 0, 300, 20, 4, 3800, 0, 1, 0, 450, 40, 5, 5000, 0, 1, 0, 850, 50, 6, 1500, 100, 0, 0, 700, 60, 10, 3862, 0, 1, 0, 2000, 100, 11, 3700, 0, 1, 0, 1750, 100, 16, 0, 0, 1, 0, 5000, 10},
                {0, 2, 2100, 400, 400, 7, 2, 0, 350, 0, 0, 1400, 30, 4, 1000, 1200, 0, 0, 450, 40, 5, 95, 400, 0, 0, 850, 50, 6, 1500, 700, 0, 0, 700, 60, 10, 0, 100, 0, 0, 2000, 100, 11, 0, 350, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10, 7, 1, 1835, 400, 0, 0, 300, 20, 4, 3800, 400, 0, 0, 450, 40, 5, 4938, 350, 0, 0, 850, 50, 6, 1500, 400, 0, 0, 700, 60, 10, 3862, 100, 0, 0, 2000, 100, 11, 3678, 350, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10},
                {0, 3, 2100, 700, 700, 7, 2, 0, 350, 0, 0, 1400, 30, 4, 1000, 750, 0, 0, 450, 40, 5, 0, 400, 0, 0, 850, 50, 6, 183, 700, 0, 0, 700, 60, 10, 0, 100, 0, 0, 2000, 100, 11, 0, 350, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10, 7, 1, 1835, 700, 0, 0, 300, 20, 4, 3800, 700, 0, 0, 450, 40, 5, 4938, 700, 0, 0, 850, 50, 6, 1442, 700, 0, 0, 700, 60, 10, 3862, 400, 0, 0, 2000, 100, 11, 3678, 700, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10},
                {1, 4, 2100, 1400, 1400, 7, 2, 0, 350, 0, 0, 1400, 30, 4, 0, 750, 0, 0, 450, 40, 5, 0, 400, 0, 0, 850, 50, 6, 0, 700, 0, 0, 700, 60, 10, 0, 100, 0, 0, 2000, 100, 11, 0, 350, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10, 7, 1, 1835, 1000, 0, 0, 300, 20, 4, 3800, 1150, 0, 0, 450, 40, 5, 4938, 750, 0, 0, 850, 50, 6, 1442, 1400, 0, 0, 700, 60, 10, 3862, 700, 0, 0, 2000, 100, 11, 3678, 700, 0, 0, 1750, 100, 16, 0, 0, 0, 0, 5000, 10}
        };
    }

    /**
     * Allocates every marker slot with side 0 or 1 and looks up the battle views in the activity's
     * battleRoot layout, so GameActivity.activeInstance must be set and that layout present before
     * construction.
     */
    public BattleScreen()
    {
        this.maxLevel = 4;
        this.baseY = 223;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.barRect = new Rect();
        this.mySlots = new ArmyMarker[20];

        int i = 0;

        // Every slot is created up front, so code indexing by unit type never finds a null entry.
        for (i = 0; i < this.mySlots.length; i += 1)
        {
            this.mySlots[i] = new ArmyMarker(this, 0);
        }

        this.enemySlots = new ArmyMarker[24];

        for (i = 0; i < this.enemySlots.length; i += 1)
        {
            this.enemySlots[i] = new ArmyMarker(this, 1);
        }

        // All later lookups go through this root or the info layout found from it.
        this.battleLayout = ((RelativeLayout)GameActivity.activeInstance.findViewById(ViewIds.battleRoot));

        this.mapImage = ((ImageView)this.battleLayout.findViewById(ViewIds.battleMap));
        this.startButton = ((ImageButton)this.battleLayout.findViewById(ViewIds.battleStartButton));
        this.startButton.setVisibility(View.VISIBLE);

        this.attackButton = ((ImageButton)this.battleLayout.findViewById(ViewIds.battleAttackButton));
        this.attackButton.setVisibility(View.VISIBLE);
        // The start and attack buttons get separate instances of the same listener type; only the
        // one for the player's side is enabled in start3.
        this.startButton.setOnClickListener(new PanelRequestClickListener(this));
        this.attackButton.setOnClickListener(new PanelRequestClickListener(this));
        this.mapImage.setOnClickListener(new RefreshClickListener2(this));

        this.infoLayout = ((RelativeLayout)this.battleLayout.findViewById(ViewIds.battleInfo));
        this.myPanel = ((RelativeLayout)this.battleLayout.findViewById(ViewIds.battleMyPanel));
        this.enemyPanel = ((RelativeLayout)this.battleLayout.findViewById(ViewIds.battleEnemyPanel));

        this.myScroll = ((ScrollView)this.battleLayout.findViewById(ViewIds.battleMyScroll));
        this.enemyScroll = ((ScrollView)this.battleLayout.findViewById(ViewIds.battleEnemyScroll));
        // Scroll bars are hidden on both side lists.
        this.myScroll.setVerticalScrollBarEnabled(false);
        this.myScroll.setHorizontalScrollBarEnabled(false);
        this.enemyScroll.setVerticalScrollBarEnabled(false);
        this.enemyScroll.setHorizontalScrollBarEnabled(false);


        this.myList = ((LinearLayout)this.battleLayout.findViewById(ViewIds.battleMyList));
        this.enemyList = ((LinearLayout)this.battleLayout.findViewById(ViewIds.battleEnemyList));

        this.nameText = ((TextView)this.infoLayout.findViewById(ViewIds.battleNameText));
        this.valueText = ((TextView)this.infoLayout.findViewById(ViewIds.battleValueText));
        this.roundText = ((TextView)this.infoLayout.findViewById(ViewIds.battleRoundText));
        this.timerText = ((TextView)this.infoLayout.findViewById(ViewIds.battleTimerText));
    }

    /**
     * Applies a battle packet to the slots and round state and does nothing for a null packet. My
     * entries are bound only for category 1. Enemy entries are bound for categories 1 and 2, and
     * category 3 updates the flag. The totals then decide an elimination result, after which the
     * round label, countdown and buttons are updated.
     */
    private final void refreshFromPacket(CityInfoPacket packet)
    {
        int myTotalTemp = 0;
        int enemyTotalTemp = 0;
        int enemyCountTemp = 0;
        CityData cityData = null;

        if (packet != null)
        {
            loading = true;
            cityData = packet.info;
            myValue = cityData.myValue;
            enemyValue = cityData.enemyValue;
            myTotalTemp = 0;
            ArrayList myStats = cityData.myStats;

            int i = 0;

            if (myStats != null)
            {
                i = myStats.size();

                if (i > 0)
                {
                    CityStats datas = null;

                    for (int j = 0; j < i; j += 1)
                    {
                        datas = (CityStats)myStats.get(j);

                        int type = datas.attackA;

                        // Only category-1 entries are bound for the player; other categories on
                        // this side are ignored.
                        if (UnitTypes.getTypeCategory(type) == 1)
                        {
                            int unitIndex = UnitTypes.getArrayIndex(type);

                            mySlots[unitIndex].bind(datas);
                            // attackB is treated as the unit amount in every total.
                            myTotalTemp = myTotalTemp + datas.attackB;
                        }
                    }
                }
            }

            enemyTotalTemp = 0;
            ArrayList enemyStats = cityData.enemyStats;

            if (enemyStats != null)
            {
                i = enemyStats.size();

                if (i > 0)
                {
                    CityStats datas = null;
                    int type = 0;
                    byte category = 0;

                    for (int j = 0; j < i; j += 1)
                    {
                        datas = (CityStats)enemyStats.get(j);
                        type = datas.attackA;
                        category = UnitTypes.getTypeCategory(type);

                        // Categories 1 and 2 both count toward the enemy total used for the
                        // elimination check, but only category 1 feeds enemyCount for the blue
                        // line.
                        if ((category == 1) || (category == 2))
                        {
                            int unitIndex = UnitTypes.getArrayIndex(type);

                            enemySlots[unitIndex].bind(datas);
                            enemyTotalTemp = enemyTotalTemp + datas.attackB;

                            if (category == 1)
                            {
                                enemyCountTemp = enemyCountTemp + datas.attackB;
                            }
                        }
                        else
                        {
                            if (category == 3)
                            {
                                // Example: a first flag entry of 300 sets maxDamage to 300; a
                                // later entry of 120 leaves it at 300 and sets flagCount to 120,
                                // so draw greys 180/300 of the flag.
                                if (maxDamage == 0)
                                {
                                    maxDamage = datas.attackB;
                                }

                                flagCount = datas.attackB;

                                // A flag amount of 0 clears the static reference, so the next
                                // battle's first flag entry sets a new one.
                                if (flagCount == 0)
                                {
                                    maxDamage = 0;
                                }
                            }
                        }
                    }
                }
            }

            myTotal = myTotalTemp;
            enemyCount = enemyCountTemp;

            // Elimination is only checked for a state-1 packet while the battle is still running,
            // so a decided result is never recomputed.
            if (!battleOver)
            {
                if (cityData.state == 1)
                {
                    if ((myTotalTemp == 0) || (enemyTotalTemp == 0))
                    {
                        battleOver = true;

                        int count = 0;

                        // Equal totals can only mean both are 0 here, which is a draw (3).
                        if (myTotalTemp == enemyTotalTemp)
                        {
                            count = 3;
                            battleResult = count;
                        }
                        else
                        {
                            // Example: mine 500 and enemy 0 gives 1 for side 0 and 2 for side 1;
                            // mine 0 and enemy 500 gives 2 for side 0 and 1 for side 1.
                            if (myTotalTemp > enemyTotalTemp)
                            {
                                if (side == 0)
                                {
                                    battleResult = 1;
                                }
                                else
                                {
                                    battleResult = 2;
                                }
                            }
                            else
                            {
                                if (side == 0)
                                {
                                    count = 2;
                                }
                                else
                                {
                                    count = 1;
                                }
                                battleResult = count;
                            }
                        }
                    }
                }
            }

            // A level of 40 or more, or a finished flag of 1, forces a draw (3) even if an
            // elimination result was just set.
            if (cityData.level >= 40)
            {
                battleOver = true;
                battleResult = 3;
            }

            if (cityData.finished == 1)
            {
                battleOver = true;
                battleResult = 3;
            }

            // Round data is only taken while the battle runs; after the end the level stays where
            // it was.
            if (!battleOver)
            {
                level = cityData.level;

                // The label is one-based, so level 0 is shown as round 1.
                int count = level + 1;
                String string = String.format(GameActivity.activeInstance.getResources().getText(StringIds.battleRoundFormat).toString(), new Object[]{Integer.valueOf(count)});
                roundText.setText(string);

                // The +1 makes the first tick show the full duration: durationMs 10000 gives 10,
                // stored as 11, and the first tick displays 10. Durations under 1000 ms leave the
                // countdown unchanged.
                count = cityData.durationMs / 1000;

                if (count > 0)
                {
                    countdown = count;
                    countdown = (countdown + 1);
                }
            }

            // Both command buttons are disabled once the battle ends.
            if (battleOver)
            {
                startButton.setEnabled(false);
                attackButton.setEnabled(false);

                // After result 2 in a type-2 battle, the count of the cached 501 packet decides
                // whether the activity subscribes to updates.
                if (battleResult == 2)
                {
                    if (cityData.battleType == 2)
                    {
                        EntryListPacket entryPacket = (EntryListPacket)NetManager.getInstance().createPacket(501);


                        if (entryPacket.count == 1)
                        {
                            GameActivity.activeInstance.subscribeUpdates();
                        }
                    }
                }
            }

            // Clearing the flag lets draw and the tick handler resume with the new values.
            loading = false;
        }
    }

    /**
     * Sends or applies a command for selectedUnit, with state 0, 1 or 2 as passed by onCommand.
     * Online, it shows the overlay and fills the cached 1109 packet: time is battleId, level and
     * gold are the marker's type, and exp is the state. The marker's state changes only when
     * onResult handles the reply. The online path expects selectedUnit to be set, while offline
     * mode sets the state at once and skips when nothing is selected.
     */
    final void requestAction(int state)
    {
        if (!offlineMode)
        {
            GameActivity.activeInstance.showOverlay();

            StatusPacket packet = (StatusPacket)NetManager.getInstance().createPacket(1109);
            packet.time = battleId;
            packet.level = selectedUnit.level;
            packet.exp = state;
            packet.gold = selectedUnit.level;

            // The reply arrives in onResult as message type 1109.
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1109});
        }
        else if (selectedUnit != null)
        {
            // Offline, the marker changes state directly without a server round trip.
            selectedUnit.setState(state);
        }
    }

    // Fills the cached battle packet with one offline round from presetTable.
    private static void applyPreset(int index)
    {
        // Writes into the same cached 1108 packet that start3 and refreshFromPacket read, so a
        // preset becomes visible once one of them runs.
        CityInfoPacket packet = (CityInfoPacket)NetManager.getInstance().createPacket(1108);
        CityData cityData = packet.info;

        cityData.state = presetTable[index][0];
        cityData.level = presetTable[index][1];
        cityData.totalHp = presetTable[index][2];
        cityData.myValue = presetTable[index][3];
        cityData.enemyValue = presetTable[index][4];
        cityData.myStatCount = presetTable[index][5];

        // Read cursor into the row, starting after the six header values and advancing 7 per unit
        // record.
        int myStatCount = 6;
        ArrayList myStats = cityData.myStats;

        // The lists are cleared first so entries from the previous round do not pile up.
        myStats.clear();

        for (int j = 0; j < cityData.myStatCount; j += 1)
        {
            CityStats stats = new CityStats();
            stats.attackA = presetTable[index][(myStatCount++)];
            stats.attackB = presetTable[index][(myStatCount++)];
            stats.defenseA = presetTable[index][(myStatCount++)];
            stats.defenseB = presetTable[index][(myStatCount++)];
            stats.speed = presetTable[index][(myStatCount++)];
            stats.range = presetTable[index][(myStatCount++)];
            stats.morale = presetTable[index][(myStatCount++)];

            myStats.add(stats);
        }

        // In every row the player's count is 7, so the cursor here is 6 + 49 = 55 and the enemy
        // records run from 56 to the row's end at 104.
        cityData.enemyStatCount = presetTable[index][(myStatCount++)];

        ArrayList enemyStats = cityData.enemyStats;

        enemyStats.clear();

        for (int i = 0; i < cityData.enemyStatCount; i += 1)
        {
            CityStats stats = new CityStats();
            stats.attackA = presetTable[index][(myStatCount++)];
            stats.attackB = presetTable[index][(myStatCount++)];
            stats.defenseA = presetTable[index][(myStatCount++)];
            stats.defenseB = presetTable[index][(myStatCount++)];
            stats.speed = presetTable[index][(myStatCount++)];
            stats.range = presetTable[index][(myStatCount++)];
            stats.morale = presetTable[index][(myStatCount++)];
            enemyStats.add(stats);
        }
    }

    /**
     * Loads the background once and caches it until reset clears it. Type 3 uses battlefield1 from
     * city level 6 upward and battlefield2 below that. Other types use battlecity1 for a level
     * above 0 and battlecity2 otherwise. When the file cannot be loaded, it returns null and tries
     * again on the next frame.
     */
    private Bitmap loadBackground()
    {
        if (battleBackground == null)
        {
            String fileName = null;
            if (battleType == 3)
            {
                if (cityLevel >= 6)
                {
                    fileName = "battlefield1.png";
                }
                else
                {
                    fileName = "battlefield2.png";
                }

            }
            else
            {
                if (cityLevel > 0)
                {
                    fileName = "battlecity1.png";
                }
                else
                {
                    fileName = "battlecity2.png";
                }

            }

            Bitmap bitmap = BitmapCache.getBitmapWithFallback(fileName);

            if (bitmap != null)
            {
                // Resized to the full landscape screen size, so draw places it at 0,0 with no
                // scaling.
                battleBackground = com.belleria.framework.util.BitmapUtils.resizeBitmap(bitmap, ScreenLayout.screenLong,
                        ScreenLayout.screenShort);

                // Only the resized copy is kept, so the cached original is released right away.
                BitmapCache.recycleBitmap(fileName);
            }
        }

        return battleBackground;
    }

    /**
     * Returns the screen to an empty state before a new battle or when paused. It removes list
     * views before clearing the slots so that start3 can add them again. It also drops bitmaps so
     * they reload at the right size, clears the selection and countdown, and empties the timer
     * text.
     */
    private final void reset()
    {
        this.myList.removeAllViews();
        this.enemyList.removeAllViews();

        for (ArmyMarker slot : mySlots)
        {
            slot.clear();
        }

        for (ArmyMarker slot : enemySlots)
        {
            slot.clear();
        }

        this.myPanel.setVisibility(View.GONE);
        this.enemyPanel.setVisibility(View.GONE);
        this.firstButton = null;
        this.secondButton = null;
        this.thirdButton = null;
        this.battleBackground = null;
        this.flagBitmap = null;
        // The win and lose images are released from the cache; they are loaded again only when
        // draw next shows a result.
        BitmapCache.recycleBitmapById(DrawableIds.battleWin);
        BitmapCache.recycleBitmapById(DrawableIds.battleLose);
        this.selectedUnit = null;
        this.countdown = 0;
        this.timerText.setText("");
    }

    /**
     * Starts a battle from the cached 1108 packet, and does nothing if there is none. It resets
     * the views, sets the labels and title, enables the command button for the player's side when
     * online, and binds and lists the units. Then it registers for countdown ticks and applies the
     * same packet through refreshFromPacket. A packet whose state is already 1 only draws the
     * background and the result.
     */
    @Override
    public final void start3()
    {
        CityInfoPacket packet = (CityInfoPacket)NetManager.getInstance().createPacket(1108);

        if (packet != null)
        {
            // Offline rounds use a shorter final window of 3 seconds instead of 5.
            this.countdownThreshold = 5;

            if (offlineMode)
            {
                this.countdownThreshold = 3;
            }

            this.loading = true;

            CityData cityData = packet.info;

            this.reset();

            this.hasRangedEnemy = false;
            this.hasFlag = false;
            // battleType and cityLevel must be set before loadBackground, because they choose the
            // file it loads.
            this.battleType = cityData.battleType;
            this.cityLevel = cityData.cityLevel;
            this.loadBackground();

            Resources res = GameActivity.activeInstance.getResources();

            this.side = cityData.side;

            // Side 0 puts a fixed label in nameText and the formatted own name in valueText; side
            // 1 puts the formatted enemy name in nameText and a fixed label in valueText. An empty
            // or null name is shown as "--".
            if (this.side == 0)
            {
                String myName = cityData.myName;
                this.nameText.setText(StringIds.battleMySideLabel);

                if ((myName == null) || (myName.equals("")))
                {
                    myName = "--";
                    String name = String.format(res.getText(StringIds.battleMyNameFormat).toString(), new Object[]
            {myName});
                    this.valueText.setText(name);
                }
                else
                {
                    String name = String.format(res.getText(StringIds.battleMyNameFormat).toString(), new Object[]
            {myName});
                    this.valueText.setText(name);
                }
            }
            else if (this.side == 1)
            {
                String enemyName = cityData.enemyName;

                if ((enemyName == null) || (enemyName.equals("")))
                {
                    enemyName = "--";
                    String name = String.format(res.getText(StringIds.battleEnemyNameFormat).toString(), new Object[]
            {enemyName});
                    this.nameText.setText(name);
                }
                else
                {
                    String name = String.format(res.getText(StringIds.battleEnemyNameFormat).toString(), new Object[]
            {enemyName});
                    this.nameText.setText(name);
                }

                this.valueText.setText(StringIds.battleEnemySideLabel);
            }

            this.totalHp = cityData.totalHp;

            String value = String.format(res.getText(StringIds.battleTotalFormat).toString(), new Object[]
            {Integer.valueOf(this.totalHp)});

            this.title = value;

            // markerWidth 0 makes draw measure it again; frameCount 0 restarts the start-up
            // frames.
            this.markerWidth = 0;

            this.level = 0;

            this.countdown = 0;

            this.frameCount = 0;

            // Both buttons start disabled; only the player's side is enabled below, and only when
            // online.
            this.startButton.setEnabled(false);
            this.attackButton.setEnabled(false);

            // A packet whose state is already 1 is treated as a finished battle: no slots,
            // listeners or timer are set up, and draw shows only the result image.
            this.battleOver = (cityData.state == 1);

            if (this.battleOver)
            {
                this.loading = false;


            }
            else
            {
                boolean enemyMode = false;
                boolean myMode = false;

                // The three command buttons come from the panel of the player's side, and myMode
                // or enemyMode makes only that side's markers enabled.
                if (side == 0)
                {
                    if (!offlineMode)
                    {
                        startButton.setEnabled(true);
                    }

                    myMode = true;
                    firstButton = (ImageButton)this.myPanel.findViewById(ViewIds.battleMyFirstButton);
                    secondButton = (ImageButton)this.myPanel.findViewById(ViewIds.battleMySecondButton);
                    thirdButton = (ImageButton)this.myPanel.findViewById(ViewIds.battleMyThirdButton);

                }
                else if (side == 1)
                {
                    if (!offlineMode)
                    {
                        attackButton.setEnabled(true);
                    }

                    enemyMode = true;
                    firstButton = (ImageButton)this.enemyPanel.findViewById(ViewIds.battleEnemyFirstButton);
                    secondButton = (ImageButton)this.enemyPanel.findViewById(ViewIds.battleEnemySecondButton);
                    thirdButton = (ImageButton)this.enemyPanel.findViewById(ViewIds.battleEnemyThirdButton);
                }

                firstButton.setOnClickListener(new ModeZeroClickListener(this));
                secondButton.setOnClickListener(new ModeOneClickListener(this));
                thirdButton.setOnClickListener(new ModeTwoClickListener(this));

                // The selection is cleared before slots are rebound.
                selectedUnit = null;
                ArrayList myStats = cityData.myStats;

                if (myStats != null)
                {
                    int myCount = myStats.size();
                    CityStats datas = null;
                    int type = 0;

                    if (myCount > 0)
                    {
                        for (int j = 0; j < myCount; j += 1)
                        {
                            datas = (CityStats)myStats.get(j);
                            type = datas.attackA;

                            // Each category-1 entry fills the slot for its type: slotIndex is the
                            // array index, level is the raw type, and variant and enabled come
                            // from the packet and side.
                            if (UnitTypes.getTypeCategory(type) == 1)
                            {
                                int unitIndex = UnitTypes.getArrayIndex(type);

                                this.mySlots[unitIndex].slotIndex = unitIndex;
                                this.mySlots[unitIndex].level = type;
                                this.mySlots[unitIndex].setVariant(cityData.myVariant, true);
                                this.mySlots[unitIndex].enabled = myMode;

                                this.mySlots[unitIndex].setShown(true);
                            }
                        }

                        int i = this.mySlots.length;

                        // Views are added in slot order rather than packet order, so the list
                        // order follows the array index of the type.
                        for (int j = 0; j < i; j++)
                        {
                            if (UnitTypes.getTypeCategory(this.mySlots[j].level) == 1)
                            {
                                if (this.mySlots[j].shown)
                                {
                                    this.myList.addView(this.mySlots[j].root);
                                }
                            }

                        }

                    }

                }

                ArrayList enemyStats = cityData.enemyStats;

                if (enemyStats != null)
                {
                    int enemyCount = enemyStats.size();
                    CityStats datas = null;
                    int type = 0;
                    byte category = 0;

                    if (enemyCount > 0)
                    {
                        for (int j = 0; j < enemyCount; j += 1)
                        {
                            datas = (CityStats)enemyStats.get(j);
                            type = datas.attackA;
                            category = UnitTypes.getTypeCategory(type);

                            if (category == 1)
                            {
                                int unitIndex = UnitTypes.getArrayIndex(type);

                                this.enemySlots[unitIndex].slotIndex = unitIndex;
                                this.enemySlots[unitIndex].level = type;
                                this.enemySlots[unitIndex].setVariant(cityData.enemyVariant, false);
                                this.enemySlots[unitIndex].enabled = enemyMode;

                                this.enemySlots[unitIndex].setShown(true);
                            }
                            else if (category == 2)
                            {
                                int unitIndex = UnitTypes.getArrayIndex(type);

                                this.enemySlots[unitIndex].slotIndex = unitIndex;
                                this.enemySlots[unitIndex].level = type;
                                this.enemySlots[unitIndex].setVariant(cityData.enemyVariant, false);
                                // Category-2 enemy markers are shown but never enabled, whichever
                                // side is playing.
                                this.enemySlots[unitIndex].enabled = false;

                                this.enemySlots[unitIndex].setShown(true);
                                this.hasRangedEnemy = true;
                            }
                            else if (category == 3)
                            {
                                this.hasFlag = true;
                            }
                        }

                        int i = this.enemySlots.length;

                        // Enemy category-2 markers are listed first, followed by category-1
                        // markers.
                        for (int j = 0; j < i; j++)
                        {
                            if (UnitTypes.getTypeCategory(this.enemySlots[j].level) == 2)
                            {
                                if (this.enemySlots[j].shown)
                                {
                                    this.enemyList.addView(this.enemySlots[j].root);
                                }
                            }
                        }

                        i = this.enemySlots.length;

                        for (int j = 0; j < i; j++)
                        {
                            if (UnitTypes.getTypeCategory(this.enemySlots[j].level) == 1)
                            {
                                if (this.enemySlots[j].shown)
                                {
                                    this.enemyList.addView(this.enemySlots[j].root);
                                }
                            }
                        }
                    }

                }

                // The views may not be measured yet, which can leave these as 0; draw measures
                // them again during its first five frames.
                this.barRect.top = this.infoLayout.getHeight();
                this.barRect.left = this.myList.getWidth();
                this.barRect.right = (ScreenLayout.screenLong - this.enemyList.getWidth());
                this.barRect.bottom = ScreenLayout.screenShort;

                this.battleResult = 0;


                // From here each countdown tick calls update(Observable, Object); pause does not
                // remove this registration, while closeBattle and a 1125 reply do.
                GameTimer.getInstance().registerObserver(TimerIds.BATTLE_COUNTDOWN, this);


                // loading is cleared so the call below can raise and clear it itself while binding
                // the amounts and round values.
                this.loading = false;
                refreshFromPacket(packet);
            }
        }
    }

    /**
     * Closes both command panels and sends the chosen state; values other than 0, 1 and 2 only
     * close the panels.
     */
    public final void onCommand(int state)
    {
        myPanel.setVisibility(View.GONE);
        this.enemyPanel.setVisibility(View.GONE);

        if (state == 0)
        {
            requestAction(0);
        }
        else if (state == 1)
        {
            requestAction(1);
        }
        else if (state == 2)
        {
            requestAction(2);
        }
    }

    @Override
    public final void onMove(int direction, int range)
    {
    }

    @Override
    public final void onSwipe(int direction, MotionEvent event)
    {
    }

    public final void setBattleId(long id)
    {
        battleId = id;
    }

    /**
     * Paints one frame in this order: background, title, markers, flag, position lines and
     * selection preview while running, countdown digits, and the result image after the end.
     * Nothing is drawn while loading.
     */
    @Override
    public final void draw(Canvas canvas)
    {
        if (this.loading)
        {
            return;
        }

        // Views report their sizes only after layout, so the bar is measured again during the
        // first five frames and then left fixed.
        if (this.frameCount <= 4)
        {
            this.barRect.top = this.infoLayout.getHeight();
            this.barRect.left = this.myList.getWidth();
            this.barRect.right = (ScreenLayout.screenLong - this.enemyList.getWidth());
            this.barRect.bottom = ScreenLayout.screenShort;

            // The integer division gives one twentieth of the bar height: a 410 px bar gives 20,
            // and a 40 px icon then scales by 0.5. Only the width is kept; the scaled copy is
            // released.
            if ((this.markerWidth == 0) && (this.barRect.top > 0))
            {
                Bitmap markerIcon = BitmapCache.getBitmapById(codeTableD[0]);
                float scaleFactor = this.barRect.height() / 20;
                float factor = scaleFactor / markerIcon.getHeight();
                markerIcon = com.belleria.framework.util.BitmapUtils.scale(markerIcon, factor, factor);
                this.markerWidth = markerIcon.getWidth();
                BitmapCache.recycleBitmapById(codeTableD[0]);
                BitmapUtils.recycleBitmap(markerIcon);


            }

            // The flag is scaled to the full bar height and kept for drawing.
            if ((this.barRect.top > 0) && (this.flagBitmap == null))
            {
                Bitmap flagIcon = BitmapCache.getBitmapById(DrawableIds.battleFlag);
                float scaleFactor = this.barRect.height();
                float factor = scaleFactor / flagIcon.getHeight();
                flagIcon = com.belleria.framework.util.BitmapUtils.scale(flagIcon, factor, factor);
                this.flagBitmap = flagIcon;
                BitmapCache.recycleBitmapById(DrawableIds.battleFlag);
            }

            // Because barRect is rebuilt from the views on each of these frames, these
            // subtractions are applied once per measurement and do not pile up.
            if (this.hasRangedEnemy)
            {
                this.barRect.right -= this.markerWidth;
            }

            if ((this.hasFlag) && (this.flagBitmap != null))
            {
                this.barRect.right -= this.flagBitmap.getWidth();
            }

            this.frameCount += 1;
        }

        Bitmap bitmap = loadBackground();

        if (bitmap != null)
        {
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        }

        // Markers and lines wait until the fourth frame, when the geometry has had time to settle.
        if (this.frameCount < 4)
        {
            return;
        }

        paint.setTextSize(40.0F);
        paint.setColor(Color.WHITE);
        // Centred horizontally by subtracting the measured text width from the screen's long side.
        canvas.drawText(this.title, (ScreenLayout.screenLong - paint.measureText(this.title)) / 2,
                this.barRect.bottom - 80, paint);
        paint.setTextSize(10.0F);
        paint.setColor(Color.WHITE);

        int mCount = mySlots.length;

        ArmyMarker marker = null;

        for (int i = 0; i < mCount; i++)
        {
            marker = mySlots[i];

            if (marker.shown)
            {
                marker.draw(canvas);
            }
        }

        paint.setColor(Color.WHITE);

        int eCount = enemySlots.length;

        for (int j = 0; j < eCount; j++)
        {
            marker = enemySlots[j];

            if (marker.shown)
            {
                marker.draw(canvas);
            }
        }

        if ((this.hasFlag) && (this.flagCount > 0) && (this.flagBitmap != null))
        {
            // The flag sits just right of the shortened bar, in the space reserved above.
            canvas.drawBitmap(flagBitmap, this.barRect.right, this.barRect.top, paint);

            if (this.flagCount < maxDamage)
            {
                // Grey out the lost part of the flag from the top.
                float scaleFactor = maxDamage - this.flagCount;
                // Example: maxDamage 300 and flagCount 120 give 180/300 = 0.6, so the top 60% of
                // the flag's height is redrawn with the grey paint.
                float factor = scaleFactor / maxDamage;
                int height = (int)(factor * this.flagBitmap.getHeight());
                this.srcRect.left = 0;
                this.srcRect.top = 0;
                this.srcRect.right = this.flagBitmap.getWidth();
                this.srcRect.bottom = height;
                this.dstRect.left = this.barRect.right;
                this.dstRect.top = this.barRect.top;
                this.dstRect.right = (this.dstRect.left + this.flagBitmap.getWidth());
                this.dstRect.bottom = (this.dstRect.top + height);
                canvas.drawBitmap(this.flagBitmap, this.srcRect, this.dstRect, GameUtils.getGreyPaint());
            }

        }

        if (!this.battleOver)
        {
            // Only the player's own line is drawn: red from the left for side 0 and blue from the
            // right for side 1, and each only while that side still has units.
            if (this.side == 0)
            {
                if (myTotal > 0)
                {
                    paint.setColor(Color.RED);

                    // Example: totalHp 2100, myValue 700 and a 1000 px bar give 1400/2100 × 1000 =
                    // 666 px from the left edge.
                    int len = (int)((float)(this.totalHp - myValue) / this.totalHp * this.barRect.width());



                    // The line is kept clear of the leftmost markerWidth pixels and, while enemies
                    // remain, of the rightmost ones; with no enemies left it may reach one pixel
                    // short of the right edge.
                    if (len < this.markerWidth)
                    {
                        len = this.markerWidth;
                    }

                    int rightLen = 0;

                    if (enemyCount > 0)
                    {
                        rightLen = (this.barRect.width() - this.markerWidth);
                    }
                    else
                    {
                        rightLen = this.barRect.width() - 1;
                    }

                    if (len >= rightLen)
                    {
                        len = rightLen;
                    }

                    canvas.drawLine(this.barRect.left + len, this.barRect.top, len + this.barRect.left,
                            this.barRect.bottom, paint);
                }
            }
            else
            {
                if (enemyCount > 0)
                {
                    paint.setColor(Color.BLUE);

                    int len = (int)((float)this.enemyValue / this.totalHp * this.barRect.width());


                    if (len < this.markerWidth)
                    {
                        len = this.markerWidth;
                    }
                    int rightLen = 0;

                    // The blue line stays at least markerWidth from the left while my units
                    // remain, and may reach the left edge otherwise.
                    if (myTotal > 0)
                    {
                        rightLen = (this.barRect.width() - this.markerWidth);
                    }
                    else
                    {
                        rightLen = this.barRect.width();
                    }

                    if (len >= rightLen)
                    {
                        len = rightLen;
                    }

                    canvas.drawLine(this.barRect.right - len, this.barRect.top, this.barRect.right - len,
                            this.barRect.bottom, paint);
                }
            }

            // A selected marker with no amount left is dropped; one in state 1 shows no preview.
            if ((this.selectedUnit != null) && (this.selectedUnit.amount <= 0))
            {
                this.selectedUnit = null;


            }
            else if ((this.selectedUnit != null) && (this.selectedUnit.state != 1))
            {
                int left = 0;
                // Each unit's row is one icon height tall, stacked by slot index from the top of
                // the bar.
                int top = this.selectedUnit.icon.getHeight() * this.selectedUnit.slotIndex + this.barRect.top;
                // Pixels per point of totalHp, used to turn the marker's maxValue and rank into
                // screen distances.
                float factor = (float)this.barRect.width() / this.totalHp;
                int width = 0;
                int other = 0;
                int rightLen = 0;
                int len = 0;
                boolean skip = false;

                width = this.selectedUnit.icon.getWidth();
                len = (int)(factor * this.selectedUnit.maxValue);

                if (this.selectedUnit.side == 0)
                {
                    paint.setColor(Color.RED);

                    left = this.selectedUnit.x;

                    // For side 0, rightLen first holds the remaining distance; a value of 0 or
                    // less hides the state-2 preview.
                    rightLen = this.totalHp - this.selectedUnit.remaining;

                    // State 0 moves the preview forward by maxValue and state 2 moves it back.
                    // Forward moves are hidden when both values are equal and the marker's
                    // remaining value equals them.
                    if (this.selectedUnit.state == 0)
                    {
                        left += len;

                        if ((this.myValue == this.enemyValue) && (this.selectedUnit.remaining == this.myValue))
                        {
                            skip = true;
                        }
                    }
                    else if (this.selectedUnit.state == 2)
                    {
                        left -= len;

                        if (rightLen <= 0)
                        {
                            skip = true;
                        }
                    }
                    if (!skip)
                    {
                        // The preview's right edge is kept behind the blue line, and its left edge
                        // is not allowed below 0.
                        rightLen = this.barRect.right - (int)(this.enemyValue * factor);

                        if (left + width > rightLen)
                        {
                            left = rightLen - width;
                        }
                        if (left < 0)
                        {
                            left = 0;
                        }

                        // The icon is drawn semi-transparent at alpha 120 of 255, then alpha is
                        // restored for the lines.
                        paint.setAlpha(120);
                        canvas.drawBitmap(this.selectedUnit.icon, left, top, paint);
                        paint.setAlpha(255);
                        PathEffect previousPathEffect = paint.getPathEffect();
                        paint.setPathEffect(dashEffect);
                        // Dashed vertical line at the unit's reach (rank × factor) past the icon's
                        // right edge, joined to the icon by a dashed horizontal line at its
                        // mid-height.
                        len = (int)(factor * this.selectedUnit.rank);
                        other = left + width;

                        canvas.drawLine(other + len, this.barRect.top, other + len, this.barRect.bottom, paint);
                        int midY = top + this.selectedUnit.icon.getHeight() / 2;

                        canvas.drawLine(other, midY, other + len, midY, paint);
                        // The previous effect is restored so later lines and the next frame are
                        // drawn solid.
                        paint.setPathEffect(previousPathEffect);
                    }

                }
                else
                {
                    paint.setColor(Color.BLUE);

                    // The mirrored enemy-side case: state 0 moves the preview left and state 2
                    // moves it right, and it is hidden when the marker's remaining value is 0 or
                    // less.
                    rightLen = this.selectedUnit.remaining;

                    left = this.selectedUnit.x;

                    if (this.selectedUnit.state == 0)
                    {
                        left -= len;

                        if ((this.myValue == this.enemyValue) && (this.selectedUnit.remaining == this.enemyValue))
                        {
                            skip = true;
                        }
                    }
                    else if (this.selectedUnit.state == 2)
                    {
                        left += len;

                        if (rightLen <= 0)
                        {
                            skip = true;
                        }
                    }

                    if (!skip)
                    {
                        // The preview is kept right of the red line's position and no further
                        // right than the bar width minus markerWidth.
                        other = this.barRect.left + (int)((this.totalHp - this.myValue) * factor);

                        if (left < other)
                        {
                            left = other;
                        }

                        rightLen = this.barRect.width() - this.markerWidth;

                        if (left > rightLen)
                        {
                            left = rightLen;
                        }

                        paint.setAlpha(120);
                        canvas.drawBitmap(this.selectedUnit.icon, left, top, paint);
                        paint.setAlpha(255);
                        PathEffect previousPathEffect = paint.getPathEffect();
                        paint.setPathEffect(dashEffect);
                        len = (int)(this.selectedUnit.rank * factor);

                        canvas.drawLine(left - len, this.barRect.top, left - len, this.barRect.bottom, paint);
                        int midY = top + this.selectedUnit.icon.getHeight() / 2;

                        canvas.drawLine(left, midY, left - len, midY, paint);
                        paint.setPathEffect(previousPathEffect);
                    }
                }
            }

            // Large red digits appear only in the final window, from the threshold down to 1.
            if ((this.countdown > 0) && (this.countdown <= this.countdownThreshold))
            {
                paint.setColor(Color.RED);
                paint.setTextSize(30.0F);
                String str = String.valueOf(this.countdown);
                // Centred on screen; adding the text size to the short side before halving lowers
                // the baseline so the digits sit near the middle.
                canvas.drawText(str, (ScreenLayout.screenLong - paint.measureText(str)) / 2.0F,
                        (ScreenLayout.screenShort + paint.getTextSize()) / 2.0F, paint);
            }


        }

        if (this.battleOver)
        {
            Bitmap resultBitmap = null;

            if (this.battleResult == 1)
            {
                resultBitmap = BitmapCache.getBitmapById(DrawableIds.battleWin);
            }
            else if (this.battleResult == 2)
            {
                resultBitmap = BitmapCache.getBitmapById(DrawableIds.battleLose);
            }
            else if (this.battleResult == 3)
            {

                resultBitmap = BitmapCache.getBitmapById(DrawableIds.battleDraw);
            }

            if (resultBitmap != null)
            {
                // Subtraction binds tighter than the shift, so each offset is half the free space
                // and the image is centred.
                canvas.drawBitmap(resultBitmap, ScreenLayout.screenLong - resultBitmap.getWidth() >> 1,
                        ScreenLayout.screenShort - resultBitmap.getHeight() >> 1, this.paint);
            }
        }
    }

    /**
     * Dispatches network replies. A result code of 1 is handled by message type, and -1 shows the
     * error text in a dialog. Other result codes are ignored.
     */
    @Override
    public final void onResult(NetRequest request)
    {
        int status = request.resultCode;

        if (status == 1)
        {
            if (request.messageType == 1108)
            {
                CityInfoPacket packet = (CityInfoPacket)request;

                // A reply for a new round, or one that arrives after the end, is applied. A reply
                // for the same unfinished round is sent again with battleId, so the screen keeps
                // polling behind the overlay until the round changes.
                if ((packet.info.level != level) || (battleOver))
                {
                    refreshFromPacket(packet);
                    GameActivity.activeInstance.hideOverlay();
                }
                else if (packet.info.finished == 0)
                {
                    GameActivity.activeInstance.showOverlay();

                    packet.cityId = battleId;
                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1108});
                }
                else
                {
                    refreshFromPacket(packet);
                    GameActivity.activeInstance.hideOverlay();
                }


            }
            else if (request.messageType == 1109)
            {
                // The server's reply decides the marker's new state.
                StatusPacket packet = (StatusPacket)request;
                this.selectedUnit.setState(packet.detail.state);

                // Inside the final window the overlay stays up; update(Observable) showed it and
                // the next round's reply hides it.
                if (this.countdown > this.countdownThreshold)
                {
                    GameActivity.activeInstance.hideOverlay();
                }
            }
            else if (request.messageType == 1124)
            {
                NamedTimePacket packet = (NamedTimePacket)request;
                PanelConfirmDialog dialog = new PanelConfirmDialog(this, packet.name);
                PanelManager.show(GameActivity.activeInstance, dialog);
                GameActivity.activeInstance.hideOverlay();
            }
            else if (request.messageType == 1125)
            {
                // Ends the battle: ticks stop, overlay mode ends, and the server's text appears in
                // a dialog.
                GameTimer.getInstance().deleteObserver(this);

                GameActivity.activeInstance.exitOverlayMode();
                TextTimePacket packet = (TextTimePacket)request;
                PanelManager.show(GameActivity.activeInstance,
                        new TextDialog(GameActivity.activeInstance, packet.text));
                GameActivity.activeInstance.hideOverlay();
            }
        }
        else if (status == -1)
        {
            PanelManager.show(GameActivity.activeInstance,
                    new TextDialog(GameActivity.activeInstance, request.errorMessage));
            GameActivity.activeInstance.hideOverlay();
        }
    }

    @Override
    public final boolean onTouch(MotionEvent event)
    {
        // Any touch release closes both command panels; the event is always reported as consumed.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            myPanel.setVisibility(View.GONE);
            enemyPanel.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Clears the screen's views and bitmaps and the session's secondary panel; the timer
     * registration and battle values stay as they are.
     */
    @Override
    public final void pause()
    {
        reset();

        GameActivity.activeInstance.getGameSession().clearSecondaryPanel();
    }

    @Override
    public final void onTap(int tapCount, int tapType)
    {

    }

    @Override
    public final void resume()
    {

    }

    @Override
    public final void onTouchDown(int b, int a)
    {


    }

    /**
     * Fixed identifier that this screen reports to the framework.
     */
    @Override
    public final int getState()
    {
        return 3;
    }

    @Override
    public final void dispose()
    {


    }

    @Override
    public final void update()
    {
    }

    @Override
    public final void onTouchEnd()
    {
    }

    /**
     * Stops the countdown ticks before leaving overlay mode, so no further round requests are
     * sent.
     */
    public final void closeBattle()
    {
        GameTimer.getInstance().deleteObserver(this);
        GameActivity.activeInstance.exitOverlayMode();
    }

    /**
     * Fills the cached 1108 packet with a fixed offline battle and the first preset row, ready for
     * start3 to read. The player is side 1 with 10000 ms rounds, which gives an 11-tick countdown
     * each round. In preset row 4 all of my amounts are 0 while the enemy's are not, so for side 1
     * refreshFromPacket ends the battle with result 1.
     */
    public final void initDefaultBattle()
    {
        battleOver = false;
        level = 0;
        battleResult = 0;
        CityInfoPacket packet = (CityInfoPacket)NetManager.getInstance().createPacket(1108);

        CityData cityData = packet.info;
        cityData.battleType = 2;
        cityData.cityLevel = 1;
        cityData.side = 1;
        cityData.myVariant = 0;
        cityData.enemyVariant = 1;
        cityData.myName = GameActivity.activeInstance.getString(StringIds.tutorialMyName);
        cityData.enemyName = GameActivity.activeInstance.getString(StringIds.tutorialEnemyName);
        cityData.myRank = -1;
        cityData.myMinValue = 0;
        cityData.enemyRank = -1;
        cityData.enemyMinValue = 0;
        cityData.panelX = 200;
        cityData.panelY = 380;
        cityData.panelWidth = 487;
        cityData.panelHeight = 311;
        cityData.myHint = GameActivity.activeInstance.getString(StringIds.tutorialHint);
        cityData.enemyHint = GameActivity.activeInstance.getString(StringIds.tutorialHint);
        cityData.durationMs = 10000;
        cityData.note = "";
        cityData.finished = 0;

        // level was just set to 0, so this loads row 0, whose state 0 keeps the battle running
        // when start3 reads it.
        applyPreset(level);
    }

    public final int getLevel()
    {
        return this.level;
    }

    public final View getPreviewView()
    {
        return this.mapImage;
    }

    public final View getCancelButton()
    {
        return this.secondButton;
    }

    public final void showPanel()
    {
        this.enemyPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the enemy marker for unit type 5, sends a command with its current state, and
     * scrolls the enemy list to 200 px above the top of the player's list's third child, which
     * must exist.
     */
    public final void scrollToSecond()
    {
        ScrollView scrollView = this.enemyScroll;
        int top = this.myList.getChildAt(2).getTop();
        int slotIndex = UnitTypes.getArrayIndex(5);
        this.selectedUnit = this.enemySlots[slotIndex];
        this.selectedRank = this.selectedUnit.rank;
        requestAction(this.selectedUnit.state);
        scrollView.scrollTo(0, top - 200);
    }

    public final View getEnemyChild()
    {
        return this.enemyList.getChildAt(2);
    }

    /**
     * Timer callback run once per countdown tick. It lowers the countdown and updates the timer
     * text. At the threshold it closes the panels and resets the guide hint. At 0 it starts the
     * next round, online by requesting packet 1108 and offline by loading the next preset row.
     * Nothing happens while loading or once the countdown is already 0.
     */
    @Override
    public final void update(Observable observable, Object data)
    {

        if ((!this.loading) && (this.countdown > 0))
        {
            this.countdown -= 1;

            // Within the final window the overlay is shown once and kept up.
            if (this.countdown <= this.countdownThreshold)
            {
                if (!GameActivity.activeInstance.isOverlayShown())
                {
                    GameActivity.activeInstance.showOverlay();
                }
            }

            String cdText = String.format(GameActivity.activeInstance.getResources().getText(StringIds.battleCountdownFormat).toString(),
                    new Object[]
            {Integer.valueOf(this.countdown)});
            this.timerText.setText(cdText);

            // Commands end at the threshold: panels close so no new selection is made before the
            // round resolves.
            if (this.countdown == this.countdownThreshold)
            {
                if (GuideOverlay.isActive())
                {
                    GuideOverlay.getInstance().resetHint();
                }

                this.myPanel.setVisibility(View.GONE);
                this.enemyPanel.setVisibility(View.GONE);
            }
            else if (this.countdown == 0)
            {
                // The overlay covers the wait for the next round; onResult hides it when the reply
                // is applied.
                GameActivity.activeInstance.showOverlay();
                this.timerText.setText("");

                CityInfoPacket packet = (CityInfoPacket)NetManager.getInstance().createPacket(1108);

                if (!offlineMode)
                {
                    packet.cityId = battleId;

                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1108});
                }
                else
                {
                    // Offline example: from level 0 a tick at zero moves to level 1, writes row 1
                    // into the cached packet and applies it, which restarts the countdown from
                    // durationMs.
                    if (level < presetTable.length)
                    {
                        level += 1;

                        applyPreset(level);

                        refreshFromPacket(packet);
                    }

                    // Offline rounds need no reply, so the overlay is hidden at once.
                    GameActivity.activeInstance.hideOverlay();
                }
            }
        }
    }
}
