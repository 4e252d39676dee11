/*
 * Runs one battle screen in which two sides, each with a row of unit markers, press toward each
 * other along a horizontal bar whose left and right scores move score lines inside it. start3
 * builds the layout from the CityInfoPacket kept under 1148 and registers with the game timer.
 * Timer ticks count down to each stage end, where either a new packet is requested from the server
 * or, in offline mode, the next row of stageTable is copied into the same packet. applyBattleData
 * then refreshes markers, scores and the result, and draw paints the bar, an optional gate, the
 * focused unit's ghost and the outcome. The updating flag keeps draw and the timer away from
 * half-applied data.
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
import com.belleria.framework.util.BitmapUtils;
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
import com.belleria.war2victory.io.net.game.CityDetail;
import com.belleria.war2victory.io.net.game.CityInfoPacket;
import com.belleria.war2victory.io.net.game.UnitInfoPacket;
import com.belleria.war2victory.net.message2.CityStats;
import com.belleria.war2victory.net.message2.NamedTimePacket;
import com.belleria.war2victory.net.message2.TextTimePacket;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.Observable;
import java.util.Observer;

public final class BattleScene implements Screen, ResultListener, CodeTables, Observer {
    /**
     * Dash pattern of 5 px on and 5 px off, used only for the focused unit's range lines.
     */
    private static final PathEffect dashEffect = new DashPathEffect(new float[]{5.0f, 5.0f, 5.0f, 5.0f}, 1.0f);
    /**
     * Seconds left at which the countdown is drawn, the overlay is forced up and the order panels
     * close; start3 sets it to 5 online and 3 offline.
     */
    static byte countdownLimit = 5;
    /**
     * Static, so it holds across every scene instance; when true, stage changes come from
     * stageTable and unit orders are applied locally without a request.
     */
    public static boolean offlineMode = false;
    // Offline stages: finished, stage, max hp, left score, right score, left entry count,
    // left entries (7 values each), right entry count, right entries (7 values each)
    private static final int[][] stageTable = {
            new int[]{0, 0, 2100, 2100, 0, 7,
                    2, 1500, 2100, 0, 0, 1400, 30,
                    4, 1000, 2100, 0, 0, 450, 40,
                    5, 800, 2100, 0, 0, 850, 50,
                    6, 1500, 2100, 0, 0, 700, 60,
                    10, 1500, 2100, 0, 0, 2000, 100,
                    11, 700, 2100, 0, 0, 1750, 100,
                    16, 1000, 2100, 0, 0, 5000, 10,
                    7,
                    1, 2000, 0, 0, 0, 300, 20,
                    4, 3800, 0, 1, 0, 450, 40,
                    5, 5000, 0, 1, 0, 850, 50,
                    6, 1500, 0, 0, 0, 700, 60,
                    10, 4200, 0, 1, 0, 2000, 100,
                    11, 3700, 0, 1, 0, 1750, 100,
                    16, 1600, 0, 1, 0, 5000, 10},
            new int[]{0, 1, 2100, 350, 100, 7,
                    2, 1500, 700, 0, 0, 1400, 30,
                    4, 70, 1650, 0, 0, 450, 40,
                    5, 800, 1250, 0, 0, 850, 50,
                    6, 1500, 1400, 0, 0, 700, 60,
                    10, 710, 100, 0, 0, 2000, 100,
                    11, 700, 350, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10,
                    7,
                    1, 1835, 100, 0, 0, 300, 20,
                    4, 3800, 0, 1, 0, 450, 40,
                    5, 5000, 0, 1, 0, 850, 50,
                    6, 1500, 100, 0, 0, 700, 60,
                    10, 3862, 0, 1, 0, 2000, 100,
                    11, 3700, 0, 1, 0, 1750, 100,
                    16, 0, 0, 1, 0, 5000, 10},
            new int[]{0, 2, 2100, 400, 400, 7,
                    2, 0, 350, 0, 0, 1400, 30,
                    4, 1000, 1200, 0, 0, 450, 40,
                    5, 95, 400, 0, 0, 850, 50,
                    6, 1500, 700, 0, 0, 700, 60,
                    10, 0, 100, 0, 0, 2000, 100,
                    11, 0, 350, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10,
                    7,
                    1, 1835, 400, 0, 0, 300, 20,
                    4, 3800, 400, 0, 0, 450, 40,
                    5, 4938, 350, 0, 0, 850, 50,
                    6, 1500, 400, 0, 0, 700, 60,
                    10, 3862, 100, 0, 0, 2000, 100,
                    11, 3678, 350, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10},
            new int[]{0, 3, 2100, 700, 700, 7,
                    2, 0, 350, 0, 0, 1400, 30,
                    4, 1000, 750, 0, 0, 450, 40,
                    5, 0, 400, 0, 0, 850, 50,
                    6, 183, 700, 0, 0, 700, 60,
                    10, 0, 100, 0, 0, 2000, 100,
                    11, 0, 350, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10,
                    7,
                    1, 1835, 700, 0, 0, 300, 20,
                    4, 3800, 700, 0, 0, 450, 40,
                    5, 4938, 700, 0, 0, 850, 50,
                    6, 1442, 700, 0, 0, 700, 60,
                    10, 3862, 400, 0, 0, 2000, 100,
                    11, 3678, 700, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10},
            new int[]{1, 4, 2100, 1400, 1400, 7,
                    2, 0, 350, 0, 0, 1400, 30,
                    4, 0, 750, 0, 0, 450, 40,
                    5, 0, 400, 0, 0, 850, 50,
                    6, 0, 700, 0, 0, 700, 60,
                    10, 0, 100, 0, 0, 2000, 100,
                    11, 0, 350, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10,
                    7,
                    1, 1835, 1000, 0, 0, 300, 20,
                    4, 3800, 1150, 0, 0, 450, 40,
                    5, 4938, 750, 0, 0, 850, 50,
                    6, 1442, 1400, 0, 0, 700, 60,
                    10, 3862, 700, 0, 0, 2000, 100,
                    11, 3678, 700, 0, 0, 1750, 100,
                    16, 0, 0, 0, 0, 5000, 10}};
    private Bitmap backgroundBitmap;
    /**
     * 0 while undecided, 1 for a win, 2 for a loss and 3 for a draw, matching the three result
     * bitmaps draw picks from.
     */
    private int battleResult;
    /**
     * Bar area between the two unit lists and below the info panel, down to the screen's short
     * edge; draw recomputes it over its first frames because the views may not be measured yet.
     */
    final Rect barRect;
    private ImageButton attackButton;
    /**
     * Unit whose ghost and range lines draw paints and whose level sendUnitOrder sends; cleared
     * when its amount drops to zero.
     */
    UnitMarker focusedUnit;
    /**
     * Current gate strength from the latest category-3 entry on the right side.
     */
    private int gateHp;
    Bitmap gateBitmap;
    /**
     * Set in start3 when the right side has a category-2 unit, which makes draw narrow the bar by
     * one slot width.
     */
    private boolean hasReserve;
    /**
     * Set in start3 when the right side has a category-3 entry, which makes draw reserve the gate
     * bitmap's width at the bar's right end.
     */
    private boolean hasGate;
    /**
     * True while start3 or applyBattleData is rewriting state; draw and the timer callback both
     * return early while it is set.
     */
    private boolean updating;
    private final RelativeLayout root;
    private final ImageView cityImage;
    private final ImageButton startButtonA;
    private final ImageButton startButtonB;
    private final RelativeLayout infoPanel;
    final RelativeLayout leftPanel;
    final RelativeLayout rightPanel;
    private final ScrollView leftScroll;
    private final ScrollView rightScroll;
    private final LinearLayout leftContainer;
    private final LinearLayout rightContainer;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView stageText;
    private final TextView timerText;
    private ImageButton moveButton;
    private ImageButton skillButton;
    private int terrainType;
    private int terrainLevel;
    /**
     * Side the player controls: 0 gives the left panel and red markings, 1 the right panel and
     * blue markings.
     */
    private int side;
    private int stageIndex;
    private int leftScore;
    private int rightScore;
    /**
     * Sum of attackB over the left's category-1 units as of the last applyBattleData.
     */
    int leftTotal;
    // Highest unit rank bound so far on each side (UnitMarker).
    int leftCount;
    int rightCount;
    /**
     * Sum of attackB over the right's category-1 units only; category-2 units are left out.
     */
    int rightTotal;
    /**
     * Number of draw calls that have run the layout pass; it stops counting once past 4.
     */
    private int drawFrames;
    /**
     * Width of the slot icon after scaling it to a twentieth of the bar height; 0 until the info
     * panel has a height.
     */
    int slotWidth;
    private String hpLabel;
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    public int priority = 223;
    final Paint paint = new Paint();
    /**
     * Markers are created once and indexed by UnitTypes.getArrayIndex, so a unit's slot in the
     * array decides both its list order and its row in the bar.
     */
    final UnitMarker[] leftUnits = new UnitMarker[20];
    final UnitMarker[] rightUnits = new UnitMarker[24];
    private final int slotCount = 4;
    int maxHp;
    /**
     * Whole seconds left in the current stage; 0 means no countdown is running and timer ticks are
     * ignored.
     */
    int countdownSeconds;
    int leftExtent;
    int rightExtent;
    /**
     * Static full gate strength, captured from the first nonzero reading and set back to 0 when
     * the gate reaches zero, so the next gate sets its own maximum.
     */
    private static int maxGateHp;
    /**
     * Value sent as the request id or version with every order and stage request; supplied through
     * setStartTime.
     */
    long startTime;
    /**
     * Once true it stays true until start3 reloads the battle; it stops countdown and score-line
     * drawing and shows the result icon instead.
     */
    boolean battleOver;

    /**
     * Needs GameActivity.activeInstance to be set with the battle layout loaded, since every view
     * comes from it; markers are built before any view lookups so they always exist for later
     * binding.
     */
    public BattleScene() {
        int leftIndex = 0;
        this.paint.setAntiAlias(true);
        this.barRect = new Rect();
        while (leftIndex < this.leftUnits.length) {
            this.leftUnits[leftIndex] = new UnitMarker(this, 0);
            leftIndex++;
        }
        int rightIndex = 0;
        while (rightIndex < this.rightUnits.length) {
            this.rightUnits[rightIndex] = new UnitMarker(this, 1);
            rightIndex++;
        }
        // Views are looked up once here and reused across battles; reset and start3 only change
        // their contents and visibility.
        this.root = (RelativeLayout) GameActivity.activeInstance.findViewById(ViewIds.battle_root);
        this.cityImage = (ImageView) this.root.findViewById(ViewIds.battle_city_image);
        this.startButtonA = (ImageButton) this.root.findViewById(ViewIds.battle_left_start);
        // The start buttons are hidden until the layout shows them.
        this.startButtonA.setVisibility(View.GONE);
        this.startButtonB = (ImageButton) this.root.findViewById(ViewIds.battle_right_start);
        this.startButtonB.setVisibility(View.GONE);
        this.startButtonA.setOnClickListener(new RequestClickListener(this));
        this.startButtonB.setOnClickListener(new RequestClickListener(this));
        this.cityImage.setOnClickListener(new RefreshClickListener(this));
        this.infoPanel = (RelativeLayout) this.root.findViewById(ViewIds.battle_info_panel);
        this.leftPanel = (RelativeLayout) this.root.findViewById(ViewIds.battle_left_panel);
        this.rightPanel = (RelativeLayout) this.root.findViewById(ViewIds.battle_right_panel);
        this.leftScroll = (ScrollView) this.root.findViewById(ViewIds.battle_left_scroll);
        this.rightScroll = (ScrollView) this.root.findViewById(ViewIds.battle_right_scroll);
        this.leftScroll.setVerticalScrollBarEnabled(false);
        this.leftScroll.setHorizontalScrollBarEnabled(false);
        this.rightScroll.setVerticalScrollBarEnabled(false);
        this.rightScroll.setHorizontalScrollBarEnabled(false);
        this.leftContainer = (LinearLayout) this.root.findViewById(ViewIds.battle_left_list);
        this.rightContainer = (LinearLayout) this.root.findViewById(ViewIds.battle_right_list);
        this.titleText = (TextView) this.infoPanel.findViewById(ViewIds.battle_title);
        this.subtitleText = (TextView) this.infoPanel.findViewById(ViewIds.battle_subtitle);
        this.stageText = (TextView) this.infoPanel.findViewById(ViewIds.battle_stage);
        this.timerText = (TextView) this.infoPanel.findViewById(ViewIds.battle_timer);
    }

    /**
     * Copies scores and unit amounts from a packet into the markers, then decides whether the
     * battle has ended and with what result. Left entries count only for category 1; right entries
     * of category 1 or 2 are bound and counted, and category 3 updates the gate. A null packet
     * leaves everything unchanged.
     */
    private final void applyBattleData(CityInfoPacket battleData) {
        if (battleData == null) {
            return;
        }
        // Raised so that a draw or timer tick on another pass does not see scores and markers from
        // two different packets.
        this.updating = true;
        CityDetail battleDetail = battleData.detail;
        this.leftScore = battleDetail.leftScore;
        this.rightScore = battleDetail.rightScore;
        int leftCount = 0;
        int rightCount = 0;
        int rightFrontCount = 0;
        if (battleDetail.leftStats != null) {
            int size = battleDetail.leftStats.size();
            for (int iIndex = 0; iIndex < size; iIndex++) {
                CityStats statObj = (CityStats) battleDetail.leftStats.get(iIndex);
                // attackA carries the unit level that picks both the category and the marker slot;
                // attackB is the amount summed into the side's total.
                int unitLevel = statObj.attackA;
                if (UnitTypes.getTypeCategory(unitLevel) == 1) {
                    int slotIdx = UnitTypes.getArrayIndex(unitLevel);
                    this.leftUnits[slotIdx].bind(statObj);
                    leftCount += statObj.attackB;
                }
            }
        }
        if (battleDetail.rightStats != null) {
            int size = battleDetail.rightStats.size();
            for (int iIndex = 0; iIndex < size; iIndex++) {
                CityStats statObj = (CityStats) battleDetail.rightStats.get(iIndex);
                int unitLevel = statObj.attackA;
                byte category = UnitTypes.getTypeCategory(unitLevel);
                // Both front and reserve units count toward rightCount for the win check, but only
                // front units reach rightTotal, which drives the score line.
                if (category == 1 || category == 2) {
                    int slotIdx = UnitTypes.getArrayIndex(unitLevel);
                    this.rightUnits[slotIdx].bind(statObj);
                    rightCount += statObj.attackB;
                    if (category == 1) {
                        rightFrontCount += statObj.attackB;
                    }
                } else if (category == 3) {
                    // Worked case: a first reading of 500 sets the maximum to 500; a later 200
                    // makes draw grey out 300/500 of the gate; a reading of 0 clears the maximum.
                    if (maxGateHp == 0) {
                        maxGateHp = statObj.attackB;
                    }
                    this.gateHp = statObj.attackB;
                    if (this.gateHp == 0) {
                        maxGateHp = 0;
                    }
                }
            }
        }
        this.leftTotal = leftCount;
        this.rightTotal = rightFrontCount;
        // A stage result is only taken once, when the server marks the battle finished and one
        // side has no units left. Example with side 0: left 1200 and right 0 gives result 1; with
        // side 1 the same counts give 2; equal counts give 3.
        if (!this.battleOver && battleDetail.finished == 1 && (leftCount == 0 || rightCount == 0)) {
            this.battleOver = true;
            if (leftCount == rightCount) {
                this.battleResult = 3;
            } else if (leftCount > rightCount) {
                this.battleResult = this.side == 0 ? 1 : 2;
            } else {
                this.battleResult = this.side == 0 ? 2 : 1;
            }
        }
        // Reaching stage index 40 ends the battle as a draw whatever the counts, and so does
        // endFlag 1 below.
        if (battleDetail.stageIndex >= 40) {
            this.battleOver = true;
            this.battleResult = 3;
        }
        if (battleDetail.endFlag == 1) {
            this.battleOver = true;
            this.battleResult = 3;
        }
        // Stage label and countdown update only while the battle runs, so a final packet keeps the
        // last stage number shown.
        if (!this.battleOver) {
            this.stageIndex = battleDetail.stageIndex;
            String stageMsg = GameActivity.activeInstance.getResources().getText(StringIds.battle_stage_format).toString();
            this.stageText.setText(String.format(stageMsg, Integer.valueOf(this.stageIndex + 1)));
            // Example: 4500 ms gives 4, stored as 5; the timer decrements before displaying, so
            // the first tick shows 4. A zero or negative countdown leaves the current value
            // untouched.
            int iCountdown = battleDetail.countdownMillis / 1000;
            if (iCountdown > 0) {
                this.countdownSeconds = iCountdown;
                this.countdownSeconds++;
            }
        }
        // An ended battle disables both start buttons; the subscription call runs only for a loss
        // on terrain type 2 while the EntryListPacket under 501 reports a count of exactly 1.
        if (this.battleOver) {
            this.startButtonA.setEnabled(false);
            this.startButtonB.setEnabled(false);
            if (this.battleResult == 2 && battleDetail.terrainType == 2
                    && ((EntryListPacket) NetManager.getInstance().getPacket(501)).count == 1) {
                GameActivity.activeInstance.subscribeUpdates();
            }
        }
        // Cleared last so draw and the timer only resume once every field above reflects the same
        // packet.
        this.updating = false;
    }

    /**
     * Static so click listeners holding a scene can issue an order. Online, the order travels in
     * the UnitInfoPacket under 1149 and the unit's state changes only when onResult receives the
     * reply; offline, the focused unit takes the order as its state at once.
     */
    static void sendUnitOrder(BattleScene scene, int order) {
        if (!offlineMode) {
            // The overlay goes up before sending and onResult takes it down, unless the final
            // countdown is already running.
            GameActivity.activeInstance.showOverlay();
            UnitInfoPacket pkt = (UnitInfoPacket) NetManager.getInstance().getPacket(1149);
            // The request carries the battle's startTime, with the focused unit's level filling
            // both the x and level fields and the order in y.
            pkt.id = scene.startTime;
            pkt.x = scene.focusedUnit.level;
            pkt.y = order;
            pkt.level = scene.focusedUnit.level;
            NetManager.getInstance().send(scene, GameActivity.activeInstance, new int[]{1149});
        } else if (scene.focusedUnit != null) {
            scene.focusedUnit.setState(order);
        }
    }

    /**
     * Returns the cached background or builds it: terrain type 3 picks between two field images by
     * level 6 and up, anything else picks between two city images by level above 0. The image is
     * stretched to the full landscape screen and the cache's unscaled copy is released.
     */
    private Bitmap loadBackground() {
        if (this.backgroundBitmap == null) {
            String bitmapPath;
            if (this.terrainType == 3) {
                if (this.terrainLevel >= 6) {
                    bitmapPath = "battlefield1.png";
                } else {
                    bitmapPath = "battlefield2.png";
                }
            } else if (this.terrainLevel > 0) {
                bitmapPath = "battlecity1.png";
            } else {
                bitmapPath = "battlecity2.png";
            }
            Bitmap sourceBitmap = BitmapCache.getBitmapWithFallback(bitmapPath);
            if (sourceBitmap != null) {
                this.backgroundBitmap = BitmapUtils.resizeBitmap(sourceBitmap, ScreenLayout.screenLong, ScreenLayout.screenShort);
                // Only the cache entry is released; the resized copy stays in backgroundBitmap
                // until reset drops it. If loading fails the field stays null and the next draw
                // tries again.
                BitmapCache.recycleBitmap(bitmapPath);
            }
        }
        return this.backgroundBitmap;
    }

    /**
     * Returns the scene to an empty state, used by both start3 and pause: lists emptied, markers
     * cleared, panels hidden, button references and bitmaps dropped, countdown stopped. The next
     * draw reloads the background and rebuilds the gate bitmap on demand.
     */
    private final void reset() {
        this.leftContainer.removeAllViews();
        this.rightContainer.removeAllViews();
        for (UnitMarker unitMarker : this.leftUnits) {
            unitMarker.clear();
        }
        for (UnitMarker unitMarker : this.rightUnits) {
            unitMarker.clear();
        }
        this.leftPanel.setVisibility(View.GONE);
        this.rightPanel.setVisibility(View.GONE);
        this.moveButton = null;
        this.attackButton = null;
        this.skillButton = null;
        this.backgroundBitmap = null;
        this.gateBitmap = null;
        // Win and lose bitmaps are released here; the draw bitmap is not among the ids released.
        BitmapCache.recycleBitmapById(DrawableIds.battle_result_win);
        BitmapCache.recycleBitmapById(DrawableIds.battle_result_lose);
        this.focusedUnit = null;
        this.countdownSeconds = 0;
        this.timerText.setText("");
    }

    /**
     * Builds a battle from the CityInfoPacket under 1148 and returns at once if none is stored. It
     * needs the views from the constructor and runs reset before anything else, so it can be
     * called again for a new battle.
     */
    @Override
    public final void start3() {
        CityInfoPacket battleData = (CityInfoPacket) NetManager.getInstance().getPacket(1148);
        if (battleData == null) {
            return;
        }
        // Offline stages use a shorter final countdown of 3 seconds instead of 5.
        countdownLimit = 5;
        if (offlineMode) {
            countdownLimit = 3;
        }
        // Held true through the whole rebuild and cleared just before applyBattleData, which
        // raises it again for its own work.
        this.updating = true;
        CityDetail detail = battleData.detail;
        reset();
        this.hasReserve = false;
        this.hasGate = false;
        this.terrainType = detail.terrainType;
        this.terrainLevel = detail.terrainLevel;
        loadBackground();
        Resources res = GameActivity.activeInstance.getResources();
        this.side = detail.side;
        // Side 0 gets the fixed left title and a subtitle formatted with the left name; side 1
        // gets a title formatted with the right name and a fixed subtitle. A null or empty name is
        // shown as "--".
        if (this.side == 0) {
            String cityName = detail.leftName;
            this.titleText.setText(StringIds.battle_left_title);
            if (cityName == null || cityName.equals("")) {
                String subtitleMsg = res.getText(StringIds.battle_subtitle_format).toString();
                String subtitle = String.format(subtitleMsg, "--");
                this.subtitleText.setText(subtitle);
            } else {
                String subtitleMsg = res.getText(StringIds.battle_subtitle_format).toString();
                String subtitle = String.format(subtitleMsg, cityName);
                this.subtitleText.setText(subtitle);
            }
        } else if (this.side == 1) {
            String cityName = detail.rightName;
            if (cityName == null || cityName.equals("")) {
                String titleMsg = res.getText(StringIds.battle_title_format).toString();
                String title = String.format(titleMsg, "--");
                this.titleText.setText(title);
            } else {
                String titleMsg = res.getText(StringIds.battle_title_format).toString();
                String title = String.format(titleMsg, cityName);
                this.titleText.setText(title);
            }
            this.subtitleText.setText(StringIds.battle_right_subtitle);
        }
        // hpLabel is formatted once per battle from maxHp and drawn centered near the bar's
        // bottom.
        this.maxHp = detail.maxHp;
        String hpMsg = res.getText(StringIds.battle_hp_format).toString();
        this.hpLabel = String.format(hpMsg, Integer.valueOf(this.maxHp));
        this.slotWidth = 0;
        this.stageIndex = 0;
        this.countdownSeconds = 0;
        this.drawFrames = 0;
        this.startButtonA.setEnabled(false);
        this.startButtonB.setEnabled(false);
        // A battle already finished returns here with no controls, markers or timer registration,
        // so draw shows only the background and any result already stored.
        this.battleOver = detail.finished == 1;
        if (this.battleOver) {
            this.updating = false;
            return;
        }
        boolean bLeftControl = false;
        boolean bRightControl = false;
        // Only the player's side gets an enabled start button (never offline) and has its move,
        // attack and skill buttons wired; the other side's panel stays unwired.
        if (this.side == 0) {
            if (!offlineMode) {
                this.startButtonA.setEnabled(true);
            }
            this.moveButton = (ImageButton) this.leftPanel.findViewById(ViewIds.battle_left_move);
            this.attackButton = (ImageButton) this.leftPanel.findViewById(ViewIds.battle_left_attack);
            this.skillButton = (ImageButton) this.leftPanel.findViewById(ViewIds.battle_left_skill);
            bLeftControl = true;
        } else if (this.side == 1) {
            if (!offlineMode) {
                this.startButtonB.setEnabled(true);
            }
            this.moveButton = (ImageButton) this.rightPanel.findViewById(ViewIds.battle_right_move);
            this.attackButton = (ImageButton) this.rightPanel.findViewById(ViewIds.battle_right_attack);
            this.skillButton = (ImageButton) this.rightPanel.findViewById(ViewIds.battle_right_skill);
            bRightControl = true;
        }
        this.moveButton.setOnClickListener(new PanelModeZeroListener(this));
        this.attackButton.setOnClickListener(new PanelModeOneListener(this));
        this.skillButton.setOnClickListener(new PanelModeTwoListener(this));
        this.focusedUnit = null;
        if (detail.leftStats != null) {
            int count = detail.leftStats.size();
            if (count > 0) {
                for (int iIndex = 0; iIndex < count; iIndex++) {
                    CityStats statObj = (CityStats) detail.leftStats.get(iIndex);
                    int unitLevel = statObj.attackA;
                    if (UnitTypes.getTypeCategory(unitLevel) == 1) {
                        int slotIdx = UnitTypes.getArrayIndex(unitLevel);
                        // Each marker's slot, level and variant are set from the entry; the
                        // boolean passed to setVariant is true for the left side and false for the
                        // right. Enabled follows whether the player controls this side.
                        this.leftUnits[slotIdx].slotIndex = slotIdx;
                        this.leftUnits[slotIdx].level = unitLevel;
                        this.leftUnits[slotIdx].setVariant(detail.leftVariant, true);
                        this.leftUnits[slotIdx].enabled = bLeftControl;
                        this.leftUnits[slotIdx].setShown(true);
                    }
                }
                // Views are added in array order, after every marker is set up, so list order
                // follows slot index and not packet order.
                for (UnitMarker unitMarker : this.leftUnits) {
                    if (UnitTypes.getTypeCategory(unitMarker.level) == 1 && unitMarker.shown) {
                        this.leftContainer.addView(unitMarker.root);
                    }
                }
            }
        }
        if (detail.rightStats != null) {
            int count = detail.rightStats.size();
            if (count > 0) {
                for (int iIndex = 0; iIndex < count; iIndex++) {
                    CityStats statObj = (CityStats) detail.rightStats.get(iIndex);
                    int unitLevel = statObj.attackA;
                    byte category = UnitTypes.getTypeCategory(unitLevel);
                    if (category == 1) {
                        int slotIdx = UnitTypes.getArrayIndex(unitLevel);
                        this.rightUnits[slotIdx].slotIndex = slotIdx;
                        this.rightUnits[slotIdx].level = unitLevel;
                        this.rightUnits[slotIdx].setVariant(detail.rightVariant, false);
                        this.rightUnits[slotIdx].enabled = bRightControl;
                        this.rightUnits[slotIdx].setShown(true);
                    } else if (category == 2) {
                        int slotIdx = UnitTypes.getArrayIndex(unitLevel);
                        this.rightUnits[slotIdx].slotIndex = slotIdx;
                        this.rightUnits[slotIdx].level = unitLevel;
                        this.rightUnits[slotIdx].setVariant(detail.rightVariant, false);
                        this.rightUnits[slotIdx].enabled = false;
                        this.rightUnits[slotIdx].setShown(true);
                        this.hasReserve = true;
                    } else if (category == 3) {
                        this.hasGate = true;
                    }
                }
                // Right reserves are added to the list before right front units, so they sit above
                // them.
                for (UnitMarker unitMarker : this.rightUnits) {
                    if (UnitTypes.getTypeCategory(unitMarker.level) == 2 && unitMarker.shown) {
                        this.rightContainer.addView(unitMarker.root);
                    }
                }
                for (UnitMarker unitMarker : this.rightUnits) {
                    if (UnitTypes.getTypeCategory(unitMarker.level) == 1 && unitMarker.shown) {
                        this.rightContainer.addView(unitMarker.root);
                    }
                }
            }
        }
        // First guess at the bar; the panel and lists may still be unmeasured here, which is why
        // draw recomputes it.
        this.barRect.top = this.infoPanel.getHeight();
        this.barRect.left = this.leftContainer.getWidth();
        this.barRect.right = ScreenLayout.screenLong - this.rightContainer.getWidth();
        this.barRect.bottom = ScreenLayout.screenShort;
        this.battleResult = 0;
        // From here on each BATTLE_TICK reaches update(Observable, Object), which runs the
        // countdown.
        GameTimer.getInstance().registerObserver(TimerIds.BATTLE_TICK, this);
        this.updating = false;
        // Applies the same packet again to fill amounts, scores, countdown and any end result.
        applyBattleData(battleData);
    }

    @Override
    public final void onMove(int x, int y) {
    }

    @Override
    public final void onSwipe(int pointer, MotionEvent event) {
    }

    public final void setStartTime(long time) {
        this.startTime = time;
    }

    /**
     * Paints one frame: background, then from the fourth frame the HP label, markers, gate, score
     * line, focused ghost, countdown or result. Nothing is drawn while updating is set.
     */
    @Override
    public final void draw(Canvas canvas) {
        if (this.updating) {
            return;
        }
        // Layout pass for the first five frames. Example: a bar 400 px high gives a slot icon
        // height of 400/20 = 20 px; an icon of 40 px scales by 0.5 and its scaled width becomes
        // slotWidth.
        if (this.drawFrames <= 4) {
            this.barRect.top = this.infoPanel.getHeight();
            this.barRect.left = this.leftContainer.getWidth();
            this.barRect.right = ScreenLayout.screenLong - this.rightContainer.getWidth();
            this.barRect.bottom = ScreenLayout.screenShort;
            // Both sizes wait for the info panel to have a height; slotWidth is measured once and
            // the scaled icon is released right after.
            if (this.slotWidth == 0 && this.barRect.top > 0) {
                Bitmap slotIcon = BitmapCache.getBitmapById(codeTableD[0]);
                float nScale = (float) (this.barRect.height() / 20) / slotIcon.getHeight();
                slotIcon = BitmapUtils.scale(slotIcon, nScale, nScale);
                this.slotWidth = slotIcon.getWidth();
                BitmapCache.recycleBitmapById(CodeTables.codeTableD[0]);
                com.belleria.war2victory.util.BitmapUtils.recycleBitmap(slotIcon);
            }
            // The gate bitmap is scaled to the full bar height and kept until reset; only the
            // cache's unscaled copy is released.
            if (this.barRect.top > 0 && this.gateBitmap == null) {
                Bitmap gateRaw = BitmapCache.getBitmapById(DrawableIds.battle_gate);
                float gateScale = (float) this.barRect.height() / gateRaw.getHeight();
                this.gateBitmap = BitmapUtils.scale(gateRaw, gateScale, gateScale);
                BitmapCache.recycleBitmapById(DrawableIds.battle_gate);
            }
            // Both reductions reapply on every layout pass, which is safe because barRect.right is
            // reset from the screen width just above.
            if (this.hasReserve) {
                this.barRect.right -= this.slotWidth;
            }
            if (this.hasGate && this.gateBitmap != null) {
                this.barRect.right -= this.gateBitmap.getWidth();
            }
            this.drawFrames++;
        }
        // The background is drawn on every frame, including the first three, when nothing else is
        // drawn yet.
        Bitmap bgBitmap = loadBackground();
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, 0.0f, 0.0f, this.paint);
        }
        // The first three frames stop here, so markers never draw against a bar that has not
        // settled.
        if (this.drawFrames < 4) {
            return;
        }
        this.paint.setTextSize(40.0f);
        this.paint.setColor(Color.WHITE);
        // Drawn 80 px above the bar's bottom, centered across the whole screen rather than the
        // bar.
        canvas.drawText(this.hpLabel, (ScreenLayout.screenLong - this.paint.measureText(this.hpLabel)) / 2.0f,
                this.barRect.bottom - 80, this.paint);
        this.paint.setTextSize(10.0f);
        this.paint.setColor(Color.WHITE);
        for (UnitMarker unitMarker : this.leftUnits) {
            if (unitMarker.shown) {
                unitMarker.draw(canvas);
            }
        }
        this.paint.setColor(Color.WHITE);
        for (UnitMarker unitMarker : this.rightUnits) {
            if (unitMarker.shown) {
                unitMarker.draw(canvas);
            }
        }
        // The gate sits just right of the shrunken bar at its top and is hidden once its strength
        // reaches zero.
        if (this.hasGate && this.gateHp > 0 && this.gateBitmap != null) {
            canvas.drawBitmap(this.gateBitmap, this.barRect.right, this.barRect.top, this.paint);
            if (this.gateHp < maxGateHp) {
                // Grey out the lost share of the gate from the top
                int greyHeight = (int) ((float) (maxGateHp - this.gateHp) / maxGateHp * this.gateBitmap.getHeight());
                // Source and destination cover the same top slice, so the grey paint covers only
                // the lost share.
                this.srcRect.left = 0;
                this.srcRect.top = 0;
                this.srcRect.right = this.gateBitmap.getWidth();
                this.srcRect.bottom = greyHeight;
                this.dstRect.left = this.barRect.right;
                this.dstRect.top = this.barRect.top;
                this.dstRect.right = this.barRect.right + this.gateBitmap.getWidth();
                this.dstRect.bottom = greyHeight + this.barRect.top;
                canvas.drawBitmap(this.gateBitmap, this.srcRect, this.dstRect, GameUtils.getGreyPaint());
            }
        }
        // Only the player's side line is drawn, and only while that side still has front units.
        if (!this.battleOver) {
            if (this.side == 0) {
                if (this.leftTotal > 0) {
                    this.paint.setColor(Color.RED);
                    // Red line measured from the left edge. Example: maxHp 2100, leftScore 350,
                    // bar 1050 px gives 1750/2100 * 1050 = 875 px. It is never closer than
                    // slotWidth to the left edge.
                    int iBarWidth = (int) ((float) (this.maxHp - this.leftScore) / this.maxHp * this.barRect.width());
                    if (iBarWidth < this.slotWidth) {
                        iBarWidth = this.slotWidth;
                    }
                    // With front units still on the right the line stops slotWidth short of the
                    // right end; otherwise it can reach the last pixel.
                    int rightLimit = this.rightTotal > 0 ? this.barRect.width() - this.slotWidth : this.barRect.width() - 1;
                    if (iBarWidth >= rightLimit) {
                        iBarWidth = rightLimit;
                    }
                    canvas.drawLine(this.barRect.left + iBarWidth, this.barRect.top, iBarWidth + this.barRect.left, this.barRect.bottom, this.paint);
                }
            } else if (this.rightTotal > 0) {
                this.paint.setColor(Color.BLUE);
                // Blue line measured from the right end by rightScore; example: 700 of 2100 on a
                // 1050 px bar puts it 350 px left of the right end, clamped the same way as the
                // red line.
                int iBarWidth = (int) ((float) this.rightScore / this.maxHp * this.barRect.width());
                if (iBarWidth < this.slotWidth) {
                    iBarWidth = this.slotWidth;
                }
                int leftLimit = this.leftTotal > 0 ? this.barRect.width() - this.slotWidth : this.barRect.width();
                if (iBarWidth >= leftLimit) {
                    iBarWidth = leftLimit;
                }
                canvas.drawLine(this.barRect.right - iBarWidth, this.barRect.top, this.barRect.right - iBarWidth, this.barRect.bottom, this.paint);
            }
            focusDraw:
            {
                // A unit with no amount left loses focus here, so the ghost disappears on the
                // frame after it is wiped out.
                if (this.focusedUnit != null && this.focusedUnit.amount <= 0) {
                    this.focusedUnit = null;
                } else if (this.focusedUnit != null && this.focusedUnit.state != 1) {
                    // Row is the unit's slot index times its icon height, starting at the bar top.
                    int iDrawY = this.focusedUnit.icon.getHeight() * this.focusedUnit.slotIndex + this.barRect.top;
                    // Pixels per point of maxHp; with 1050 px and 2100 points that is 0.5, so a
                    // maxValue of 300 shifts the ghost 150 px.
                    float nScale = (float) this.barRect.width() / this.maxHp;
                    int iDirOffset = (int) (this.focusedUnit.maxValue * nScale);
                    if (this.focusedUnit.side == 0) {
                        this.paint.setColor(Color.RED);
                        int iDrawX = this.focusedUnit.x;
                        int leftLost = this.maxHp - this.focusedUnit.remaining;
                        // Left state 0 moves the ghost toward the right; it is skipped when both
                        // scores are equal and the unit's remaining value equals them.
                        if (this.focusedUnit.state == 0) {
                            iDrawX += iDirOffset;
                            if (this.leftScore == this.rightScore && this.focusedUnit.remaining == this.leftScore) {
                                break focusDraw;
                            }
                        } else if (this.focusedUnit.state == 2) {
                            iDrawX -= iDirOffset;
                            if (leftLost <= 0) {
                                break focusDraw;
                            }
                        }
                        int iconWidth = this.focusedUnit.icon.getWidth();
                        // The ghost's right edge may not pass the right side's score line, and its
                        // left edge is clamped at 0.
                        int topLeft = this.barRect.right - (int) (this.rightScore * nScale);
                        if (iDrawX + iconWidth > topLeft) {
                            iDrawX = topLeft - iconWidth;
                        }
                        if (iDrawX < 0) {
                            iDrawX = 0;
                        }
                        // The ghost is drawn at alpha 120 and the alpha is put back to 255 for the
                        // lines that follow.
                        this.paint.setAlpha(120);
                        canvas.drawBitmap(this.focusedUnit.icon, iDrawX, iDrawY, this.paint);
                        this.paint.setAlpha(255);
                        // The previous path effect is saved and restored so the dash does not leak
                        // into later drawing with the shared paint.
                        PathEffect currentEffect = this.paint.getPathEffect();
                        this.paint.setPathEffect(dashEffect);
                        // Dashed vertical line at the ghost's right edge plus rank in pixels,
                        // joined to the ghost by a dashed horizontal line at mid height.
                        int rangeOffset = (int) (nScale * this.focusedUnit.rank);
                        int iconRight = iDrawX + iconWidth;
                        canvas.drawLine(iconRight + rangeOffset, this.barRect.top, iconRight + rangeOffset, this.barRect.bottom, this.paint);
                        int iMidY = this.focusedUnit.icon.getHeight() / 2 + iDrawY;
                        canvas.drawLine(iconRight, iMidY, iconRight + rangeOffset, iMidY, this.paint);
                        this.paint.setPathEffect(currentEffect);
                    } else {
                        this.paint.setColor(Color.BLUE);
                        int rightLost = this.focusedUnit.remaining;
                        int iDrawX = this.focusedUnit.x;
                        // Right-side mirror: state 0 moves the ghost left and state 2 moves it
                        // right, with the range lines drawn leftward from its left edge.
                        if (this.focusedUnit.state == 0) {
                            iDrawX -= iDirOffset;
                            if (this.leftScore == this.rightScore && this.focusedUnit.remaining == this.rightScore) {
                                break focusDraw;
                            }
                        } else if (this.focusedUnit.state == 2) {
                            iDrawX += iDirOffset;
                            if (rightLost <= 0) {
                                break focusDraw;
                            }
                        }
                        // The right ghost is kept between the left side's score line and slotWidth
                        // short of the bar's right end.
                        int leftLimit = (int) ((this.maxHp - this.leftScore) * nScale) + this.barRect.left;
                        if (iDrawX < leftLimit) {
                            iDrawX = leftLimit;
                        }
                        if (iDrawX > this.barRect.right - this.slotWidth) {
                            iDrawX = this.barRect.right - this.slotWidth;
                        }
                        this.paint.setAlpha(120);
                        canvas.drawBitmap(this.focusedUnit.icon, iDrawX, iDrawY, this.paint);
                        this.paint.setAlpha(255);
                        PathEffect currentEffect = this.paint.getPathEffect();
                        this.paint.setPathEffect(dashEffect);
                        int rangeOffset = (int) (this.focusedUnit.rank * nScale);
                        // Range is measured leftward from the ghost's left edge, the direction the
                        // right side faces.
                        canvas.drawLine(iDrawX - rangeOffset, this.barRect.top, iDrawX - rangeOffset, this.barRect.bottom, this.paint);
                        int iMidY = this.focusedUnit.icon.getHeight() / 2 + iDrawY;
                        canvas.drawLine(iDrawX, iMidY, iDrawX - rangeOffset, iMidY, this.paint);
                        this.paint.setPathEffect(currentEffect);
                    }
                }
            }
            // The red number appears only in the last countdownLimit seconds, centered on the
            // screen.
            if (this.countdownSeconds > 0 && this.countdownSeconds <= countdownLimit) {
                this.paint.setColor(Color.RED);
                this.paint.setTextSize(30.0f);
                String countdownText = String.valueOf(this.countdownSeconds);
                canvas.drawText(countdownText, (ScreenLayout.screenLong - this.paint.measureText(countdownText)) / 2.0f,
                        (ScreenLayout.screenShort + this.paint.getTextSize()) / 2.0f, this.paint);
            }
        }
        // Any result other than 1, 2 or 3 draws no icon.
        if (this.battleOver) {
            Bitmap resultIcon = null;
            if (this.battleResult == 1) {
                resultIcon = BitmapCache.getBitmapById(DrawableIds.battle_result_win);
            } else if (this.battleResult == 2) {
                resultIcon = BitmapCache.getBitmapById(DrawableIds.battle_result_lose);
            } else if (this.battleResult == 3) {
                resultIcon = BitmapCache.getBitmapById(DrawableIds.battle_result_draw);
            }
            if (resultIcon != null) {
                // Shift binds looser than subtraction, so this is (screen size - icon size) / 2,
                // centering the icon.
                canvas.drawBitmap(resultIcon, ScreenLayout.screenLong - resultIcon.getWidth() >> 1,
                        ScreenLayout.screenShort - resultIcon.getHeight() >> 1, this.paint);
            }
        }
    }

    /**
     * Handles server replies: resultCode 1 is dispatched by message type, -1 shows the error text,
     * and other codes are ignored. Every handled branch hides the overlay except the repeat
     * request for 1148 and the 1149 reply during the final countdown.
     */
    @Override
    public final void onResult(NetRequest request) {
        if (request.resultCode == 1) {
            // If the reply's stage matches the current one and the battle is still running, the
            // request is sent again until the stage advances or the end flag is set; the overlay
            // stays up while waiting.
            if (request.messageType == 1148) {
                CityInfoPacket gamePkt = (CityInfoPacket) request;
                if (gamePkt.detail.stageIndex != this.stageIndex || this.battleOver) {
                    applyBattleData(gamePkt);
                    GameActivity.activeInstance.hideOverlay();
                } else if (gamePkt.detail.endFlag == 0) {
                    GameActivity.activeInstance.showOverlay();
                    gamePkt.version = this.startTime;
                    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1148});
                } else {
                    applyBattleData(gamePkt);
                    GameActivity.activeInstance.hideOverlay();
                }
            } else if (request.messageType == 1149) {
                UnitInfoPacket unitPkt = (UnitInfoPacket) request;
                this.focusedUnit.setState(unitPkt.position.state);
                // Inside the final countdown the overlay is left up, matching update, which forces
                // it on at that point.
                if (this.countdownSeconds > countdownLimit) {
                    GameActivity.activeInstance.hideOverlay();
                }
            } else if (request.messageType == 1124) {
                NamedTimePacket confirmPkt = (NamedTimePacket) request;
                ConfirmDialog confirmDialog = new ConfirmDialog(this, confirmPkt.name);
                PanelManager.show(GameActivity.activeInstance, confirmDialog);
                GameActivity.activeInstance.hideOverlay();
            } else if (request.messageType == 1125) {
                GameTimer.getInstance().deleteObserver(this);
                GameActivity.activeInstance.exitOverlayMode();
                TextTimePacket textPkt = (TextTimePacket) request;
                TextDialog textDialog = new TextDialog(GameActivity.activeInstance, textPkt.text);
                PanelManager.show(GameActivity.activeInstance, textDialog);
                GameActivity.activeInstance.hideOverlay();
            }
        } else if (request.resultCode == -1) {
            TextDialog errorDialog = new TextDialog(GameActivity.activeInstance, request.errorMessage);
            PanelManager.show(GameActivity.activeInstance, errorDialog);
            GameActivity.activeInstance.hideOverlay();
        }
    }

    /**
     * Any finger lift hides both order panels; every event is reported as handled.
     */
    @Override
    public final boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.leftPanel.setVisibility(View.GONE);
            this.rightPanel.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Clears the scene and the session's city panel; the timer observer stays registered here and
     * is removed by unregister.
     */
    @Override
    public final void pause() {
        reset();
        GameActivity.activeInstance.getGameSession().clearCityPanel();
    }

    @Override
    public final void onTap(int x, int y) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void onTouchDown(int x, int y) {
    }

    /**
     * Always reports state 3 for this screen.
     */
    @Override
    public final int getState() {
        return 3;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void onTouchEnd() {
    }

    @Override
    public final void update() {
    }

    /**
     * Stops countdown ticks and leaves overlay mode.
     */
    public final void unregister() {
        GameTimer.getInstance().deleteObserver(this);
        GameActivity.activeInstance.exitOverlayMode();
    }

    /**
     * One timer tick: counts a second down and acts at two points, countdownLimit and zero. Ticks
     * are ignored while updating or when no countdown is running.
     */
    @Override
    public final void update(Observable observable, Object data) {
        // A zero countdown means the stage end has already been handled, so this also stops a
        // second request for the same stage.
        if (this.updating || this.countdownSeconds <= 0) {
            return;
        }
        this.countdownSeconds--;
        // From countdownLimit down the overlay is forced up, so orders cannot be started in the
        // last seconds.
        if (this.countdownSeconds <= countdownLimit && !GameActivity.activeInstance.isOverlayShown()) {
            GameActivity.activeInstance.showOverlay();
        }
        String timerMsg = GameActivity.activeInstance.getResources().getText(StringIds.battle_countdown_format).toString();
        this.timerText.setText(String.format(timerMsg, Integer.valueOf(this.countdownSeconds)));
        // Reaching the limit resets any guide hint and closes the order panels; this tick does
        // nothing else.
        if (this.countdownSeconds == countdownLimit) {
            if (GuideOverlay.isActive()) {
                GuideOverlay.getInstance().resetHint();
            }
            this.leftPanel.setVisibility(View.GONE);
            this.rightPanel.setVisibility(View.GONE);
            return;
        }
        // At zero, online play asks the server for the next stage with startTime as version, and
        // onResult takes over.
        if (this.countdownSeconds == 0) {
            GameActivity.activeInstance.showOverlay();
            this.timerText.setText("");
            CityInfoPacket gamePkt = (CityInfoPacket) NetManager.getInstance().getPacket(1148);
            // Offline, the next stageTable row is written into the stored packet's detail and
            // applied directly.
            if (!offlineMode) {
                gamePkt.version = this.startTime;
                NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1148});
            } else {
                // Example: from stage 0 the index becomes 1 and row 1 is loaded; its stage field
                // is also 1, so applyBattleData keeps stageIndex equal to the row just used.
                if (this.stageIndex < stageTable.length) {
                    this.stageIndex++;
                    CityDetail detailObj = ((CityInfoPacket) NetManager.getInstance().getPacket(1148)).detail;
                    detailObj.finished = stageTable[this.stageIndex][0];
                    detailObj.stageIndex = stageTable[this.stageIndex][1];
                    detailObj.maxHp = stageTable[this.stageIndex][2];
                    detailObj.leftScore = stageTable[this.stageIndex][3];
                    detailObj.rightScore = stageTable[this.stageIndex][4];
                    detailObj.leftStatCount = stageTable[this.stageIndex][5];
                    detailObj.leftStats.clear();
                    // Each entry takes 7 values; with 7 left entries they fill positions 6 to 54,
                    // so the right count sits at 55 and right entries start at 56.
                    int iPos = 6;
                    for (int iIndex = 0; iIndex < detailObj.leftStatCount; iIndex++) {
                        CityStats statObj = new CityStats();
                        statObj.attackA = stageTable[this.stageIndex][iPos++];
                        statObj.attackB = stageTable[this.stageIndex][iPos++];
                        statObj.defenseA = stageTable[this.stageIndex][iPos++];
                        statObj.defenseB = stageTable[this.stageIndex][iPos++];
                        statObj.speed = stageTable[this.stageIndex][iPos++];
                        statObj.range = stageTable[this.stageIndex][iPos++];
                        statObj.morale = stageTable[this.stageIndex][iPos++];
                        detailObj.leftStats.add(statObj);
                    }
                    // iPos continues past the left entries, so the rows must follow the layout
                    // exactly or every later field shifts.
                    detailObj.rightStatCount = stageTable[this.stageIndex][iPos++];
                    detailObj.rightStats.clear();
                    for (int iIndex = 0; iIndex < detailObj.rightStatCount; iIndex++) {
                        CityStats statObj = new CityStats();
                        statObj.attackA = stageTable[this.stageIndex][iPos++];
                        statObj.attackB = stageTable[this.stageIndex][iPos++];
                        statObj.defenseA = stageTable[this.stageIndex][iPos++];
                        statObj.defenseB = stageTable[this.stageIndex][iPos++];
                        statObj.speed = stageTable[this.stageIndex][iPos++];
                        statObj.range = stageTable[this.stageIndex][iPos++];
                        statObj.morale = stageTable[this.stageIndex][iPos++];
                        detailObj.rightStats.add(statObj);
                    }
                    // The same scores and markers now come from the table, and any countdown value
                    // in the detail restarts the timer.
                    applyBattleData(gamePkt);
                }
                // Offline play hides the overlay right away since no reply is awaited.
                GameActivity.activeInstance.hideOverlay();
            }
        }
    }
}
