/*
 * Handles a click on menu entry 0: each click builds a new CapacityTab from the owning factory's
 * context and the page given at creation, then shows it.
 */
package com.belleria.war2victory.game.feature.menu;

import android.view.View;

import com.belleria.war2victory.game.ui.allocation.CapacityTab;
import com.belleria.war2victory.game.ui.page.BasePage;

final class OpenDialogListener implements View.OnClickListener {

  final MenuFactory owner;

  private final BasePage menuItem;

  OpenDialogListener(MenuFactory owner, BasePage menuItem) {
    this.owner = owner;
    this.menuItem = menuItem;
  }

  @Override
  public final void onClick(View v) {
    CapacityTab tab = new CapacityTab(this.owner.context, this.menuItem);
    tab.show();
  }
}
