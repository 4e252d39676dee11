/*
 * Declares a byte page size, a step to the next page and the current item list.
 */
package com.belleria.war2victory.game.ui.detail2;

import java.util.ArrayList;

public abstract interface ListSource
{
  public abstract byte getPageSize();

  public abstract void nextPage();

  public abstract ArrayList getItems();
}
