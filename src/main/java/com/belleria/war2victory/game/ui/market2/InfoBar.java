/*
 * Builds a bar view that shows the player's coin count, read from cached message 206 and formatted
 * with commas, and a button whose clicks InfoBarClickListener turns into a ConfirmDialog. The
 * label is filled only at construction and in refresh, so callers must call refresh once message
 * 206 has changed. The button is created either way; showButton only switches it between visible
 * and invisible, so it keeps its space in the layout.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * Bar showing the coin count from message 206, with a button that opens the recharge prompt.
 */
public final class InfoBar
{
  private boolean showButton = true;
  /**
   * Package-visible because InfoBarClickListener builds its dialog with this context.
   */
  Context context;
  private View view;
  private TextView label;
  
  public InfoBar(Context context)
  {
    this(context, true);
  }
  
  public InfoBar(Context context, boolean showButton)
  {
    this.context = context;
    this.showButton = showButton;
    this.view = View.inflate(this.context, LayoutIds2.infoBar, null);
    this.label = ((TextView)this.view.findViewById(ViewIds.infoBarLabel));
    updateLabel();
    Button button = (Button)this.view.findViewById(ViewIds.infoBarButton);
    button.setOnClickListener(new InfoBarClickListener(this));
    if (this.showButton)
    {
      button.setVisibility(View.VISIBLE);
      return;
    }
    button.setVisibility(View.INVISIBLE);
  }
  
  private void updateLabel()
  {
    GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getMessage(206);
    this.label.setText(GameUtils.formatNumberWithCommas(gameState.coins));
    this.label.invalidate();
  }
  
  public final void refresh()
  {
    updateLabel();
  }
  
  public final View getView()
  {
    return this.view;
  }
}
