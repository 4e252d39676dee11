/*
 * Passes a click on the tab header's button to ItemTab.showDialog, which opens a
 * MilitarySchoolDialog.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

//
// 按钮
//
final class ButtonClickHandler implements View.OnClickListener{
  final ItemTab owner;

  ButtonClickHandler(final ItemTab owner){
    super();
    this.owner=owner;
  }

  @Override
  public void onClick(final View view){
    this.owner.showDialog();
  }
}
