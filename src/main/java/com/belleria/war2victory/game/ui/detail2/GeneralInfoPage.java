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

/**
 * Shows one player's profile from the cached message type 2102 packet. Which footer buttons appear
 * depends on position and on the game state packet.
 */
public final class GeneralInfoPage extends BottomBarPage
  implements HandlerSetter
{
  ImageView avatarView;
  TextView nameView;
  TextView titleView7;
  TextView rankView;
  TextView classView;
  TextView powerView;
  TextView levelView;
  TextView cityView;
  TextView hpView;
  TextView atkView;
  TextView defView;
  TextView speedView;
  TextView descView;
  Button copyNameButton;
  AlliancePacket pendingName;
  private BasePage owner;
  Button upgradeButton;
  /**
   * Position 1 picks the footer that may show the upgrade button. Any other value picks the one
   * that may show change name.
   */
  byte position = 0;
  Context context;
  PlayerInfoPacket info;
  Button changeNameButton;
  Button copyTextButton;
  Button sendButton;

  public GeneralInfoPage(Context paramContext, BasePage paramBasePage, byte paramByte)
  {
    super(paramContext, paramBasePage);
    this.context = paramContext;
    this.owner = paramBasePage;
    setTitleRes(StringIds2.nX);
    this.position = paramByte;
    // Data is read from the cached packet only at construction. refresh() is empty, so later
    // changes are not picked up.
    PlayerInfoPacket localPlayerInfoPacket = (PlayerInfoPacket)NetManager.getInstance().createRequest(2102);
    this.info = localPlayerInfoPacket;
    // build() runs after info is set because the create methods read it.
    build();
  }

  @Override
  public final View createFooterView()
  {
    ViewGroup localView = (ViewGroup)View.inflate(this.context, LayoutIds2.dQ, null);
    Button localButton1 = (Button)localView.findViewById(ViewIds.qu);
    this.copyNameButton = localButton1;
    Button localButton2 = (Button)localView.findViewById(ViewIds.BG);
    this.upgradeButton = localButton2;
    Button localButton3 = (Button)localView.findViewById(ViewIds.Bx);
    this.changeNameButton = localButton3;
    // The message type 206 packet is read only for its gold field.
    GameStatePacket localGameStatePacket = (GameStatePacket)NetManager.getInstance().createRequest(206);
    // Both buttons start hidden, and each branch below may show one of them.
    this.changeNameButton.setVisibility(View.GONE);
    this.upgradeButton.setVisibility(View.GONE);
    // With position 1, upgrade shows when gold is 0 or 1. Otherwise change name shows only when
    // gold is 0 and officeType is -1.
    if (this.position == 1)
    {
      if ((localGameStatePacket.gold == 0) || (localGameStatePacket.gold == 1))
        this.upgradeButton.setVisibility(View.VISIBLE);
    }
    else
    {
      this.upgradeButton.setVisibility(View.GONE);
      if ((localGameStatePacket.gold == 0) && (this.info.playerInfo.officeType == -1))
        this.changeNameButton.setVisibility(View.VISIBLE);
    }
    // copyNameButton leads to the recruit window, upgradeButton to a WheelPage, and
    // changeNameButton to the name dialog.
    this.copyNameButton.setOnClickListener(new ChangeNameClickListener(this));
    this.upgradeButton.setOnClickListener(new ShowHistoryClickListener(this));
    this.changeNameButton.setOnClickListener(new ShowNameDialogClickListener(this));
    localView.setVisibility(View.VISIBLE);
    return localView;
  }

  @Override
  public final View createContentView()
  {
    ViewGroup localView = (ViewGroup)View.inflate(this.context, LayoutIds2.dK, null);
    ImageView localImageView = (ImageView)localView.findViewById(ViewIds.pY);
    this.avatarView = localImageView;
    this.avatarView.setImageBitmap(BitmapCache.getBitmapById(DrawableIds.ed));
    TextView localTextView = (TextView)localView.findViewById(ViewIds.pX);
    this.nameView = localTextView;
    TextView localTextView2 = this.nameView;
    String str1 = this.info.playerInfo.name;
    localTextView2.setText(str1);
    TextView localTextView3 = (TextView)localView.findViewById(ViewIds.pQ);
    this.titleView7 = localTextView3;
    // allianceName must be non-null. An empty name shows the fixed string ep instead.
    if (this.info.playerInfo.allianceName.equals(""))
    {
      this.titleView7.setText(StringIds2.ep);
    }
    else
    {
      TextView localTextView4 = this.titleView7;
      String str4 = this.info.playerInfo.allianceName;
      localTextView4.setText(str4);
    }
    TextView localTextView5 = (TextView)localView.findViewById(ViewIds.pU);
    this.rankView = localTextView5;
    // The index is shifted by one, so officeType -1 shows entry 0 and rank 0 shows entry 1.
    this.rankView.setText(UnitIdTables.infantryIds[this.info.playerInfo.officeType + 1]);
    TextView localTextView7 = (TextView)localView.findViewById(ViewIds.pV);
    this.classView = localTextView7;
    // campType and country index their tables directly and must be in range.
    this.classView.setText(UnitIdTables.emptyListG[this.info.playerInfo.campType]);
    TextView localTextView9 = (TextView)localView.findViewById(ViewIds.qe);
    this.speedView = localTextView9;
    this.speedView.setText(UnitIdTables.artilleryIds[this.info.playerInfo.country]);
    TextView localTextView11 = (TextView)localView.findViewById(ViewIds.pZ);
    this.powerView = localTextView11;
    this.powerView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.power));
    TextView localTextView13 = (TextView)localView.findViewById(ViewIds.pR);
    this.levelView = localTextView13;
    // Level is shown as plain digits, while the counts around it are comma-formatted.
    this.levelView.setText(new StringBuilder(String.valueOf(this.info.playerInfo.level)).toString());
    TextView localTextView14 = (TextView)localView.findViewById(ViewIds.pW);
    this.cityView = localTextView14;
    this.cityView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.ranking));
    TextView localTextView16 = (TextView)localView.findViewById(ViewIds.qa);
    this.hpView = localTextView16;
    this.hpView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.posX));
    TextView localTextView18 = (TextView)localView.findViewById(ViewIds.qb);
    this.atkView = localTextView18;
    this.atkView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.posY));
    TextView localTextView20 = (TextView)localView.findViewById(ViewIds.qc);
    this.defView = localTextView20;
    this.defView.setText(GameUtils.formatNumberWithCommas(this.info.playerInfo.playerId));
    TextView localTextView22 = (TextView)localView.findViewById(ViewIds.qd);
    this.descView = localTextView22;
    this.descView.setText(this.info.playerInfo.signature);
    TextView localTextView23 = (TextView)localView.findViewById(ViewIds.fg);
    localTextView23.setText(this.info.playerInfo.remark);
    Button localButton1 = (Button)localView.findViewById(ViewIds.pS);
    this.copyTextButton = localButton1;
    // copyTextButton copies the shown name, and sendButton copies the alliance line.
    CopyNameClickListener localCopyNameClickListener = new CopyNameClickListener(this);
    this.copyTextButton.setOnClickListener(localCopyNameClickListener);
    Button localButton2 = (Button)localView.findViewById(ViewIds.pT);
    this.sendButton = localButton2;
    CopyTextClickListener localCopyTextClickListener = new CopyTextClickListener(this);
    this.sendButton.setOnClickListener(localCopyTextClickListener);
    return localView;
  }

  @Override
  public final void refresh()
  {
  }

  @Override
  public final void onTransitionEnd()
  {
  }

  @Override
  public final void setHandler(MessageHandler paramMessageHandler)
  {
    // NameDialog.onConfirm assigns pendingName before calling this. Without that, null is handed
    // over.
    paramMessageHandler.handle(this.pendingName);
  }
}
