/*
 * Shows one capital's profile as a bottom-bar page and handles its confirm request. The
 * constructor reads the ProfilePacket that NetManager holds for type 982, which supplies the title
 * and the content rows. Each of the three footer buttons gets a listener that holds this dialog.
 * Confirm sends a type-1404 request that reports back to onResult, and deploy and recall pass
 * cityId to BattleLauncher. viewMode only decides which footer buttons are hidden.
 */
package com.belleria.war2victory.game.ui.capitaldialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.listpacket.PairPacket;
import com.belleria.war2victory.net.message.ProfilePacket;

public final class CapitalDialog extends BottomBarPage implements ResultListener {
  /**
   * Fetched once in the constructor, then read by setTitle and createContentView.
   */
  private ProfilePacket capital;
  /**
   * Compared only with 2 and 4 in createFooterView; any other value hides recall and keeps deploy.
   */
  private int viewMode;
  
  public CapitalDialog(final Context context, final int id, final int viewMode) {
    super(context, null);
    cityId = id;
    this.viewMode = viewMode;
    // capital and viewMode are both assigned before build(). The page title is the guild name, not
    // the capital's own name.
    capital = ((ProfilePacket)NetManager.getInstance().getMessage(982));
    setTitle(capital.guild);
    build();
  }
  
  @Override
  public void refresh() {}
  
  @Override
  public View createContentView() {
    ViewGroup contentView = (ViewGroup)View.inflate(getContext(), 
          LayoutIds2.capitalDialogContent, null);
    TextView nameText = (TextView)contentView.findViewById(ViewIds.capitalNameText);
    TextView titleText = (TextView)contentView.findViewById(ViewIds.capitalTitleText);
    TextView sexText = (TextView)contentView.findViewById(ViewIds.capitalSexText);
    TextView guildText = (TextView)contentView.findViewById(ViewIds.capitalGuildText);
    TextView powerText = (TextView)contentView.findViewById(ViewIds.capitalPowerText);
    nameText.setText(capital.name);
    titleText.setText(capital.title);
    // Stays 0 unless sex is 1 to 11. For example, sex 3 selects capitalSex3, while 0 or 12 skips
    // setText and leaves the layout's own text.
    int sex = 0;
    switch (capital.sex) {
      case 1:
        sex = StringIds2.capitalSex1;
        break;
      case 2:
        sex = StringIds2.capitalSex2;
        break;
      case 3:
        sex = StringIds2.capitalSex3;
        break;
      case 4:
        sex = StringIds2.capitalSex4;
        break;
      case 5:
        sex = StringIds2.capitalSex5;
        break;
      case 6:
        sex = StringIds2.capitalSex6;
        break;
      case 7:
        sex = StringIds2.capitalSex7;
        break;
      case 8:
        sex = StringIds2.capitalSex8;
        break;
      case 9:
        sex = StringIds2.capitalSex9;
        break;
      case 10:
        sex = StringIds2.capitalSex10;
        break;
      case 11:
        sex = StringIds2.capitalSex11;
    }
    if (sex != 0) {
      sexText.setText(sex);
    }
    guildText.setText(capital.guild);
    // Power and rank share one field: power 1500 and rank 4 show as "1500/4".
    powerText.setText(new StringBuilder(String.valueOf(capital.power)).append("/")
        .append(capital.rank).toString());
    return contentView;
  }
  
  @Override
  public View createFooterView() {
    ViewGroup footer = ((ViewGroup)View.inflate(getContext(), LayoutIds2.capitalDialogFooter, null));
    Button confirmButton = (Button)footer.findViewById(ViewIds.capitalConfirmButton);
    Button recallButton = (Button)footer.findViewById(ViewIds.capitalRecallButton);
    Button deployButton = (Button)footer.findViewById(ViewIds.capitalDeployButton);
    // The recall button stays only in mode 2, and the deploy button is
    // removed in mode 4. The click listeners are attached either way.
    if (viewMode != 2) {
      recallButton.setVisibility(View.GONE);
    }
    // Each listener keeps this dialog, so the confirm request reports to onResult and deploy and
    // recall can read cityId.
    confirmButton.setOnClickListener(new ConfirmClickListener(this));
    recallButton.setOnClickListener(new RecallClickListener(this));
    if (viewMode == 4) {
      deployButton.setVisibility(View.GONE);
    }
    deployButton.setOnClickListener(new DeployClickListener(this));
    return footer;
  }
  
  @Override
  public void onTransitionEnd() {}
  
  @Override
  public void onResult(final NetRequest request) {
    // Only type 1404 is handled. The overlay that ConfirmClickListener showed is hidden for every
    // result code, and codes other than 1 or -1 show nothing more.
    switch (request.messageType) {
      case 1404:
        PairPacket reply = (PairPacket)request;
        GameActivity.activeInstance.hideOverlay();
        if (reply.resultCode == 1) {
          PanelManager.show(getContext(), new TextDialog(getContext(), StringIds2.capitalRequestDone));
        } 
        else if (reply.resultCode == -1) {
          PanelManager.show(getContext(), new TextDialog(getContext(), reply.errorMessage));
        } 
        break;
    } 
  }
  
  /**
   * Set from the constructor's id argument and read by DeployClickListener and RecallClickListener
   * when they start BattleLauncher.
   */
  int cityId;
}
