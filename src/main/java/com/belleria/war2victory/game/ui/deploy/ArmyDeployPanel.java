/*
 * Lets the player build a deployment: one slider row per available hero entry, an optional or
 * required target, and an optional officer, with live cost, total and remaining figures. The
 * constructor reads several cached packets from NetManager and derives constant factors from them.
 * It then runs the refresh methods and finally wires the buttons through setupButtons. The pick
 * callbacks, onItemPicked for the officer and onValueChosen for the target, change the shared
 * state and rerun the refresh methods that read it. DeployConfirmListener then calls
 * fillDeployData to copy everything into stats for packet 1133, and onResult handles that reply
 * and the follow-up replies it subscribes to.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.battle.HeroMessage;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.c.b.listpacket.StatsExPacket;
import com.belleria.war2victory.c.b.listpacket.UnitStats;
import com.belleria.war2victory.net.message2.InventoryItem;
import com.belleria.war2victory.net.message2.MapStatePacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.network.protocol.message.IntListPacket;
import com.belleria.war2victory.network.protocol.message.StatusPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ArmyDeployPanel extends BottomBarPage implements ResultListener, BitmapCallback, ItemCallback, ValueCallback {
   public double baseValue;
   public double capacity;
   /**
    * Capacity left after the discounted cost and the five bonus amounts, set by refreshRemaining;
    * a negative value disables the recall and deploy buttons.
    */
   public int remaining;
   /**
    * Each of the five bonus amounts is subtracted from capacity in refreshRemaining and copied by
    * fillDeployData into stats.gold, coin, gem, token and honor in this order.
    */
   public int bonusAttack;
   public int bonusDefense;
   public int bonusMorale;
   public int bonusSupply;
   public int bonusRange;
   LinearLayout leftPanel;
   LinearLayout rightPanel;
   private LinearLayout unitContainer;
   private View statusPanel;
   /**
    * Set by onValueChosen and cleared by ResetDeployListener; for types 2 and 3 the deploy button
    * is enabled only while it is true.
    */
   boolean hasTarget;
   double ratioValue;
   private int totalCost;
   /**
    * Target armor plus morale, reset to 0 when the target is cleared; refreshTotalCost multiplies
    * it by 100.
    */
   int troopTotal;
   /**
    * Level of the chosen officer, 0 without one; refreshTotalCost adds it as a percentage of the
    * base amount.
    */
   int bonusLevel;
   /**
    * Null when no officer is chosen; otherwise its rank is a percent discount on baseValue in
    * refreshCostText and refreshRemaining.
    */
   private InventoryItem selectedGeneral;
   private View topBar;
   private View bottomBar;
   int reserveCountA;
   int reserveCountB;
   protected ImageView portraitView;
   protected ImageView officerImage;
   protected Button startButton;
   protected Button selectButton;
   protected Button removeButton;
   protected Button editButton;
   protected Button undoButton;
   protected Button awardButton;
   protected TextView nameText;
   protected TextView levelText;
   protected TextView costText;
   protected TextView officerNameText;
   protected TextView powerText;
   protected TextView timeText;
   protected TextView totalText;
   protected TextView capacityText;
   protected TextView remainingText;
   protected TextView label1Text;
   protected TextView valueText;
   protected TextView label2Text;
   protected TextView value2Text;
   protected Button helpButton;
   protected Button recallButton;
   protected Button deployButton;
   protected Button dismissButton;
   /**
    * Id of the chosen officer, or -1 with none; sent as stats.slot.
    */
   private int selectedId = -1;
   /**
    * Shown in the type 5 special row and sent as stats.star; a positive valueA picks the bonus
    * variant of the success message in onResult, while valueB is shown beside it and sent as
    * stats.lv.
    */
   public int valueA = 0;
   public int valueB = 0;
   private boolean hideBars = false;
   /**
    * Maps a unit index to the RangeSlider of its row; each DeployUnitSlot adds its own entry.
    */
   Hashtable buttonMap = new Hashtable();
   /**
    * Types 1, 4 and 5 make the target optional, 2 and 3 require one; fillDeployData turns the type
    * into stats.rank.
    */
   final byte deployType;
   /**
    * Shared scratch buffer, cleared before each use here and in DeployUnitSlot.
    */
   protected final StringBuilder builder;
   /**
    * Unit index to DeployUnitSlot, filled by setupButtons and read by fillDeployData for each
    * selected index.
    */
   protected SparseArray slots;
   protected UnitStats stats;
   /**
    * Integer unit indices whose slider amounts are sent; each must be a key in slots.
    */
   protected final ArrayList selected;
   final double distance;
   final double offset;
   final float ratioX;
   final float ratioType;
   final float ratioWidth;
   final float ratioTitle;
   final double rangeValue;
   /**
    * Percent bonus from packet 1101 that refreshTotalCost adds to the total.
    */
   final int depth;
   final int levelA;
   final int levelB;
   /**
    * Must be set before setupButtons runs, because each DeployUnitSlot looks up its hero here.
    */
   HeroMessage heroMessage;

   /**
    * Containers are created before build(). The refresh calls wait until levelB and depth are set,
    * since refreshTotalCost reads both. setupButtons comes last because the slots it creates read
    * heroMessage.
    */
   public ArmyDeployPanel(Context context, BasePage parent, byte type, int x, int y, int sum, boolean hideBars) {
      super(context, parent);
      this.deployType = type;
      this.hideBars = hideBars;
      this.builder = new StringBuilder();
      this.slots = new SparseArray();
      this.stats = new UnitStats();
      this.selected = new ArrayList();
      this.build();
      EntryRecord entry = ((EntryListPacket)NetManager.getInstance().getPacket(501)).findEntry(GameConfig.expireTime);
      this.stats.hp = x;
      this.stats.mp = y;
      this.stats.sum = sum;
      // distance between the looked-up entry and the target position
      int dx = entry.count - x;
      int dy = entry.price - y;
      // Example: dx 3 and dy 4 give the square root of 25, which is 5.
      this.distance = Math.sqrt((double)(dy * dy + dx * dx));
      this.offset = (double)0.0F;
      MapStatePacket mapState = (MapStatePacket)NetManager.getInstance().getPacket(1101);
      // Dividing by 100 turns a packet value of 150 into a factor of 1.5.
      this.ratioX = (float)mapState.x / 100.0F;
      this.ratioType = (float)mapState.type / 100.0F;
      this.ratioWidth = (float)mapState.width / 100.0F;
      this.ratioTitle = Double.valueOf(mapState.title).floatValue();
      this.rangeValue = Double.valueOf(mapState.subtitle);
      this.depth = mapState.depth;
      this.levelA = RequirementChecks.findUnitLevel(20);
      // levelB feeds refreshTotalCost and the award dialog.
      this.levelB = RequirementChecks.findUnitLevel(13);
      this.heroMessage = (HeroMessage)NetManager.getInstance().getPacket(811);
      this.refreshTotalCost();
      this.refreshCostText();
      this.setTimeText((int)this.ratioValue);
      this.refreshCapacity();
      this.refreshRemaining();
      this.refreshSpecialRow();
      this.setupButtons();
   }

   /**
    * Rows are added only for entries with a positive value and type category 1, and each entry's
    * value goes to its row's slider. A duplicate index adds a second row but replaces the first
    * one in slots.
    */
   private void setupButtons() {
      ArrayList heroes = ((CityDetailPacket)NetManager.getInstance().getPacket(513)).heroes;
      int count = heroes.size();

      for(int index = 0; index < count; ++index) {
         PairInfo pair = (PairInfo)heroes.get(index);
         if(pair.value > 0 && UnitTypes.getTypeCategory(pair.index) == 1) {
            DeployUnitSlot slot = new DeployUnitSlot(this, this.getContext(), pair);
            this.unitContainer.addView(slot.rootView);
            this.slots.put(pair.index, slot);
         }
      }

      // Start and undo open the same list; undo takes the start button's place once a target is
      // chosen.
      this.startButton.setOnClickListener(new OpenTroopListListener(this));
      this.undoButton.setOnClickListener(new OpenTroopListListener2(this));
      this.awardButton.setOnClickListener(new OpenAwardDialogListener(this));
      this.selectButton.setOnClickListener(new OpenTransferDialogListener(this));
      this.removeButton.setOnClickListener(new OpenReturnDialogListener(this));
      this.editButton.setOnClickListener(new ResetDeployListener(this));
      this.helpButton.setOnClickListener(new OpenHelpDialogListener(this));
      this.recallButton.setOnClickListener(new OpenRecallDialogListener(this));
      this.dismissButton.setOnClickListener(new OpenDismissDialogListener(this));
      if(BuffState.hideHelpButton) {
         this.helpButton.setVisibility(View.GONE);
      }

      this.deployButton.setOnClickListener(new DeployConfirmListener(this));
      // This runs after the constructor's refreshRemaining call, so recall stays disabled until
      // refreshRemaining runs again with a non-negative remaining value.
      this.recallButton.setEnabled(false);
      // View.INVISIBLE keeps the layout space. The target widgets come back in
      // onValueChosen.
      this.undoButton.setVisibility(View.INVISIBLE);
      this.editButton.setVisibility(View.INVISIBLE);
      this.leftPanel.setVisibility(View.INVISIBLE);
      this.rightPanel.setVisibility(View.INVISIBLE);
      this.statusPanel.setVisibility(View.VISIBLE);
      // Any type other than 1 to 5 keeps the layout's default labels and title.
      if(this.deployType != 1 && this.deployType != 4 && this.deployType != 5) {
         if(this.deployType == 2 || this.deployType == 3) {
            this.editButton.setVisibility(View.GONE);
            // Also overrides the constructor's refreshRemaining; deploy is enabled again by
            // onValueChosen or a later refreshRemaining once a target exists and remaining is not
            // negative.
            this.deployButton.setEnabled(false);
            this.startButton.setText(this.getContext().getResources().getText(StringIds2.deployPickTargetLabel).toString());
            int titleRes;
            if(this.deployType == 2) {
               // Types 1, 2 and 3 each set a record id; types 4 and 5 set none.
               this.setRecordId(217);
               titleRes = StringIds2.deployTitleType2;
            } else {
               this.setRecordId(218);
               titleRes = StringIds2.deployTitleType3;
            }

            this.setTitleRes(titleRes);
            this.deployButton.setText(titleRes);
         }
      } else {
         this.startButton.setText(this.getContext().getResources().getText(StringIds2.deployPickOptionalTargetLabel).toString());
         int titleRes;
         if(this.deployType == 1) {
            this.setRecordId(213);
            titleRes = StringIds2.deployTitleType1;
         } else if(this.deployType == 4) {
            titleRes = StringIds2.deployTitleType4;
         } else if(this.deployType == 5) {
            // Type 5 is the only one that hides the status panel.
            this.statusPanel.setVisibility(View.GONE);
            titleRes = StringIds2.deployTitleType5;
         } else {
            titleRes = 0;
         }

         this.setTitleRes(titleRes);
         this.deployButton.setText(titleRes);
      }

   }

   /**
    * Applies the general's discount, its rank, as a percent: base 200 with rank 25 gives 150. The
    * cost is shown rounded up, in red when it exceeds city.startTime, otherwise in yellow.
    */
   final void refreshCostText() {
      CityDetailPacket city = (CityDetailPacket)NetManager.getInstance().getPacket(513);
      double base = this.baseValue;
      double cost = base;
      if(this.selectedGeneral != null) {
         cost = base * ((double)1.0F - (double)this.selectedGeneral.rank / (double)100.0F);
      }

      if(cost > city.startTime) {
         this.powerText.setTextColor(-65536);
      } else {
         this.powerText.setTextColor(-256);
      }

      this.builder.delete(0, this.builder.length());
      this.builder.append(ceilToInt(cost));
      this.powerText.setText(this.builder);
   }

   /**
    * Rounds up any positive fraction: 149.2 gives 150 and 150.0 stays 150. A negative fraction
    * truncates toward zero, which is also its ceiling, so -1.5 gives -1.
    */
   private static int ceilToInt(double value) {
      int whole = (int)value;
      return value - (double)whole > (double)0.0F?whole + 1:whole;
   }

   void setTimeText(int seconds) {
      // The multiplication is done in int before widening, so seconds up to 2147483 convert
      // exactly.
      this.timeText.setText(GameUtils.formatElapsedTime((long)(seconds * 1000)));
   }

   /**
    * Images are applied only when loadImageByKey returns them at once; a bitmap that arrives here
    * later is not shown.
    */
   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
   }

   @Override
   public final void onResult(NetRequest request) {
      // Shared by both loops; only one branch runs per call, so each loop starts at 0.
      int index = 0;
      if(request.messageType == 1133) {
         GameActivity.activeInstance.hideOverlay();
         StatsExPacket result = (StatsExPacket)request;
         // A resultCode of -1 keeps the panel open and shows the server's error text.
         if(result.resultCode == -1) {
            PanelManager.show(this.getContext(), new TextDialog(this.getContext(), result.errorMessage));
         } else {
            this.popAll();
            if(this.valueA > 0) {
               PanelManager.show(this.getContext(), new TextDialog(this.getContext(), StringIds2.deployDoneWithBonusMessage));
            } else {
               PanelManager.show(this.getContext(), new TextDialog(this.getContext(), StringIds2.deployDoneMessage));
            }

            // Registers this panel for four follow-up messages; replies 1001 and 1007 come back
            // into the branches below.
            NetManager.getInstance().subscribe(this, GameActivity.activeInstance, new int[]{1001, 1007, 513, 1830});
            ToolsBarPanel.getInstance().refreshItem(6);
            // Decrements the rank of the first unit in the cached roster of packet 715 that has
            // the officer's id; with no match the roster is unchanged.
            if(this.selectedGeneral != null) {
               ArrayList units = ((UnitRosterPacket)NetManager.getInstance().getPacket(715)).otherUnits;
               int count = units.size();

               for(; index < count; ++index) {
                  Unit unit = (Unit)units.get(index);
                  if(unit.id == this.selectedGeneral.id) {
                     unit.rank--;
                     return;
                  }
               }

               return;
            }
         }
      } else if(request.messageType == 1001) {
         // Toolbar item 4 is refreshed only for a successful reply with a nonzero status.
         if(request.resultCode == 1 && ((StatusPacket)request).status != 0) {
            ToolsBarPanel.getInstance().refreshItem(4);
         }
      } else if(request.messageType == 1007 && request.resultCode == 1) {
         IntListPacket list = (IntListPacket)request;
         // Starting at 100 means values of 100 or more never count. Example: 5, 2 and 7 give 2,
         // which is at most 2 and goes to setTopBackground; an empty list keeps 100 and changes
         // nothing.
         int lowest = 100;

         for(; index < list.count; ++index) {
            int value = ((Integer)list.values.get(index)).intValue();
            if(value < lowest) {
               lowest = value;
            }
         }

         if(lowest <= 2) {
            GameActivity.activeInstance.setTopBackground(lowest);
         }

         return;
      }

   }

   @Override
   public final void onItemPicked(InventoryItem general) {
      this.selectedGeneral = general;
      if(general != null) {
         // The key is general.id with type 2; only a bitmap returned directly is shown.
         Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(general.id, 2, this);
         if(bitmap != null) {
            this.officerImage.setImageBitmap(bitmap);
         }

         this.selectButton.setVisibility(View.GONE);
         this.removeButton.setVisibility(View.VISIBLE);
         this.officerNameText.setVisibility(View.VISIBLE);
         this.builder.delete(0, this.builder.length());
         this.builder.append(general.name);
         this.builder.append(":");
         this.builder.append(general.description);
         this.officerNameText.setText(this.builder.toString());
         this.bonusLevel = general.level;
         this.selectedId = general.id;
      } else {
         this.officerImage.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.emptyPortrait));
         this.removeButton.setVisibility(View.GONE);
         this.selectButton.setVisibility(View.VISIBLE);
         this.officerNameText.setVisibility(View.GONE);
         this.bonusLevel = 0;
         this.selectedId = -1;
      }

      this.stats.slot = this.selectedId;
      this.refreshTotalCost();
      this.refreshCostText();
      this.refreshRemaining();
   }

   @Override
   public final void onValueChosen(Object value) {
      this.startButton.setVisibility(View.INVISIBLE);
      this.undoButton.setVisibility(View.VISIBLE);
      if(this.deployType != 1 && this.deployType != 4 && this.deployType != 5) {
         if((this.deployType == 2 || this.deployType == 3) && this.remaining >= 0) {
            this.deployButton.setEnabled(true);
         }
      } else {
         this.editButton.setVisibility(View.VISIBLE);
      }

      UnitInfo target = (UnitInfo)value;
      this.hasTarget = true;
      // fillDeployData replaces this id with -1 for types 1, 4 and 5 when no target is set.
      this.stats.exp = target.id;
      this.leftPanel.setVisibility(View.VISIBLE);
      this.rightPanel.setVisibility(View.VISIBLE);
      // The portrait is keyed by target.rank with type 0, falling back to the empty portrait.
      Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(target.rank, 0, this);
      if(bitmap != null) {
         this.portraitView.setImageBitmap(bitmap);
      } else {
         this.portraitView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.emptyPortrait));
      }

      this.nameText.setText(target.name);
      this.levelText.setText((new StringBuilder(String.valueOf(target.level))).toString());
      // Example: armor 40 plus morale 10 gives 50, which refreshTotalCost uses.
      this.troopTotal = target.armor + target.morale;
      this.costText.setText((new StringBuilder(String.valueOf(this.troopTotal))).toString());
      this.refreshCostText();
      this.refreshTotalCost();
   }

   @Override
   public final View createFooterView() {
      ViewGroup group = (ViewGroup)View.inflate(this.getContext(), LayoutIds2.deployFooter, (ViewGroup)null);
      group.setVisibility(View.VISIBLE);
      this.helpButton = (Button)group.findViewById(ViewIds.deployHelpButton);
      this.helpButton.setVisibility(View.GONE);
      this.recallButton = (Button)group.findViewById(ViewIds.deployRecallButton);
      this.deployButton = (Button)group.findViewById(ViewIds.deployConfirmButton);
      this.dismissButton = (Button)group.findViewById(ViewIds.deployDismissButton);
      return group;
   }

   @Override
   public final void refresh() {
   }

   /**
    * Runs just before DeployConfirmListener attaches stats to packet 1133. Rank codes: type 2
    * gives 0, 3 gives 1, 5 gives 2, 1 gives 3 and 4 gives 4.
    */
   protected final void fillDeployData() {
      // request mode depends on the deploy type
      if(this.deployType != 1 && this.deployType != 4 && this.deployType != 5) {
         if(this.deployType == 2) {
            this.stats.rank = 0;
         } else if(this.deployType == 3) {
            this.stats.rank = 1;
         }
      } else {
         if(!this.hasTarget) {
            this.stats.exp = -1L;
         }

         if(this.deployType == 1) {
            this.stats.rank = 3;
         } else if(this.deployType == 4) {
            this.stats.rank = 4;
         } else if(this.deployType == 5) {
            this.stats.rank = 2;
         }
      }

      this.stats.id = -1L;
      this.stats.type = 0;
      this.stats.camp = 0;
      this.stats.grade = 0;
      this.stats.race = 0;
      this.stats.atk = 0;
      int count = this.selected.size();
      // The count and each unit index are narrowed to byte, so they stay exact only up to 127; 128
      // would become -128.
      this.stats.pairCount = (byte)count;
      this.stats.keys = new byte[count];
      this.stats.values = new int[count];

      for(int index = 0; index < count; ++index) {
         int unitIndex = ((Integer)this.selected.get(index)).intValue();
         // Every selected index needs a slot here; the amount is read from its slider at send
         // time.
         DeployUnitSlot slot = (DeployUnitSlot)this.slots.get(unitIndex);
         this.stats.keys[index] = (byte)unitIndex;
         this.stats.values[index] = slot.slider.getValue();
      }

      this.stats.gold = this.bonusAttack;
      this.stats.coin = this.bonusDefense;
      this.stats.gem = this.bonusMorale;
      this.stats.token = this.bonusSupply;
      this.stats.honor = this.bonusRange;
      this.stats.star = this.valueA;
      this.stats.lv = this.valueB;
      // Keeps the slot at -1 whenever no officer is chosen, whatever selectedId held.
      if(this.selectedGeneral == null) {
         this.selectedId = -1;
      }

      this.stats.slot = this.selectedId;
   }

   public final void refreshTotalCost() {
      // base amount plus the percentage bonuses of depth and general
      int base = this.levelB * 10000 + this.troopTotal * 100;
      // Each percentage is a separate int division that truncates. Example: levelB 2 and
      // troopTotal 50 give 25000; depth 10 adds 2500 and bonusLevel 20 adds 5000, for 32500.
      this.totalCost = base + base * this.depth / 100 + base * this.bonusLevel / 100;
      this.builder.delete(0, this.builder.length());
      this.builder.append(this.totalCost);
      this.totalText.setText(this.builder);
   }

   public final void refreshCapacity() {
      this.builder.delete(0, this.builder.length());
      // The cast drops any fraction, so 99.9 shows as 99.
      this.builder.append((int)this.capacity);
      this.capacityText.setText(this.builder);
   }

   /**
    * Call again after valueA or valueB change so the shown text follows.
    */
   public final void refreshSpecialRow() {
      if(5 == this.deployType) {
         this.valueText.setVisibility(View.VISIBLE);
         this.label1Text.setVisibility(View.VISIBLE);
         this.value2Text.setVisibility(View.VISIBLE);
         this.label2Text.setVisibility(View.VISIBLE);
         this.dismissButton.setVisibility(View.VISIBLE);
         this.valueText.setText(Integer.toString(this.valueA));
         this.value2Text.setText(Integer.toString(this.valueB));
      } else {
         this.valueText.setVisibility(View.GONE);
         this.label1Text.setVisibility(View.GONE);
         this.value2Text.setVisibility(View.GONE);
         this.label2Text.setVisibility(View.GONE);
         this.dismissButton.setVisibility(View.GONE);
      }
   }

   /**
    * Uses the same discounted cost as refreshCostText. Example: capacity 500, cost 150 and bonuses
    * summing to 100 leave 250. A negative result disables recall and deploy. Otherwise recall is
    * enabled, and deploy is enabled for types 1, 4 and 5; for 2 and 3 it is enabled only with a
    * target and left unchanged without one.
    */
   public final void refreshRemaining() {
      double base = this.baseValue;
      double cost = base;
      if(this.selectedGeneral != null) {
         cost = base * ((double)1.0F - (double)this.selectedGeneral.rank / (double)100.0F);
      }

      this.remaining = (int)this.capacity - ceilToInt(cost) - (this.bonusAttack + this.bonusDefense + this.bonusMorale + this.bonusSupply + this.bonusRange);
      this.builder.delete(0, this.builder.length());
      this.builder.append(this.remaining);
      this.remainingText.setText(this.builder);
      if(this.remaining >= 0) {
         if(this.remaining >= 0) {
            this.recallButton.setEnabled(true);
         } else {
            this.recallButton.setEnabled(false);
         }

         if(this.deployType != 1 && this.deployType != 4 && this.deployType != 5) {
            if((this.deployType == 2 || this.deployType == 3) && this.hasTarget) {
               this.deployButton.setEnabled(true);
            }
         } else {
            this.deployButton.setEnabled(true);
         }
      } else {
         this.recallButton.setEnabled(false);
         this.deployButton.setEnabled(false);
      }

   }

   @Override
   public final View createContentView() {
      ViewGroup group = (ViewGroup)View.inflate(this.getContext(), LayoutIds2.deployContent, (ViewGroup)null);
      this.statusPanel = group.findViewById(ViewIds.deployStatusPanel);
      this.portraitView = (ImageView)group.findViewById(ViewIds.deployPortrait);
      this.startButton = (Button)group.findViewById(ViewIds.deployStartButton);
      this.editButton = (Button)group.findViewById(ViewIds.deployEditButton);
      this.undoButton = (Button)group.findViewById(ViewIds.deployUndoButton);
      this.awardButton = (Button)group.findViewById(ViewIds.deployAwardButton);
      this.officerImage = (ImageView)group.findViewById(ViewIds.deployOfficerImage);
      this.selectButton = (Button)group.findViewById(ViewIds.deploySelectButton);
      this.selectButton.setVisibility(View.VISIBLE);
      this.removeButton = (Button)group.findViewById(ViewIds.deployRemoveButton);
      this.removeButton.setVisibility(View.GONE);
      this.leftPanel = (LinearLayout)group.findViewById(ViewIds.deployLeftPanel);
      this.rightPanel = (LinearLayout)group.findViewById(ViewIds.deployRightPanel);
      this.nameText = (TextView)group.findViewById(ViewIds.deployNameText);
      this.levelText = (TextView)group.findViewById(ViewIds.deployLevelText);
      this.costText = (TextView)group.findViewById(ViewIds.deployCostText);
      this.officerNameText = (TextView)group.findViewById(ViewIds.deployOfficerNameText);
      this.unitContainer = (LinearLayout)group.findViewById(ViewIds.deployUnitContainer);
      this.powerText = (TextView)group.findViewById(ViewIds.deployPowerText);
      this.timeText = (TextView)group.findViewById(ViewIds.deployTimeText);
      this.totalText = (TextView)group.findViewById(ViewIds.deployTotalText);
      this.capacityText = (TextView)group.findViewById(ViewIds.deployCapacityText);
      this.remainingText = (TextView)group.findViewById(ViewIds.deployRemainingText);
      this.label1Text = (TextView)group.findViewById(ViewIds.deployLabel1Text);
      this.valueText = (TextView)group.findViewById(ViewIds.deployValueText);
      this.label2Text = (TextView)group.findViewById(ViewIds.deployLabel2Text);
      this.value2Text = (TextView)group.findViewById(ViewIds.deployValue2Text);
      this.topBar = group.findViewById(ViewIds.deployTopBar);
      this.bottomBar = group.findViewById(ViewIds.deployBottomBar);
      if(this.hideBars) {
         this.topBar.setVisibility(View.GONE);
         this.bottomBar.setVisibility(View.GONE);
      } else {
         this.topBar.setVisibility(View.VISIBLE);
         this.bottomBar.setVisibility(View.VISIBLE);
      }

      return group;
   }

   @Override
   public final void onTransitionEnd() {
   }
}
