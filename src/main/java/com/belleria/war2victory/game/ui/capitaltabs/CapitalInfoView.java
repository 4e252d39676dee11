/*
 * Drives a clickable capital summary block inside a given container. refresh fills the name and
 * coordinates from the type-953 ExtendedDetailMessage, and touches swap the container between its
 * pressed and normal backgrounds. Until setCanOpen(true), a click only shows a locked dialog.
 * Otherwise it sets the type-961 ResourceStatusMessage's page from the type-951 StateMessage state
 * and requests 961. onResult then shows the error text or opens CapitalTabs, whose lists read that
 * 961 message.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.net.message.StateMessage;

public final class CapitalInfoView implements View.OnClickListener,View.OnTouchListener,ResultListener,BitmapCallback {
  public CapitalInfoView(final ViewGroup container) {
    this.container = container;
    emblem = (ImageView)container.findViewById(ViewIds.capitalInfoEmblem);
    nameText = (TextView)container.findViewById(ViewIds.capitalInfoName);
    positionText = (TextView)container.findViewById(ViewIds.capitalInfoPosition);
    // The container is focusable and listens for both clicks and touches. onTouch returns false,
    // so taps still reach onClick.
    container.setFocusable(true);
    container.setOnClickListener(this);
    container.setOnTouchListener(this);
  }
  
  public void refresh() { ExtendedDetailMessage message = ((ExtendedDetailMessage)NetManager.getInstance().getMessage(953));
  nameText.setText(message.note);
  StringBuilder positionStringBuilder = new StringBuilder();
  // Coordinates read as code then flag: code 12 and flag 40 show as "12,40".
  positionStringBuilder.append(message.code);
  positionStringBuilder.append(",");
  positionStringBuilder.append(message.flag);
  positionText.setText(positionStringBuilder.toString());
  }
  
  @Override
  public void onBitmapLoaded(final Bitmap bitmap) {
    // Invalidating after setting the bitmap makes the emblem redraw at once.
    emblem.setImageBitmap(bitmap);
    emblem.invalidate();
  }
  
  @Override
  public void onResult(final NetRequest request) {
    // A result of -1 shows the error message. Any other code builds the tab page and calls restore
    // on it.
    if (request.resultCode == -1) {
      PanelManager.show(GameActivity.activeInstance, 
          new TextDialog(GameActivity.activeInstance, request.errorMessage));
    } 
    else {
      CapitalTabs tabPage = new CapitalTabs(GameActivity.activeInstance);
      tabPage.restore();
    } 
  }
  
  /**
   * canOpen starts false, so clicks show the capitalLocked dialog until a caller passes true here.
   */
  public void setCanOpen(final boolean canOpen) { this.canOpen = canOpen;
 }
  
  public void setVisible(final boolean displayable) {
    if (displayable) {
      // A hidden container takes no layout space.
      container.setVisibility(View.VISIBLE);
    } 
    else {
      container.setVisibility(View.GONE);
    } 
  }
  
  @Override
  public void onClick(final View v) {
    FlurryAgent.logEvent("LegionCapitalInfo_Dialog");
    if (!canOpen) {
      PanelManager.show(GameActivity.activeInstance, 
          new TextDialog(GameActivity.activeInstance, StringIds2.capitalLocked));
    } else {
      ((ResourceStatusMessage)NetManager.getInstance().getMessage(961))
          .setPage(((StateMessage)NetManager.getInstance().getMessage(951)).getState());
      NetManager.getInstance().request(this, GameActivity.activeInstance, 
          new int[] { 961 });
    }
  }
  
  @Override
  public boolean onTouch(final View v, final MotionEvent e) { 
    int action = e.getAction();
    // These are the Android action codes. 0 (down) shows the pressed background; 1 (up), 3
    // (cancel) and 4 (outside) restore the normal one; 2 (move) leaves it unchanged.
    if (action == 0) {
      container.setBackgroundResource(DrawableIds.capitalInfoPressed);
    }
    else if (action == 1) {
      container.setBackgroundResource(DrawableIds.capitalInfoNormal);
    }
    else if (action == 3) {
      container.setBackgroundResource(DrawableIds.capitalInfoNormal);
    }
    else if (action == 4) {
      container.setBackgroundResource(DrawableIds.capitalInfoNormal);
    }
    // Returning false leaves the event unconsumed, so the view's click handling still goes on to
    // onClick.
    return false;
  }
  
  private boolean canOpen;
  
  private final ImageView emblem;
  
  private final TextView nameText;
  
  private final TextView positionText;
  
  private final ViewGroup container;
}
