/*
 * Shows one unit's detail page and lets the player spread its idle soldiers over three types
 * before submitting. The constructor reads the unit from the packet NetManager holds under 1802
 * and the troop list from the one under 709, and both must be set before build() runs last.
 * createContentView fills the labels from info and wires three add listeners that share a
 * one-element idle pool and the statCounts array. SubmitClickListener then copies statCounts into
 * pendingRequest and calls setHandler, which passes that message to the handler. While the troop
 * list has entries the page observes the GameTimer UNIT_COUNTDOWN, and update drops units whose
 * timestamp has run out.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.game.protocol.message.BattleMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.detail.RewardListAdapter;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

import java.util.Observable;
import java.util.Observer;

public final class ArmyDetailPage extends BottomBarPage implements BitmapCallback, HandlerSetter, Observer {
  private final BitmapCache imageCache;
  /**
   * The unit shown by the page. refresh replaces it with the latest unit from the 1802 packet, and
   * the click listeners read it directly, so they always see the current value.
   */
  UnitInfo info;
  private ListView troopList;
  /**
   * update removes expired entries from this object's highTierUnits list in place.
   */
  private final UnitListPacket troops;
  private final RewardListAdapter troopAdapter;
  private View troopPanel;
  private ImageView portraitView;
  /**
   * Set only once the troop list has entries. refresh treats null as "observer not registered
   * yet".
   */
  private GameTimer iconLoader;
  private ScrollView rootView;
  private StatViewHolder statViews;

  /**
   * Null until the first submit click. SubmitClickListener builds it, and setHandler hands it on.
   */
  BattleMessage pendingRequest;
  /**
   * Soldiers added per type since the content was built. StatAddListenerOne uses index 2, Two uses
   * 1 and Three uses 0. SubmitClickListener sends these as level, count and kind.
   */
  final int[] statCounts;
  private final int indexFirst;
  private final int indexSecond;
  private final int indexThird;
  Context context;
  BasePage host;
  /**
   * Disabled in createFooterView and enabled by any add click. The add listeners call it, so the
   * footer must exist before an add button is clicked.
   */
  Button submitButton;

  public ArmyDetailPage(Context context, BasePage host) {
    super(context, host);
    this.indexFirst = 0;
    this.indexSecond = 1;
    this.indexThird = 2;
    this.statCounts = new int[3];
    this.host = host;
    this.context = context;
    this.imageCache = BitmapCache.getInstance();
    // Both packets are read here because build() at the end of the constructor leads to view code
    // that reads info and troops.
    this.info = ((UnitDetailPacket) NetManager.getInstance().getRequest(1802)).unit;
    this.troops = (UnitListPacket) NetManager.getInstance().getRequest(709);
    this.troopAdapter = new RewardListAdapter();
    this.setRecordId(1003);
    this.setTitleRes(StringIds2.armyDetailTitle);

    build();
  }

  @Override
  public final View createContentView() {
    this.rootView = (ScrollView) View.inflate(this.context, LayoutIds2.armyDetailContent, null);
    this.portraitView = (ImageView) this.rootView.findViewById(ViewIds.portraitImage);
    // A null result shows the default portrait. The page is passed as the callback, so if the
    // cache later calls onBitmapLoaded, the real image replaces the default.
    final Bitmap bitmap = this.imageCache.loadImageByKey(info.rank, 0, this);
    if (bitmap != null) {
      this.portraitView.setImageBitmap(bitmap);
    } else {
      this.portraitView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
    }
    final TextView nameView = (TextView) this.rootView.findViewById(ViewIds.nameText);
    final TextView levelView = (TextView) this.rootView.findViewById(ViewIds.levelText);
    final TextView serialView = (TextView) this.rootView.findViewById(ViewIds.serialText);
    final TextView capacityView = (TextView) this.rootView.findViewById(ViewIds.capacityText);
    nameView.setText(this.info.name);
    levelView.setText(String.format(this.context.getString(StringIds2.levelFormat),
        info.level));
    serialView.setText(info.attack + "");
    final String capacityFormat = this.context.getString(StringIds2.capacityFormat);
    // A mobility of zero or less shows the literal "/--" instead of the formatted value. For
    // example, 0 gives "/--" and 12 gives the capacity format filled with 12.
    if (info.mobility > 0) {
      capacityView.setText(String.format(capacityFormat, info.mobility));
    } else {
      capacityView.setText("/" + "--");
    }

    final String soldierCount = this.context.getString(StringIds2.lostCountFormat);
    final TextView availableSoldierOne = (TextView) this.rootView.findViewById(ViewIds.availableFirstText);
    final TextView availableSoldierTwo = (TextView) this.rootView.findViewById(ViewIds.availableSecondText);
    final TextView availableSoldierThree = (TextView) this.rootView.findViewById(ViewIds.availableThirdText);
    final TextView availableArea = (TextView) this.rootView.findViewById(ViewIds.availableIdleText);

    // 可用兵力
    final int soldierTypeOne = info.defense - info.rawA;
    // Each available count is the total minus the lost count. For example, range 30 with rawB 5
    // shows 25. These values become the base the add listeners count up from.
    final int soldierTypeTwo = info.range - info.rawB;
    final int soldierTypeThree = info.armor - info.rawC;
    availableSoldierOne.setText(soldierTypeOne + "");
    availableSoldierTwo.setText(soldierTypeTwo + "");
    availableSoldierThree.setText(soldierTypeThree + "");

    // 伤兵
    this.statViews = new StatViewHolder(this);
    this.statViews.firstView = (TextView) this.rootView.findViewById(ViewIds.lostFirstText);
    this.statViews.secondView = (TextView) this.rootView.findViewById(ViewIds.lostSecondText);
    this.statViews.thirdView = (TextView) this.rootView.findViewById(ViewIds.lostThirdText);

    // A lost count of zero or less hides the label with INVISIBLE, which keeps its space in the
    // layout. refresh repeats the same rule for all three labels.
    if (this.info.rawA <= 0) {
      this.statViews.firstView.setVisibility(nameView.INVISIBLE);
    } else {
      this.statViews.firstView.setText(String.format(soldierCount, info.rawA));
      this.statViews.firstView.setVisibility(nameView.VISIBLE);
      this.statViews.firstView.invalidate();
    }
    if (this.info.rawB <= 0) {
      this.statViews.secondView.setVisibility(nameView.INVISIBLE);
    } else {
      this.statViews.secondView.setText(String.format(soldierCount, info.rawB));
      this.statViews.secondView.setVisibility(nameView.VISIBLE);
      this.statViews.secondView.invalidate();
    }
    if (this.info.rawC <= 0) {
      this.statViews.thirdView.setVisibility(nameView.INVISIBLE);
    } else {
      this.statViews.thirdView.setText(String.format(soldierCount, info.rawC));
      this.statViews.thirdView.setVisibility(nameView.VISIBLE);
      this.statViews.thirdView.invalidate();
    }

    // 空闲
    final int[] available = { info.hp };
    final int blank = available[0];
    availableArea.setText(blank + "");

    final Button addOneButton = (Button) this.rootView.findViewById(ViewIds.addFirstButton);
    final Button addTwoButton = (Button) this.rootView.findViewById(ViewIds.addSecondButton);
    final Button addThreeButton = (Button) this.rootView.findViewById(ViewIds.addThirdButton);
    // With zero or negative idle soldiers, all three buttons start disabled. Clicks also stop at
    // zero, so clicking can never push the pool below zero.
    if (blank <= 0) {
      // 空闲没兵可分了
      addOneButton.setEnabled(false);
      addTwoButton.setEnabled(false);
      addThreeButton.setEnabled(false);
    } else {
      // 可以分配空闲兵力
      addOneButton.setEnabled(true);
      addTwoButton.setEnabled(true);
      addThreeButton.setEnabled(true);
    }
    // Counts restart at zero every time the content view is built, so a rebuilt view does not
    // carry over earlier clicks.
    this.statCounts[2] = 0;
    addOneButton.setOnClickListener(new StatAddListenerOne(this,
        availableSoldierOne, soldierTypeOne, available, availableArea,
        addOneButton, addTwoButton, addThreeButton));
    this.statCounts[1] = 0;
    addTwoButton.setOnClickListener(new StatAddListenerTwo(this,
        availableSoldierTwo, soldierTypeTwo, available, availableArea,
        addOneButton, addTwoButton, addThreeButton));
    this.statCounts[0] = 0;
    addThreeButton.setOnClickListener(new StatAddListenerThree(this,
        availableSoldierThree, soldierTypeThree, available, availableArea,
        addOneButton, addTwoButton, addThreeButton));

    this.troopPanel = this.rootView.findViewById(ViewIds.troopPanel);
    this.troopList = (ListView) this.troopPanel.findViewById(ViewIds.troopList);
    // The troop panel and the timer observer are set up only while the list has entries. The list
    // is disabled so its rows do not react to taps.
    if (this.troops.highTierUnits.size() > 0) {
      this.iconLoader = GameTimer.getInstance();
      // Registers this page as an observer of UNIT_COUNTDOWN. update is the Observer callback that
      // prunes the list.
      this.iconLoader.registerObserver(TimerIds.UNIT_COUNTDOWN, this);
      this.troopPanel.setVisibility(View.VISIBLE);
      this.troopList.setAdapter(this.troopAdapter);
      this.troopList.setEnabled(false);
    } else {
      this.rootView.findViewById(ViewIds.troopPanel)
          .setVisibility(View.GONE);
    }
    return this.rootView;
  }

  @Override
  public final View createFooterView() {
    final RelativeLayout view = (RelativeLayout) View.inflate(this.context,
        LayoutIds2.armyDetailFooter, null);
    final Button historyButton = (Button) view.findViewById(ViewIds.historyButton);
    historyButton.setOnClickListener(new HistoryClickListener(this));

    final Button infoButton = (Button) view.findViewById(ViewIds.infoButton);
    infoButton.setOnClickListener(new InfoClickListener(this));
    // Kind 1 hides the info button with GONE. Any other kind shows it.
    if (this.info.kind == 1) {
      // 是否隐身
      infoButton.setVisibility(View.GONE);
    } else {
      infoButton.setVisibility(View.VISIBLE);
    }
    this.submitButton = (Button) view.findViewById(ViewIds.submitButton);
    // Submit starts disabled, so nothing can be sent until at least one soldier has been added.
    this.submitButton.setEnabled(false);
    this.submitButton.setOnClickListener(new SubmitClickListener(this));

    return view;
  }

  @Override
  public final void refresh() {
    // Redraws the lost labels, reads info again and shows or hides the troop panel. If
    // createContentView saw an empty list, the timer observer is registered here instead.
    final String vCount = this.context.getString(StringIds2.lostCountFormat);

    // 已流失
    if (this.info.rawA <= 0) {
      this.statViews.firstView.setVisibility(View.INVISIBLE);
    } else {
      this.statViews.firstView.setText(String.format(vCount, info.rawA));
      this.statViews.firstView.setVisibility(View.VISIBLE);
      this.statViews.firstView.invalidate();
    }
    if (this.info.rawB <= 0) {
      this.statViews.secondView.setVisibility(View.INVISIBLE);
    } else {
      this.statViews.secondView.setText(String.format(vCount, info.rawB));
      this.statViews.secondView.setVisibility(View.VISIBLE);
      this.statViews.secondView.invalidate();
    }
    if (this.info.rawC <= 0) {
      this.statViews.thirdView.setVisibility(View.INVISIBLE);
    } else {
      this.statViews.thirdView.setText(String.format(vCount, info.rawC));
      this.statViews.thirdView.setVisibility(View.VISIBLE);
      this.statViews.thirdView.invalidate();
    }

    this.info = ((UnitDetailPacket) NetManager.getInstance().getRequest(1802)).unit;
    if (this.troops.highTierUnits.size() > 0) {
      // The null check prevents a second registration when createContentView or an earlier refresh
      // already registered the page.
      if (this.iconLoader == null) {
        this.iconLoader = GameTimer.getInstance();
        this.iconLoader.registerObserver(TimerIds.UNIT_COUNTDOWN, this);
      }
      this.troopPanel.setVisibility(View.VISIBLE);
      this.troopList.setAdapter(this.troopAdapter);
      this.troopList.setEnabled(false);
      ((BaseAdapter) this.troopList.getAdapter()).notifyDataSetChanged();
    } else {
      this.rootView.findViewById(ViewIds.troopPanel).setVisibility(View.GONE);
    }
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    // Callback for the loadImageByKey call in createContentView. It puts the loaded bitmap over
    // the default portrait.
    this.portraitView.setImageBitmap(bitmap);
  }

  @Override
  public final void onTransitionEnd() {
  }

  @Override
  public final void update(Observable observable, Object data) {
    // isShown skips the work while the list is off screen. Expired entries stay until a tick
    // arrives while the list is visible.
    if (this.troops.highTierUnits.size() > 0 && this.troopList.isShown()) {
      int i;
      for (i = 0; i < this.troops.highTierUnits.size(); ++i) {
        if (((Unit) this.troops.highTierUnits.get(i)).timestamp <= 0L) {
          this.troops.highTierUnits.remove(i);
          // Stepping back re-checks the same index, because remove shifts the next element into
          // it. For example, removing b from [a,b,c] moves c to index 1.
          --i;
        }
      }
      this.troopAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void setHandler(MessageHandler handler) {
    // Called from SubmitClickListener right after pendingRequest is set, so the handler receives
    // the message just built.
    handler.handle(this.pendingRequest);
  }
}
