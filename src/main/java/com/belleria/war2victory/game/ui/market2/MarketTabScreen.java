/*
 * Adds nothing to MarketTabController and inherits start, onSelect and the result handling
 * unchanged.
 */
package com.belleria.war2victory.game.ui.market2;

public class MarketTabScreen
  extends MarketTabController
{}
