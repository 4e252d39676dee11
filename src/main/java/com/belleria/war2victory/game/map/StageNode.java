/*
 * Models one building slot on the city map: it holds its server record (`ItemRecord`), its map
 * position, its image metrics and three frame animations. It draws itself and its level badge,
 * hit-tests taps by pixel alpha and opens the matching action menu. User actions fill a shared
 * packet from `NetManager` and request it with this node as the `ResultListener`; `onResult` then
 * switches on the message type to apply the reply through `setState` or to show a dialog. Timed
 * work runs on `state.rank`: `setState` starts an icon animation for ranks 1 and 2, `tick` counts
 * `expireTime` down, and `updateAnimations` moves rank 1 to 3 (level up) and rank 2 to 5 (level
 * down) before returning to 0. Nodes can be chained parent to child; state changes run down the
 * chain, while most user actions first climb to the root.
 */
package com.belleria.war2victory.game.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.belleria.framework.animation.FrameAnimation;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.DataProvider;
import com.belleria.war2victory.game.control.DataProviderRegistry;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.notice.NoticeValues;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.game.ui.detail.ActionDialog;
import com.belleria.war2victory.game.ui.detail.ConfirmDialog;
import com.belleria.war2victory.game.ui.detail.DetailPanel;
import com.belleria.war2victory.game.ui.detail.InfoPanel;
import com.belleria.war2victory.game.ui.detail.MenuDialog;
import com.belleria.war2victory.game.ui.detail.RecruitPanel;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.ReportEntry;
import com.belleria.war2victory.message.battle.ReportMessage;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket2;
import com.belleria.war2victory.net.packet.game.TimedRecordAltPacket;
import com.belleria.war2victory.net.packet.game.TimedRecordPacket;
import com.belleria.war2victory.net.packet.game.PositionRecordPacket;
import com.belleria.war2victory.net.packet.game.UnitInfoPacket;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.util.BitmapCache;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.Iterator;

public final class StageNode implements ResultListener {
   // Output per level for kinds 2 to 6, shown as floating text once an upgrade finishes.
   public static int[][] levelOutput = new int[][]{{100, 220, 495, 880, 1375, 1980, 2695, 3520, 4455, 5500, 6670, 7950, 9330, 10830, 12440, 14160, 16000, 18000, 20000, 22200}, {100, 220, 495, 880, 1375, 1980, 2695, 3520, 4455, 5500, 6600, 7800, 9330, 10830, 12440, 14160, 16000, 18000, 20000, 22200}, {100, 220, 495, 880, 1375, 1980, 2695, 3520, 4455, 5500, 6600, 7800, 9330, 10830, 12440, 14160, 16000, 18000, 20000, 22200}, {100, 220, 495, 880, 1375, 1980, 2695, 3520, 4455, 5500, 6600, 7800, 9330, 10830, 12440, 14160, 16000, 18000, 20000, 22200}, {100, 220, 495, 880, 1375, 1980, 2695, 3520, 4455, 5500, 6600, 7800, 9330, 10830, 12440, 14160, 16000, 18000, 20000, 22200}};
   /**
    * Width and height of the current icon bitmap, used as the on-screen box for culling and hit
    * tests.
    */
   private int imageWidth;
   /**
    * Offset from the screen position back to the image's left edge, taken from the sprite width of
    * the current image id.
    */
   private int anchorX;
   private int imageHeight;
   private int anchorY;
   /**
    * Image id whose metrics are loaded; -1 guarantees the first `loadImages` call reloads whatever
    * id it gets.
    */
   private int currentLevel;
   /**
    * Fixed map coordinates; each `draw` adds the scroll offset to them to get `screenX`/`screenY`.
    */
   public final int baseX;
   public final int baseY;
   /**
    * Last drawn screen position. `hitTest`, `drawLevel` and `chooseBubble` read these, so they
    * reflect the position from the most recent `draw`.
    */
   private int screenX;
   private int screenY;
   public ItemRecord state;
   /**
    * Timer animation created by `setState` for rank 1 or 2; when it finishes, `updateAnimations`
    * drops it and promotes the rank.
    */
   private FrameAnimation iconAnim;
   /**
    * Effect animation started by `startProgress`. While it exists, `progressAnim` neither advances
    * nor is drawn.
    */
   private FrameAnimation effectAnim;
   /**
    * Animation created when the rank moves to 3 or 5; when it finishes, the level change is
    * applied and the rank returns to 0.
    */
   private FrameAnimation progressAnim;
   /**
    * Floating output text for rank 3 on kinds 2 to 6. `textFrame` counts the frames drawn and
    * `textOffsetY` holds the height risen so far.
    */
   private String floatText;
   private int textFrame;
   private int textOffsetY;
   /**
    * Set by `sendAttack` and cleared by `startProgress`, `startEvent`, `setAuto` and
    * `requestBuild`; it decides which branch a type 511 reply takes.
    */
   public boolean waiting;
   /**
    * Set when a type 512 report succeeds and cleared by every counting `tick`.
    */
   private boolean reported;
   /**
    * Set by `sendAttack` and cleared by `openDetail` and `requestSpeedUp`; it chooses the branch
    * of a successful type 10002 reply.
    */
   private boolean attacking;
   /**
    * When true and `effectAnim` exists, `drawLevel` stops after drawing the effect.
    */
   private boolean skipAnimation;
   ActionMenu bubble;
   /**
    * When true, a successful start or use reply goes straight on to `requestUpgrade`.
    */
   private boolean autoMode;
   private final DataProvider controller;
   /**
    * Selects how replies are handled: 0 opens `DetailPanel` and 1 opens `InfoPanel` on type 511; 4
    * and 5 pick the source on type 530; any non-zero value spends bonuses on type 510. Set to -1
    * once a 530 reply is used.
    */
   int pendingAction;
   /**
    * Links for a chain of nodes that share one record's level, rank, key and animations;
    * `setParent` sets both sides.
    */
   private StageNode parent;
   private StageNode child;
   /**
    * Four values copied from `NoticeValues` by `fillBonuses` and passed to
    * `RequirementChecks.spendResources` after successful replies.
    */
   private int[] bonusValues;

   /**
    * Creates a node with a given count and kind, fixes its level at 10 and loads the image for
    * that kind.
    */
   public StageNode(int baseX, int baseY, int count, int kind) {
      this.currentLevel = -1;
      this.controller = DataProviderRegistry.getInstance().getProvider();
      this.state = new ItemRecord();
      this.baseX = baseX;
      this.baseY = baseY;
      this.state.count = count;
      this.state.level = 10;
      this.state.kind = kind;
      this.iconAnim = null;
      this.effectAnim = null;
      this.progressAnim = null;
      this.loadImages(kind);
   }

   /**
    * Creates an empty slot: the record keeps its defaults and image id 0 is loaded.
    */
   public StageNode(int baseX, int baseY) {
      this.currentLevel = -1;
      this.controller = DataProviderRegistry.getInstance().getProvider();
      this.state = new ItemRecord();
      this.baseX = baseX;
      this.baseY = baseY;
      this.loadImages(0);
   }

   /**
    * Picks the image id for a node from its kind and from cached packets, then loads it. Kind 7
    * uses 25 when report 810's flag is above 0, otherwise 26 at level 0; kind 22 does the same
    * with 23 and 24. Kind 14 uses 28 when a report entry has type equal to `state.count` and an
    * amount above 0. Kind 8 uses 27 when a hero in battle message 812 has id 1. Every other case
    * uses the kind itself; for example, kind 7 with flag 0 and level 3 loads image 7.
    */
   public static void handleState(StageNode node) {
      int kind = node.state.kind;
      if(kind == 7) {
         if(((ReportMessage)NetManager.getInstance().getPacket(810)).flag > 0) {
            node.loadImages(25);
            return;
         }

         // The flag check comes first, so a raised flag wins even at level 0.
         if(node.state.level == 0) {
            node.loadImages(26);
            return;
         }
      }

      if(kind == 22) {
         if(((ReportMessage)NetManager.getInstance().getPacket(810)).flag > 0) {
            node.loadImages(23);
            return;
         }

         if(node.state.level == 0) {
            node.loadImages(24);
            return;
         }
      }

      boolean heroFound = false;
      int found;
      if(kind == 14) {
         search: {
            ReportMessage report = (ReportMessage)NetManager.getInstance().getPacket(810);
            int count = node.state.count;
            // A report with null `entries` falls through to `found = 0`, so the kind's own image
            // is used.
            if(report.entries != null) {
               Iterator iterator = report.entries.iterator();

               do {
                  if(!iterator.hasNext()) {
                     break;
                  }

                  ReportEntry entry = (ReportEntry)iterator.next();
                  if(entry.type == count && entry.amount > 0) {
                     found = 1;
                     break search;
                  }
               } while(true);
            }

            found = 0;
         }

         if(found != 0) {
            node.loadImages(28);
            return;
         }
      }

      if(kind == 8) {
         ExtendedBattleMessage battle = (ExtendedBattleMessage)NetManager.getInstance().getPacket(812);
         // The hero scan covers only the first `heroCount` entries of `heroes`.
         if(battle.heroCount > 0) {
            int index = 0;

            while(true) {
               if(index >= battle.heroCount) {
                  break;
               }

               if(((SoldierInfo)battle.heroes.get(index)).id == 1) {
                  heroFound = true;
                  break;
               }

               ++index;
            }

            if(heroFound) {
               node.loadImages(27);
               return;
            }
         }
      }

      node.loadImages(kind);
   }

   /**
    * Reloads size and anchor only when the image id changes, so repeated calls from `handleState`
    * each frame cost nothing. The parameter is an image id (a kind or one of 23 to 28), not a
    * building level.
    */
   private void loadImages(int level) {
      if(this.currentLevel != level) {
         this.currentLevel = level;
         Bitmap bitmap = GameUtils.getIconBitmap(level);
         this.imageWidth = bitmap.getWidth();
         this.imageHeight = bitmap.getHeight();
         this.anchorX = GameUtils.getSpriteWidth(level);
         this.anchorY = GameUtils.getSpriteHeight(level);
      }

   }

   /**
    * Posts `DelayedRefreshRunnable` through `runOnUiThread`, and only while a bubble is showing,
    * so an open menu can be refreshed after a level change.
    */
   private final void showBubbleOnUi() {
      if(this.bubble != null && this.bubble.showing) {
         GameActivity.activeInstance.runOnUiThread(new DelayedRefreshRunnable(this));
      }

   }

   /**
    * Allocates the array once and then overwrites it. Slot 1 takes `NoticeValues.third` and slot 2
    * takes `second`, so the order differs from the field names.
    */
   final void fillBonuses() {
      if(this.bonusValues == null) {
         this.bonusValues = new int[4];
      }

      this.bonusValues[0] = NoticeValues.first;
      this.bonusValues[1] = NoticeValues.third;
      this.bonusValues[2] = NoticeValues.second;
      this.bonusValues[3] = NoticeValues.fourth;
   }

   /**
    * Starts a fresh effect animation on this node and, recursively, on every child, and clears
    * `waiting` on each node it reaches.
    */
   private void startProgress() {
      this.effectAnim = new FrameAnimation(GameUtils.getCachedBitmapsH(), 5);
      if(this.child != null) {
         this.child.startProgress();
      }

      this.waiting = false;
   }

   public final int toScreenX(int offset) {
      return this.baseX + offset;
   }

   /**
    * Returns the slot to an empty state (key, level and kind all 0), drops all animations and
    * loads image 0.
    */
   public final void reset() {
      this.state.key = 0L;
      this.state.level = 0;
      this.state.kind = 0;
      this.iconAnim = null;
      this.effectAnim = null;
      this.progressAnim = null;
      this.loadImages(this.state.kind);
   }

   /**
    * Draws the level badge and the overlay animations for a non-empty slot. The badge is centred
    * on the kind's frame point relative to the image's top-left. The number is drawn at the
    * badge's horizontal centre, 24 pixels below its top. A positive `shownLevel` replaces
    * `state.level`. Depends on `screenX`/`screenY` from the last `draw`.
    */
   public final void drawLevel(Canvas canvas, int shownLevel) {
      int kind = this.state.kind;
      if(kind != 0) {
         Bitmap badge = BitmapCache.getBitmapWithFallback("level_g.png");
         int badgeHeight = badge.getHeight();
         int badgeWidth = badge.getWidth();
         int badgeX = this.screenX - this.anchorX + GameUtils.getFrameWidth(kind) - badgeWidth / 2;
         int top = this.screenY - this.anchorY;
         int badgeY = GameUtils.getFrameHeight(kind) + top - badgeHeight / 2;
         canvas.drawBitmap(badge, (float)badgeX, (float)badgeY, (Paint)null);
         String label;
         if(shownLevel > 0) {
            label = String.valueOf(shownLevel);
         } else {
            label = String.valueOf(this.state.level);
         }

         int textX = badge.getWidth() / 2 + badgeX;
         int textY = badgeY + 24;
         canvas.drawText(label, (float)textX, (float)textY, GameUtils.getWhiteTextPaint());
         // The effect animation is drawn first; with `skipAnimation` set, the icon and progress
         // overlays are hidden while it plays.
         if(this.effectAnim != null) {
            this.effectAnim.drawAt(canvas, this.screenX, this.screenY);
            if(this.skipAnimation) {
               return;
            }
         }

         if(this.iconAnim != null) {
            // The icon is placed at per-kind offsets from `SpriteOffsets`, lifted 50 pixels.
            int iconX = this.screenX + SpriteOffsets.offsetX[kind];
            int iconY = SpriteOffsets.offsetY[kind] + this.screenY - 50;
            this.iconAnim.drawAt(canvas, iconX, iconY);
         }

         if(this.effectAnim == null && this.progressAnim != null) {
            this.progressAnim.drawAt(canvas, this.screenX, this.screenY);
            if(this.state.rank == 3 && this.floatText != null && this.state.kind >= 2 && this.state.kind <= 6) {
               Paint textPaint = GameUtils.getCyanTextPaint();
               if(this.textFrame > 3) {
                  // Fades the text after frame 3. Frame 4 gives 255 - 2*30 = 195, frame 10 gives
                  // 15, and frame 11 would be -15, which is clamped to 0.
                  int alpha = 255 - (this.textFrame - 2) * 30;
                  if(alpha < 0) {
                     alpha = 0;
                  }

                  textPaint.setAlpha(alpha);
               } else {
                  textPaint.setAlpha(255);
               }

               // The text rises by a shrinking step: 24 at frame 0, 12 at frame 4, 0 from frame 8
               // on. It therefore stops climbing 24+21+...+3 = 108 pixels above its start.
               int step = 24 - this.textFrame * 3;
               if(step < 0) {
                  step = 0;
               }

               this.textOffsetY += step;
               canvas.drawText(this.floatText, (float)this.screenX, (float)(this.screenY - this.textOffsetY), textPaint);
               ++this.textFrame;
            }
         }
      }

   }

   /**
    * Recomputes the screen position for this frame. It skips drawing when there is no bitmap for
    * the current image id or when the image box misses the `screenLong` by `screenShort` screen
    * rectangle. An empty slot uses the caller's paint. Otherwise the rank picks the paint: 0 uses
    * the caller's paint, 1, 2, 3 and 5 use the grey paint, 4 uses the YUV paint, and any other
    * rank is not drawn.
    */
   public final void draw(Canvas canvas, Paint paint, int offsetX, int offsetY) {
      Bitmap bitmap = GameUtils.getIconBitmap(this.currentLevel);
      if(bitmap != null) {
         this.screenX = baseX + offsetX;
         this.screenY = getScreenY(offsetY);
         int left = this.screenX - this.anchorX;
         int top = this.screenY - this.anchorY;
         if(GameUtils.rectsIntersect((float)left, (float)top, (float)this.imageWidth, (float)this.imageHeight, (float)ScreenLayout.screenLong, (float)ScreenLayout.screenShort)) {
            if(this.state.kind == 0) {
               canvas.drawBitmap(bitmap, left, top, paint);
            } else {
               switch(this.state.rank) {
               case 0:
                  canvas.drawBitmap(bitmap, left, top, paint);
                  return;
               case 1:
               case 2:
               case 3:
               case 5:
                  canvas.drawBitmap(bitmap, left, top, GameUtils.getGreyPaint());
                  return;
               case 4:
                  canvas.drawBitmap(bitmap, left, top, GameUtils.getYuvPaint());
                  return;
               default:
                  return;
               }
            }
         }
      }
   }

   /**
    * Handles every reply to requests this node sent, switching on the message type. Most branches
    * hide the overlay, then apply the reply: result code 1 means success, 0 opens `MenuDialog` and
    * -1 shows the server's error text.
    */
   @Override
   public final void onResult(NetRequest request) {
      StageNode node;
      switch(request.messageType) {
      // On success, clears timers along the whole chain. A node at level 0 becomes empty unless
      // its kind is 7 or 22, which keep their kind and get their level-0 image back from
      // `handleState`.
      case 508:
         if(request.resultCode == 1) {
            for(node = this; node != null; node = node.child) {
               node.state.rank = 0;
               node.effectAnim = null;
               node.iconAnim = null;
               if(node.state.kind != 7 && node.state.kind != 22 && node.state.level == 0) {
                  node.state.kind = 0;
               }

               handleState(node);
               node.state.expireTime = 0L;
            }
            break;
         } else {
            int resultCode = request.resultCode;
            break;
         }
      case 509:
         GameActivity.activeInstance.hideOverlay();
         if(request.resultCode == 0) {
            PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
            break;
         } else if(request.resultCode == 1) {
            // The reply's data is read back from the shared packet cached under the same type.
            TimedRecordPacket recordPacket = (TimedRecordPacket)NetManager.getInstance().getPacket(509);
            this.setState(recordPacket.detail);
            break;
         } else if(request.resultCode == -1) {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            break;
         } else {
            return;
         }
      case 510:
         GameActivity.activeInstance.hideOverlay();
         if(request.resultCode == 0) {
            PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
            break;
         } else if(request.resultCode == 1) {
            TimedRecordAltPacket recordPacket = (TimedRecordAltPacket)NetManager.getInstance().getPacket(510);
            ItemRecord record = recordPacket.detail;
            this.setState(record);
            // A level-9 record uses up one of unit 55 in roster 715. The unit is removed once its
            // rank drops to 0 or below, and a missing unit is ignored.
            if(record.level == 9) {
               UnitRosterPacket roster = (UnitRosterPacket)NetManager.getInstance().getPacket(715);
               Unit unit = roster.findUnit(55L);
               if(unit != null) {
                  --unit.rank;
                  if(unit.rank <= 0) {
                     roster.removeUnit(unit);
                  }
               }
            }

            LoginStatePacket loginState = (LoginStatePacket)NetManager.getInstance().getPacket(20007);
            GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(206);
            // Dialog 4 is shown only when sound is on, the node is kind 1 at level 4, honor is 1
            // and the login state is not 1. Auto mode does not chain on in that case.
            if(GlobalConfig.soundEnabled && this.state.kind == 1 && this.state.level == 4 && gameState.honor == 1 && loginState.state != 1) {
               GameActivity.activeInstance.showDialog(4);
            } else if(this.autoMode) {
               this.requestUpgrade();
            }

            // `startEvent` and `requestStart` set `pendingAction` to 0 before sending type 510, so
            // their replies skip this spend unless `pendingAction` changed in between.
            if(this.pendingAction != 0) {
               RequirementChecks.spendResources(this.bonusValues);
            }
            break;
         } else if(request.resultCode == -1) {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            break;
         } else {
            return;
         }
      case 511:
         GameActivity.activeInstance.hideOverlay();
         if(request.resultCode == 1) {
            PlayerDetailPacket2 detailPacket = (PlayerDetailPacket2)NetManager.getInstance().getPacket(511);
            // A `waiting` node came through `sendAttack`/`sendProgress`, so only the new expire
            // time is taken. Progress then starts with `skipAnimation` set.
            if(this.waiting) {
               this.state.expireTime = detailPacket.gold;
               this.skipAnimation = true;
               this.startProgress();
               break;
            } else {
               // Otherwise the node takes the reply's fields as its kind, count, rank and times,
               // and `expireTime` is raised to at least 1000 before a panel opens.
               this.state.kind = detailPacket.gender;
               this.state.count = detailPacket.level;
               this.state.rank = detailPacket.vipExpire;
               this.state.expireTime = detailPacket.gold;
               this.state.updateTime = detailPacket.createTime;
               if(this.state.expireTime < 1000L) {
                  this.state.expireTime = 1000L;
               }

               // `pendingAction` 0 (from `startTimeout(0)`, for example) opens the detail panel
               // and 1 opens the info panel; other values open nothing.
               switch(this.pendingAction) {
               case 0:
                  (new DetailPanel(GameActivity.activeInstance, this)).restore();
                  break;
               case 1:
                  (new InfoPanel(GameActivity.activeInstance, this)).restore();
                  return;
               default:
                  return;
               }
            }
         } else {
            if(request.resultCode == -1) {
               GameActivity.activeInstance.hideOverlay();
               PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
               break;
            }

            // A result of 0 while waiting ends the timer at once (`expireTime` 0) but still plays
            // the progress effect.
            if(request.resultCode == 0 && this.waiting) {
               this.state.expireTime = 0L;
               this.skipAnimation = true;
               this.startProgress();
               return;
            }

            return;
         }
      case 512:
         if(request.resultCode == 1) {
            // Marks the expiry report from `tick` as accepted; the next counting `tick` clears it
            // again.
            this.reported = true;
            return;
         }

         return;
      case 513:
         ResourceTicker.getInstance().loadConfig();
         return;
      case 530:
         // Any non-success result shows the error text first, and the pending branch below still
         // runs.
         if(request.resultCode != 1) {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
         }

         // `pendingAction` 4 comes from `requestUse`. The type 507 reply sent with it decides the
         // outcome, and resetting to -1 keeps a later 530 reply from applying it twice.
         if(this.pendingAction == 4) {
            this.pendingAction = -1;
            UnitInfoPacket unitInfo = (UnitInfoPacket)NetManager.getInstance().getPacket(507);
            if(unitInfo.resultCode == 1) {
               this.setState(unitInfo.unit);
               RequirementChecks.spendResources(this.bonusValues);
               if(this.autoMode) {
                  this.requestUpgrade();
               }
            } else if(unitInfo.resultCode == 0) {
               PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
            } else if(unitInfo.resultCode == -1) {
               PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, unitInfo.errorMessage));
            }
         } else if(this.pendingAction == 5) {
            this.pendingAction = -1;
            // `pendingAction` 5 takes its result from the shared data provider's session and
            // config instead of a packet.
            DataProvider provider = DataProviderRegistry.getInstance().getProvider();
            NetRequest session = provider.getSession();
            if(session.resultCode == 1) {
               this.setState(provider.getConfig());
               RequirementChecks.spendResources(this.bonusValues);
               if(this.autoMode) {
                  this.requestUpgrade();
               }
            } else if(session.resultCode == 0) {
               PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
            } else if(session.resultCode == -1) {
               PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            }
         } else {
            GameActivity.activeInstance.hideOverlay();
            int resultCode = request.resultCode;
         }

         // The overlay is hidden on every path out of type 530, including the error paths.
         GameActivity.activeInstance.hideOverlay();
         return;
      case 532:
         GameActivity.activeInstance.hideOverlay();
         if(request.resultCode == 0) {
            PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
            return;
         } else if(request.resultCode == 1) {
            // The new state comes from the controller's config. Unlike type 510, bonuses are spent
            // on every success here.
            if(this.controller != null) {
               this.setState(this.controller.getConfig());
            }

            LoginStatePacket loginState = (LoginStatePacket)NetManager.getInstance().getPacket(20007);
            GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(206);
            if(GlobalConfig.soundEnabled && this.state.kind == 1 && this.state.level == 4 && gameState.honor == 1 && loginState.state != 1) {
               GameActivity.activeInstance.showDialog(4);
            } else if(this.autoMode) {
               this.requestUpgrade();
            }

            RequirementChecks.spendResources(this.bonusValues);
            return;
         } else if(request.resultCode == -1) {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            return;
         } else {
            return;
         }
      case 719:
         GameActivity.activeInstance.hideOverlay();
         // Reply to `requestUpgrade`. Success opens the recruit panel for this node; every other
         // code shows the error text.
         if(request.resultCode == 1) {
            (new RecruitPanel(GameActivity.activeInstance, this)).restore();
            return;
         } else {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            return;
         }
      case 10002:
         // Every type 10002 reply first asks again for packet 206, with this node as listener,
         // before the action result is read.
         NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{206});
         ActionPacket action = (ActionPacket)NetManager.getInstance().getPacket(10002);
         // A code of -2 opens the dialog-package `ConfirmDialog`, which is not the detail
         // `ConfirmDialog` imported above.
         switch(action.resultCode) {
         case -2:
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(GameActivity.activeInstance, new com.belleria.war2victory.game.ui.dialog.ConfirmDialog(GameActivity.activeInstance));
            return;
         case -1:
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            return;
         case 1:
            // An attack subtracts the level of the first member in the first roster row from the
            // coins, then sends type 511. `waiting` is still true, so that reply takes the
            // progress branch.
            if(this.attacking) {
               GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getPacket(206);
               RosterPacket roster = (RosterPacket)NetManager.getInstance().getPacket(20001);
               Object member = ((RosterEntry)roster.rows.get(0)).slots.get(0);
               gameState.addCoins(-((RosterMember)member).level);
               this.sendProgress();
               return;
            }

            GameActivity.activeInstance.hideOverlay();
            // Non-attack actions (such as `requestSpeedUp`) report their own outcome in
            // `action.level`. Level 1 applies the record cached under type 510.
            if(action.level == 0) {
               PanelManager.show(GameActivity.activeInstance, new MenuDialog(GameActivity.activeInstance));
               return;
            } else if(action.level == 1) {
               TimedRecordAltPacket recordPacket = (TimedRecordAltPacket)NetManager.getInstance().getPacket(510);
               this.setState(recordPacket.detail);
               if(this.autoMode) {
                  this.requestUpgrade();
                  return;
               }

               return;
            } else if(action.level == -1) {
               PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, action.reason));
               return;
            } else {
               return;
            }
         default:
            GameActivity.activeInstance.hideOverlay();
            return;
         }
      default:
      }
   }

   /**
    * Applies a record to this node and every child. The first node stores the given record; each
    * child keeps its own record object but receives the level, rank, key and animations copied
    * from its parent. `expireTime` gets one extra second: a value of 1000 or less becomes 1000 (0
    * becomes 1000), and 5000 becomes 6000. An empty kind forces rank 0; other kinds reselect their
    * image.
    */
   public final void setState(ItemRecord state) {
      for(StageNode target = this; target != null; target = target.child) {
         target.state = state;
         if(target.state.expireTime <= 1000L) {
            target.state.expireTime = 1000L;
         } else {
            target.state.expireTime += 1000L;
         }

         if(target.state.kind != 0) {
            handleState(target);
         } else {
            target.state.rank = 0;
         }

         // Only the chain's root is added to the task bar, so a linked building appears once.
         if(target.state.rank != 0 && target.parent == null) {
            TaskNoticeBar.getInstance().addTask(target);
         }

         // Ranks 1 and 2 get a new looping icon animation; when it ends, `updateAnimations` starts
         // the level change.
         switch(target.state.rank) {
         case 1:
            target.iconAnim = new FrameAnimation(GameUtils.getCachedBitmapsD(), -1);
            break;
         case 2:
            target.iconAnim = new FrameAnimation(GameUtils.getCachedBitmapsG(), -1);
         }

         if(target.child == null) {
            return;
         }

         // The copy runs before the child's own pass, so the child's rank decides its icon
         // animation on the next loop iteration.
         target.child.state.level = target.state.level;
         target.child.state.rank = target.state.rank;
         target.child.state.key = target.state.key;
         target.child.iconAnim = target.iconAnim;
         target.child.effectAnim = target.effectAnim;
         target.child.progressAnim = target.progressAnim;
         state = target.child.state;
      }

   }

   // Holds the record as it is, with none of setState's timer and image work.
   public final void setRecord(ItemRecord record) {
      this.state = record;
   }

   /**
    * Links both ways; a parent holds one child, so a second call with the same parent replaces the
    * earlier child.
    */
   public final void setParent(StageNode parentNode) {
      this.parent = parentNode;
      parentNode.child = this;
   }

   /**
    * Puts this node's key into the shared type 510 packet and requests types 510, 513 and 715.
    * Each reply arrives separately in `onResult`. `pendingAction` 0 skips the bonus spend on the
    * 510 reply.
    */
   public final void requestStart(boolean auto) {
      this.pendingAction = 0;
      this.autoMode = auto;
      TimedRecordAltPacket recordPacket = (TimedRecordAltPacket)NetManager.getInstance().getPacket(510);
      recordPacket.time = this.state.key;
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{510, 513, 715});
   }

   /**
    * Fills the type 507 packet with the given position and this node's count, then requests 507
    * and 530. `pendingAction` 4 makes the 530 reply read the 507 result.
    */
   public final void requestUse(boolean auto, int position) {
      GameActivity.activeInstance.showOverlay();
      this.fillBonuses();
      this.pendingAction = 4;
      this.autoMode = auto;
      UnitInfoPacket unitInfo = (UnitInfoPacket)NetManager.getInstance().getPacket(507);
      int count = this.state.count;
      unitInfo.posX = position;
      unitInfo.posY = count;
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{507, 530});
   }

   /**
    * First checks the image box at the last drawn position, then accepts only pixels with alpha
    * above 0, so clicks on transparent areas go through. If `getPixel` rejects the coordinates it
    * throws `IllegalArgumentException`, and that counts as a miss.
    */
   public final boolean hitTest(int screenXIn, int screenYIn) {
      boolean hit = false;
      final int left = screenX - anchorX;
      final int top = screenY - anchorY;
      if(GameUtils.isPointInRect(screenXIn, screenYIn, left, top, imageWidth, imageHeight)) {
         Bitmap bitmap = GameUtils.getIconBitmap(currentLevel);
         int pixelX = screenXIn - left;
         int pixelY = screenYIn - top;
         try {
            hit = Color.alpha(bitmap.getPixel(pixelX, pixelY)) > 0;
         } catch (IllegalArgumentException ignored) {
         }
      }

      return hit;
   }

   /**
    * Kinds 3 to 6, 15, 17, 19 and 21 are lifted by `anchorY - 59`, so the image sits as if its
    * anchor were 59; with an anchor of 80, for example, y drops by 21. All other kinds fall
    * through and return the base position plus the offset.
    */
   public final int getScreenY(int offset) {
      int y = this.baseY + offset;
      switch(this.state.kind) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 15:
      case 17:
      case 19:
      case 21:
         y -= this.anchorY - 59;
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 16:
      case 18:
      case 20:
      default:
         return y;
      }
   }

   public final ActionMenu getBubble() {
      return this.bubble;
   }

   /**
    * Always works on the root. Kind 1 at level 4 with mana 1 asks for confirmation first. Level 9
    * opens the action dialog as a non-attack. Any other case starts the type 510 request at once.
    */
   public final void openDetail(boolean auto) {
      StageNode root = this;

      while(root.parent != null) {
         root = root.parent;
      }

      root.fillBonuses();
      if(root.state.kind == 1 && root.state.level == 4 && ((GameStatePacket)NetManager.getInstance().getPacket(206)).mana == 1) {
         PanelManager.show(GameActivity.activeInstance, new ConfirmDialog(GameActivity.activeInstance, root, auto));
      } else if(root.state.level == 9) {
         root.attacking = false;
         root.autoMode = auto;
         PanelManager.show(GameActivity.activeInstance, new ActionDialog(GameActivity.activeInstance, root, auto));
      } else {
         root.startEvent(auto);
      }
   }

   /**
    * Called once per tick under the same lock as `updateAnimations`. While rank is 1 or 2 it takes
    * 1000 off `expireTime`, so 3000 reaches 0 after three calls. At 0 or below it reports the
    * record as type 512, and it limits the icon animations of this node and its child to one more
    * loop. Once that loop ends, `updateAnimations` promotes the rank. Returns the remaining time.
    */
   public final long tick() {
      long remaining;
      synchronized(this) {
         if(this.state.rank == 1 || this.state.rank == 2) {
            this.reported = false;
            this.state.expireTime -= 1000L;
            if(this.state.expireTime <= 0L) {
               ((PositionRecordPacket)NetManager.getInstance().getPacket(512)).position = this.state;
               NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{512});
               this.iconAnim.setLoopCount(1);
               if(this.child != null) {
                  this.child.iconAnim.setLoopCount(1);
               }
            }
         }

         remaining = this.state.expireTime;
      }

      return remaining;
   }

   /**
    * Runs on the child first, then moves this node's rank on. Rank 1 becomes 3 with the level-up
    * animation and, for kinds 2 to 6, floating text of the label plus
    * `levelOutput[kind-2][level]`: kind 2 at level 3 shows 880. Rank 2 becomes 5 with the
    * level-down animation.
    */
   private final void updateAnimation() {
      if(this.child != null) {
         this.child.updateAnimation();
      }

      switch(this.state.rank) {
      case 1:
         this.state.rank = 3;
         this.progressAnim = new FrameAnimation(GameUtils.getCachedBitmapsF(), 0);
         this.floatText = null;
         this.textFrame = 0;
         // Text starts 24 pixels above the image's top-left row (y measured as `screenY` minus
         // this value).
         this.textOffsetY = 24 - this.anchorY;
         if(this.state.level >= 0) {
            int kind = this.state.kind;
            int labelId;
            int amount;
            if(kind == 2) {
               // Each `levelOutput` row holds 20 entries, covering levels 0 to 19.
               amount = levelOutput[0][this.state.level];
               labelId = StringIds2.outputLabelKind2;
            } else if(kind == 3) {
               amount = levelOutput[1][this.state.level];
               labelId = StringIds2.outputLabelKind3;
            } else if(kind == 4) {
               amount = levelOutput[2][this.state.level];
               labelId = StringIds2.outputLabelKind4;
            } else if(kind == 5) {
               amount = levelOutput[3][this.state.level];
               labelId = StringIds2.outputLabelKind5;
            } else {
               // Kinds outside 2 to 6 keep rank 3 and the animation but no text.
               if(kind != 6) {
                  return;
               }

               amount = levelOutput[4][this.state.level];
               labelId = StringIds2.outputLabelKind6;
            }

            StringBuilder builder = new StringBuilder(String.valueOf(GameActivity.activeInstance.getString(labelId)));
            this.floatText = builder.append(amount).toString();
         }
         break;
      case 2:
         this.state.rank = 5;
         this.progressAnim = new FrameAnimation(GameUtils.getCachedBitmapsE(), 0);
         return;
      }

   }

   /**
    * Opens the action bubble for a tap. Rank 0 becomes 4, so the switch never sees 0. An empty
    * slot opens the task panel when the task bar is not full and goes back to rank 0. Ranks 3 and
    * 5 (changes in progress) get no menu.
    */
   public final void chooseBubble(int count) {
      int menuType = 5;
      this.state.count = count;
      RequirementChecks.setSelectedUnit(this);
      if(this.state.rank == 0) {
         this.state.rank = 4;
      }

      if(this.state.kind == 0) {
         if(!TaskNoticeBar.getInstance().checkCapacity()) {
            (new TaskPanel(GameActivity.activeInstance, this)).restore();
         }

         this.state.rank = 0;
      } else if(this.state.rank != 3 && this.state.rank != 5) {
         int kind = this.state.kind;
         int level = this.state.level;
         switch(this.state.rank) {
         case 1:
            // The "group" is kinds 1, 22 and 7 to 15. Rank 1 gives menu 4 for group kinds above
            // level 0; everything else keeps menu 5.
            if((kind == 1 || kind == 22 || kind >= 7 && kind <= 15) && level != 0) {
               menuType = 4;
            }
            break;
         case 2:
            // Rank 2 gives menu 4 for group kinds, except kind 7 at level 0.
            if((kind == 1 || kind == 22 || kind >= 7 && kind <= 15) && !(kind == 7 && level == 0)) {
               menuType = 4;
            }
            break;
         case 4:
            // A selected idle node gets menu 2. Group kinds get 0, kind 1 at level 1 gets 1, and
            // kinds 7 or 22 at level 0 get 3; kind 9 at level 2, for example, gets 0.
            menuType = 2;
            if(kind == 1 || kind == 22 || kind >= 7 && kind <= 15) {
               menuType = 0;
               if(kind == 1 && level == 1) {
                  menuType = 1;
               }

               if((kind == 7 || kind == 22) && level == 0) {
                  menuType = 3;
               }
            }
            break;
         default:
            menuType = -1;
         }

         if(menuType != -1) {
            this.bubble = new ActionMenu(menuType, this);
            // The bubble position is the last drawn screen position scaled by the map's zoom.
            int menuX = (int)(this.screenX * BaseMapView.zoom);
            int menuY = (int)(this.screenY * BaseMapView.zoom);
            this.bubble.show(menuX, menuY);
         }
      }

   }

   /**
    * Like `requestStart`, but it also clears `waiting`, so a following type 511 reply is read as
    * detail data rather than attack progress.
    */
   public final void startEvent(boolean auto) {
      this.waiting = false;
      this.pendingAction = 0;
      this.autoMode = auto;
      TimedRecordAltPacket recordPacket = (TimedRecordAltPacket)NetManager.getInstance().getPacket(510);
      recordPacket.time = this.state.key;
      GameActivity.activeInstance.showOverlay();
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{510, 513, 715});
   }

   /**
    * Advances the three animations once per frame, under the same lock as `tick`. A finished icon
    * animation sends the rank on through `updateAnimation`. `progressAnim` waits while
    * `effectAnim` is playing.
    */
   public final void updateAnimations() {
      synchronized(this) {
         if(this.iconAnim != null) {
            this.iconAnim.advance();
            if(this.iconAnim.isFinished()) {
               this.iconAnim = null;
               this.updateAnimation();
            }
         }

         if(this.effectAnim != null) {
            this.effectAnim.advance();
            if(this.effectAnim.isFinished()) {
               this.effectAnim = null;
            }
         }

         if(this.progressAnim != null) {
            if(this.effectAnim == null) {
               this.progressAnim.advance();
            }

            if(this.progressAnim.isFinished()) {
               // A finished rank 3 raises the level by one and refreshes the views that depend on
               // the kind; a finished rank 5 lowers it by one. Any other rank just returns to 0
               // with its image reselected.
               switch(this.state.rank) {
               case 3:
                  this.state.rank = 0;
                  this.progressAnim = null;
                  ++this.state.level;
                  this.showBubbleOnUi();
                  if(this.state.kind == 1) {
                     GameActivity.activeInstance.getGameSession().getCityView().refreshBuildings();
                  }

                  handleState(this);
                  int kind = this.state.kind;
                  if(kind == 2 || kind == 3 || kind == 14 || kind == 4 || kind == 5 || kind == 6 || kind == 10 || kind == 1) {
                     GameActivity.activeInstance.refreshMessageView();
                  }
                  break;
               case 5:
                  this.showBubbleOnUi();
                  this.state.rank = 0;
                  this.progressAnim = null;
                  --this.state.level;
                  // Dropping to level 0 or below runs the activity check on the UI thread. The
                  // slot is emptied unless its kind is 7 or 22, which get their level-0 image
                  // instead.
                  if(this.state.level <= 0) {
                     GameActivity.activeInstance.runOnUiThread(new ActivityCheckRunnable(this));
                     if(this.state.kind != 22 && this.state.kind != 7) {
                        this.state.kind = 0;
                     }

                     handleState(this);
                  }
                  break;
               default:
                  this.state.rank = 0;
                  handleState(this);
               }

               this.progressAnim = null;
            }
         }
      }
   }

   /**
    * Sends a time event numbered `index + 1` for this node's key as type 10002. `waiting` and
    * `attacking` make the reply deduct coins and follow up with type 511, and clearing
    * `skipAnimation` lets the later overlays draw.
    */
   public final void sendAttack(int index) {
      GameActivity.activeInstance.showOverlay();
      this.skipAnimation = false;
      this.waiting = true;
      this.attacking = true;
      ActionPacket action = (ActionPacket)NetManager.getInstance().getPacket(10002);
      Event event = Event.createTimeEvent(index + 1, this.state.key);
      action.applyState(event);
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{10002});
   }

   /**
    * Resets `waiting` and `pendingAction`, then records the auto flag for later replies.
    */
   public final void setAuto(boolean auto) {
      this.waiting = false;
      this.pendingAction = 0;
      this.autoMode = auto;
      DataProvider provider = this.controller;
      ItemRecord record = this.state;
   }

   /**
    * Shows the result dialog for the chain's root, but only while it is counting down (rank 1 or
    * 2).
    */
   public final void showConfirm() {
      StageNode root = this;

      while(root.parent != null) {
         root = root.parent;
      }

      if(root.state.rank == 1 || root.state.rank == 2) {
         PanelManager.show(GameActivity.activeInstance, new ResultDialog(root));
      }
   }

   /**
    * Resets `pendingAction` and records the auto flag.
    */
   public final void resumeAuto(boolean auto) {
      this.pendingAction = 0;
      this.autoMode = auto;
      if(this.controller != null) {
         DataProvider provider = this.controller;
         ItemRecord record = this.state;
      }
   }

   /**
    * Sends the upgrade request for the root, but only while its timer runs (rank 1 or 2).
    */
   public final void requestOpen() {
      StageNode root = this;

      while(root.parent != null) {
         root = root.parent;
      }

      if(root.state.rank == 1 || root.state.rank == 2) {
         root.requestUpgrade();
      }
   }

   /**
    * When the task bar is not full, sends the root's record as type 511. The given action then
    * chooses the panel its reply opens: 0 opens detail, 1 opens info.
    */
   public final void startTimeout(int action) {
      StageNode root = this;

      while(root.parent != null) {
         root = root.parent;
      }

      if(!TaskNoticeBar.getInstance().checkCapacity()) {
         GameActivity.activeInstance.showOverlay();
         PlayerDetailPacket2 detailPacket = (PlayerDetailPacket2)NetManager.getInstance().getPacket(511);
         detailPacket.setRecord(root.state);
         NetManager.getInstance().requestPackets(root, GameActivity.activeInstance, new int[]{511});
         root.pendingAction = action;
      }
   }

   /**
    * Sends a medal event for this key as type 10002. Clearing `attacking` sends the reply down the
    * `action.level` path, and `pendingAction` 0 clears any earlier choice.
    */
   public final void requestSpeedUp() {
      this.pendingAction = 0;
      this.attacking = false;
      GameActivity.activeInstance.refreshSearchPanel();
      GameActivity.activeInstance.showOverlay();
      ActionPacket action = (ActionPacket)NetManager.getInstance().getPacket(10002);
      Event event = Event.createMedalEvent(this.state.key);
      action.applyState(event);
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{10002});
   }

   /**
    * Sends a type 509 request for the root's key when the task bar is not full. `pendingAction` 1
    * marks it, and the bonuses are captured first.
    */
   public final void requestBuild() {
      StageNode root = this;

      while(root.parent != null) {
         root = root.parent;
      }

      root.waiting = false;
      root.fillBonuses();
      if(!TaskNoticeBar.getInstance().checkCapacity()) {
         GameActivity.activeInstance.showOverlay();
         root.pendingAction = 1;
         TimedRecordPacket recordPacket = (TimedRecordPacket)NetManager.getInstance().getPacket(509);
         recordPacket.time = root.state.key;
         NetManager.getInstance().requestPackets(root, GameActivity.activeInstance, new int[]{509});
      }
   }

   /**
    * Sends this node's record as type 511; with `waiting` set by `sendAttack`, the reply only
    * updates the timer and starts progress.
    */
   public final void sendProgress() {
      ((PlayerDetailPacket2)NetManager.getInstance().getPacket(511)).setRecord(this.state);
      NetManager.getInstance().requestPackets(this, GameActivity.activeInstance, new int[]{511});
   }

   /**
    * Only acts when a data provider was found: it clears `pendingAction`, refreshes the search
    * panel and shows the overlay.
    */
   public final void openInfo() {
      if(this.controller != null) {
         this.pendingAction = 0;
         GameActivity.activeInstance.refreshSearchPanel();
         GameActivity.activeInstance.showOverlay();
         DataProvider provider = this.controller;
         ItemRecord record = this.state;
      }
   }

   /**
    * Sends the type 719 list packet with id 0 through `sendPackets`; the reply opens the recruit
    * panel in `onResult`.
    */
   private void requestUpgrade() {
      GameActivity.activeInstance.showOverlay();
      SyncListPacket syncList = (SyncListPacket)NetManager.getInstance().getPacket(719);
      syncList.setId(0);
      NetManager.getInstance().sendPackets(this, GameActivity.activeInstance, new NetRequest[]{syncList});
   }
}
