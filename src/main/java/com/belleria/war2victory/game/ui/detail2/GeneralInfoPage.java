/*
 * Shows one player's profile as a bottom-bar page. The constructor takes the player data from the
 * 2102 packet, then build() creates the content and footer views, which read that data and the 206
 * game state packet. The content fills text fields from the player info and looks up office, camp
 * and country in tables, and two buttons copy the name or alliance text. The footer decides which
 * action buttons appear. setHandler passes pendingName, which NameDialog fills before calling it.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.AlliancePacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.BitmapCache;

public final class GeneralInfoPage extends BottomBarPage
  implements HandlerSetter
{
  ImageView avatarView;
  TextView nameView;
  TextView allianceView;
  TextView rankView;
  TextView classView;
  TextView powerView;
  TextView levelView;
  TextView rankingView;
  TextView posXView;
  TextView posYView;
  TextView playerIdView;
  TextView countryView;
  TextView descView;
  Button copyNameButton;
  /**
   * Filled by NameDialog.onConfirm with the player's name just before it calls setHandler.
   */
  AlliancePacket pendingName;
  private BasePage owner;
  Button upgradeButton;
  /**
   * Decides which footer button may appear: 1 allows the upgrade button, and any other value the
   * change name button.
   */
  byte position = 0;
  Context context;
  PlayerInfoPacket info;
  Button changeNameButton;
  Button copyTextButton;
  Button sendButton;

  public GeneralInfoPage(Context context, BasePage owner, byte position)
  {
    super(context, owner);
    this.context = context;
    this.owner = owner;
    setTitleRes(StringIds2.nX);
    this.position = position;
    // info must be assigned before build(), because both view factories read it.
    this.info = (PlayerInfoPacket)NetManager.getInstance().createRequest(2102);
    build();
  }

  @Override
  public final View createFooterView()
  {
    ViewGroup view = (ViewGroup)View.inflate(this.context, LayoutIds2.dQ, null);
    this.copyNameButton = (Button)view.findViewById(ViewIds.qu);
    this.upgradeButton = (Button)view.findViewById(ViewIds.BG);
    this.changeNameButton = (Button)view.findViewById(ViewIds.Bx);
    // The game state is read once, while the footer is built, so later gold changes do not alter
    // which buttons are visible.
    GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().createRequest(206);
    // Both optional buttons start hidden, and only the checks below can make one visible.
    this.changeNameButton.setVisibility(View.GONE);
    this.upgradeButton.setVisibility(View.GONE);
    // With position 1, upgrade shows when gold is 0 or 1. Otherwise change name shows only when
    // gold is 0 and officeType is -1.
    if (this.position == 1)
    {
      if ((gameState.gold == 0) || (gameState.gold == 1))
        this.upgradeButton.setVisibility(View.VISIBLE);
    }
    else
    {
      this.upgradeButton.setVisibility(View.GONE);
      if ((gameState.gold == 0) && (this.info.playerInfo.officeType == -1))
        this.changeNameButton.setVisibility(View.VISIBLE);
    }
    // The copy name button opens the recruit window through ChangeNameClickListener, the upgrade
    // button opens a WheelPage, and the change name button asks for confirmation in a NameDialog.
    this.copyNameButton.setOnClickListener(new ChangeNameClickListener(this));
    this.upgradeButton.setOnClickListener(new ShowHistoryClickListener(this));
    this.changeNameButton.setOnClickListener(new ShowNameDialogClickListener(this));
    view.setVisibility(View.VISIBLE);
    return view;
  }

  @Override
  public final View createContentView()
  {
    ViewGroup view = (ViewGroup)View.inflate(this.context, LayoutIds2.dK, null);
    this.avatarView = (ImageView)view.findViewById(ViewIds.pY);
    this.avatarView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.ed));
    this.nameView = (TextView)view.findViewById(ViewIds.pX);
    this.nameView.setText(this.info.playerInfo.name);
    this.allianceView = (TextView)view.findViewById(ViewIds.pQ);
    // An empty alliance name shows a string resource instead of a blank field.
    if (this.info.playerInfo.allianceName.equals(""))
    {
      this.allianceView.setText(StringIds2.ep);
    }
    else
    {
      this.allianceView.setText(this.info.playerInfo.allianceName);
    }
    this.rankView = (TextView)view.findViewById(ViewIds.pU);
    // The index is shifted by one, so officeType -1 shows entry 0 and rank 0 shows entry 1.
    this.rankView.setText(UnitIdTables.infantryIds[this.info.playerInfo.officeType + 1]);
    this.classView = (TextView)view.findViewById(ViewIds.pV);
    // campType and country index their tables directly and must be in range.
    this.classView.setText(UnitIdTables.emptyListG[this.info.playerInfo.campType]);
    this.countryView = (TextView)view.findViewById(ViewIds.qe);
    this.countryView.setText(UnitIdTables.artilleryIds[this.info.playerInfo.country]);
    this.powerView = (TextView)view.findViewById(ViewIds.pZ);
    this.powerView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.power));
    this.levelView = (TextView)view.findViewById(ViewIds.pR);
    // Level is turned into text with String.valueOf alone, without the GameUtils formatter used
    // for the other numbers, so 12 shows as 12.
    this.levelView.setText(new StringBuilder(String.valueOf(this.info.playerInfo.level)).toString());
    this.rankingView = (TextView)view.findViewById(ViewIds.pW);
    this.rankingView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.ranking));
    this.posXView = (TextView)view.findViewById(ViewIds.qa);
    this.posXView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.posX));
    this.posYView = (TextView)view.findViewById(ViewIds.qb);
    this.posYView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.posY));
    this.playerIdView = (TextView)view.findViewById(ViewIds.qc);
    this.playerIdView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.playerId));
    this.descView = (TextView)view.findViewById(ViewIds.qd);
    this.descView.setText(this.info.playerInfo.signature);
    TextView remarkView = (TextView)view.findViewById(ViewIds.fg);
    remarkView.setText(this.info.playerInfo.remark);
    this.copyTextButton = (Button)view.findViewById(ViewIds.pS);
    // The content's two buttons copy the name view text and the alliance view text.
    this.copyTextButton.setOnClickListener(new CopyNameClickListener(this));
    this.sendButton = (Button)view.findViewById(ViewIds.pT);
    this.sendButton.setOnClickListener(new CopyTextClickListener(this));
    return view;
  }

  /**
   * Nothing is reloaded, so the views keep the values read at build time.
   */
  @Override
  public final void refresh()
  {
  }

  @Override
  public final void onTransitionEnd()
  {
  }

  /**
   * Passes pendingName to the handler. If NameDialog has not filled it yet, the handler receives
   * null.
   */
  @Override
  public final void setHandler(MessageHandler handler)
  {
    handler.handle(this.pendingName);
  }
}
