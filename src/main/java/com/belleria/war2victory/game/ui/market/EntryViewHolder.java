package com.belleria.war2victory.game.ui.market;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Caches an activity row's views in the row's tag so recycled rows skip findViewById.
 */
final class EntryViewHolder
{
  public ArrayList buttons;
  public ImageView icon;
  public TextView typeText;
  public TextView statusText;
  public TextView infoText;
  public TextView timeText;
  public Button requestA;
  public Button requestB;
  public Button requestC;
  public Button requestD;
  public Button requestE;
  public Button detailButton;
  final EntryAdapter adapter;

  /**
   * The byte argument is ignored.
   */
  EntryViewHolder(EntryAdapter adapter, byte ignored)
  {
    this.adapter = adapter;
  }
}
