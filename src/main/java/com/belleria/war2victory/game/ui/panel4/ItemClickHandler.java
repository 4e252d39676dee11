/*
 * Opens the detail panel for a tapped unit row by passing its list position, not its row id, to
 * ItemTab.showDetail.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;
import android.widget.AdapterView;

//
// 信息
//
final class ItemClickHandler implements AdapterView.OnItemClickListener{
  final ItemTab owner;

  ItemClickHandler(final ItemTab owner){
    super();
    this.owner=owner;
  }

  @Override
  public void onItemClick(final AdapterView adapterView,final View view,final int idx,final long id){
    this.owner.showDetail(idx);
  }
}
